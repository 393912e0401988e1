// Stand-in for Bukkit's Server and for the Minecraft server that hosts the plug-in (neither is served by Maven Central):
// loads Vault and the plug-in that plugin.yml names, then plays the players' part, one console line an action.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Economy economy = new Economy();
	public final World world = new World();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final CommandSender console = new CommandSender("console");
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final File folder;
	private final PrintStream out;
	private Map<String, Object> description;
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		// Each new Server replaces the one Bukkit hands out; Bukkit itself refuses to set its
		// server a second time.
		Bukkit.setServer(this);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public void print(String line) {
		out.println(line);
	}

	public void start() throws IOException, ReflectiveOperationException {
		pluginManager.addPlugin("Vault", new JavaPlugin());
		servicesManager.register(Economy.class, economy);
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + name));
		pluginManager.addPlugin(name, plugin);
		plugin.onEnable();
	}

	public void execute(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		switch (words[0]) {
		case "join":
			player = new Player(words[1], world);
			player.permissions.addAll(Arrays.asList(words).subList(3, words.length));
			players.put(player.getName(), player);
			economy.depositPlayer(player.getName(), Double.parseDouble(words[2]));
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "respawn":
			pluginManager.callEvent(new PlayerRespawnEvent(player));
			break;
		case "use":
			player.heldSlot = Integer.parseInt(words[2]);
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			break;
		case "click":
			Inventory top = player.open != null ? player.open : player.getInventory();
			Inventory clicked = words.length > 3 && words[3].equals("own") ? player.getInventory() : top;
			InventoryClickEvent click = new InventoryClickEvent(player, top, clicked, Integer.parseInt(words[2]));
			pluginManager.callEvent(click);
			if (click.isCancelled()) {
				print("[" + player.getName() + "] click on slot " + words[2] + " cancelled");
			}
			break;
		case "pickup":
			for (Item item : new ArrayList<>(world.items)) {
				// Only the pickup delay is checked, so each due item is offered wherever it lies;
				// a real server offers only items near the player.
				if (item.pickupTick > scheduler.currentTick) {
					continue;
				}
				PlayerPickupItemEvent pickup = new PlayerPickupItemEvent(player, item);
				pluginManager.callEvent(pickup);
				if (!pickup.isCancelled()) {
					item.remove();
					player.getInventory().addItem(item.getItemStack());
				}
			}
			break;
		case "cmd":
			CommandSender sender = words[1].equals("console") ? console : player;
			// Matched by name, ignoring case; unlike Bukkit, aliases and any command permission in
			// plugin.yml are not checked.
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				if (command.toString().equalsIgnoreCase(words[2])) {
					plugin.onCommand(sender, new Command(), words[2], Arrays.copyOfRange(words, 3, words.length));
					return;
				}
			}
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			break;
		case "wait":
			// Ticks pass only here, as fast as the loop runs, not twenty a second.
			for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
				scheduler.tick();
			}
			break;
		case "inv":
			print("[" + player.getName() + "] inventory " + player.getInventory() + ", balance " + economy.getBalance(player.getName()));
			break;
		default:
			print("Unknown action: " + words[0]);
		}
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Server server = new Server(new File("."), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.trim().isEmpty()) {
				server.print("> " + line);
				try {
					server.execute(line);
				} catch (RuntimeException e) {
					e.printStackTrace(System.out);
				}
			}
		}
	}
}
