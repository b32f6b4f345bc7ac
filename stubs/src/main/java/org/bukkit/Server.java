// Stand-in for the Bukkit server (a Minecraft server is not rebuilt): it loads one plugin and plays what
// standard input says, one line at a time, printing what happens. Usage: java -jar server.jar PLUGIN.jar [MAX_PLAYERS]
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, whereas Bukkit's Server is an interface; this one also reads input lines and runs
 * scheduled tasks on each tick itself.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    private final List<Runnable> tasks = new ArrayList<>();
    private final CommandSender console = message -> print("Console: chat " + message);
    private final World world = new World();
    private final int maxPlayers;
    private final PrintStream out;
    private long tick;

    public Server(int maxPlayers, PrintStream out) {
        this.maxPlayers = maxPlayers;
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args.length > 1 ? Integer.parseInt(args[1]) : 20, System.out);
        server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /** Reads the plugin.yml that the loader holds, declares its commands, then creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public void enable(ClassLoader loader) throws ReflectiveOperationException {
        // Only the command names under commands are registered, with no aliases, usage or
        // permission from plugin.yml, unlike Bukkit.
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
        ((JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance()).onEnable();
        print(description.get("name") + " enabled");
    }

    public void print(String line) {
        out.println(line);
    }

    public long getTick() {
        return tick;
    }

    public void schedule(Runnable task) {
        tasks.add(task);
    }

    /** Plays one line of input (README.md lists the verbs), then lets its ticks pass. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        String name = words.length > 1 ? words[1] : "";
        Player player = players.get(name);
        int ticks = 1;
        if (words[0].startsWith("/")) {
            command(console, words);
        } else if (name.startsWith("/") && players.containsKey(words[0])) {
            command(players.get(words[0]), Arrays.copyOfRange(words, 1, words.length));
        } else if (words[0].equals("join")) {
            join(name);
        } else if (words[0].equals("wait")) {
            ticks = Integer.parseInt(name);
        } else if (player == null) {
            print("Not understood (is the player online?): " + line);
        } else {
            switch (words[0]) {
                case "quit" -> {
                    players.remove(name);
                    PlayerQuitEvent quit = new PlayerQuitEvent(player, name + " left the game");
                    pluginManager.callEvent(quit);
                    print(quit.getQuitMessage());
                }
                case "op" -> {
                    player.setOp(true);
                    print(name + " is an operator now");
                }
                case "click" -> click(player, Integer.parseInt(words[2]), words.length > 3 && words[3].equals("right"));
                case "look" -> look(player);
                case "sneak" -> {
                    pluginManager.callEvent(new PlayerToggleSneakEvent(player, true));
                    pluginManager.callEvent(new PlayerToggleSneakEvent(player, false));
                }
                case "break" -> pluginManager.callEvent(new BlockBreakEvent(player));
                case "place" -> pluginManager.callEvent(new BlockPlaceEvent(player));
                case "damage" -> pluginManager.callEvent(new EntityDamageEvent(player));
                case "die" -> {
                    PlayerDeathEvent death = new PlayerDeathEvent(player, name + " died");
                    pluginManager.callEvent(death);
                    print(death.getDeathMessage());
                }
                default -> print("Unknown input: " + line);
            }
        }
        for (int i = 0; i < ticks; i++) {
            tick++;
            List.copyOf(tasks).forEach(Runnable::run);
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            print("Unknown command: " + label);
        } else if (!command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("/" + label.toLowerCase()); // a server shows the usage when the executor returns false
        }
    }

    private void join(String name) {
        // Every player joins at the same fixed spot, where a Bukkit server uses the world spawn or
        // the player's saved position.
        Player player = new Player(name, new Location(world, 10.5, 64, -3.5));
        // A full server is the only refusal, with no ban, whitelist or other check as Bukkit
        // makes.
        PlayerLoginEvent login = new PlayerLoginEvent(player, players.size() < maxPlayers
                ? PlayerLoginEvent.Result.ALLOWED : PlayerLoginEvent.Result.KICK_FULL, "The server is full");
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print(name + " was refused: " + login.getKickMessage());
            return;
        }
        players.put(name, player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(join);
        print(join.getJoinMessage());
    }

    private void click(Player player, int slot, boolean right) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            print(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent click = new InventoryClickEvent(player, inventory, slot, right ? ClickType.RIGHT : ClickType.LEFT);
        pluginManager.callEvent(click);
        print(player.getName() + " clicked slot " + slot + (click.isCancelled() ? ": cancelled" : ""));
    }

    /** Prints the inventory the player has open, a run of equal items on one line. */
    private void look(Player player) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            print(player.getName() + " has no inventory open");
            return;
        }
        print(player.getName() + " looks at " + inventory.getTitle());
        for (int from = 0, to; from < inventory.getSize(); from = to) {
            String item = String.valueOf(inventory.getItem(from));
            for (to = from + 1; to < inventory.getSize() && item.equals(String.valueOf(inventory.getItem(to))); to++) {
            }
            print("  " + from + (to - 1 > from ? "-" + (to - 1) : "") + ": " + (item.equals("null") ? "empty" : item));
        }
    }
}
