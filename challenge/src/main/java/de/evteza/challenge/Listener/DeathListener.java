/*
 * Replaces each player's death broadcast with a custom red message naming the player.
 */
package de.evteza.challenge.Listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        // The §4§l codes switch the suffix to dark red bold.
        e.setDeathMessage(ChatColor.RED.toString() + e.getEntity().getName() + " §4§lIst gestorben");
    }

}
