/*
 * Plain holder for one player's saved progress, filled through its constructor and read and
 * written directly through its public fields.
 */
package gun.nic.game;

public class Profile{
	public int id;
	public String name;
	public int score;
	public int day;
	public int life;
	public int coin;
	public int[] treats = new int[3];
	public int maxCups = 0;
	public int coffeeEffisiency = 1;
	public int maxBowls = 0;
	public int saladEffisiency = 1;
	public boolean[] recipes = new boolean[12];
	
	public Profile(int id, String name, int score, int day, int life, int coin, int[] treats, int maxCups, int coffeeEffisiency, int maxBowls, int saladEffisiency, boolean[] recipes){
		this.id = id;
		this.name = name;
		this.score = score;
		this.day = day;
		this.life = life;
		this.coin = coin;
		// The constructor stores the caller's arrays by reference, so later changes to them show
		// up in this profile; the defaults are sized 3 and 12, the entry counts of COST_TREAT and
		// COST_PIZZA.
		this.treats = treats;
		this.maxCups = maxCups;
		this.coffeeEffisiency = coffeeEffisiency;
		this.maxBowls = maxBowls;
		this.saladEffisiency = saladEffisiency;
		this.recipes = recipes;
	}
}
