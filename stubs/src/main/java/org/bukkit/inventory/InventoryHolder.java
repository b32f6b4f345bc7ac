// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.inventory;

/** What owns an inventory, such as a player. */
public interface InventoryHolder {
}
