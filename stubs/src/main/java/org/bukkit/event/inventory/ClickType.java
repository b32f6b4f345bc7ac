// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT
}
