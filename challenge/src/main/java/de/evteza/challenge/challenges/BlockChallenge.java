/*
 * Each block break drops the player to one heart and half food and lets them fly; placing a block
 * takes flight away again.
 */
package de.evteza.challenge.challenges;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockChallenge implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        e.getPlayer().setHealth(2);
        e.getPlayer().setFoodLevel(10);

        // Flight must be allowed before setFlying(true), which Bukkit rejects otherwise.
        e.getPlayer().setAllowFlight(true);
        e.getPlayer().setFlying(true);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        e.getPlayer().setAllowFlight(false);
        e.getPlayer().setFlying(false);
    }

}
