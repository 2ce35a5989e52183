/*
 * Gives a player whose helmet is a skull tagged with the IceMan lore a set of ice powers, driven
 * by Bukkit movement and click events. Both handlers first scan the cube around the player and
 * stop if they find fire or lava. They then check the helmet and spend food level as the cost of
 * each power. Helper methods turn air or still water into ice and schedule the server to change it
 * back, or launch falling ice blocks that hurt and freeze nearby living entities. The static map
 * SuperIceMan is shared by every call and marks players in a stronger mode that widens each power;
 * sneaking left-clicks toggle it.
 */
package me.rentador.iceman;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class IceManListener implements Listener {
	
	/**
	 * A player present as a key gets the stronger form of every power. The value is "Full" when
	 * the mode was entered while wearing three IceMan-tagged pieces, which are then replaced. It
	 * is "None" when the mode was entered with an empty chestplate slot. Within this class,
	 * entries are removed only by the toggle-off branch of MakeIceEvent.
	 */
	public static final HashMap<Player,String> SuperIceMan = new HashMap<Player,String>();

	/**
	 * Runs on every move event. If the player wears the IceMan helmet and has any food, sneaking
	 * lays ice under the player. Standing on ice pushes the player along the look direction.
	 */
	@EventHandler
	public void IceSkateEvent(PlayerMoveEvent event){
		// Cleared by the scan below when any fire or lava block is found; it is never set back
		// within the same event.
		boolean go = true;	
		Player player = event.getPlayer();
		Block playerblock = player.getLocation().getBlock();
		// Powers are disabled while fire or lava is nearby
		for(int x = playerblock.getX()-3; x < (playerblock.getX()+3); ++ x){
			// Each axis runs from three below the player's block coordinate to two above, because
			// the upper bound is exclusive. A player at x = 10 checks x = 7 through 12, so 216
			// blocks are read on every move.
			for(int y = playerblock.getY()-3; y < (playerblock.getY()+3); ++ y){
			for(int z = playerblock.getZ()-3; z < (playerblock.getZ()+3); ++ z){
				final Location location = new Location(player.getWorld(), x, y, z);
				// A match only clears the flag; the loops still visit the remaining blocks.
				if(location.getBlock().getType().equals(Material.FIRE)){
					go = false;
				}
				if(location.getBlock().getType().equals(Material.LAVA)){
					go = false;
				}
			}
			}
		}
		if(go){
	
		Block block = player.getLocation().getBlock();
		// The helmet slot is what is tested, despite the variable's name. The lore must equal this
		// one-entry list exactly, so a skull with extra lore lines fails.
		ItemStack chest = player.getInventory().getHelmet();
		if(chest != null){
		if(chest.getType().equals(Material.SKULL_ITEM)){
		// The null check comes first so that equals is never called on a missing lore list.
		if(!(chest.getItemMeta().getLore() == null)){
		List<String> lorea = Arrays.asList("Hero Universe Plugin-IceMan");
	     if(chest.getItemMeta().getLore().equals(lorea)){
	    	 // Skating needs food above zero but takes none.
	    	 if(player.getFoodLevel() > 0){
			if(player.isSneaking()){
			// Freezing happens before the ice test below, so a sneaking player over air or still
			// water gets ice under them and is pushed in this same event. Air stays ice for 100
			// ticks; water follows FreezeBlock's fixed delay.
			FreezeBlock(block.getRelative(BlockFace.DOWN), (long) 100);
			}
			if(block.getRelative(BlockFace.DOWN).getType().equals(Material.ICE)){
				if(SuperIceMan.containsKey(player)){
				// The velocity is replaced, not added to, and keeps the vertical part of the look
				// direction. Looking upward on ice therefore lifts the player. The push is 1.2 in
				// the stronger mode and 1 otherwise.
				player.setVelocity(player.getLocation().getDirection().multiply(1.2));
				}else{
				player.setVelocity(player.getLocation().getDirection().multiply(1));	
				}
				// Resetting fall distance keeps the pushes from adding up to fall damage on
				// landing.
				player.setFallDistance(0);	
			}
	     }
		}
		}
		}
		}
		}
	}
	
	/**
	 * Handles clicks by a helmeted player away from fire and lava. A right-click freezes the
	 * target, a sneaking right-click raises a shield, a left-click shoots ice, and a sneaking
	 * left-click toggles the stronger mode and swaps armour.
	 */
	@EventHandler
	public void MakeIceEvent(PlayerInteractEvent event){
		boolean go = true;	
		Player player = event.getPlayer();
		Block playerblock = player.getLocation().getBlock();
		// Powers are disabled while fire or lava is nearby
		for(int x = playerblock.getX()-3; x < (playerblock.getX()+3); ++ x){
			for(int y = playerblock.getY()-3; y < (playerblock.getY()+3); ++ y){
			for(int z = playerblock.getZ()-3; z < (playerblock.getZ()+3); ++ z){
				final Location location = new Location(player.getWorld(), x, y, z);
				if(location.getBlock().getType().equals(Material.FIRE)){
					go = false;
				}
				if(location.getBlock().getType().equals(Material.LAVA)){
					go = false;
				}
			}
			}
		}
		if(go){
		// Takes the block the player looks at within 4 blocks; the null set means only air is
		// looked through.
		Block block = player.getTargetBlock(null, 4);
		ItemStack chest = player.getInventory().getHelmet();
		if(chest != null){
		if(chest.getType().equals(Material.SKULL_ITEM)){
		if(!(chest.getItemMeta().getLore() == null)){
		List<String> lorea = Arrays.asList("Hero Universe Plugin-IceMan");
	     if(chest.getItemMeta().getLore().equals(lorea)){
	    	 
	    if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
	    if(player.isSneaking()){
	    	// The shield needs food above zero but costs nothing.
	    	if(player.getFoodLevel() > 0){
	    		IceShield(player);
	    	}
	    }else{	
	    // In the stronger mode the target and its six face neighbours are frozen, with air staying
	    // ice for 600 ticks. This needs food above 5 and costs 5, so 6 becomes 1. Otherwise one
	    // block is frozen; this needs food above 1 and costs 1, so 2 becomes 1.
	    if(SuperIceMan.containsKey(player)){
	    if(player.getFoodLevel() > 5){
		FreezeBlock(block.getRelative(BlockFace.UP), (long) 600);
		FreezeBlock(block.getRelative(BlockFace.DOWN), (long) 600);
		FreezeBlock(block.getRelative(BlockFace.SOUTH), (long) 600);
		FreezeBlock(block.getRelative(BlockFace.NORTH), (long) 600);
		FreezeBlock(block.getRelative(BlockFace.EAST), (long) 600);
		FreezeBlock(block.getRelative(BlockFace.WEST), (long) 600);
		FreezeBlock(block, (long) 600);
		player.setFoodLevel(player.getFoodLevel()-5);
	    }
	    }else{
	    if(player.getFoodLevel() > 1){
		FreezeBlock(block, (long) 600);	
		player.setFoodLevel(player.getFoodLevel()-1);
	    }
	    }
	    }
	    }
	    
	    if(event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK)){
	    if(player.isSneaking()){
	    	
	    // Toggling off applies to a player already in the map; either branch below ends with the
	    // entry removed.
	    if(SuperIceMan.containsKey(player)){
	    	
	    	// The "Full" path overwrites all three armour slots with new gray and yellow leather
	    	// pieces, which are passed to Main.Setname with the X-Men tag string.
	    	if(SuperIceMan.get(player).equals("Full")){
	    		
		// Each piece is built the same way: create the leather item, cast its meta to
		// LeatherArmorMeta to dye it, store the meta back so the colour applies, then keep the
		// stack that Main.Setname returns.
		ItemStack lhelmet = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
	    LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
	    lam.setColor(Color.GRAY);
	    lhelmet.setItemMeta(lam);
	    lhelmet =  Main.Setname(lhelmet, ChatColor.GRAY + "X"+ ChatColor.YELLOW + "-"+ ChatColor.GRAY + "M"+ ChatColor.YELLOW + "e"+ ChatColor.GRAY + "n" + " " + ChatColor.YELLOW +"Armour", "Hero Universe Plugin-X-Men");
		player.getInventory().setChestplate(lhelmet);
		
				ItemStack lhelmeta = new ItemStack(Material.LEATHER_LEGGINGS, 1);
			    LeatherArmorMeta lama = (LeatherArmorMeta) lhelmeta.getItemMeta();
			    lama.setColor(Color.YELLOW);
			    lhelmeta.setItemMeta(lama);
			    lhelmeta =  Main.Setname(lhelmeta, ChatColor.BLUE + "X"+ ChatColor.YELLOW + "-"+ ChatColor.GRAY + "M"+ ChatColor.YELLOW + "e"+ ChatColor.GRAY + "n" + " " + ChatColor.YELLOW +"Armour", "Hero Universe Plugin-X-Men");
				player.getInventory().setLeggings(lhelmeta);
				
				ItemStack lhelmeta1 = new ItemStack(Material.LEATHER_BOOTS, 1);
			    LeatherArmorMeta lama1 = (LeatherArmorMeta) lhelmeta1.getItemMeta();
			    lama1.setColor(Color.GRAY);
			    lhelmeta1.setItemMeta(lama1);
			    lhelmeta1 =  Main.Setname(lhelmeta1, ChatColor.GRAY + "X"+ ChatColor.YELLOW + "-"+ ChatColor.GRAY + "M"+ ChatColor.YELLOW + "e"+ ChatColor.GRAY + "n" + " " + ChatColor.YELLOW +"Armour", "Hero Universe Plugin-X-Men");
				player.getInventory().setBoots(lhelmeta1);
	    }else{
	    // The "None" path clears a slot only when it holds the matching leather type and its lore
	    // equals this one-entry list. Any other item in that slot stays.
	    lorea = Arrays.asList("          ");
		chest = player.getInventory().getChestplate();
			if(chest != null){
			if(chest.getType().equals(Material.LEATHER_CHESTPLATE)){
			if(!(chest.getItemMeta().getLore() == null)){			
				if(chest.getItemMeta().getLore().equals(lorea)){
				player.getInventory().setChestplate(null);
				}
			}
			}
			}
			
			ItemStack chesta = player.getInventory().getLeggings();
			if(chesta != null){
			if(chesta.getType().equals(Material.LEATHER_LEGGINGS)){
			if(!(chesta.getItemMeta().getLore() == null)){			
				if(chesta.getItemMeta().getLore().equals(lorea)){
				player.getInventory().setLeggings(null);
				}
			}
			}
			}
			
			ItemStack chesta1 = player.getInventory().getBoots();
			if(chesta1 != null){
			if(chesta1.getType().equals(Material.LEATHER_BOOTS)){
			if(!(chesta1.getItemMeta().getLore() == null)){			
				if(chesta1.getItemMeta().getLore().equals(lorea)){
				player.getInventory().setBoots(null);
				}
			}
			}
			}
	    }
		SuperIceMan.remove(player);
	    }else{
	    	
		// Toggling on checks the chestplate, then the leggings, then the boots, reusing one
		// variable. All three must carry exactly the IceMan lore for the "Full" path.
		chest = player.getInventory().getChestplate();
		lorea = Arrays.asList("Hero Universe Plugin-IceMan");
		if(chest != null){		
			if(!(chest.getItemMeta().getLore() == null)){		
				if(chest.getItemMeta().getLore().equals(lorea)){
					chest = player.getInventory().getLeggings();
					// The && short-circuits, so getItemMeta is never called on an empty slot.
					if((chest != null) && (!(chest.getItemMeta().getLore() == null))){	
						if(chest.getItemMeta().getLore().equals(lorea)){
							chest = player.getInventory().getBoots();
							if((chest != null) && (!(chest.getItemMeta().getLore() == null))){
								if(chest.getItemMeta().getLore().equals(lorea)){
									// Marks the mode as "Full" and replaces the matched set with
									// newly dyed IceMan pieces.
									SuperIceMan.put(player, "Full");
									
										ItemStack lhelmet = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
									    LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
									    lam.setColor(Color.BLUE);
									    lhelmet.setItemMeta(lam);
									    lhelmet =  Main.Setname(lhelmet, ChatColor.BLUE + "Iceman Armour", "Hero Universe Plugin-IceMan");
										player.getInventory().setChestplate(lhelmet);
										
										ItemStack lhelmeta = new ItemStack(Material.LEATHER_LEGGINGS, 1);
									    LeatherArmorMeta lama = (LeatherArmorMeta) lhelmeta.getItemMeta();
									    lama.setColor(Color.NAVY);
									    lhelmeta.setItemMeta(lama);
									    lhelmeta =  Main.Setname(lhelmeta, ChatColor.BLUE + "Iceman Armour", "Hero Universe Plugin-IceMan");
										player.getInventory().setLeggings(lhelmeta);
										
										ItemStack lhelmeta1 = new ItemStack(Material.LEATHER_BOOTS, 1);
									    LeatherArmorMeta lama1 = (LeatherArmorMeta) lhelmeta1.getItemMeta();
									    lama1.setColor(Color.BLUE);
									    lhelmeta1.setItemMeta(lama1);
									    lhelmeta1 =  Main.Setname(lhelmeta1, ChatColor.BLUE + "Iceman Armour", "Hero Universe Plugin-IceMan");
										player.getInventory().setBoots(lhelmeta1);
										
				
								}
							}
						}
					}
				}
			}
		}else{
			// An empty chestplate slot enters the mode as "None". A chestplate without the exact
			// lore leaves the map unchanged, so the mode stays off, though the empty slots below
			// are still filled.
			SuperIceMan.put(player, "None");
		}
		
			// After any toggle-on outcome, each empty armour slot gets an IceMan piece. A player
			// with no armour therefore ends up as "None" with a full set, and a later toggle-off
			// takes the "None" path.
			ItemStack ChestPlate = player.getInventory().getChestplate();
			if(ChestPlate == null){
				ItemStack lhelmet = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
			    LeatherArmorMeta lam = (LeatherArmorMeta) lhelmet.getItemMeta();
			    lam.setColor(Color.BLUE);
			    lhelmet.setItemMeta(lam);
			    lhelmet =  Main.Setname(lhelmet, ChatColor.BLUE + "Iceman Armour", "Hero Universe Plugin-IceMan");
				player.getInventory().setChestplate(lhelmet);
			}
		
			ItemStack Leggings = player.getInventory().getLeggings();
			if(Leggings == null){
				ItemStack lhelmeta = new ItemStack(Material.LEATHER_LEGGINGS, 1);
			    LeatherArmorMeta lama = (LeatherArmorMeta) lhelmeta.getItemMeta();
			    lama.setColor(Color.NAVY);
			    lhelmeta.setItemMeta(lama);
			    lhelmeta =  Main.Setname(lhelmeta, ChatColor.BLUE + "Iceman Armour", "Hero Universe Plugin-IceMan");
				player.getInventory().setLeggings(lhelmeta);
			}
	
			ItemStack Boots = player.getInventory().getBoots();
			if(Boots == null){
				ItemStack lhelmeta1 = new ItemStack(Material.LEATHER_BOOTS, 1);
			    LeatherArmorMeta lama1 = (LeatherArmorMeta) lhelmeta1.getItemMeta();
			    lama1.setColor(Color.BLUE);
			    lhelmeta1.setItemMeta(lama1);
			    lhelmeta1 =  Main.Setname(lhelmeta1, ChatColor.BLUE + "Iceman Armour", "Hero Universe Plugin-IceMan");
				player.getInventory().setBoots(lhelmeta1);
			}	
	    }
	    }else{
	    // Shooting follows the right-click costs: in the stronger mode the target and its six
	    // neighbours fire for 5 food, otherwise one block fires for 1 food. Only air cells
	    // actually launch a projectile.
	    if(SuperIceMan.containsKey(player)){
	    if(player.getFoodLevel() > 5){	
		ShootBlock(block.getRelative(BlockFace.UP), player);
		ShootBlock(block.getRelative(BlockFace.DOWN), player);
		ShootBlock(block.getRelative(BlockFace.SOUTH), player);
		ShootBlock(block.getRelative(BlockFace.NORTH), player);
		ShootBlock(block.getRelative(BlockFace.EAST), player);
		ShootBlock(block.getRelative(BlockFace.WEST), player);
		ShootBlock(block, player);
		player.setFoodLevel(player.getFoodLevel()-5);
	    }
	    }else{
	    if(player.getFoodLevel() > 1){	
		ShootBlock(block, player);
		player.setFoodLevel(player.getFoodLevel()-1);
	    }
	    }
	    }
	    }
	    
	     }
		}
		}
		}
		}	
	}
	
	/**
	 * Freezes a wall of temporary ice in front of the player, laid out across the look direction
	 * from the player's yaw. In the stronger mode it adds two larger frames, each one block nearer
	 * the player.
	 */
	private void IceShield(Player player){
    float Yaw = player.getLocation().getYaw();
    BlockFace Face = null;
    BlockFace RightFace = null;
    BlockFace LeftFace = null;
    BlockFace BackwardFace = null;
    // Java's % keeps the sign, so -90 becomes -90 and then 270 after adding 360. A yaw of 0 or
    // -360 becomes 360, so Yaw ends in the range (0, 360].
    Yaw = Yaw % 360;
    if(Yaw <= 0){
    	Yaw = Yaw + 360;
    }
    // Yaw 0 faces south and 90 faces west. Right and left are the player's own sides, and
    // BackwardFace points from the target back toward the player. The ranges overlap by one degree
    // and the later test wins, so 134.5 gives NORTH and 44.5 gives SOUTH. Every value in (0, 360]
    // sets all four faces.
    if(Yaw > 44 && Yaw < 135){
    Face = BlockFace.WEST;
    RightFace = BlockFace.NORTH;
    LeftFace = BlockFace.SOUTH;
    BackwardFace = BlockFace.EAST;
    }
    if(Yaw > 134 && Yaw < 215){
    Face = BlockFace.NORTH;
    RightFace = BlockFace.EAST;
    LeftFace = BlockFace.WEST;
    BackwardFace = BlockFace.SOUTH;
    }
    if(Yaw > 214 && Yaw < 305){
    Face = BlockFace.EAST;
    RightFace = BlockFace.SOUTH;
    LeftFace = BlockFace.NORTH;
    BackwardFace = BlockFace.WEST;
    }
    if((Yaw > 304 && Yaw < 361) || (Yaw > -1 && Yaw < 45)){
    Face = BlockFace.SOUTH;
    RightFace = BlockFace.WEST;
    LeftFace = BlockFace.EAST;
    BackwardFace = BlockFace.NORTH;
    }
    if(Face.equals(BlockFace.NORTH)){
    BackwardFace.equals(Face);
    }
	if(SuperIceMan.containsKey(player)){
	    // Takes the looked-at block within 2 blocks as the centre of the wall.
	    Block block = player.getTargetBlock(null, 2);
		// These nine calls freeze the 3x3 square centred on the target in the plane across the
		// look direction.
		FreezeBlock(block, (long) 100);
    	FreezeBlock(block.getRelative(BlockFace.UP), (long) 100);
    	FreezeBlock(block.getRelative(BlockFace.DOWN), (long) 100);	
    	FreezeBlock(block.getRelative(RightFace), (long) 100);
    	FreezeBlock(block.getRelative(LeftFace), (long) 100);
    	FreezeBlock(block.getRelative(RightFace).getRelative(BlockFace.UP), (long) 100);
    	FreezeBlock(block.getRelative(LeftFace).getRelative(BlockFace.UP), (long) 100);
    	FreezeBlock(block.getRelative(RightFace).getRelative(BlockFace.DOWN), (long) 100);	
    	FreezeBlock(block.getRelative(LeftFace).getRelative(BlockFace.DOWN), (long) 100);	
    	// One block nearer the player, these calls freeze the hollow 5x5 frame whose edges lie two
    	// blocks out from the centre.
    	block = block.getRelative(BackwardFace);
    	FreezeBlock(block.getRelative(BlockFace.UP, 2), (long) 100);
    	FreezeBlock(block.getRelative(BlockFace.UP, 2).getRelative(LeftFace), (long) 100);
    	FreezeBlock(block.getRelative(BlockFace.UP, 2).getRelative(RightFace), (long) 100);	
    	FreezeBlock(block.getRelative(BlockFace.UP, 2).getRelative(LeftFace, 2), (long) 100);
    	FreezeBlock(block.getRelative(BlockFace.UP, 2).getRelative(RightFace, 2), (long) 100);	
    	FreezeBlock(block.getRelative(BlockFace.DOWN, 2), (long) 100);	
    	FreezeBlock(block.getRelative(BlockFace.DOWN, 2).getRelative(LeftFace), (long) 100);
    	FreezeBlock(block.getRelative(BlockFace.DOWN, 2).getRelative(RightFace), (long) 100);	
    	FreezeBlock(block.getRelative(BlockFace.DOWN, 2).getRelative(LeftFace, 2), (long) 100);
    	FreezeBlock(block.getRelative(BlockFace.DOWN, 2).getRelative(RightFace, 2), (long) 100);
    	FreezeBlock(block.getRelative(RightFace, 2), (long) 100);	
    	FreezeBlock(block.getRelative(RightFace, 2).getRelative(BlockFace.UP), (long) 100);
    	FreezeBlock(block.getRelative(RightFace, 2).getRelative(BlockFace.DOWN), (long) 100);	
    	FreezeBlock(block.getRelative(RightFace, 2).getRelative(BlockFace.UP, 2), (long) 100);
    	FreezeBlock(block.getRelative(RightFace, 2).getRelative(BlockFace.DOWN, 2), (long) 100);	
    	FreezeBlock(block.getRelative(LeftFace, 2), (long) 100);	
    	FreezeBlock(block.getRelative(LeftFace, 2).getRelative(BlockFace.UP), (long) 100);
    	FreezeBlock(block.getRelative(LeftFace, 2).getRelative(BlockFace.DOWN), (long) 100);	
    	FreezeBlock(block.getRelative(LeftFace, 2).getRelative(BlockFace.UP, 2), (long) 100);
    	FreezeBlock(block.getRelative(LeftFace, 2).getRelative(BlockFace.DOWN, 2), (long) 100);
    	// Another block nearer, these calls freeze a 7x7 frame at three blocks out. Its corners
    	// are reached twice, but the second call finds ice and does nothing.
    	block = block.getRelative(BackwardFace);
    	Block upblock = block.getRelative(BlockFace.UP, 3);
    	FreezeBlock(upblock, (long) 100);	
    	FreezeBlock(upblock.getRelative(LeftFace), (long) 100);
    	FreezeBlock(upblock.getRelative(RightFace), (long) 100);	
    	FreezeBlock(upblock.getRelative(LeftFace, 2), (long) 100);
    	FreezeBlock(upblock.getRelative(RightFace, 2), (long) 100);
        FreezeBlock(upblock.getRelative(LeftFace, 3), (long) 100);
    	FreezeBlock(upblock.getRelative(RightFace, 3), (long) 100);	
    	upblock = block.getRelative(BlockFace.DOWN, 3);
    	FreezeBlock(upblock, (long) 100);	
    	FreezeBlock(upblock.getRelative(LeftFace), (long) 100);
    	FreezeBlock(upblock.getRelative(RightFace), (long) 100);	
    	FreezeBlock(upblock.getRelative(LeftFace, 2), (long) 100);
    	FreezeBlock(upblock.getRelative(RightFace, 2), (long) 100);
    	FreezeBlock(upblock.getRelative(LeftFace, 3), (long) 100);
    	FreezeBlock(upblock.getRelative(RightFace, 3), (long) 100);	
    	upblock = block.getRelative(RightFace, 3);
    	FreezeBlock(upblock, (long) 100);	
    	FreezeBlock(upblock.getRelative(BlockFace.UP), (long) 100);
    	FreezeBlock(upblock.getRelative(BlockFace.DOWN), (long) 100);	
    	FreezeBlock(upblock.getRelative(BlockFace.UP, 2), (long) 100);
    	FreezeBlock(upblock.getRelative(BlockFace.DOWN, 2), (long) 100);
        FreezeBlock(upblock.getRelative(BlockFace.UP, 3), (long) 100);
    	FreezeBlock(upblock.getRelative(BlockFace.DOWN, 3), (long) 100);
    	upblock = block.getRelative(LeftFace, 3);
    	FreezeBlock(upblock, (long) 100);	
    	FreezeBlock(upblock.getRelative(BlockFace.UP), (long) 100);
    	FreezeBlock(upblock.getRelative(BlockFace.DOWN), (long) 100);	
    	FreezeBlock(upblock.getRelative(BlockFace.UP, 2), (long) 100);
    	FreezeBlock(upblock.getRelative(BlockFace.DOWN, 2), (long) 100);	
    	FreezeBlock(upblock.getRelative(BlockFace.UP, 3), (long) 100);
    	FreezeBlock(upblock.getRelative(BlockFace.DOWN, 3), (long) 100);	
    }else{	
    // Without the stronger mode, only the 3x3 square on the target is frozen.
    Block block = player.getTargetBlock(null, 2);
	FreezeBlock(block, (long) 100);
	FreezeBlock(block.getRelative(BlockFace.UP), (long) 100);
	FreezeBlock(block.getRelative(BlockFace.DOWN), (long) 100);	
	FreezeBlock(block.getRelative(RightFace), (long) 100);
	FreezeBlock(block.getRelative(LeftFace), (long) 100);
	FreezeBlock(block.getRelative(RightFace).getRelative(BlockFace.UP), (long) 100);
	FreezeBlock(block.getRelative(LeftFace).getRelative(BlockFace.UP), (long) 100);
	FreezeBlock(block.getRelative(RightFace).getRelative(BlockFace.DOWN), (long) 100);	
	FreezeBlock(block.getRelative(LeftFace).getRelative(BlockFace.DOWN), (long) 100);	
    }
	}
	
	/**
	 * Turns still water or air into ice and schedules the change back. Water always reverts after
	 * 1200 ticks, about a minute at 20 ticks per second, whatever Delay is; air reverts after
	 * Delay. The water branch sets ice before the air test, so a block takes at most one branch.
	 * Blocks that are already ice are skipped, so repeated calls do not stack tasks. The restore
	 * sets the type regardless of what the block has become by then.
	 */
	private void FreezeBlock(final Block block, Long Delay){
		if(block.getType().equals(Material.STATIONARY_WATER)){
		block.setType(Material.ICE);
		// The task is registered under the plugin named "IceMan" and runs on the main server
		// thread.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("IceMan"), new Runnable() {
	        public void run() {
	        	block.setType(Material.STATIONARY_WATER);
	        }
	    }, 1200L);
		}
		if(block.getType().equals(Material.AIR)){
		block.setType(Material.ICE);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("IceMan"), new Runnable() {
	        public void run() {
	        	block.setType(Material.AIR);
	        }
	    }, Delay);
		}
	}
	
	/**
	 * Launches a falling ice block from an air cell along the player's look direction. After a
	 * short delay it damages and freezes living entities near it.
	 */
	private void ShootBlock(Block block, final Player player){
		if(block.getType().equals(Material.AIR)){	
		final Entity entity = block.getWorld().spawnFallingBlock(block.getLocation(), Material.ICE, (byte) 0);
		entity.setVelocity(entity.getVelocity().multiply(0));
		// A level look gives a speed of 3 blocks per tick horizontally.
		entity.setVelocity(player.getLocation().getDirection().multiply(3));
		// After 5 ticks the search covers 3 blocks in each direction around the falling block's
		// position at that time; the hit is checked only once.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("IceMan"), new Runnable() {
	        public void run() {
		java.util.List<Entity> enemies =entity.getNearbyEntities(3, 3, 3);
                for (int i = 0, enemieslength=enemies.size(); i < enemieslength; i++) {
                    Entity e=enemies.get(i);
                    if(e instanceof LivingEntity){
                    // The shooter is skipped. Every other living entity takes 5 damage and has the
                    // block at its feet frozen for 100 ticks if that block is air or still water.
                    if(!e.equals(player)){
                    	((LivingEntity)e).damage(5);	
                    	FreezeBlock(e.getLocation().getBlock(), (long) 100);
                    }
                    }
	        }
        }
        }, 5L);
		}
	}

}
