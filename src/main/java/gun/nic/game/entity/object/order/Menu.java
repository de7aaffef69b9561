/*
 * Holds the twelve recipe templates by name and, for each unlocked recipe, a pool of reusable
 * copies that orders take from and give back to. init fills the template map, reset rebuilds the
 * unlocked pools from the profile's flags, getRandomRecipe takes a copy from a random unlocked
 * pool, and addOldRecipe puts a used copy back after restoring its counts. Indexes 0 to 11 are
 * fixed by getRecipe and by the switch in getRandomRecipe, and reset reads profile flag i as
 * recipe getRecipe(i). init must run before reset or addNewRecipe, since both look templates up by
 * name.
 */
package gun.nic.game.entity.object.order;

import gun.nic.game.PDProperties;
import gun.nic.game.entity.object.Toping;

import java.util.HashMap;

import nic.util.MathUtil;

public class Menu 
{

	/**
	 * Templates keyed by recipe name, filled by init and never cleared here; every copy is built
	 * from them and every returned copy is restored from them.
	 */
	public static final HashMap recipes = new HashMap();
	/**
	 * Unlocked recipes keyed by name, each mapped to a RecipePool rather than a Recipe, so entries
	 * are cast to RecipePool.
	 */
	public final static HashMap available_recipes = new HashMap();
	
	/**
	 * Returns a copy from a random unlocked pool, or null when that pool has no copies left or the
	 * index matches no case. The draw is repeated up to three times and is kept early only when it
	 * reaches the last owned position.
	 */
	public static Recipe getRandomRecipe() {
		int num = 0;
		for (int i=0; i < 3; i++) {
			num = MathUtil.random(available_recipes.size()-1);
			if (num >= available_recipes.size()-1) break;
		}
		// num counts owned recipes only, so it is moved past the indexes not owned.
		for (int i=0; i <= num; i++) if (!isAvailable(getRecipe(i).name)) num++;
		// Example with only Cheese (0) and Serano (2) owned: a draw of 1 meets unowned Beef at
		// index 1, moves on to 2, and Serano's pool is used.
		switch (num) {
			case 0: return ((RecipePool)available_recipes.get("Delicio Cheese")).pollFirst();
			case 1: return ((RecipePool)available_recipes.get("Delicio Beef")).pollFirst();
			case 2: return ((RecipePool)available_recipes.get("Delicio Serano")).pollFirst();
			case 3: return ((RecipePool)available_recipes.get("Delicio Chicken")).pollFirst();
			case 4: return ((RecipePool)available_recipes.get("Delicio Meat Favorite")).pollFirst();
			case 5: return ((RecipePool)available_recipes.get("Delicio Tuna")).pollFirst();
			case 6: return ((RecipePool)available_recipes.get("Delicio Hawaian")).pollFirst();
			case 7: return ((RecipePool)available_recipes.get("Delicio Veggie")).pollFirst();
			 
			case 8: return ((RecipePool)available_recipes.get("Delicio Champion")).pollFirst();
			
			case 9: return ((RecipePool)available_recipes.get("Delicio Crispy")).pollFirst();			
			case 10: return ((RecipePool)available_recipes.get("Delicio Special")).pollFirst();
			case 11: return ((RecipePool)available_recipes.get("Delicio Super")).pollFirst();
		}
		return null;
	}
	
	/**
	 * Maps a fixed index to its template, and gives null for indexes outside 0 to 11; reset and
	 * getRandomRecipe both depend on this order.
	 */
	public static Recipe getRecipe(int index) {
		switch (index) {
			case 0: return (Recipe)recipes.get("Delicio Cheese");
			case 1: return (Recipe)recipes.get("Delicio Beef");
			case 2: return (Recipe)recipes.get("Delicio Serano");
			case 3: return (Recipe)recipes.get("Delicio Chicken");
			case 4: return (Recipe)recipes.get("Delicio Meat Favorite");
			case 5: return (Recipe)recipes.get("Delicio Tuna");
			case 6: return (Recipe)recipes.get("Delicio Hawaian");
			case 7: return (Recipe)recipes.get("Delicio Veggie");
			
			case 8: return (Recipe)recipes.get("Delicio Champion");
			
			case 9: return (Recipe)recipes.get("Delicio Crispy");						
			case 10: return (Recipe)recipes.get("Delicio Special");
			case 11: return (Recipe)recipes.get("Delicio Super");
			
		}
		return null;
	}
	
