// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
