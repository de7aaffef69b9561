/*
 * One order row: toping type, two remaining counts that start equal, and screen position.
 */
package gun.nic.game.entity.object.order;

public class RecipeToping 
{
	public int type;
	public int value;
	public int tempValue;
	
	public int x, y;
	
	public RecipeToping(int type, int value) 
	{
		this.type = type;
		this.value = value;
		this.tempValue = value;
	}


	
}