	/**
	 * Checks the unlocked pools only, not the templates.
	 */
	public static boolean isAvailable(String name) {
		return available_recipes.containsKey(name);
	}
	
	/**
	 * The first argument of addToping is the toping type and the second is how many are needed.
	 * Every recipe starts with CHEESE and ends with KETCHUP. List order is the order the toping
	 * rows are laid out and drawn.
	 */
	public static void init() 
	{
		
		Recipe cheese = new Recipe("Delicio Cheese");
		cheese.addToping(Toping.CHEESE, 6);
		cheese.addToping(Toping.KETCHUP, 6);
		// addRecipe skips names already present, so running init again keeps the first template
		// objects.
		addRecipe(cheese);
		
		
		Recipe beef = new Recipe("Delicio Beef");
		beef.addToping(Toping.CHEESE, 6);
		beef.addToping(Toping.BEEF, 5);
		beef.addToping(Toping.KETCHUP, 6);
		addRecipe(beef);
		
		Recipe tuna = new Recipe("Delicio Tuna");
		tuna.addToping(Toping.CHEESE, 6);
		tuna.addToping(Toping.TUNA, 5);
		tuna.addToping(Toping.KETCHUP, 6);
		addRecipe(tuna);
		
		Recipe serano = new Recipe("Delicio Serano");
		serano.addToping(Toping.CHEESE, 6);
		serano.addToping(Toping.SERANO, 5);
		serano.addToping(Toping.KETCHUP, 6);
		addRecipe(serano);
		
		Recipe chicken = new Recipe("Delicio Chicken");
		chicken.addToping(Toping.CHEESE, 6);
		chicken.addToping(Toping.CHICKEN, 5);
		chicken.addToping(Toping.KETCHUP, 6);
		addRecipe(chicken);
				
		Recipe hawaian = new Recipe("Delicio Hawaian");
		hawaian.addToping(Toping.CHEESE, 6);
		hawaian.addToping(Toping.BEEF, 5);
		hawaian.addToping(Toping.PINEAPPLE, 5);
		hawaian.addToping(Toping.TOMATO, 5);	
		hawaian.addToping(Toping.KETCHUP, 6);
		addRecipe(hawaian);
		
		Recipe veggie = new Recipe("Delicio Veggie");
		veggie.addToping(Toping.CHEESE, 5);
		veggie.addToping(Toping.PINEAPPLE, 4);
		veggie.addToping(Toping.TOMATO, 4);
		veggie.addToping(Toping.VEGETABLE, 4);
		veggie.addToping(Toping.ONION, 4);
		veggie.addToping(Toping.MUSHROOM, 3);
		veggie.addToping(Toping.PAPRICA, 3);
		veggie.addToping(Toping.KETCHUP, 5);
		addRecipe(veggie);
		
		Recipe meat_favorite = new Recipe("Delicio Meat Favorite");
		meat_favorite.addToping(Toping.CHEESE, 5);
		meat_favorite.addToping(Toping.BEEF, 4);
		meat_favorite.addToping(Toping.SERANO, 4);
		meat_favorite.addToping(Toping.CHICKEN, 4);
		meat_favorite.addToping(Toping.SAUSAGE, 4);
		meat_favorite.addToping(Toping.KETCHUP, 5);
		addRecipe(meat_favorite);
		
		Recipe crispy = new Recipe("Delicio Crispy");
		crispy.addToping(Toping.CHEESE, 5);
		crispy.addToping(Toping.SERANO, 4);
		crispy.addToping(Toping.ONION, 4);	
		crispy.addToping(Toping.MUSHROOM, 4);	
		crispy.addToping(Toping.PAPRICA, 4);	
		crispy.addToping(Toping.GARLIC, 3);
		crispy.addToping(Toping.KETCHUP, 5);
		addRecipe(crispy);	
		
		Recipe champion = new Recipe("Delicio Champion");
		champion.addToping(Toping.CHEESE, 5);
		champion.addToping(Toping.BEEF, 4);
		champion.addToping(Toping.TUNA, 4);
		champion.addToping(Toping.ONION, 3);	
		champion.addToping(Toping.MUSHROOM, 3);	
		champion.addToping(Toping.PAPRICA, 3);
		champion.addToping(Toping.TOMATO, 3);
		champion.addToping(Toping.KETCHUP, 5);
		addRecipe(champion);
		
		Recipe special = new Recipe("Delicio Special");
		special.addToping(Toping.CHEESE, 5);
		special.addToping(Toping.BEEF, 4);
		special.addToping(Toping.TUNA, 4);
		special.addToping(Toping.ONION, 3);	
		special.addToping(Toping.MUSHROOM, 3);	
		special.addToping(Toping.PAPRICA, 3);
		special.addToping(Toping.TOMATO, 3);
		special.addToping(Toping.GARLIC, 3);
		special.addToping(Toping.KETCHUP, 5);
		addRecipe(special);
		
		Recipe spr = new Recipe("Delicio Super");
		spr.addToping(Toping.CHEESE, 5);
		spr.addToping(Toping.BEEF, 4);
		spr.addToping(Toping.SERANO, 4);
		spr.addToping(Toping.TUNA, 4);
		spr.addToping(Toping.ONION, 3);	
		spr.addToping(Toping.MUSHROOM, 3);	
		spr.addToping(Toping.PAPRICA, 3);
		spr.addToping(Toping.GARLIC, 3);
		spr.addToping(Toping.TOMATO, 3);
		spr.addToping(Toping.KETCHUP, 5);
		addRecipe(spr);
	}
	
