/*
 * Starts the jocrxfter plugin through super.onEnable(), then adds switch key 2 (BlockFly),
 * starting off, and registers BlockFly, DeathListener and PlayerLogin on top of the listeners the
 * parent registers.
 */
package de.evteza.challenge;

import de.evteza.challenge.Listener.DeathListener;
import de.evteza.challenge.Listener.PlayerLogin;
import de.evteza.jocrxfter.Main;
import de.evteza.jocrxfter.challenges.BlockFly;
import de.evteza.jocrxfter.listener.SettingsListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class Challenge extends Main {

    @Override
    public void onEnable() {
        super.onEnable();
        // Key 2 must exist before any /settings runs, because the menu reads booleans.get(2) and
        // unboxing a missing entry would throw.
        SettingsListener.booleans.put(2, false);

        //BlockChallenge stays unregistered: BlockFly, which the settings switch, holds its place
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new BlockFly(), this);
        pluginManager.registerEvents(new DeathListener(), this);
        pluginManager.registerEvents(new PlayerLogin(), this);
    }
}
