// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, ItemStack> ingredients = new HashMap<Character, ItemStack>();

	public ShapedRecipe(ItemStack result) {
		this.result = new ItemStack(result);
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	/**
	 * No check that the key appears in the shape. Bukkit throws for a symbol that is not in it.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, 0);
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
		ingredients.put(key, new ItemStack(ingredient, 1, (short) data));
		return this;
	}

	public ItemStack getResult() {
		return new ItemStack(result);
	}

	public String[] getShape() {
		return rows;
	}

	public Map<Character, ItemStack> getIngredientMap() {
		return ingredients;
	}
}
