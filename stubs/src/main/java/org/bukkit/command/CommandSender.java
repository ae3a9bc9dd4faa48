// Stands in for the Bukkit API's command sender.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    default void sendMessage(String[] messages) { for (String m : messages) sendMessage(m); }
}
