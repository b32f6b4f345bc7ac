/*
 * Decides login results for two player names, matched case-insensitively, and leaves every other
 * login untouched.
 */
package de.evteza.challenge.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener {

    @EventHandler
    public void onLogin(PlayerLoginEvent e) {
        if(e.getPlayer().getName().equalsIgnoreCase("SampleAlpha") || e.getPlayer().getName().equalsIgnoreCase("SampleBeta")) {
            if(e.getPlayer().getName().equalsIgnoreCase("SampleBeta")) {
                // KICK_OTHER refuses the login, and the message set below is shown.
                e.setResult(PlayerLoginEvent.Result.KICK_OTHER);
                e.setKickMessage("Du wurdest gekickt");
            } else {
                // Forcing ALLOWED overrides any denial set before this handler runs.
                e.setResult(PlayerLoginEvent.Result.ALLOWED);
            }
        }
    }

}
