// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** An online player; what the plugin does to it is printed, one line each, naming it. */
public class Player extends Entity implements CommandSender, InventoryHolder {
    private final String name;
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op, allowFlight;
    private Inventory openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    /** Prints what happens to this player, naming it. */
    public void print(String what) {
        Bukkit.getServer().print(name + ": " + what);
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Any permission is held exactly when the player is an operator; Bukkit also weighs permission
     * defaults and attachments.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        print("chat " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        print("title " + title + " | " + subtitle);
    }

    /**
     * Location, volume and pitch are ignored here.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        print("game mode " + gameMode);
    }

    public void setHealth(double health) {
        // Bounds are fixed at 0 and 20 here, where Bukkit checks against the player's maximum
        // health.
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
        }
        print("health " + health);
    }

    public void setFoodLevel(int foodLevel) {
        print("food level " + foodLevel);
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        print("flight allowed " + allowFlight);
    }

    public void setFlying(boolean flying) {
        if (flying && !allowFlight) {
            throw new IllegalArgumentException("Cannot make " + name + " fly: flight is not allowed");
        }
        print("flying " + flying);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds here; Bukkit may refuse and return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        print("teleported to " + location);
        return true;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print("opened " + inventory.getTitle());
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            print(type + " " + BaseComponent.toLegacyText(components));
        }
    }
}
