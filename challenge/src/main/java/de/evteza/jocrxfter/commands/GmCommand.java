/*
 * Handles the gm command. A player passes one argument, a digit from 0 to 3 or a game-mode name,
 * and is switched to that mode, told the new mode and played a sound. The argument is lowercased
 * before matching, so "Creative" and "CREATIVE" both select creative mode. No permission is
 * checked, and ChallengeTest's gmSwitchesAPlayerWhoIsNoOperator depends on that.
 */
package de.evteza.jocrxfter.commands;

import de.evteza.jocrxfter.Main;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GmCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players are handled; for any other sender the method returns false, and Bukkit
        // answers that by sending the command's usage text from plugin.yml.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                sendUsage(player);
                return true;
            }
            // Digits map 0 to survival, 1 to creative, 2 to adventure and 3 to spectator, and each
            // name maps to its own mode; arguments after the first are ignored.
            switch (args[0].toLowerCase()){
            case "1":
                player.setGameMode(GameMode.CREATIVE);
                // The mode is read back after it is set, so the message shows the enum name; for
                // example "/gm 1" reports CREATIVE.
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            case "0":
                player.setGameMode(GameMode.SURVIVAL);
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            case "2":
                player.setGameMode(GameMode.ADVENTURE);
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            case "3":
                player.setGameMode(GameMode.SPECTATOR);
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            case "creative":
                player.setGameMode(GameMode.CREATIVE);
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            case "survival":
                player.setGameMode(GameMode.SURVIVAL);
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            case "adventure":
                player.setGameMode(GameMode.ADVENTURE);
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            case "spectator":
                player.setGameMode(GameMode.SPECTATOR);
                player.sendMessage(Main.prefix + "Du bist nun im Gamemode §f§l" + player.getGameMode());
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1,1);
                break;
            default:
                // Unknown arguments such as "4" or "c" change nothing and get the usage text; true
                // is still returned, so Bukkit adds no usage message of its own.
                sendUsage(sender);
            }
            return true;
        }
        return false;
    }
    private void sendUsage(CommandSender player) {
        // Only the numeric forms are listed, although the switch accepts the mode names too.
        player.sendMessage(Main.prefix + "Bitte benutze:" + "\n- /gm 0\n- /gm 1\n- /gm 2\n- /gm 3");
    }
}
