// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/** A plugin's main class: the server creates it from plugin.yml's main and enables it. */
public abstract class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration();

    public void onEnable() {
    }

    /** The command of that name if plugin.yml declares it, else null. */
    public PluginCommand getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
