/*
 * Runs the customer queue: it spawns customers on a random timer, checks and advances their
 * orders, lays out and draws order cards and customers, and reports which topings are still
 * needed. Customer objects are reused: init puts CUSTOMER_MAX of them in removedCustomers, spawn
 * moves the head into customers, and remove only appends a customer back to removedCustomers. The
 * next update or leave sweeps that list, returning each still-queued customer's recipe to Menu and
 * dropping it from customers. Only the first three customers have orders in play, while up to
 * CUSTOMER_MAX are updated and drawn.
 */
package gun.nic.game.entity.object.order;

import gun.nic.game.Fonts;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.entity.object.Board;
import gun.nic.game.entity.object.Clock;
import gun.nic.game.entity.object.beverage.CoffeeMaker;
import gun.nic.game.entity.object.beverage.SaladBar;

import java.util.ArrayList;
import java.util.LinkedList;

import nic.util.MathUtil;

import org.lwjgl.opengl.GL11;

public class OrderList 
{
	/**
	 * Active queue in arrival order. Lower indexes are drawn further right, and only indexes 0 to
	 * 2 have orders in play.
	 */
	public static final ArrayList customers = new ArrayList();
	/**
	 * Serves both as the idle pool for spawn and as the set of customers to drop from the queue at
	 * the next sweep. Entries stay here after the sweep, which makes them spawnable again.
	 */
	public static final LinkedList removedCustomers = new LinkedList();
	/**
	 * Scratch list that getRandomToping refills on each call.
	 */
	public static final ArrayList randomeTopings = new ArrayList();
	
	/**
	 * Counts the open, not-full update frames since the last spawn.
	 */
	private static int timer;
	/**
	 * Frames between spawns: 60 after enter, then a new MathUtil.random(150, 500) value after each
	 * spawn. enter must set it before update runs, because the spawn check takes the timer modulo
	 * this value.
	 */
	private static int timeCustomerSpawn;
	/**
	 * Shared result list of getAvailableCustomers, refilled on every call.
	 */
	private static ArrayList availabelCustomer = new ArrayList();

	private OrderList() 
	{

	}
	
	/**
	 * Creates the fixed set of reusable customers; no others are made here.
	 */
	public static void init() {
		for (int i=0; i < PDProperties.CUSTOMER_MAX; i++) {
			Customer c = new Customer();
			removedCustomers.add(c);
		}
	}
	
	public static void add(Customer c) {
		customers.add(c);
	}
	
	/**
	 * Only marks the customer; it leaves customers at the next sweep in update or leave.
	 */
	public static void remove(Customer c) {
		removedCustomers.add(c);
	}
	
	
	public static void update(long delta) {
		if (!Clock.isClosed()) {
			if (customers.size() < PDProperties.CUSTOMER_MAX) {
				// Example after enter: the 60th counted frame gives 60 % 60 == 0, so a customer
				// spawns and the next wait is drawn.
				if (++timer%timeCustomerSpawn == 0) {
					timer = 0;
					timeCustomerSpawn = MathUtil.random(150, 500);
					spawn();
				}
			}
		}
		
		
		int size = customers.size();
		if (size > 3) { // Only first 3 customers build order
			size = 3;
		}
		// A pending order becomes ready once every toping count is zero or below. start runs once
		// at that change, and updateOrder runs on every frame after it.
		for (int i=0; i < size; i++) {
			Customer c = get(i);
			if (!c.ready) {
				Recipe r = c.recipe;
				ArrayList topings = r.getTopings();
				boolean ready = true;
				for (int j=0; j < topings.size(); j++) {
					RecipeToping rt = (RecipeToping)topings.get(j);
					if (rt.value > 0) {
						ready = false;
					}
				}
				if (ready) {
					c.ready = ready;
					c.start();
				}
			} else {
				c.updateOrder(delta);
			}
		}
		
		size = customers.size();
		if (size > PDProperties.CUSTOMER_MAX) { // Only first 4 customers are updated
			size = PDProperties.CUSTOMER_MAX;
		}
		for (int i=0; i < size; i++) {
			Customer c = get(i);
			c.updateCustomer(delta);
		}
		
		// Sweep: a removed customer still in the queue gives its recipe copy back to Menu and
		// leaves the queue. The removed list itself is not emptied.
		if (!removedCustomers.isEmpty()) {
			for (int i=0; i < removedCustomers.size(); i++) {
				Customer c = (Customer)removedCustomers.get(i);
				if (customers.contains(c)) {
					Menu.addOldRecipe(c.recipe);
					customers.remove(c);
				}
			}
		}

		
		// Places each unsent order's toping rows at x 327, 237 and 147 for slots 0 to 2. Rows are
		// 40 apart unless they would exceed 220 pixels, and then 220 is split evenly: 8 rows give
		// 220/8 = 27. y is rewound after each order so every order starts at the same top. Sent
		// orders keep their old positions but still take up a slot.
		size = customers.size();
		if (size > 3) { // Only first 3 customers build order
			size = 3;
		}
		int x=327;
		int y = 140+10;
		for (int i=0; i < size; i++) {
			Customer c = get(i);
			if (!c.send) {
				c.x = x;
				Recipe r = c.recipe;
				ArrayList topings = r.getTopings();
				
				int topingMax = topings.size();
				int rowHeight = 40;
				if ((topingMax*rowHeight) > 220) {
					rowHeight = 220/topingMax;
				}
				for (int j=0; j < topings.size(); j++) {	
					RecipeToping rt = (RecipeToping)topings.get(j);
					rt.x = x;
					rt.y = y+10;
					y+=rowHeight;
				}
				y=y-rowHeight*topingMax;
			}
			x-=90;
		}
		
	}
	

	
	/**
	 * Reads the queue directly, so callers must keep i below customers.size().
	 */
	public static Customer get(int i) {
		return (Customer)customers.get(i);
	}

