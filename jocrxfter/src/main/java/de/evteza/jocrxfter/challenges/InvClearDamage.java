/*
 * Wipes every online player's inventory and plays an anvil sound to each whenever any player is
 * damaged, but only while Main.Timer is set and the toggle at index 1 of SettingsListener.booleans
 * is on.
 */
package de.evteza.jocrxfter.challenges;

import de.evteza.jocrxfter.Main;
import de.evteza.jocrxfter.listener.SettingsListener;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class InvClearDamage implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        // Damage to non-player entities, such as mobs, never triggers the wipe.
        if (!(e.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) e.getEntity();

        // Spectators are excluded, but one damaged player clears all inventories, including those
        // of bystanders.
        if (Main.Timer && SettingsListener.booleans.get(1) && player.getGameMode() != GameMode.SPECTATOR) {
            Bukkit.getOnlinePlayers().forEach(onlinePlayer -> {
                onlinePlayer.getInventory().clear();
                onlinePlayer.playSound(onlinePlayer.getLocation(), Sound.BLOCK_ANVIL_PLACE, 5, 5);
            });
        }
    }
}
