package me.norroza.chatcommandarg;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChatCommandArg extends JavaPlugin {
    //Make an instance of the plugin
    public static ChatCommandArg inst;

    //Init a map where: <Player, Command>
    public static Map<Player, String> playerCache;
    public static Map<String, String> commandMessagesMap;

    @Override
    public void onEnable() {
        //Create a config.yml if it doesn't exits.
        if(!new File(this.getDataFolder(), "config.yml").exists())
            this.saveDefaultConfig();

        //Load config.yml
        List<String> messages = this.getConfig().getStringList("commands-message");
        // Both maps exist before the executors and listener are registered, so those never see
        // them null.
        playerCache = new ConcurrentHashMap<>();
        commandMessagesMap = new HashMap<>();

        //Add all messages to a HashMap
        for (String commandMessage : messages) {
            // Each entry is "key;;message", e.g. "give diamond ;;&aType the amount". The key must
            // match the space-terminated string that ChatCommand builds.
            String[] values = commandMessage.split(";;");
            // A later entry with the same key replaces the earlier one.
            if (values.length > 1) commandMessagesMap.put(values[0], values[1]);
        }

        //Get instance
        inst = this;

        //Run getPluginCommand()
        Bukkit.getPluginCommand("chatcommandreload").setExecutor(new CommandExecutor() {
            @Override
            public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
                //Reload config.yml
                reloadConfig();
                List<String> messages = getConfig().getStringList("commands-message");

                //Reset internal data
                playerCache = new ConcurrentHashMap<>();
                commandMessagesMap = new HashMap<>();

                //Add again all messages to a HashMap
                for (String commandMessage : messages) {
                    String[] values = commandMessage.split(";;");
                    if (values.length > 1) commandMessagesMap.put(values[0], values[1]);
                }

                //Send message
                commandSender.sendMessage("§bReloaded!");
                return true;
            }
        });

        //Run getPluginCommand()
        Bukkit.getPluginCommand("chatcommand").setExecutor(new ChatCommand());

        //Init Listener
        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
    }

    @Override
    public void onDisable() {
    }
}