	/**
	 * Render all on screen Customers
	 */
	public static void renderCustomer() {
		// Each slot is drawn from its own origin, starting at 700, 544 and moving 160 left per
		// customer. Translations made inside a slot are undone before that move.
		GL11.glPushMatrix();
			GL11.glTranslatef(700, 544, 0);
			
			int size = customers.size();
			if (size > PDProperties.CUSTOMER_MAX) { // no more than 4 customers on the screen
				size = PDProperties.CUSTOMER_MAX;
			}
			for (int i=0; i < size; i++) {
				Customer c = get(i);
				if (!c.leave) {
					Customer.customersTexture[c.customerType][c.customerAnim[c.customerAnimIndex]].draw();
					String number = String.valueOf(c.id);
					GL11.glTranslatef(0, -79, 0);
					Customer.paperTexture.draw();
					GL11.glTranslatef(0, 79, 0);
					Fonts.SMALL.drawString(number, -Fonts.SMALL.getWidth(number)/2, -79-Fonts.SMALL.getHeight()/2);
	
					// Life bar: six empty slots 21 apart, a step back of 126, then c.life filled
					// slots over them. The final translate of -c.life*21+47, -48 returns to the
					// slot origin.
					GL11.glTranslatef(-47, 48, 0);
					for (int j=0; j < 6; j++) {
						Customer.lifebTexture.draw();
						GL11.glTranslatef(21, 0, 0);
					}
					GL11.glTranslatef(-126, 0, 0);
					for (int j=0; j < c.life; j++) {
						Customer.lifeTexture.draw();
						GL11.glTranslatef(21, 0, 0);
					}
					GL11.glTranslatef(-c.life*21+47, -48, 0);
				} else {
					// A leaving customer shows only the money image in place of the figure and
					// life bar.
					GL11.glTranslatef(0, -69, 0);
					Customer.moneyTexture.draw();
					GL11.glTranslatef(0, 69, 0);
				}
				GL11.glTranslatef(-160, 0, 0);
			}
		GL11.glPopMatrix();
	}
	
	/**
	 * Render all on screen orders
	 */
	public static void renderOrder() {
		// Cards start at 322, 140 and move 90 left per slot, the same spacing that update uses for
		// toping rows.
		GL11.glPushMatrix();
			GL11.glTranslatef(322, 140, 0);
			
			int size = customers.size();
			if (size > 3) { // Only first 3 customers build order
				size = 3;
			}
			
			for (int i=0; i < size; i++) {
				Customer c = get(i);
				String number = String.valueOf(c.id);
				Recipe r = c.recipe;
				GL11.glTranslatef(0, -25, 0);
				Customer.paperTexture.draw();
				GL11.glTranslatef(0, 25, 0);
				// Name words are stacked starting from the last word, which sits nearest the
				// number. For example, in Delicio Meat Favorite, Favorite is nearest and Delicio
				// is furthest away.
				String s[] = r.name.split(" ");
				for (int j=0; j < s.length; j++) {
					Fonts.TINY.drawString(s[s.length-1-j], -Fonts.TINY.getWidth(s[s.length-1-j]) / 2, -Fonts.SMALL.getHeight()*2-j*Fonts.TINY.getHeight()-15);
				}
				Fonts.SMALL.drawString(number, -Fonts.SMALL.getWidth(number)/2, -Fonts.SMALL.getHeight()/2-25);
				if (c.coffee && !c.send) {
					GL11.glTranslatef(-24, 240, 0);
					CoffeeMaker.cup.draw();
					GL11.glTranslatef(24, -240, 0);
				}
				if (c.salad && !c.send) {
					GL11.glTranslatef(20, 240, 0);
					SaladBar.salad.draw();
					GL11.glTranslatef(-20, -240, 0);
				}
				GL11.glTranslatef(0, 10, 0);
				// Ready orders skip the toping list, and a count of zero or below is shown as ok.
				if (!c.ready) {
					int topingMax = r.getTopings().size();
					int rowHeight = 40;
					if ((topingMax*rowHeight) > 220) {
						rowHeight = 220/topingMax;
					}
					ArrayList topings = r.getTopings();
					for (int j=0; j < topings.size(); j++) {	
						RecipeToping rt = (RecipeToping)topings.get(j);
						int type = rt.type;
						int value = rt.value;
						Board.topingTextures[type].draw();
						String s_TopingNum = "ok";
						if (value > 0) {
							s_TopingNum = String.valueOf(value);
						}
						Fonts.TINY.drawString(s_TopingNum, 20, 0);
						GL11.glTranslatef(0, rowHeight, 0);
					}
					GL11.glTranslatef(0, -rowHeight*(topingMax), 0);
				}
				GL11.glTranslatef(-90, -10, 0);
			}
		GL11.glPopMatrix();
			
		size = customers.size();
		if (size > 3) { // Only first 3 customers build order
			size = 3;
		}
		// Particles and effects are drawn after the pop, so the card translations do not place
		// them.
		for (int i=0; i < size; i++) {
			Customer c = get(i);
			if (c.ready)
				c.renderOrderParticle();
		}
		
		size = customers.size();
		if (size > PDProperties.CUSTOMER_MAX) { // only 4 customers
			size = PDProperties.CUSTOMER_MAX;
		}
		for (int i=0; i < size; i++) {
			Customer c = get(i);
			c.renderEffect();
		}	
		
	}
	
