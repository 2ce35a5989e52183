/*
 * Drives the IceMan plug-in inside the in-process server: each test loads and enables it from
 * target/classes, puts the head its first recipe makes on the player, and then fires move and
 * interact events and advances the scheduler clock to check blocks, velocity, food and health.
 * callEvent hands each event to the plug-in's registered listeners at once. tick runs each delayed
 * task when its tick comes, so the timing checks count exact ticks. The eyes sit 1.62 above the
 * feet, at y 65.62, so a level gaze meets blocks at y 65. The super-mode map
 * IceManListener.SuperIceMan is read and written straight from the tests.
 */
package me.rentador.iceman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.Before;
import org.junit.Test;

// The plug-in as the stand-in server loads it; the player stands at (0, 64, 0), looking south (+z).
public class IceManTest {
	private Server server;
	private World world;
	private Player player;

	@Before
	public void loadPluginAndWearTheHead() throws Exception {
		// A new server for each test, so the clock, recipes and listeners start empty.
		// JavaPlugin.getServer returns the static Bukkit server, so it is set before the plug-in
		// is loaded and enabled.
		server = new Server();
		Bukkit.setServer(server);
		server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File("target/classes")));
		world = new World();
		// The 0.5 offsets put the feet in the middle of block (0, 64, 0). The four-number Location
		// has yaw 0 and pitch 0, a level gaze along +z.
		player = new Player(new Location(world, 0.5, 64, 0.5));
		// getResult returns a fresh copy of the head, so the player's helmet and the stored recipe
		// never share one ItemMeta.
		player.getInventory().setHelmet(server.getRecipes().get(0).getResult());
	}

	@Test
	public void startRegistersTheIcemanHeadRecipe() {
		assertTrue(server.getPluginManager().getPlugin("IceMan") instanceof Main);
		ShapedRecipe recipe = server.getRecipes().get(0);
		// Ice sits in the four corners, d above and below the centre b, and e to its left and
		// right.
		assertArrayEquals(new String[] { "rdr", "ebe", "rdr" }, recipe.getShape());
		Map<Character, ItemStack> ingredients = recipe.getIngredientMap();
		assertEquals(Material.ICE, ingredients.get('r').getType());
		assertEquals(Material.INK_SACK, ingredients.get('b').getType());
		assertEquals(4, ingredients.get('b').getDurability());
		assertEquals(Material.EMERALD_BLOCK, ingredients.get('e').getType());
		assertEquals(Material.DIAMOND_BLOCK, ingredients.get('d').getType());
		ItemStack head = recipe.getResult();
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(3, head.getDurability());
		assertEquals(ChatColor.BLUE + "Iceman", head.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Hero Universe Plugin-IceMan"), head.getItemMeta().getLore());
	}

	@Test
	public void sneakingSkaterFreezesTheAirBelowAndIsPushedAlongTheView() {
		player.setSneaking(true);
		player.setFallDistance(5);
		// The block under the feet is y 63. With a level +z view the push is exactly z 1, and the
		// fall distance of 5 is set back to 0.
		move();
		assertEquals(Material.ICE, block(0, 63, 0).getType());
		assertEquals(1, player.getVelocity().getZ(), 1e-9);
		assertEquals(0, player.getFallDistance(), 0);
		// The ice is still there after 99 ticks and back to AIR on tick 100.
		tick(99);
		assertEquals(Material.ICE, block(0, 63, 0).getType());
		tick(1);
		assertEquals(Material.AIR, block(0, 63, 0).getType());
	}

	@Test
	public void rightClickFreezesTheTargetWaterForOneFood() {
		// getTargetBlock steps 0.1 at a time from (0.5, 65.62, 0.5) along +z and stops at the
		// first block that is not AIR, which is this water at z 3.
		block(0, 65, 3).setType(Material.STATIONARY_WATER);
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(Material.ICE, block(0, 65, 3).getType());
		assertEquals(19, player.getFoodLevel());
		// The water returns on tick 1200 and not before.
		tick(1199);
		assertEquals(Material.ICE, block(0, 65, 3).getType());
		tick(1);
		assertEquals(Material.STATIONARY_WATER, block(0, 65, 3).getType());
	}

	@Test
	public void sneakingRightClickRaisesAShieldAcrossTheView() {
		player.setSneaking(true);
		click(Action.RIGHT_CLICK_AIR);
		assertShield(Material.ICE);
		assertEquals(20, player.getFoodLevel());
		tick(100);
		assertShield(Material.AIR);
		// Yaw 720 is two full turns, so the view is still +z. This checks that a yaw past 360
		// gives the same shield.
		player = new Player(new Location(world, 0.5, 64, 0.5, 720, 0));
		player.getInventory().setHelmet(server.getRecipes().get(0).getResult());
		player.setSneaking(true);
		click(Action.RIGHT_CLICK_AIR);
		assertShield(Material.ICE);
	}

	@Test
	public void leftClickShootsIceThatHurtsAndFreezesWhoIsNear() {
		LivingEntity enemy = new LivingEntity(new Location(world, 0.5, 64, 5.5));
		click(Action.LEFT_CLICK_AIR);
		// The world holds the player, the enemy and one shot, in that order, so index 2 is the
		// shot, moving at z 3.
		assertEquals(3, world.getEntities().size());
		assertEquals(3, world.getEntities().get(2).getVelocity().getZ(), 1e-9);
		assertEquals(19, player.getFoodLevel());
		// The enemy stands at z 5.5. It still has full health after tick 4, loses 5 on tick 5, and
		// its block (0, 64, 5) turns to ice.
		tick(4);
		assertEquals(20, enemy.getHealth(), 0);
		tick(1);
		assertEquals(15, enemy.getHealth(), 0);
		assertEquals(Material.ICE, block(0, 64, 5).getType());
	}

	@Test
	public void sneakingLeftClickTogglesSuperModeAndItsArmour() {
		player.setSneaking(true);
		PlayerInventory inventory = player.getInventory();
		click(Action.LEFT_CLICK_AIR);
		// Sneaking left clicks cycle through "None", then off, then "Full", then off. The first
		// click also dresses the player in blue and navy leather.
		assertEquals("None", IceManListener.SuperIceMan.get(player));
		assertEquals(Color.BLUE, ((LeatherArmorMeta) inventory.getChestplate().getItemMeta()).getColor());
		assertEquals(Color.NAVY, ((LeatherArmorMeta) inventory.getLeggings().getItemMeta()).getColor());
		assertEquals(Color.BLUE, ((LeatherArmorMeta) inventory.getBoots().getItemMeta()).getColor());
		click(Action.LEFT_CLICK_AIR);
		assertFalse(IceManListener.SuperIceMan.containsKey(player));
		click(Action.LEFT_CLICK_AIR);
		assertEquals("Full", IceManListener.SuperIceMan.get(player));
		click(Action.LEFT_CLICK_AIR);
		assertFalse(IceManListener.SuperIceMan.containsKey(player));
		// Turning super mode off leaves armour with X-Men lore and yellow leggings, not the blue
		// set.
		assertEquals(Arrays.asList("Hero Universe Plugin-X-Men"), inventory.getChestplate().getItemMeta().getLore());
		assertEquals(Color.YELLOW, ((LeatherArmorMeta) inventory.getLeggings().getItemMeta()).getColor());
	}

	@Test
	public void superModeWidensShotsFreezingSkatingAndShield() {
		IceManListener.SuperIceMan.put(player, "None");
		LivingEntity enemy = new LivingEntity(new Location(world, 0.5, 64, 5.5));
		click(Action.LEFT_CLICK_AIR);
		// Player, enemy and seven shots. One super shot costs 5 food and takes 35 health from the
		// enemy, from 20 down to -15, while the player keeps 20.
		assertEquals(9, world.getEntities().size());
		assertEquals(15, player.getFoodLevel());
		tick(5);
		assertEquals(20, player.getHealth(), 0);
		assertEquals(-15, enemy.getHealth(), 0);
		click(Action.RIGHT_CLICK_AIR);
		// With nothing in view, the freeze takes block (0, 65, 4) and its six neighbours, and
		// costs 5 food, taking it from 15 to 10.
		for (Block frozen : Arrays.asList(block(0, 65, 4), block(0, 66, 4), block(0, 64, 4), block(0, 65, 3), block(0, 65, 5), block(1, 65, 4), block(-1, 65, 4))) {
			assertEquals(Material.ICE, frozen.getType());
		}
		assertEquals(10, player.getFoodLevel());
		block(0, 63, 0).setType(Material.ICE);
		// On ice in super mode the push along +z is 1.2, not 1.
		move();
		assertEquals(1.2, player.getVelocity().getZ(), 1e-9);
		player.setSneaking(true);
		click(Action.RIGHT_CLICK_AIR);
		assertShield(Material.ICE);
		// The super shield reaches beyond the plain 3 by 3 wall, up to (0, 67, 1) and out to (-3,
		// 65, 0).
		assertEquals(Material.ICE, block(0, 67, 1).getType());
		assertEquals(Material.ICE, block(-3, 65, 0).getType());
	}

	@Test
	public void noPowerNearFireOrLavaNorWithoutTheHead() {
		player.setSneaking(true);
		// Lava 3 blocks off on each flat axis and 3 below the feet, then fire 2 off and 2 above,
		// each take the powers away. So does a skull with the wrong name and lore, or no helmet at
		// all.
		block(-3, 61, -3).setType(Material.LAVA);
		assertNoPower();
		block(-3, 61, -3).setType(Material.AIR);
		block(2, 66, 2).setType(Material.FIRE);
		assertNoPower();
		block(2, 66, 2).setType(Material.AIR);
		player.getInventory().setHelmet(Main.Setname(new ItemStack(Material.SKULL_ITEM, 1, (short) 3), "Skull", "Hero Universe Plugin-X-Men"));
		assertNoPower();
		player.getInventory().setHelmet(null);
		assertNoPower();
	}

	@Test
	public void freezingAtItsFoodThresholdDoesNothing() {
		// With 1 food the right click freezes nothing and takes no food.
		player.setFoodLevel(1);
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(Material.AIR, block(0, 65, 4).getType());
		assertEquals(1, player.getFoodLevel());
	}

	private void assertNoPower() {
		// The caller sets sneaking, so the click here tries for the shield, and the move tries to
		// freeze the block below.
		move();
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(Material.AIR, block(0, 63, 0).getType());
		assertShield(Material.AIR);
	}

	// The 3 by 3 wall around the target within 2, across the view.
	private void assertShield(Material type) {
		for (int x = -1; x <= 1; x++) {
			for (int y = 64; y <= 66; y++) {
				assertEquals(type, block(x, y, 2).getType());
			}
		}
	}

	private void move() {
		// Each call runs the matching @EventHandler methods at once, so the effects can be checked
		// on the next line.
		server.getPluginManager().callEvent(new PlayerMoveEvent(player));
	}

	private void click(Action action) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	private Block block(int x, int y, int z) {
		return world.getBlockAt(x, y, z);
	}

	private void tick(long ticks) {
		// Moves the clock on one tick at a time. Any task whose due tick has come runs before this
		// returns.
		server.getScheduler().tick(ticks);
	}
}
