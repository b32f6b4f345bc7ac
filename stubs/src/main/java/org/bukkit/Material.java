// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit;

public enum Material {
    YELLOW_STAINED_GLASS_PANE, LEATHER_BOOTS, BARRIER, BARREL
}