	/**
	 * Returns the first toping of that type that still has tempValue left, searching in queue
	 * order and then row order among the first three customers whose order is not ready. Returns
	 * null if none is found. It tests tempValue, not value.
	 */
	public static RecipeToping getUnfinishedToping(int type) {
		int size = customers.size();
		if (size > 3) { // Only first 3 customers build order
			size = 3;
		}
		for (int i=0; i < size; i++) {
			Customer c = get(i);
			if (!c.ready) {
				Recipe r = c.recipe;
				ArrayList topings = r.getTopings();
				for (int j=0; j < topings.size(); j++) {
					RecipeToping rt = (RecipeToping)topings.get(j);
					if (rt.type == type && rt.tempValue > 0) {
						return rt;
					}
				}
			}
		}
		return null;
	}
	

	
	/**
	 * Picks one toping type that some pending order among the first three still has tempValue for,
	 * or returns -1 if there is none. Types are boxed to Integer, so contains compares them by
	 * value.
	 */
	public static int getRandomToping() {
		randomeTopings.clear();
		int size = customers.size();
		if (size > 3) { // Only first 3 customers build order
			size = 3;
		}
		for (int i=0; i < size; i++) {
			Customer c = get(i);
			if (!c.ready) {
				Recipe r = c.recipe;
				ArrayList topings = r.getTopings();
				for (int j=0; j < topings.size(); j++) {
					RecipeToping rt = (RecipeToping)topings.get(j);
					int tp = rt.type;
					if (rt.tempValue > 0 && !randomeTopings.contains(tp)) {
						randomeTopings.add(tp);
					}
				}
			}
		}
		if (randomeTopings.isEmpty()) {
			return -1;
		} else {
			return (Integer)randomeTopings.get(MathUtil.random(randomeTopings.size()-1));
		}

	}
	
	/**
	 * Return all available customers
	 * @return customers
	 */
	public static ArrayList getAvailableCustomers()
	{
		// Returns the same list object each time, so a reference a caller keeps changes on the
		// next call.
		availabelCustomer.clear();
		int size = customers.size();
		if (size > 3) { // Only first 3 customers can be served
			size = 3;
		}
		if (size>0) {
			for (int i=0; i < size; i++) {
				availabelCustomer.add(customers.get(i));
			}
		}
		return availabelCustomer;
	}

	/**
	 * Gives the queue position of the customer with that id, or -1.
	 */
	public static int getNumberQueue(int customerId) {
		for (int i=0; i < customers.size(); i++) {
			Customer c = (Customer)customers.get(i);
			if (customerId == c.id) {
				return i;//return 0 to 3 (0,1,2,3)
			}
		}
		return -1;
	}

	/**
	 * Clears the coffee and salad flags on every queued customer, marks each one removed and
	 * sweeps at once. customers ends up empty, and every recipe copy is back in Menu.
	 */
	public static void leave() 
	{
		for (int i=0; i < customers.size(); i++) {
			Customer c = (Customer)customers.get(i);
			c.coffee = false;
			c.salad = false;
			if (!removedCustomers.contains(c))
				OrderList.remove(c);
		}
		if (!removedCustomers.isEmpty()) {
			for (int i=0; i < removedCustomers.size(); i++) {
				Customer c = (Customer)removedCustomers.get(i);
				if (customers.contains(c)) {
					Menu.addOldRecipe(c.recipe);
					customers.remove(c);
				}
			}
		}
	}

	/**
	 * Sets the first spawn 60 frames away and restarts customer ids at zero.
	 */
	public static void enter() {
		timeCustomerSpawn = 60;
		Customer.nextId = 0;
	}

	/**
	 * Takes the head of removedCustomers, resets it and appends it to the queue with the bell
	 * sound. Returns null, with no sound, when the list is empty.
	 */
	public static Customer spawn() {
		if (!removedCustomers.isEmpty()) {
			Sounds.playSound(Sounds.bell);
			Customer c = (Customer)removedCustomers.pollFirst();
			c.reset();
			OrderList.add(c);
			return c;
		}
		return null;
	}
	
}
