// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
        // Printing the cleared player is extra here; Bukkit's clear prints nothing.
        if (holder instanceof Player) {
            ((Player) holder).print("inventory cleared");
        }
    }
}
