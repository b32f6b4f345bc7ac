/*
 * Replaces the default join and quit broadcasts with lines starting with Main.prefix, showing the
 * player name in green on join and in red on quit.
 */
package de.evteza.jocrxfter.listener;

import de.evteza.jocrxfter.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // The §7 code switches the rest of the text to gray.
        e.setJoinMessage(Main.prefix + ChatColor.GREEN + e.getPlayer().getName() + " §7hat den Server betreten");
    }
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        e.setQuitMessage(Main.prefix + ChatColor.RED + e.getPlayer().getName() + "  §7hat den Server verlassen");
    }
}
