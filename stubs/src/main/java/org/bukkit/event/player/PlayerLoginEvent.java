// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired before a player joins; the player is let in only if the result is ALLOWED in the end. */
public class PlayerLoginEvent extends PlayerEvent {
    public enum Result {
        ALLOWED, KICK_FULL, KICK_OTHER
    }

    private Result result;
    private String kickMessage;

    public PlayerLoginEvent(Player player, Result result, String kickMessage) {
        super(player);
        this.result = result;
        this.kickMessage = kickMessage;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void setKickMessage(String kickMessage) {
        this.kickMessage = kickMessage;
    }
}
