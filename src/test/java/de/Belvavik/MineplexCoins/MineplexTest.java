/*
 * Runs the MineplexCoinParty plug-in inside Server and drives it with console actions (join, use,
 * click, pickup, cmd, wait), then checks what it leaves behind: the config file, inventory slots,
 * the open menu, what each player or the console was told, economy balances, dropped items,
 * fireworks and the printed log. JUnit makes a new instance per test, so each test has its own
 * temporary folder, output buffer and Server, and the Server constructor points Bukkit's static
 * lookups at that newest one. start must run before run or any helper, because server is null
 * until then. Game time moves only on "wait N", which ticks the scheduler N times, so every delay
 * asserted below is counted in those ticks.
 */
package de.Belvavik.MineplexCoins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the server stand-in from stubs/ in a fresh folder and plays console lines, as the README's run does.
class MineplexTest {
	/**
	 * Join line for Server.execute: the third word (500) is deposited as the starting balance and
	 * every word after it becomes a permission, so Steve may both use the coin and run getCoin.
	 */
	private static final String STEVE = "join Steve 500 MineplexCoinParty.use MineplexCoinParty.getcoin";
	/**
	 * Expected coin name; the § codes 6 and l make it gold and bold.
	 */
	private static final String COIN = "\u00A76\u00A7lParty Coin";

	@TempDir
	File dir;
	/**
	 * Collects everything Server prints; as a field initializer it is new for every test.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	private void start(String... lines) throws Exception {
		// Autoflush and UTF-8 put each printed line in the buffer at once and let the § codes
		// decode back intact in output().
		server = new Server(dir, new PrintStream(output, true, "UTF-8"));
		server.start();
		run(lines);
	}

	private void run(String... lines) {
		for (String line : lines) {
			server.execute(line);
		}
	}

	/**
	 * The whole log so far; tests use contains because many other lines are printed around the one
	 * they look for.
	 */
	private String output() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	private Player player(String name) {
		// Gives null for a name that has not joined.
		return server.players.get(name);
	}

	private String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	@Test
	void enableWritesTheConfigTakesVaultsEconomyAndLoadsBetweenTicks20And200() throws Exception {
		// After 19 ticks the console has been told nothing; 181 more bring it to tick 200, by
		// which point exactly 13 lines have come, starting with the loading line and 9% and ending
		// with the finish and enabled lines.
		start("wait 19");
		assertTrue(new File(dir, "plugins/MineplexCoinParty/config.yml").isFile());
		// Same object, not just an equal one: the plug-in took the Economy that Server.start
		// registered with the services manager.
		assertSame(server.economy, Mineplex.econ);
		assertEquals(Arrays.asList(), server.console.told);
		run("wait 181");
		List<String> told = server.console.told;
		assertEquals(13, told.size());
		assertEquals("\u00A7e[MineplexCoinParty] Loading..", told.get(0));
		assertEquals("\u00A7e[MineplexCoinParty] 9%", told.get(1));
		assertEquals("\u00A7e[MineplexCoinParty] Finish Loading!", told.get(11));
		assertEquals("\u00A7a[MineplexCoinParty] Plugin Enabled!", told.get(12));
	}

	@Test
	void joinGivesTheCoinInItsSlot() throws Exception {
		start(STEVE);
		ItemStack coin = player("Steve").getInventory().getItem(4);
		assertEquals(Material.DOUBLE_PLANT, coin.getType());
		assertEquals(COIN, name(coin));
		assertEquals(Arrays.asList("\u00A77Right-click to throw a coin party"), coin.getItemMeta().getLore());
	}

	@Test
	void joinGivesNothingWhenGiveItemIsFalse() throws Exception {
		File config = new File(dir, "plugins/MineplexCoinParty/config.yml");
		config.getParentFile().mkdirs();
		// The \A delimiter makes Scanner return the whole bundled config.yml as one token; the
		// edited copy is written before start so enabling finds a file already in place.
		try (InputStream in = Mineplex.class.getResourceAsStream("/config.yml"); Scanner text = new Scanner(in, "UTF-8")) {
			String yaml = text.useDelimiter("\\A").next();
			Files.write(config.toPath(), yaml.replace("GiveItem: true", "GiveItem: false").getBytes(StandardCharsets.UTF_8));
		}
		start(STEVE);
		assertNull(player("Steve").getInventory().getItem(4));
	}

