/*
 * While Main.Timer is set and entry 2 of SettingsListener.booleans is true, breaking a block
 * leaves a survival player at 1.0 health and flying, and placing a block takes that flight away
 * again.
 */
package de.evteza.jocrxfter.challenges;

import de.evteza.jocrxfter.Main;
import de.evteza.jocrxfter.listener.SettingsListener;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockFly implements Listener {
    @EventHandler
    public void onBlockFly(BlockBreakEvent e){
        Player player = e.getPlayer();
        if (Main.Timer && SettingsListener.booleans.get(2)){
            if (player.getGameMode() == GameMode.SURVIVAL) {
                // Health is set outright, not lowered, so every break ends at 1.0 whatever the
                // player had.
                player.setHealth(1.0);
                player.setAllowFlight(true);
                player.setFlying(true);
            }
        }
    }
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e){
        Player player = e.getPlayer();
        if (Main.Timer && SettingsListener.booleans.get(2)) {
            if (player.getGameMode() == GameMode.SURVIVAL){
                // Players in other game modes keep their flight state.
                player.setAllowFlight(false);
                player.setFlying(false);
            }
        }
    }
}
