// Stands in for the Bukkit API's player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Prints to standard output instead of a client.
     */
    @Override
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
