/*
 * Runs the plugin inside a Server built with a player limit and an output stream. It feeds the
 * server text lines such as "join Alex" or "Alex /settings" and compares what it prints. Each test
 * starts from a newly enabled server with 20 slots, and play clears the buffer first, so every
 * result holds only the output of that one batch of lines.
 */
package de.evteza.challenge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of this part, played in the stand-in server that enables Challenge (with jocrxfter) from plugin.yml. */
class ChallengeTest {
    /**
     * Receives everything the server prints, decoded as UTF-8 so the § colour codes compare
     * correctly.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void enable() throws Exception {
        enable(20);
    }

    /**
     * Builds a new server on each call, so a test can re-enable with a different limit after the
     * default setup.
     */
    private void enable(int maxPlayers) throws Exception {
        server = new Server(maxPlayers, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.enable(getClass().getClassLoader());
    }

    /**
     * Runs each line in order and returns only the output those lines produced.
     */
    private String play(String... lines) {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void blockFlyLeavesSurvivalPlayersAtHalfAHeartFlyingUntilTheyPlace() {
        // Sam switches to creative so that the later break and place lines check that BlockFly
        // leaves creative players alone.
        play("join Alex", "join Sam", "Sam /gm 1", "Alex /settings");
        assertEquals("", play("break Alex"));
        // Slot 5 holds the BlockFly item, and a plain click toggles it on.
        play("click Alex 5");
        assertEquals("Alex: health 1.0\nAlex: flight allowed true\nAlex: flying true\n", play("break Alex"));
        assertEquals("Alex: flight allowed false\nAlex: flying false\n", play("place Alex"));
        assertEquals("", play("break Sam", "place Sam"));
    }

    @Test
    void settingsShowsThreeChallengesAndSwitchesSneakTpOfJocrxfter() {
        play("join Alex", "Alex /settings");
        // Checks the menu layout: challenge items in slots 1, 3 and 5 with off lore, and panes
        // between them.
        assertTrue(play("look Alex").contains("  1: LEATHER_BOOTS \"§6SneakTP\" [§cAUS]\n  2: YELLOW_STAINED_GLASS_PANE \"§8 \"\n"
                + "  3: BARRIER \"§dInvClearDamage\" [§cAUS]\n  4: YELLOW_STAINED_GLASS_PANE \"§8 \"\n"
                + "  5: BARREL \"§cBlockFly\" [§cAUS]\n"));
        assertTrue(play("click Alex 1").contains("Alex: title §8[§6SneakTP§8] §awurde aktiviert!"));
        // Once SneakTP is switched on, sneaking alone now produces a teleport.
        assertEquals("Alex: teleported to 10.0 200.0 -4.0\n", play("sneak Alex"));
        // A right click opens the BlockFly sub-inventory, and the click itself is cancelled; the
        // next line shows that a click on slot 0, a pane, is cancelled too.
        assertEquals("Alex: opened §cBlockFly§7-Settings\nAlex clicked slot 5: cancelled\n", play("click Alex 5 right"));
        assertEquals("Alex clicked slot 0: cancelled\n", play("click Alex 0"));
    }

    @Test
    void settingsSethpRefusesAValueThatIsNoNumber() {
        play("join Alex");
        assertEquals("Alex: chat §cDie HP anzahl ist ungültig!\n", play("Alex /settings sethp abc"));
    }

    @Test
    void deathMessage() {
        play("join Alex");
        assertEquals("§cAlex §4§lIst gestorben\n", play("die Alex"));
    }

    @Test
    void loginLetsSampleAlphaInWhenTheServerIsFullAndKicksSampleBeta() throws Exception {
        // SampleBeta is refused even on an empty server, while with a limit of one, SampleAlpha is
        // still let in after Sam is refused because the server is full.
        assertEquals("SampleBeta was refused: Du wurdest gekickt\n", play("join SampleBeta"));
        enable(1);
        play("join Alex");
        assertEquals("Sam was refused: The server is full\n", play("join Sam"));
        assertTrue(play("join SampleAlpha").contains("SampleAlpha §7hat den Server betreten"));
    }

    @Test
    void gmSwitchesAPlayerWhoIsNoOperator() {
        play("join Sam");
        // The switch succeeds for a player who is not an operator.
        assertTrue(play("Sam /gm 1").startsWith("Sam: game mode CREATIVE\n"));
    }
}
