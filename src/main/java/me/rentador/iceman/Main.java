/*
 * Bukkit plugin entry point: on enable it logs, registers an IceManListener for events and adds a
 * shaped crafting recipe whose result is a skull item with a blue "Iceman" name and one lore line,
 * built by Setname.
 */
package me.rentador.iceman;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	Logger Log = Logger.getLogger("Minecraft");
	
	public void onEnable() 
    {
		Log.info("IceMan Enabled");
    	PluginManager pm = this.getServer().getPluginManager();
    	pm.registerEvents(new IceManListener(), this);
		// Durability 3 picks the skull variant used as the recipe's result.
		ItemStack Sugar = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		Sugar = Setname(Sugar, ChatColor.BLUE + "Iceman", "Hero Universe Plugin-IceMan");

		// Grid puts ice in the corners, diamond blocks above and below the centre, emerald blocks
		// to each side, and the dye in the middle.
		ShapedRecipe Recipe = new ShapedRecipe(new ItemStack(Sugar)).shape(new String[] {
				"rdr", "ebe", "rdr" }).setIngredient('r', Material.ICE)
				.setIngredient('b', Material.INK_SACK, 15-DyeColor.BLUE.getData())
				.setIngredient('e', Material.EMERALD_BLOCK)
				.setIngredient('d', Material.DIAMOND_BLOCK);
		getServer().addRecipe(Recipe);
    }
    public void onDisable()
    {
    	Log.info("IceMan Disabled");
    }
    
    
    public static ItemStack Setname(ItemStack item, String Name, String Description) {
    	ItemStack is = item;
    	ItemMeta tipp = is.getItemMeta();
    	List<String> lore = Arrays.asList(Description);
    	// An empty description leaves the item's existing lore unchanged.
    	if (!Description.equals("")) {
    		tipp.setLore(lore);	
    	}
    	is.setItemMeta(tipp);
    	// Meta is fetched again after the lore is applied, and the name is set on that copy; the
    	// passed-in stack itself is changed and returned.
    	tipp = is.getItemMeta();
    	tipp.setDisplayName(Name);
    	is.setItemMeta(tipp);
    	
    	return is;
    }
}
