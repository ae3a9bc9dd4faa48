/*
 * Turns a player's command arguments into a lookup key, shows the message configured for that key,
 * and caches the key so the player's next chat line can complete the command.
 */
package me.norroza.chatcommandarg;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

class ChatCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        //If sender is a player
        if (sender instanceof Player) {
            Player p = (Player) sender;

            //Get Command String
            StringBuilder fcmd = new StringBuilder();
            // Every argument is followed by a space, so args give, diamond yield the key "give
            // diamond " and config keys must keep that trailing space.
            for (String s : args)
                fcmd.append(s).append(" ");

            //Get Message
            if (ChatCommandArg.commandMessagesMap.containsKey(fcmd.toString())) {
                //Send Message to Player
                String[] message = ChatCommandArg.commandMessagesMap.get(fcmd.toString()).replace("&", "§").split("\n");
                p.sendMessage(message);
            } else p.sendMessage("Please enter the command parameters in the chat.");

            //Cache
            ChatCommandArg.playerCache.put(p, fcmd.toString());
        }
        return true;
    }
}
