/*
 * Plugin entry point of jocrxfter. It stores itself for getPlugin, binds the gm and settings
 * commands, registers the listeners, sets switches 0 and 1 to off, and starts two tasks that
 * repeat every 20 ticks. Challenge extends this class and calls this method first.
 */
package de.evteza.jocrxfter;

import de.evteza.jocrxfter.challenges.ChunkEffect;
import de.evteza.jocrxfter.challenges.InvClearDamage;
import de.evteza.jocrxfter.challenges.SneakTp;
import de.evteza.jocrxfter.commands.GmCommand;
import de.evteza.jocrxfter.commands.Settings;
import de.evteza.jocrxfter.commands.TimerScheduler;
import de.evteza.jocrxfter.listener.JoinListener;
import de.evteza.jocrxfter.listener.SettingsListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {

    /**
     * Shared chat prefix. noperms is built from it once, when the class loads, so a later change
     * to prefix does not change noperms.
     */
    public static String prefix = "§8[§6Challenge§8] §7";
    public static String noperms = prefix + "§cDazu hast du keine Rechte!";
    public static boolean Timer;
    public static BukkitRunnable runnable;
    private static Main plugin;

    @Override
    public void onEnable() {
        // Set first so that getPlugin, which SettingsListener.handleItems calls, returns this
        // instance.
        plugin = this;
        // getCommand returns null for a command missing from plugin.yml, so gm and settings must
        // be declared there.
        getCommand("gm").setExecutor(new GmCommand());
        getCommand("settings").setExecutor(new Settings());

        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new SettingsListener(), this);
        pluginManager.registerEvents(new JoinListener(), this);
        pluginManager.registerEvents(new SneakTp(), this);
        pluginManager.registerEvents(new InvClearDamage(), this);
        pluginManager.registerEvents(new ChunkEffect(), this);

        //all challenges start switched off
        SettingsListener.booleans.put(0, false);
        SettingsListener.booleans.put(1, false);

        //the challenge timer; TimerScheduler switches Timer on once it runs
        runnable = new BukkitRunnable() {
            @Override
            public void run() {
            }
        };
        // Delay 0 and period 20 ticks: the task runs at once, then about once a second.
        runnable.runTaskTimer(this, 0, 20);
        new TimerScheduler().runTaskTimer(this, 0, 20);
    }

    public static Main getPlugin() {
        return plugin;
    }
}
