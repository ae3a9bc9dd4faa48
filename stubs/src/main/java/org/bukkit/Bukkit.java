// Stands in for the Bukkit API's entry point, and in main for a Minecraft server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, Command> commands = new HashMap<>();
    private static final Map<Method, Listener> handlers = new HashMap<>();

    public static Command getPluginCommand(String name) { return commands.get(name); }

    public static PluginManager getPluginManager() { return new PluginManager(); }

    public static Scheduler getScheduler() { return new Scheduler(); }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command != null) command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        else System.out.println("[server] " + ((Player) sender).getName() + " ran /" + commandLine);
    }

    public static class PluginManager {
        public void registerEvents(Listener listener, JavaPlugin plugin) {
            for (Method m : listener.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
        }

        public void callEvent(Object event) throws ReflectiveOperationException {
            // Handlers run in HashMap order and EventPriority is ignored, whereas Bukkit calls
            // them from LOWEST upward.
            for (Method m : handlers.keySet())
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(handlers.get(m), event);
        }
    }

    public static class Scheduler {
        /**
         * Runs the task at once on the caller's thread, whereas Bukkit defers it to a later server
         * tick.
         */
        public void runTask(JavaPlugin plugin, Runnable task) { task.run(); }
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) commands.put(name, new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.init(new File(args[0], (String) yml.get("name")));
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] action = in.nextLine().split(": ", 2);
            Player player = players.computeIfAbsent(action[0].replace(" quits", ""), Player::new);
            if (action.length < 2) getPluginManager().callEvent(new PlayerQuitEvent(player));
            else if (action[1].startsWith("/")) dispatchCommand(player, action[1].substring(1));
            else {
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, action[1]);
                // Fired on the input-reading thread, whereas Bukkit fires chat events
                // asynchronously.
                getPluginManager().callEvent(chat);
                if (!chat.isCancelled()) System.out.println("<" + player.getName() + "> " + action[1]);
            }
        }
    }
}
