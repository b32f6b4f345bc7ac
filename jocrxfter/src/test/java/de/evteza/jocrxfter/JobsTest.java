/*
 * Runs the plugin end to end through the Server in the stubs package and checks the lines it
 * prints. Before every test, enable resets Main.Timer, makes a new Server, which Bukkit then
 * points at, and enables the plugin that plugin.yml names. Tests type input lines through play.
 * Later assertions rely on state left by earlier calls, such as operators, joined players or an
 * open inventory.
 */
package de.evteza.jocrxfter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of this part, played in the stand-in server that enables Main from plugin.yml. */
class JobsTest {
    /**
     * Autoflush is on, so every printed line is in the buffer by the time play reads it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void enable() throws Exception {
        // Main.Timer is static and one test turns it on, so it is reset before each enable.
        Main.Timer = false;
        server = new Server(20, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.enable(getClass().getClassLoader());
    }

    /**
     * Each line is followed by its ticks, one or a wait's count, and only what this call printed
     * is returned.
     */
    private String play(String... lines) {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void gmSwitchesAnOperatorsGameModeAndShowsUsageOtherwise() {
        play("join Alex", "op Alex");
        // Mode 1 gives CREATIVE: the server's game mode line comes first, then the plugin's
        // confirmation.
        assertTrue(play("Alex /gm 1").contains("Alex: game mode CREATIVE\nAlex: chat " + Main.prefix
                + "Du bist nun im Gamemode §f§lCREATIVE\n"));
        assertTrue(play("Alex /gm spectator").contains("Alex: game mode SPECTATOR"));
        String usage = "Alex: chat " + Main.prefix + "Bitte benutze:\n- /gm 0";
        assertTrue(play("Alex /gm").contains(usage));
        assertTrue(play("Alex /gm 9").contains(usage));
    }

    @Test
    void gmAnswersTheConsoleAndPlayersWithoutPermissionWithNoperms() {
        // Neither the console nor a non-operator may switch; the executor returns false, so the
        // server adds /gm as usage after noperms.
        assertEquals("Console: chat " + Main.noperms + "\nConsole: chat /gm\n", play("/gm 1"));
        play("join Sam");
        assertEquals("Sam: chat " + Main.noperms + "\nSam: chat /gm\n", play("Sam /gm 1"));
    }

    @Test
    void settingsOpensTheChallengesSwitchedOff() {
        play("join Alex");
        assertEquals("Alex: opened §c§lChallenge-Settings\n", play("Alex /settings"));
        // The 36 slots hold both challenges switched off, then panes in slots 2 to 35, which look
        // prints as one run.
        assertTrue(play("look Alex").contains("  0: LEATHER_BOOTS \"§6SneakTP\" [§cAUS]\n"
                + "  1: BARRIER \"§dInvClearDamage\" [§cAUS]\n  2-35: YELLOW_STAINED_GLASS_PANE \"§8 \"\n"));
    }

    @Test
    void settingsSethpSetsHealthFromOneToTwenty() {
        play("join Alex");
        assertEquals("Alex: health 5.0\nAlex has no inventory open\n", play("Alex /settings sethp 5", "look Alex"));
        // 21 and 0 fall outside 1 to 20 and are rejected, like a non-number or a missing value.
        assertTrue(play("Alex /settings sethp 21").startsWith("Alex: chat §cDie HP anzahl ist ungültig!\n"));
        assertTrue(play("Alex /settings sethp 0").startsWith("Alex: chat §cDie HP anzahl ist ungültig!\n"));
        assertEquals("Alex: chat §cDie HP anzahl ist ungültig!\n", play("Alex /settings sethp abc"));
        assertEquals("Alex: chat §cDie HP anzahl ist ungültig!\n", play("Alex /settings sethp"));
    }

    @Test
    void clicksSwitchChallengesOpenTheirSettingsAndHoldThePanes() {
        play("join Alex", "join Sam", "Alex /settings");
        String on = play("click Alex 0", "look Alex");
        // Sam's title names Alex as the one who switched it; the click itself is cancelled and the
        // item turns enchanted.
        assertTrue(on.contains("Sam: title §8[§6SneakTP§8] §awurde aktiviert! | §evon Alex"));
        assertTrue(on.contains("Alex: title §8[§6SneakTP§8] §awurde aktiviert!"));
        assertTrue(on.contains("Alex clicked slot 0: cancelled\n"));
        assertTrue(on.contains("  0: LEATHER_BOOTS \"§6SneakTP\" [§aAN] enchanted\n"));
        String off = play("click Alex 0", "look Alex");
        assertTrue(off.contains("Sam: title §8[§6SneakTP§8] §cwurde deaktiviert! | §evon Alex"));
        assertTrue(off.contains("  0: LEATHER_BOOTS \"§6SneakTP\" [§cAUS]\n"));
        assertTrue(play("click Alex 7").contains("Alex clicked slot 7: cancelled"));
        assertEquals("Alex: opened §dInvClearDamage§7-Settings\nAlex clicked slot 1: cancelled\n", play("click Alex 1 right"));
        assertEquals("Alex clicked slot 0: cancelled\n", play("click Alex 0"));
    }

    @Test
    void sneakTpTeleportsToHeight200WhileOnAndNotInSpectator() {
        play("join Alex", "op Alex", "Alex /settings");
        assertEquals("", play("sneak Alex"));
        play("click Alex 0");
        // The floor of the join spot's 10.5 and -3.5 gives 10 and -4, at height 200; gm 3
        // (spectator) then stops it.
        assertEquals("Alex: teleported to 10.0 200.0 -4.0\n", play("sneak Alex"));
        play("Alex /gm 3");
        assertEquals("", play("sneak Alex"));
    }

    @Test
    void invClearDamageClearsEveryInventoryWhenAPlayerIsDamaged() {
        play("join Alex", "join Sam", "Alex /settings", "click Alex 1");
        Bukkit.getPluginManager().callEvent(new EntityDamageEvent(new Entity()));
        assertEquals("", play());
        // Damage to Sam clears the inventory of each online player, in join order, each with an
        // anvil sound.
        assertEquals("Alex: inventory cleared\nAlex: sound BLOCK_ANVIL_PLACE\n"
                + "Sam: inventory cleared\nSam: sound BLOCK_ANVIL_PLACE\n", play("damage Sam"));
    }

    @Test
    void timerSwitchesTheChallengesOnOnceItRuns() {
        assertFalse(Main.Timer);
        play("wait 1");
        assertTrue(Main.Timer);
    }

    @Test
    void pausedTimerKeepsTheChallengesOffAndSaysSo() {
        // With the plugin's runnable cancelled, 20 ticks show the pause notice and the flag stays
        // off.
        Main.runnable.cancel();
        assertTrue(play("join Alex", "wait 20").contains("Alex: ACTION_BAR §f§e§o» Der Timer ist pausiert\n"));
        assertFalse(Main.Timer);
    }

    @Test
    void joinAndQuitMessages() {
        assertEquals(Main.prefix + "§aAlex §7hat den Server betreten\n", play("join Alex"));
        assertEquals(Main.prefix + "§cAlex  §7hat den Server verlassen\n", play("quit Alex"));
    }
}
