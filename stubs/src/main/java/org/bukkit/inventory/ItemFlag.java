// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
