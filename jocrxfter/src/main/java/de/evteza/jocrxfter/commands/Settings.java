/*
 * Handles the settings command: "/settings sethp N" sets the caller's health to N between 1 and
 * 20, and "/settings" with no argument rebuilds and opens the shared menu. The menu is built in
 * the catch block, which is entered when args[0] throws on an empty argument array. The menu shows
 * the SneakTP and InvClearDamage switches from SettingsListener.booleans, keys 0 and 1, in slots 0
 * and 1. SettingsListener handles clicks on this inventory.
 */
package de.evteza.jocrxfter.commands;

import de.evteza.jocrxfter.listener.SettingsListener;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Settings implements CommandExecutor {

    /**
     * Four rows of nine slots.
     */
    public static int InvSize = 36;
    /**
     * A single server-wide inventory made when the class loads; everyone who opens it shares it,
     * and SettingsListener recognises menu clicks by identity against it.
     */
    public static Inventory inv = Bukkit.createInventory(null, InvSize, "§c§lChallenge-Settings");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            try {

                // Any other first argument skips this branch, and the method ends with false.
                if (args[0].equalsIgnoreCase("sethp")) {
                    // The short-circuit order keeps parseInt to one or two digits: "15" is
                    // accepted, "21" fails the upper bound, "00" parses to 0 and fails the lower
                    // bound, and "x" fails the pattern.
                    if (args.length > 1 && args[1].matches("\\d{1,2}") && Integer.parseInt(args[1]) <= 20 && Integer.parseInt(args[1]) >= 1) {
                        // Health is set as a double, so "20" gives 20.0.
                        p.setHealth(Double.parseDouble(args[1]));
                    } else {
                        p.sendMessage("§cDie HP anzahl ist ungültig!");
                    }
                    return true;
                }
            } catch (Exception e) {
                for (int i = 0; i < InvSize; i++) {
                    //Creates Glas as background deco
                    ItemStack glas = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE);
                    ItemMeta glasmeta = glas.getItemMeta();
                    glasmeta.setDisplayName("§8 ");
                    glas.setItemMeta(glasmeta);
                    inv.setItem(i, glas);
                }

                //setting SneakTP Settings
                ItemStack sneakTp = new ItemStack(Material.LEATHER_BOOTS);
                // Unboxing get(0) needs key 0 to be present, and Main.onEnable puts it.
                if (SettingsListener.booleans.get(0)) {
                    ItemMeta meta = sneakTp.getItemMeta();
                    meta.setDisplayName("§6SneakTP");
                    // The hidden enchantment only makes an enabled item glint; the lore carries
                    // the state as text.
                    meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    meta.setLore(Arrays.asList("§aAN"));
                    sneakTp.setItemMeta(meta);
                    inv.setItem(0, sneakTp);

                } else {
                    ItemMeta meta = sneakTp.getItemMeta();
                    meta.setDisplayName("§6SneakTP");
                    meta.removeEnchant(Enchantment.ARROW_DAMAGE);
                    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    meta.setLore(Arrays.asList("§cAUS"));
                    sneakTp.setItemMeta(meta);
                    inv.setItem(0, sneakTp);
                }
                inv.setItem(0, sneakTp);

                //setting Invclear Settings
                ItemStack invcleardamage = new ItemStack(Material.BARRIER);
                if (SettingsListener.booleans.get(1)) {
                    ItemMeta meta = invcleardamage.getItemMeta();
                    meta.setDisplayName("§dInvClearDamage");
                    meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    meta.setLore(Arrays.asList("§aAN"));
                    invcleardamage.setItemMeta(meta);
                    inv.setItem(1, invcleardamage);
                } else {
                    ItemMeta meta = invcleardamage.getItemMeta();
                    meta.setDisplayName("§dInvClearDamage");
                    meta.removeEnchant(Enchantment.ARROW_DAMAGE);
                    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    meta.setLore(Arrays.asList("§cAUS"));
                    invcleardamage.setItemMeta(meta);
                    inv.setItem(1, invcleardamage);
                }
                inv.setItem(1, invcleardamage);

                // The inventory is opened only after every slot is set, so the current switch
                // states are shown.
                p.openInventory(inv);
                return true;
            }
        }
        return false;
    }
}
