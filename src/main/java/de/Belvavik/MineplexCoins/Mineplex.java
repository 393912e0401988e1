/*
 * Sells a coin-shower show to players for money from a Vault economy. Players get a coin item on
 * join and on respawn. Right-clicking any DOUBLE_PLANT opens a nine-slot confirm menu, and a
 * per-name cooldown kept in a map blocks reopening it; a repeating CooldownTask is started
 * alongside that map. Confirming in the menu withdraws the configured price, then schedules a
 * ticked countdown of chat lines followed by a series of coin drops and fireworks around the first
 * dropped coin. Item names, lore, messages, permission nodes, price and cooldown are read from the
 * plugin config on each event, so the config is expected to hold the keys these handlers look up.
 */
package de.Belvavik.MineplexCoins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point and its only listener: it registers itself for its own events in onEnable and
 * also answers commands through onCommand.
 */
public class Mineplex extends JavaPlugin implements Listener {

	/**
	 * Vault economy provider, set by setupEconomy. It stays null when Vault or an Economy
	 * registration is missing, and the purchase path in onCheck reads it directly.
	 */
	public static Economy econ = null;
	/**
	 * Assigned in onEnable after setupEconomy, so getInstance returns null until the plugin has
	 * been enabled.
	 */
	static Mineplex instance = null;


	/**
	 * Static accessor that onCoinClick uses to reach the shared cooldown map; other classes can
	 * use it the same way.
	 */
	public static Mineplex getInstance() {
		return instance;
	}

	/**
	 * Remaining cooldown per player name. An entry is put with the configured Cooldown value when
	 * the menu opens, and while any entry exists for a name the menu cannot be opened again. Keys
	 * are plain names, not UUIDs.
	 */
	private HashMap<String, Integer> cooldownTimer = new HashMap<String, Integer>();

	/**
	 * Returns the field itself, so any caller's changes to the map directly affect the cooldown
	 * check in onCoinClick.
	 */
	public HashMap<String, Integer> getCooldownMap() {
		return cooldownTimer;
	}

	/**
	 * Order of work: connect to Vault, publish the instance, start the cooldown task, queue
	 * console progress lines, write the default config, and register the listeners last.
	 */
	@Override
	public void onEnable() {

		// When Vault is absent this leaves econ null, and enabling carries on regardless.
		setupEconomy();
		instance = this;

		// Runs CooldownTask with no initial delay and then every 20 ticks, which is once a second
		// at the normal 20 ticks per second.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new CooldownTask(),
				0L, 20L);


