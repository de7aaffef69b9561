/*
 * A named first-in-first-out store of recipe copies; pollFirst returns null when it is empty.
 */
package gun.nic.game.entity.object.order;

import java.util.LinkedList;

public class RecipePool {

	public LinkedList recipes = new LinkedList();
	public String name;
	
	public RecipePool(String _name) 
	{
		name = _name;
	}

	public void add(Recipe r) {
		recipes.add(r);
	}

	public Recipe pollFirst() {
		return (Recipe)recipes.pollFirst();
	}
	
}