	@Test
	void respawnGivesTheCoinAgain() throws Exception {
		start(STEVE);
		// Clearing slot 4 first proves that a coin found there afterwards came from the respawn
		// handler, not from the join.
		player("Steve").getInventory().setItem(4, null);
		run("respawn Steve");
		assertEquals(COIN, name(player("Steve").getInventory().getItem(4)));
	}

	@Test
	void rightClickWithTheCoinOpensTheMenuAndStartsTheCooldown() throws Exception {
		// use sets the held slot to 4 and fires a right-click-in-air interact event.
		start(STEVE, "use Steve 4");
		Inventory menu = player("Steve").open;
		assertEquals("\u00A76Throw a coin party?", menu.getName());
		assertEquals("\u00A7aConfirm", name(menu.getItem(3)));
		assertEquals("\u00A7eCoins Party Bomb \u00A77(Back)", name(menu.getItem(4)));
		assertEquals("\u00A7cCancel", name(menu.getItem(5)));
		// Every slot other than 3, 4 and 5 holds filler glass named with a single space.
		for (int slot : new int[] {0, 1, 2, 6, 7, 8}) {
			assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(slot).getType());
			assertEquals(" ", name(menu.getItem(slot)));
		}
		assertTrue(output().contains("[Steve] hears ORB_PICKUP"));
		// The cooldown is keyed by player name and starts at 10 as soon as the menu opens.
		assertEquals(10, Mineplex.getInstance().getCooldownMap().get("Steve"));
	}

	@Test
	void rightClickWithoutThePermissionIsRefused() throws Exception {
		// Alex joins with no permission words, so he has neither permission.
		start("join Alex 500", "use Alex 4");
		assertNull(player("Alex").open);
		assertEquals(Arrays.asList("\u00A7cYou do not have permission to do that."), player("Alex").told);
	}

	@Test
	void cooldownDropsEverySecondAndEndsAtZero() throws Exception {
		// One tick after the first use, the second use is refused and the message shows 9, one
		// below the starting 10; 180 more ticks remove the entry entirely, and the coin opens the
		// menu again.
		start(STEVE, "use Steve 4", "wait 1", "use Steve 4");
		assertNull(player("Steve").open);
		assertEquals(Arrays.asList("\u00A7cPlease wait \u00A7e9 \u00A7cseconds before you use the coin again."), player("Steve").told);
		run("wait 180");
		assertFalse(Mineplex.getInstance().getCooldownMap().containsKey("Steve"));
		run("use Steve 4");
		assertEquals("\u00A76Throw a coin party?", player("Steve").open.getName());
	}

	@Test
	void confirmWithEnoughMoneyThrowsTheParty() throws Exception {
		// Confirm (slot 3) on a balance of 500 leaves 400, so the party costs 100, and one item is
		// dropped at once.
		start(STEVE, "use Steve 4", "click Steve 3");
		assertNull(player("Steve").open);
		assertTrue(output().contains("[Steve] click on slot 3 cancelled"));
		assertEquals(400, server.economy.getBalance("Steve"));
		assertTrue(output().contains("[broadcast] \u00A76Steve \u00A7eis throwing a coin party!"));
		assertEquals(1, server.world.items.size());
		run("wait 140");
		// Broadcasts are added to every joined player's told list too, which is why the broadcast
		// sits second here; the countdown runs from 15 down to 1 before the final line, all within
		// 140 ticks, and no firework has been launched by then.
		List<String> expected = new ArrayList<>(Arrays.asList("\u00A7aYou threw a coin party, Steve!", "\u00A76Steve \u00A7eis throwing a coin party!"));
		for (int second = 15; second > 0; second--) {
			expected.add("\u00A7eCoin party by \u00A76Steve \u00A7ein " + second);
		}
		expected.add("\u00A76\u00A7lCOIN PARTY!");
		assertEquals(expected, player("Steve").told);
		assertTrue(server.world.fireworks.isEmpty());
		run("wait 150");
		assertEquals(15, server.world.items.size());
		assertEquals(14, server.world.fireworks.size());
	}

	@Test
	void confirmWithoutEnoughMoneyWithdrawsNothing() throws Exception {
		// 50 is below the 100 the confirm test withdraws; waiting 300 ticks covers the whole party
		// timeline, yet nothing is dropped or taken.
		start("join Steve 50 MineplexCoinParty.use", "use Steve 4", "click Steve 3", "wait 300");
		assertEquals(50, server.economy.getBalance("Steve"));
		assertEquals(Arrays.asList("\u00A7cYou do not have enough money for a coin party."), player("Steve").told);
		assertTrue(server.world.items.isEmpty());
	}

	@Test
	void cancelClosesTheMenu() throws Exception {
		start(STEVE, "use Steve 4", "click Steve 5");
		assertNull(player("Steve").open);
		assertTrue(output().contains("[Steve] click on slot 5 cancelled"));
		assertEquals(Arrays.asList("\u00A77Steve, you cancelled the coin party."), player("Steve").told);
		// The balance is still the 500 Steve joined with.
		assertEquals(500, server.economy.getBalance("Steve"));
	}

	@Test
	void backCoinClosesTheMenu() throws Exception {
		start(STEVE, "use Steve 4", "click Steve 4");
		assertNull(player("Steve").open);
		assertTrue(output().contains("[Steve] click on slot 4 cancelled"));
		// The middle coin closes the menu without telling the player anything.
		assertTrue(player("Steve").told.isEmpty());
	}

	@Test
	void greyPaneCancelsTheClickAndClosesTheMenu() throws Exception {
		start(STEVE, "use Steve 4", "click Steve 0");
		assertNull(player("Steve").open);
		assertTrue(output().contains("[Steve] click on slot 0 cancelled"));
	}

	@Test
	void itemWithoutMetaOrNameClosesTheMenuWithTheBreakSound() throws Exception {
		start(STEVE, "join Alex 500 MineplexCoinParty.use", "use Steve 4", "use Alex 4");
		// A pane without meta (hasItemMeta false) replaces Steve's filler glass at slot 6.
		player("Steve").open.setItem(6, new ItemStack(Material.STAINED_GLASS_PANE, 1));
		ItemStack unnamed = new ItemStack(Material.STAINED_CLAY, 1);
		// Setting a fresh meta gives the clay meta with no display name, the second case the test
		// name covers.
		unnamed.setItemMeta(unnamed.getItemMeta());
		player("Alex").getInventory().setItem(0, unnamed);
		// own makes the click land in Alex's own inventory while his menu stays on top; both
		// clicks must close the menu and play ITEM_BREAK.
		run("click Steve 6", "click Alex 0 own");
		assertNull(player("Steve").open);
		assertTrue(output().contains("[Steve] hears ITEM_BREAK"));
		assertNull(player("Alex").open);
		assertTrue(output().contains("[Alex] hears ITEM_BREAK"));
	}

	@Test
	void droppedCoinsAreNotPickedUpButRemoved() throws Exception {
		start(STEVE);
		// These drops set no pickup delay, so pickup offers both: the DOUBLE_PLANT is refused yet
		// removed from the world, the clay goes into slot 0, and the empty slot 1 shows the coin
		// never reached the inventory.
		server.world.dropItemNaturally(new Location(1, 64, 0), new ItemStack(Material.DOUBLE_PLANT, 1));
		server.world.dropItemNaturally(new Location(2, 64, 0), new ItemStack(Material.STAINED_CLAY, 1));
		run("pickup Steve");
		assertTrue(server.world.items.isEmpty());
		assertEquals(Material.STAINED_CLAY, player("Steve").getInventory().getItem(0).getType());
		assertNull(player("Steve").getInventory().getItem(1));
		assertTrue(output().contains("[Steve] hears ORB_PICKUP"));
	}

	@Test
	void getCoinGivesACoinOnlyToAPlayerWithThePermission() throws Exception {
		// cmd hands the command to the plug-in's onCommand; console is the server's own sender,
		// which is not a Player.
		start(STEVE, "join Alex 500", "cmd Steve getCoin", "cmd Alex getCoin", "cmd console getCoin");
		assertEquals(COIN, name(player("Steve").getInventory().getItem(0)));
		assertNull(player("Alex").getInventory().getItem(0));
		assertEquals(Arrays.asList("\u00A7cYou do not have permission to do that."), player("Alex").told);
		assertEquals(Arrays.asList("\u00A7cYou have to be a player to execute that command."), server.console.told);
	}
}
