/*
 * Finishes commands started through ChatCommand: a player's next chat message is appended to the
 * cached prefix and run as that player, and quitting drops the cache entry.
 */
package me.norroza.chatcommandarg;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ChatListener implements Listener {
    @EventHandler(priority = EventPriority.LOWEST)
    public void PlayerChat(AsyncPlayerChatEvent e){
        //Check if playerCache contains a chat command
        if(ChatCommandArg.playerCache.containsKey(e.getPlayer())) {
            //Get data
            String command = ChatCommandArg.playerCache.get(e.getPlayer());
            String args = e.getMessage();
            Player p = e.getPlayer();

            //Run a command
            Bukkit.getScheduler().runTask(ChatCommandArg.inst, () -> Bukkit.dispatchCommand(p,command + args));
            e.setCancelled(true);
            // Only this one chat message is consumed.
            ChatCommandArg.playerCache.remove(e.getPlayer());
        }
    }
    //Remove data if user left.
    @EventHandler
    public void PlayerLeft(PlayerQuitEvent e){
        ChatCommandArg.playerCache.remove(e.getPlayer());
    }
}
