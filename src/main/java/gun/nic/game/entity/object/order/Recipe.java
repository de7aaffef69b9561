/*
 * A named list of toping rows; copy makes a fresh order from a template and scores it.
 */
package gun.nic.game.entity.object.order;

import java.util.ArrayList;

public class Recipe {

	public ArrayList topings = new ArrayList();
	public String name;
	public int value;
	
	public Recipe(String _name) 
	{
		name = _name;
	}
	
	public ArrayList getTopings() {
		return topings;
	}
	
	public void addToping(int id, int value) {
		topings.add(new RecipeToping(id, value));
	}
	
	public Recipe copy() {
		Recipe nr = new Recipe(name);
		
		for (int i=0; i < topings.size(); i++) {
			int type = ((RecipeToping)topings.get(i)).type;
			int value = ((RecipeToping)topings.get(i)).value;
			nr.addToping(type, value);
		}
		// Score is 3 per row plus 5 per pair of rows: 3 rows give 9 + 5 = 14.
		nr.value = topings.size() * 3 + (topings.size() / 2) * 5;
		return nr;
	}
}
