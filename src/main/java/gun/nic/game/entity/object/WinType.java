/*
 * Holds a type number and a list of Toping objects without duplicates.
 */
package gun.nic.game.entity.object;

import java.util.ArrayList;

public class WinType extends ArrayList {
	public int type;
	
	public WinType(int type) {
		this.type = type;
	}
	
	public void addToping(Toping t) {
		if (!contains(t))
			add(t);
	}
}
