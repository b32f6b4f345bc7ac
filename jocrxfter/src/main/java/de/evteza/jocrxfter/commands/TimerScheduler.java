/*
 * Repeating task that watches Main.runnable: while that task reports cancelled, every online
 * player sees a pause notice on the action bar; once it doesn't, this task stops itself and sets
 * Main.Timer to true.
 */
package de.evteza.jocrxfter.commands;

import de.evteza.jocrxfter.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class TimerScheduler extends BukkitRunnable {

    public void run() {
        try {
            if(Main.runnable.isCancelled()) {
                Bukkit.getOnlinePlayers().forEach(player ->
                        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.YELLOW +
                                "" + ChatColor.ITALIC + "» Der Timer ist pausiert")));
            } else {
                cancel();
                Main.Timer = true;
            }
        } catch (Exception e) {
            // Any exception from the check sets Main.Timer to false, and this task keeps running.
            Main.Timer = false;
        }
    }
}
