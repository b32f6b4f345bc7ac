// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** A task that the server runs on its ticks, 20 a second, once scheduled. */
public abstract class BukkitRunnable implements Runnable {
    private boolean scheduled, cancelled;
    private long next;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        scheduled = true;
        next = Bukkit.getServer().getTick() + Math.max(1, delay);
        Bukkit.getServer().schedule(() -> {
            if (!cancelled && Bukkit.getServer().getTick() >= next) {
                next += Math.max(1, period);
                run();
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        if (!scheduled) {
            throw new IllegalStateException("Not scheduled yet");
        }
        return cancelled;
    }
}
