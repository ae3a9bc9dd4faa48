// Stands in for the Bukkit API's entry point.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static final Map<String, Command> commands = new HashMap<>();
    private static final Map<Method, Listener> handlers = new HashMap<>();

    public static Command getPluginCommand(String name) { return commands.get(name); }

    public static PluginManager getPluginManager() { return new PluginManager(); }

    public static Scheduler getScheduler() { return new Scheduler(); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            System.out.println("[server] " + sender.getName() + " ran /" + commandLine);
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static class PluginManager {
        public void registerEvents(Listener listener, JavaPlugin plugin) {
            for (Method m : listener.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
        }

        // Hands the event to each handler that takes it.
        public void callEvent(Object event) throws ReflectiveOperationException {
            for (Method m : handlers.keySet())
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(handlers.get(m), event);
        }
    }

    public static class Scheduler {
        public void runTask(JavaPlugin plugin, Runnable task) { task.run(); }
    }
}