	/**
	 * Empties every pool, then makes a fresh pool of four copies for each true profile flag.
	 * Copies held by customers at that moment are in no pool afterwards.
	 */
	public static void reset() {
		available_recipes.clear();
		for (int i=0; i < PDProperties.profile.recipes.length; i++) {
			if (PDProperties.profile.recipes[i]) {
				addNewRecipe(getRecipe(i).name);
			}
		}
	}
	
	/**
	 * The first registration of a name wins, and later duplicates are dropped.
	 */
	private static void addRecipe(Recipe r) {
		if (!recipes.containsKey(r.name)) recipes.put(r.name, r);
	}

	/**
	 * Unlocks a recipe by building a pool of four fresh copies of its template. A name that is
	 * already unlocked is left alone, so its pool is not refilled. The name must be one that init
	 * registered.
	 */
	public static void addNewRecipe(String name) {
		if (!available_recipes.containsKey(name)) {
			Recipe r = (Recipe)recipes.get(name); 
			RecipePool p = new RecipePool(r.name);
			for (int i=0; i < 4; i++) {
				p.add(r.copy());
			}
			available_recipes.put(p.name, p);
		}
	}
	
	/**
	 * Returns a used copy to its pool after copying position and remaining count back from the
	 * template, and it resets tempValue to the full count so the next order starts fresh. Rows are
	 * matched by index, which holds because copies are built from the template in the same order.
	 * The recipe's pool must already exist.
	 */
	public static void addOldRecipe(Recipe r) {
		RecipePool p = (RecipePool)available_recipes.get(r.name);
		Recipe src = (Recipe)recipes.get(r.name);
		for (int i=0; i < src.topings.size(); i++) {
			RecipeToping src_rt = (RecipeToping)src.topings.get(i);
			RecipeToping dst_rt = (RecipeToping)r.topings.get(i);
			dst_rt.x = src_rt.x;
			dst_rt.y = src_rt.y;
			dst_rt.value = src_rt.value;
			dst_rt.tempValue = src_rt.value;
		}
		p.add(r);
	}
	
}
