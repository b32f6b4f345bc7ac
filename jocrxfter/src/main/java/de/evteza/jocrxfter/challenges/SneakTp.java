/*
 * Teleports a player to height 200 above their current column when they start sneaking, while
 * Main.Timer is set and the toggle at index 0 of SettingsListener.booleans is on.
 */
package de.evteza.jocrxfter.challenges;

import de.evteza.jocrxfter.Main;
import de.evteza.jocrxfter.listener.SettingsListener;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class SneakTp implements Listener {

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent e) {
        // isSneaking() limits this to pressing sneak; releasing it does nothing.
        if (e.isSneaking() && Main.Timer && SettingsListener.booleans.get(0) && e.getPlayer().getGameMode() != GameMode.SPECTATOR) {
            // Integer block coordinates put the player on the block corner, and yaw and pitch
            // start at zero, so their view direction resets.
            Location target = new Location(e.getPlayer().getWorld(),e.getPlayer().getLocation().getBlockX(), 200, e.getPlayer().getLocation().getBlockZ());
            e.getPlayer().teleport(target);
        }
    }
}
