/*
 * Keeps the SneakTP and InvClearDamage switches in booleans (keys 0 and 1) and handles clicks in
 * the settings menu. In the menu, a left click on a challenge item flips its switch, redraws the
 * item in its slot and announces the change to every online player by title. A right click opens
 * the challenge's 27-slot frame inventory. Clicks on panes and all clicks inside the frame
 * inventories are cancelled.
 */
package de.evteza.jocrxfter.listener;

import de.evteza.jocrxfter.Main;
import de.evteza.jocrxfter.commands.Settings;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SettingsListener implements Listener {

    /**
     * Settings reads this map to draw the menu. Entries are unboxed, so each key must be present
     * before it is read.
     */
    public static HashMap<Integer, Boolean> booleans = new HashMap<Integer, Boolean>();
    /**
     * These are static, so they are created once at class load, before the constructor below draws
     * their frames.
     */
    private static Inventory sneakTp = Bukkit.createInventory(null, 27, "§6SneakTP§7-Settings");
    private static Inventory invclearDamage = Bukkit.createInventory(null, 27, "§dInvClearDamage§7-Settings");

    /**
     * Frames each 27-slot inventory. i runs from 0 to 9 filling slots, then at 10 jumps to 17, the
     * right edge of the middle row. The next value, 18, lies past the middle range, so slots 18 to
     * 26 follow, and slots 10 to 16 stay empty. This runs on each construction and redraws the
     * same static inventories.
     */
    public SettingsListener() {
        ItemStack item = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName("§8 ");
        item.setItemMeta(itemMeta);

        for (int i = 0; i < sneakTp.getSize(); i++) {
            if (i > 9 && i < sneakTp.getSize() - 9) {
                if (i % 9 != 0) {
                    i = i + 7;
                }
            }
            sneakTp.setItem(i, item);
        }
        for (int i = 0; i < invclearDamage.getSize(); i++) {
            if (i > 9 && i < invclearDamage.getSize() - 9) {
                if (i % 9 != 0) {
                    i = i + 7;
                }
            }
            invclearDamage.setItem(i, item);
        }
    }

    @EventHandler
    public void onInteract(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        //Main Settings Inventory
        if (e.getClickedInventory() == Settings.inv) {
            // A null current item leaves the event as it is; otherwise the item is identified by
            // its exact display name as Settings sets it.
            if (e.getCurrentItem() != null) {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6SneakTP")) {
                    e.setCancelled(true);
                    // Only plain left and right clicks act; other click types on the item stay
                    // cancelled and have no effect.
                    if (e.getClick() == ClickType.LEFT) {
                        handleItems(0, "§8[§6SneakTP§8]", p, e.getCurrentItem(), 0);
                    } else if (e.getClick() == ClickType.RIGHT)
                        handleSettings(e.getCurrentItem(), sneakTp, p);

                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8 "))
                    e.setCancelled(true);
                else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§dInvClearDamage")) {
                    e.setCancelled(true);
                    if (e.getClick() == ClickType.LEFT) {
                        handleItems(1, "§8[§dInvClearDamage§8]", p, e.getCurrentItem(), 1);
                    } else if (e.getClick() == ClickType.RIGHT)
                        handleSettings(e.getCurrentItem(), invclearDamage, p);
                } else e.setCancelled(false);
            }
        } else if (e.getClickedInventory() == sneakTp || e.getClickedInventory() == invclearDamage)
            e.setCancelled(true);
    }

    /**
     * Flips switch i and writes the clicked stack back to menu slot slot. For example, with
     * InvClearDamage on, a left click gives i 1; get(1) is true, so the deactivation title is
     * sent, the lore is set to §cAUS, and the switch becomes false.
     */
    public void handleItems(int i, String title, Player p, ItemStack item, int slot) {
        if (p instanceof Player) {
            Main.getPlugin().getConfig();
            // Stops when the map holds fewer than i entries; with keys 0 and 1 present, a size of
            // 2 lets both i values through.
            if (!(booleans.size() >= i)) {
                return;
            }
            if (!(booleans.get(i))) {
                // Title times are in ticks (20 to fade in, 20 to stay, 0 to fade out), and the
                // subtitle names the clicking player.
                Bukkit.getOnlinePlayers().forEach(player ->
                        player.sendTitle(title + " §awurde aktiviert!", "§evon " + p.getName(), 20, 20, 0));

                ItemMeta meta = item.getItemMeta();
                meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(Arrays.asList("§aAN"));
                item.setItemMeta(meta);
                Settings.inv.setItem(slot, item);

                booleans.remove(i);
                booleans.put(i, true);
            } else {
                Bukkit.getOnlinePlayers().forEach(player ->
                        player.sendTitle(title + " §cwurde deaktiviert!", "§evon " + p.getName(), 20, 20, 0));

                ItemMeta meta = item.getItemMeta();
                Settings.inv.setItem(slot, item);
                meta.removeEnchant(Enchantment.ARROW_DAMAGE);
                meta.setLore(Arrays.asList("§cAUS"));
                item.setItemMeta(meta);

                // The stack is written back after setItemMeta, so the menu slot shows the off
                // lore.
                Settings.inv.setItem(slot, item);
                booleans.remove(i);
                booleans.put(i, false);
            }
        }
    }

    /**
     * Opens the frame inventory, and onInteract then cancels every click inside it.
     */
    public void handleSettings(ItemStack item, Inventory inv, Player p) {
        p.openInventory(inv);
    }
}