		// Fixed-schedule console lines: ticks 20 to 110 in steps of 10, then 130, 150 and 200.
		// They are plain timers and report nothing about any real loading state.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] Loading.." );
			}
		}, 20L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 9%" );
			}
		}, 30L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 12%" );
			}
		}, 40L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 25%" );
			}
		}, 50L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 33%" );
			}
		}, 60L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 39%" );
			}
		}, 70L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 54%" );
			}
		}, 80L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 66%" );
			}
		}, 90L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 82%" );
			}
		}, 100L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 94%" );
			}
		}, 110L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] 100%" );
			}
		}, 130L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[MineplexCoinParty] Finish Loading!" );
			}
		}, 150L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[MineplexCoinParty] Plugin Enabled!" );
			}
		}, 200L);
		// Copies the bundled config.yml into the data folder only when none exists there yet.
		saveDefaultConfig();
		// Registration comes last, so no event reaches a handler before the economy lookup and the
		// config copy have run.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}


	/**
	 * Builds the coin from Item.Name and Item.Lore, turning & codes into colours with
	 * translateAlternateColorCodes. When OnJoin.GiveItem is true, it puts the coin into the
	 * OnJoin.ItemSlot slot.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		String lore = getConfig().getString("Item.Lore");
		String name = getConfig().getString("Item.Name");

		ItemStack COIN = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta CoinMeta = COIN.getItemMeta();

        // The lore is a single line: the configured string becomes the only entry in the list.
        List<String> l = new ArrayList<String>();
		l.add(ChatColor.translateAlternateColorCodes('&', lore));
		CoinMeta.setLore(l);
		CoinMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		COIN.setItemMeta(CoinMeta);
		if(getConfig().getBoolean("OnJoin.GiveItem") == true){
		// setItem overwrites the slot instead of adding, so rejoining does not stack a second coin
		// there, and whatever the slot held before is replaced.
		e.getPlayer().getInventory().setItem(getConfig().getInt("OnJoin.ItemSlot"),new ItemStack(COIN));
	}
	}
	/**
	 * Same coin and same OnJoin keys as onJoin, applied on respawn, so a player who lost the coin
	 * on death gets it back in the configured slot.
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		String lore = getConfig().getString("Item.Lore");
		String name = getConfig().getString("Item.Name");

		ItemStack COIN = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta CoinMeta = COIN.getItemMeta();

		List<String> l = new ArrayList<String>();
		l.add(ChatColor.translateAlternateColorCodes('&', lore));
		CoinMeta.setLore(l);
		CoinMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		COIN.setItemMeta(CoinMeta);
		if(getConfig().getBoolean("OnJoin.GiveItem") == true){
			e.getPlayer().getInventory().setItem(getConfig().getInt("OnJoin.ItemSlot"),new ItemStack(COIN));
		}
	}
	/**
	 * Looks up the Vault plugin and then the Economy service registration. Returns true only when
	 * a provider was found and stored in econ.
	 */
	private boolean setupEconomy() {
		// Without Vault loaded, the service lookup is skipped and econ keeps its previous value.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}


	/**
	 * Right-click handler for the coin. It runs at HIGHEST priority with ignoreCancelled false, so
	 * it still fires when an earlier listener cancelled the interact event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
	public void onCoinClick(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		Action action = e.getAction();
		ItemStack heldItem = player.getItemInHand();




		String lore = getConfig().getString("Item.Lore");
		String name = getConfig().getString("Item.Name");

		ItemStack COIN = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta CoinMeta = COIN.getItemMeta();

		List<String> l = new ArrayList<String>();
		l.add(ChatColor.translateAlternateColorCodes('&', lore));
		CoinMeta.setLore(l);
		CoinMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		COIN.setItemMeta(CoinMeta);

		// Both block and air right-clicks count. Left clicks and physical actions fall through
		// with no effect.
		if (action == Action.RIGHT_CLICK_BLOCK || action == Action.RIGHT_CLICK_AIR) {
			// Only the material is checked, so any DOUBLE_PLANT in hand opens the menu, whatever
			// its name or lore.
			if (heldItem.getType() == Material.DOUBLE_PLANT) {
                // The permission node name is read from the Permission config key on every click.
                if(player.hasPermission(getConfig().getString("Permission"))) {
					// Any entry for the name means the cooldown is still running. For example,
					// with Cooldown 30, a second click right after the first finds the key and
					// shows the stored value instead of opening the menu.
					if (getInstance().getCooldownMap().containsKey(player.getName())) {
						// Cooldown still applies
						player.closeInventory();
						// %sec% is replaced with the number currently stored for this name. The
						// message goes through translateAlternateColorCodes.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								getConfig().getString("Messages.Cooldown")
										.replace("%sec%", String.valueOf(getInstance().getCooldownMap().get(player.getName())))));
						return;
					}
                    // The sound plays before the menu opens; the cooldown is recorded only after
                    // openCheck has shown the menu.
                    player.playSound(player.getLocation(), Sound.ORB_PICKUP, 12.0F, 4.0F);
			 		player.updateInventory();
					openCheck(player);
					// Starts the cooldown at the configured Cooldown value. Until the entry is
					// removed from the map, the containsKey check above blocks reopening.
					getInstance().getCooldownMap().put(player.getName(), getInstance().getConfig().getInt("Cooldown"));

                }
                else {
                    // Plain replace turns every & into §, unlike translateAlternateColorCodes,
                    // which converts & only before a valid code character.
                    player.sendMessage(getConfig().getString("Messages.NoPermission").replace("&", "§"));
                }
			}
		}
	}
	/**
	 * Runs at LOWEST priority, so later listeners already see the event cancelled. Any
	 * DOUBLE_PLANT item entity, not only coins from this plugin, is removed instead of entering
	 * the inventory, and the pickup sound is the only trace.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(priority=EventPriority.LOWEST)
	public void ItemsPickUp(PlayerPickupItemEvent event) {
		Item itemDrop = event.getItem();
		Player player = event.getPlayer();
		if(event.getItem().getItemStack().getType() == Material.DOUBLE_PLANT ) {
			player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
			// Removing the entity and cancelling the event together keep the item out of both the
			// inventory and the world.
			itemDrop.remove();
			event.setCancelled(true);}}

	/**
	 * Builds the nine-slot confirm menu: filler panes named " " in slots 0 to 2 and 6 to 8, the
	 * confirm clay in slot 3, a DOUBLE_PLANT named Coins Party Bomb (Back) in slot 4 and the
	 * cancel clay in slot 5. The title and button names use the same & to § replace as onCheck,
	 * which is what lets onCheck recognise the menu and its buttons by text.
	 */
	private void openCheck(Player p) {
		ItemStack No = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		ArrayList<String> lores = new ArrayList<String>();
		ItemMeta NoMeta = No.getItemMeta();
        NoMeta.setDisplayName(getConfig().getString("GUI.Cancel").replace("&", "§"));
        No.setItemMeta(NoMeta);
		NoMeta.setLore(lores);
		ItemStack CONFIRM = new ItemStack(Material.STAINED_CLAY, 1, (short) 13);
		ItemMeta CONFIRMMeta = CONFIRM.getItemMeta();
		CONFIRMMeta.setDisplayName(getConfig().getString("GUI.CONFIRM").replace("&", "§"));
        CONFIRM.setItemMeta(CONFIRMMeta);
		CONFIRMMeta.setLore(lores);
		ItemStack Back = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta BACKMeta = Back.getItemMeta();
		// The single-space name is how onCheck tells filler panes apart from the other buttons.
		BACKMeta.setDisplayName(" ");
        Back.setItemMeta(BACKMeta);
		BACKMeta.setLore(lores);
		ItemStack Check = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta CheckMeta = Check.getItemMeta();
		CheckMeta.setDisplayName("&eCoins Party Bomb &7(Back)".replace("&", "§"));
        Check.setItemMeta(CheckMeta);
		CheckMeta.setLore(lores);

		// A null holder creates a standalone inventory, so the configured title is the only mark
		// onCheck has to recognise this menu.
		Inventory inv = Bukkit.createInventory(null, 9, getConfig().getString("GUI.Title").replace("&", "§"));
		inv.setItem(5, No);
		inv.setItem(3, CONFIRM);
		inv.setItem(0, Back);
		inv.setItem(1, Back);
		inv.setItem(2, Back);
		inv.setItem(4, Check);
		inv.setItem(6, Back);
		inv.setItem(7, Back);
		inv.setItem(8, Back);


		// Opening this inventory replaces any view the player currently has open.
		p.openInventory(inv);
	}
	/**
	 * Click handler for the confirm menu, which it recognises by title. It ignores non-player
	 * clickers, then branches on the clicked item's display name: confirm starts the paid coin
	 * party, while back, filler and cancel each close the menu.
	 */
	@SuppressWarnings("deprecation")
    @EventHandler
	public void onCheck(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) {
			return;
		}
        // Tick base for the whole show. Countdown tasks run at delay minus 160 up to delay minus
        // 10, that is from -10 to 140. Coin bursts run at delay plus 10 up to delay plus 140, that
        // is from 160 to 290. The same value is the pickup delay of the first coin.
        int delay = 150;
		ItemStack No = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		ArrayList<String> lores = new ArrayList<String>();
		ItemMeta NoMeta = No.getItemMeta();
        NoMeta.setDisplayName(getConfig().getString("GUI.Cancel").replace("&", "§"));
        No.setItemMeta(NoMeta);
		NoMeta.setLore(lores);
		ItemStack CONFIRM = new ItemStack(Material.STAINED_CLAY, 1, (short) 13);
		ItemMeta CONFIRMMeta = CONFIRM.getItemMeta();
		CONFIRMMeta.setDisplayName(getConfig().getString("GUI.CONFIRM").replace("&", "§"));
        CONFIRM.setItemMeta(CONFIRMMeta);
		CONFIRMMeta.setLore(lores);
		ItemStack Back = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta BACKMeta = Back.getItemMeta();
		BACKMeta.setDisplayName(" ");
        Back.setItemMeta(BACKMeta);
		BACKMeta.setLore(lores);
		Player player = (Player) e.getWhoClicked();
		// getInventory returns the top inventory of the open view, so a click in the player's own
		// inventory below the menu still passes the title test.
		Inventory inv = e.getInventory();



		String lore = getConfig().getString("Item.Lore");
		String name = getConfig().getString("Item.Name");

		// Coins dropped during the party carry the configured name and lore, the same stack
		// players get on join.
		ItemStack COIN = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta CoinMeta = COIN.getItemMeta();

		List<String> l = new ArrayList<String>();
		l.add(ChatColor.translateAlternateColorCodes('&', lore));
		CoinMeta.setLore(l);
		CoinMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		COIN.setItemMeta(CoinMeta);





		// getSlot is the index within the clicked inventory, so the range 0 to 53 admits every
		// slot of this nine-slot menu and of the player's inventory alike.
		int slot = e.getSlot();
		// The title comparison ignores case, while the button names below are compared exactly.
		if (inv.getName().equalsIgnoreCase(getConfig().getString("GUI.Title").replace("&", "§")) && slot > -1
				&& slot < 54) {
			// A clicked stack without a display name, such as most items in the player's own
			// inventory, closes the menu with a break sound and returns before any button check.
			if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				player.closeInventory();
				player.playSound(player.getLocation(), Sound.ITEM_BREAK, 1.0F, 1.0F);
				return;
			}
			// The confirm button is matched by the GUI.CONFIRM text after the same & to § replace
			// that openCheck applied when naming it.
			if (e.getCurrentItem().getItemMeta().getDisplayName()

					.equals(getConfig().getString("GUI.CONFIRM").replace("&", "§"))) {
				// Cancelling keeps the confirm button from being taken out of the menu, and the
				// menu closes before any money moves.
				e.setCancelled(true);
				player.closeInventory();
                // The balance is looked up by name and compared with Price read as an int. For
                // example, with Price 500 a balance of 499.99 gets the NeedMoney message, and 500
                // passes.
                if (econ.getBalance(player.getName()) >= getConfig().getInt("Price")) {
                    // The withdrawal uses the same Price, so the amount charged is exactly the
                    // amount checked.
                    econ.withdrawPlayer(player, getConfig().getInt("Price"));
					// A private confirmation goes to the buyer first, then a broadcast to everyone
					// online; both replace %player% with the buyer's name.
					player.sendMessage(getConfig().getString("Messages.Throw").replace("%player%", player.getName()).replace("&", "§"));
					Bukkit.broadcastMessage(getConfig().getString("Broadcast.StartParty").replace("&","§").replace("%player%",player.getName()));

            // The first coin spawns one block above the buyer's feet. Most later steps use this
            // entity's current location, so the show follows the coin wherever it rolls.
            final Item drop = player.getWorld().dropItemNaturally(player.getLocation().add(0,1,0),new ItemStack(COIN));
            player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
            player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
            drop.getWorld().playEffect(drop.getLocation(),  Effect.MOBSPAWNER_FLAMES, 8);
            // At 150 ticks, the coin cannot be picked up until after the countdown's last line at
            // tick 140 and just before the first burst at 160; once picked up, ItemsPickUp removes
            // it.
            drop.setPickupDelay(delay);


						// First countdown step: delay - 160 is -10 and sends Chat.15. Each
						// following task runs 10 ticks later and sends the next lower key, down to
						// Chat.0 at tick 140, and each plays a click and a flame effect at the
						// coin.
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
							@Override
							public void run() {

                                // player and drop are captured by the anonymous class, so every
                                // step acts on the same buyer and coin even when it runs many
                                // ticks later.
                                player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
								drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                                player.sendMessage(getConfig().getString("Chat.15").replace("%player%", player.getName()).replace("&", "§"));
							}
						}, delay -160);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.14").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
				}, delay -150);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.13").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
				}, delay -140);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.12").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 130);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.11").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 120);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.10").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 110);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.9").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 100);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.8").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 90);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.7").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay -80);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.6").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 70);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.5").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay -60);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.4").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay -50);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.3").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay -40);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.2").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 30);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.1").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 20);
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
                        player.sendMessage(getConfig().getString("Chat.0").replace("%player%", player.getName()).replace("&", "§"));
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay - 10);
            	// First burst at tick 160: drops a second coin one block east of and one above the
            	// buyer's current position, with a yellow ball firework at it. The local drop here
            	// hides the outer one, so only this task uses the new coin, and the later bursts
            	// return to the first coin's location.
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        Item drop = player.getWorld().dropItemNaturally(player.getLocation().add(1,1,0),new ItemStack(COIN));
                        player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
                        player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
                        Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
                        FireworkMeta fm = f.getFireworkMeta();
                        // Yellow ball with trail and yellow fade, no flicker; every burst uses
                        // this same effect.
                        fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
                        f.setFireworkMeta(fm);
                        fm.setPower(0);
                        player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);

					}
                }, delay + 10);
            	// Bursts every 10 ticks from tick 170 to 290. Each drops one more COIN at a fixed
            	// offset from the first coin and spawns the yellow firework on the first coin
            	// itself. Offsets such as (4,1,0) or (0,4,0) are in blocks along x, y and z.
            	getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

                        // Coins dropped here are not kept in a variable, so the show never touches
                        // them again.
                        drop.getWorld().dropItemNaturally(drop.getLocation().add(1,1,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
                }, delay + 20);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(0,3,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 30);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(1,1,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 40);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(0,2,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 50);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(2,1,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 60);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(1,2,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 70);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(0,0,1),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 80);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(0,1,3),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 90);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(1,1,1),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 100);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(2,1,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 110);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(4,1,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 120);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(3,0,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 130);
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {

						drop.getWorld().dropItemNaturally(drop.getLocation().add(0,4,0),new ItemStack(COIN));
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						player.playSound(drop.getLocation(), Sound.FIREWORK_LAUNCH, 9.0F, 9.0F);
						Firework f = drop.getWorld().spawn(drop.getLocation().add(0,0,0), Firework.class);
						FireworkMeta fm = f.getFireworkMeta();
						fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.YELLOW).withFade(Color.YELLOW).build());
						f.setFireworkMeta(fm);
						fm.setPower(0);
						player.playSound(drop.getLocation(), Sound.CLICK, 9.0F, 9.0F);
						drop.getWorld().playEffect(drop.getLocation(), Effect.MOBSPAWNER_FLAMES, 8);
					}
				}, delay + 140);
            }	    else {
                // Reached when the balance is below Price: nothing is withdrawn and no task is
                // scheduled.
                player.sendMessage(getConfig().getString("Messages.NeedMoney").replace("&", "§"));
            }

                    }
            // The back item in slot 4 is matched by the hardcoded name used in openCheck, so
            // changing that text in only one of the two methods would stop the match.
            if (e.getCurrentItem().getItemMeta().getDisplayName()

                    .equals("&eCoins Party Bomb &7(Back)".replace("&", "§"))) {
                e.setCancelled(true);
                player.closeInventory();
            }
            // Filler panes: " " contains no &, so the compared name stays a single space.
            if (e.getCurrentItem().getItemMeta().getDisplayName()

                    .equals(" ".replace("&", "§"))) {
                e.setCancelled(true);
                player.closeInventory();
            }
			// Cancel closes the menu and sends Messages.Cancel with %player% filled in; no money
			// moves on this path.
			if (e.getCurrentItem().getItemMeta().getDisplayName()

					.equals((getConfig().getString("GUI.Cancel").replace("&", "§")))) {
				e.setCancelled(true);
				player.closeInventory();
				player.sendMessage(getConfig().getString("Messages.Cancel").replace("%player%", player.getName()).replace("&", "§"));
            }
            // A second match on the back item. It closes the menu again without setting the event
            // cancelled, which the earlier back check has already done.
            if (e.getCurrentItem().getItemMeta().getDisplayName()

                    .equals("&eCoins Party Bomb &7(Back)".replace("&", "§"))) {
                player.closeInventory();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName()

                    .equals(" ".replace("&", "§"))) {
                e.setCancelled(true);
                player.closeInventory();
            }



		}
	}


	/**
	 * Handles every command routed to this plugin, not only getCoin. Non-player senders are
	 * refused. A player holding the GetCoin-Permission node who used the getCoin label gets one
	 * coin added to the inventory.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You have to be a player to execute that command.");
			return true;
		}
		Player player = (Player) sender;


		String lore = getConfig().getString("Item.Lore");
		String name = getConfig().getString("Item.Name");

		ItemStack COIN = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta CoinMeta = COIN.getItemMeta();

		List<String> l = new ArrayList<String>();
		l.add(ChatColor.translateAlternateColorCodes('&', lore));
		CoinMeta.setLore(l);
		CoinMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		COIN.setItemMeta(CoinMeta);
		// Label and permission share one condition, so a player using any other label sees the
		// NoPermission message even when holding the node.
		if (commandLabel.equalsIgnoreCase("getCoin") && player.hasPermission(getConfig().getString("GetCoin-Permission"))) {
			// addItem places the coin in the first free or stackable slot, unlike the fixed slot
			// used on join and respawn.
			player.getInventory().addItem(COIN);
        } else {
            player.sendMessage(getConfig().getString("Messages.NoPermission").replace("&", "§"));

		}
		// Always returns true, so the server never prints the command's usage text.
		return true;
	}
}
