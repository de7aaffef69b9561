/*
 * Drives a step-by-step in-game tutorial. On each update it handles a chain of static stage flags,
 * and each stage waits for a game event (a waiting customer, a ready order, a picked treat or cup,
 * a customer with coffee) before calling showTutorial. showTutorial fills the shared BoxHint with
 * a hint text and position and sets the arrow's direction and location. It also stores in next the
 * hint that the box's back() shows afterwards, so some hints chain into one another, and some
 * cases raise the flag for a later stage. render draws the blinking arrow and the box; reset uses
 * box_hint, so it needs a constructed Tutorial first.
 */
package gun.nic.game.entity.object;

import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.box.BoxHint;
import gun.nic.game.entity.GamePlay;
import gun.nic.game.entity.object.beverage.Beverage;
import gun.nic.game.entity.object.beverage.CoffeeMaker;
import gun.nic.game.entity.object.order.Customer;
import gun.nic.game.entity.object.order.OrderList;
import gun.nic.game.entity.object.treat.Treat;

import nic.texture.Texture;
import nic.texture.TextureStore;

import org.lwjgl.opengl.GL11;

public class Tutorial {
	/**
	 * Gates both update and render; reset sets it back to true.
	 */
	public static boolean on;

	/**
	 * Shared by all instances; each new Tutorial replaces it with a box whose back() shows the
	 * hint index held in next.
	 */
	public static BoxHint box_hint;
	/**
	 * Hint index that back() shows next; TUTORIAL_NONE there hides the box and clears the arrow.
	 */
	public static int next;
	/**
	 * One of the ARROW_ constants; ARROW_NONE stops both the blink counter and the arrow drawing.
	 */
	private static int arrow;
	private int x, y;
	
	private int arrowTimer;
	private Texture arrowTexture = TextureStore.getTexture2D("res/images/gameplay/arrow.png");
	private static boolean showArrow;
	/**
	 * Position of the target customer in its list, used to shift hints and arrows left by one slot
	 * width (160 or 90 units) per position; index 1 puts the TUTORIAL_CUSTOMER box at x
	 * 250-160=90.
	 */
	private int customerIndex;
	
	public Tutorial() {
		box_hint = new BoxHint() {
			public void back() {
				Tutorial.this.showTutorial(Tutorial.next);
			}
		};
	}
	
	/**
	 * Restarts from the customer stage: clears every later stage flag, hides the hint and empties
	 * the first treat slot.
	 */
	public static void reset() {
		showArrow = false;
		arrow = ARROW_NONE;
		next = TUTORIAL_NONE;
		show_tutorial_customer = true;
		show_tutorial_pizza_ready = false;
		show_tutorial_collect_profit = false;
		show_tutorial_heal_customer = false;
		show_tutorial_give_treat = false;
		show_tutorial_pick_coffee = false;
		show_tutorial_set_coffee = false;
		Treat.numTreats[0] = 0;
		box_hint.setVisible(false);
		on = true;
	}
	
	/**
	 * Only the first raised flag in the else-if chain is handled per call, so a flag raised early,
	 * such as give_treat by TREAT_PICK, waits until the stages before it are cleared.
	 */
	public void update(long delta) {
		if (on) {
			if (show_tutorial_customer) {
				// Waits for play state; if every available customer is ready, cc stays null and
				// the stage retries on the next update.
				if (Board.getStatus() == Board.PLAY) {
					Customer cc = null;
					if (!OrderList.getAvailableCustomers().isEmpty()) {
						customerIndex = 0;
						for (Object elem : OrderList.getAvailableCustomers()) {
							Customer c = (Customer) elem;
							if (!c.ready) {
								cc = c;
								break;
							}
							customerIndex++;
						}
					} else {
						cc = OrderList.spawn();
						customerIndex = 0;
					}
					if (cc != null) {
						next = TUTORIAL_CUSTOMER;
						showTutorial(next);
						show_tutorial_customer = false;
					}
				}
			} else if (show_tutorial_pizza_ready) {
				// With the hint hidden, look for the first ready customer; PIZZA_READY also raises
				// collect_profit, but this branch keeps running until pizza_ready is cleared.
				if (!box_hint.isVisible()) {
					if (!OrderList.getAvailableCustomers().isEmpty()) {
						customerIndex = 0;
						for (Object elem : OrderList.getAvailableCustomers()) {
							Customer c = (Customer) elem;
							if (c.ready) {
								next = TUTORIAL_PIZZA_READY;
								showTutorial(next);
								break;
							}
							customerIndex++;
						}
					}
				} else {
					// While the hint is up, this stage advances the orders itself and ends once
					// any customer has been sent.
					OrderList.update(delta);

					if (!OrderList.getAvailableCustomers().isEmpty()) {
						customerIndex = 0;
						for (Object elem : OrderList.getAvailableCustomers()) {
							Customer c = (Customer) elem;
							if (c.ready) {
								break;
							}
							customerIndex++;
						}
						
						for (Object elem : OrderList.getAvailableCustomers()) {
							Customer c = (Customer) elem;
							if (c.send) {
								next = TUTORIAL_NONE;
								showTutorial(next);
								show_tutorial_pizza_ready = false;
								break;
							}
						}
					}
				}
			} else if (show_tutorial_collect_profit) {
				// Same pattern as the pizza stage, keyed on a leaving customer; it ends when a
				// removed customer is done, which hands over to the heal stage.
				if (!box_hint.isVisible()) {
					if (!OrderList.getAvailableCustomers().isEmpty()) {
						customerIndex = 0;
						for (Object elem : OrderList.getAvailableCustomers()) {
							Customer c = (Customer) elem;
							if (c.leave) {
								next = TUTORIAL_COLLECT_PROFIT;
								showTutorial(next);
								break;
							}
							customerIndex++;
						}
					}
				} else {
					OrderList.update(delta);

					if (!OrderList.getAvailableCustomers().isEmpty()) {
						customerIndex = 0;
						for (Object elem : OrderList.getAvailableCustomers()) {
							Customer c = (Customer) elem;
							if (c.leave) {
								break;
							}
							customerIndex++;
						}
						
						for (Object elem : OrderList.removedCustomers) {
							Customer c = (Customer) elem;
							if (c.done) {
								next = TUTORIAL_NONE;
								showTutorial(next);
								show_tutorial_collect_profit = false;
								show_tutorial_heal_customer = true;
								break;
							}
						}
					}
				}
			} else if (show_tutorial_heal_customer) {
				// Once the hint is up, picking any treat moves on to the give-treat hint.
				if (box_hint.isVisible()) {
					Treat.update(delta);
					for (boolean b : Treat.picked) {
						if (b) {
							next = TUTORIAL_GIVE_TREAT;
							showTutorial(next);
							show_tutorial_heal_customer = false;
							// Counts leading customers with life above 2, so the index lands on
							// the first one at 2 or below; lives [3, 2] give index 1.
							customerIndex = 0;
													
							if (!OrderList.getAvailableCustomers().isEmpty()) {
								for (Object elem : OrderList.getAvailableCustomers()) {
									Customer c = (Customer) elem;
									if (c.life > 2) {
										customerIndex++;
									} else {
										break;
									}
								}
							}
							
							show_tutorial_give_treat = true;
							break;
						}
					}
				} else {
					// With no hint showing, choose the first customer that is neither leaving nor
					// ready, spawning one if none fits.
					Customer cc = null;
					customerIndex = 0;
					if (!OrderList.getAvailableCustomers().isEmpty()) {
						for (Object elem : OrderList.getAvailableCustomers()) {
							Customer c = (Customer) elem;
							if (!c.leave && !c.ready) {
								cc = c;
								break;
							}
							customerIndex++;
						}
						
						if (cc == null) {
							cc = OrderList.spawn();
							// A spawned customer's slot is looked up in the full customers list
							// rather than counted in the available list.
							customerIndex = OrderList.customers.indexOf(cc);
						}
					} else {
						cc = OrderList.spawn();
						customerIndex = 0;
					}
					
					// make this customer unhappy so the treat hint has a target
					cc.life = 2;
					Sounds.playSound(Sounds.customers[cc.customerType][0]);
					cc.customerAnimIndex = 0;
					cc.customerAnim = Customer.SAD;
					
					// HEAL_CUSTOMER sets next to TREAT_PICK, which on back() shows the treat hint
					// and raises give_treat.
					next = TUTORIAL_HEAL_CUSTOMER;
					showTutorial(next);
				}
			} else if (show_tutorial_give_treat) {
				Treat.update(delta);
				// healed stays true only when no treat slot reports picked.
				boolean healed = true;
				for (boolean b : Treat.picked) {
					if (b) {
						healed = false;
						break;
					}
				}
				
				if (healed) {
					next = TUTORIAL_NONE;
					showTutorial(next);
					show_tutorial_give_treat = false;												
					// With no cups left, the coffee maker is prompted and a customer is spawned
					// when at most one exists, so the coffee stage can go on.
					if (CoffeeMaker.numOfCups <= 0) {
						CoffeeMaker.nearlyDone();
						
						if (OrderList.customers.size() <= 1) {
							OrderList.spawn();
						}
					}
					show_tutorial_pick_coffee = true;
				}
			} else if (show_tutorial_pick_coffee) {
				// Shows the pick hint only once a cup exists; while it is up, beverages are
				// updated here until a cup is picked.
				if (!box_hint.isVisible()) {
					if (CoffeeMaker.numOfCups > 0) {
						next = TUTORIAL_COFFEE_PICK;
						showTutorial(next);
					}
				} else {
					Beverage.update(delta);
					
					if (CoffeeMaker.picked) {
						next = TUTORIAL_GIVE_COFFEE;
						showTutorial(next);
						show_tutorial_pick_coffee = false;
						show_tutorial_set_coffee = true;
					}
				}
			} else if (show_tutorial_set_coffee) {
				Beverage.update(delta);
				
				// Any available customer holding coffee ends the chain with the lives hint; after
				// that every stage flag is false and update runs only the arrow and box.
				if (!OrderList.getAvailableCustomers().isEmpty()) {
					for (Object elem : OrderList.getAvailableCustomers()) {
						Customer c = (Customer) elem;
						if (c.coffee) {
							show_tutorial_set_coffee = false;
							
							next = TUTORIAL_LIFE;
							showTutorial(next);
							break;
						}
					}
				}
			}

			// blink the arrow every 20 updates
			if (arrow != Tutorial.ARROW_NONE) {
				arrowTimer++;
				
				// Resetting at each toggle keeps the counter between 0 and 19, so the arrow spends
				// 20 updates shown and 20 hidden.
				if (arrowTimer % 20 == 0) {
					arrowTimer = 0;
					showArrow = !showArrow;
				}
			}
			
			box_hint.update(delta);
		}
	}
	
	public void render() {
		if (on) {
			if (arrow != Tutorial.ARROW_NONE) {
				if (showArrow) {
					GL11.glPushMatrix();
					GL11.glTranslatef(x, y, 0);
					// The texture is drawn unrotated for ARROW_DOWN; other directions rotate it
					// about the arrow position.
					switch (arrow) {
						case ARROW_DOWN : GL11.glRotatef(0, 0, 0, 1); break;
						case ARROW_UP : GL11.glRotatef(180, 0, 0, 1); break;
						case ARROW_RIGHT : GL11.glRotatef(-90, 0, 0, 1); break;
						case ARROW_LEFT : GL11.glRotatef(90, 0, 0, 1); break;
					}
					arrowTexture.draw();
					GL11.glPopMatrix();
				}
			}
			
			box_hint.render();
		}
	}
	
	/**
	 * When hints are turned off no case runs, so next, the arrow, the box and any stage flag a
	 * case would raise stay unchanged.
	 */
	public void showTutorial(int index) {
		if (!PDProperties.turnOffHints)
		switch (index) {
		// Hides and deactivates the box and unpauses gameplay.
		case TUTORIAL_NONE:
			box_hint.setVisible(false);
			box_hint.setActive(false);
			GamePlay.paused = false;
			
			arrow = ARROW_NONE;
			break;
		// Starts a chain: CUSTOMER, then ORDER, then ROTATION, each setting next for back();
		// ROTATION ends it and raises the pizza stage.
		case TUTORIAL_CUSTOMER:
			box_hint.show("CONSEILS", "Tant que le restaurant sera\n ouvert, de nouveaux clients\ncontinueront a se manifester durant\nune certaine periode de temps.", 250-(160*customerIndex), 355);
			next = TUTORIAL_ORDER;
			
			setArrowLocation(635-(160*customerIndex), 520);
			arrow = ARROW_RIGHT;
			break;
		case TUTORIAL_ORDER:
			box_hint.show("CONSEILS", "C'est la commande d'un client.\nChaque commande necessite certains\nIngredients avant d'Etre\nterminee.", 145-(90*customerIndex), 267);
			next = TUTORIAL_ROTATION;
			
			setArrowLocation(321-(90*customerIndex), 243);
			arrow = ARROW_UP;
			break;
		case TUTORIAL_ROTATION:
			box_hint.show("CONSEILS", "Votre travail consiste a faire\ncorrespondre le mEme type de\ngarnitures en cliquant sur ce panneau\npour faire pivoter les 4 garnitures\nchoisies.", 110, 93);
			next = TUTORIAL_NONE;

			setArrowLocation(497, 219);
			arrow = ARROW_RIGHT;
			show_tutorial_pizza_ready = true;
			break;
		case TUTORIAL_PIZZA_READY:
			box_hint.show("CONSEILS", "Ahh... cette commande est prEte...\nCliquez dessus pour livrer la commande.", 139-(90*customerIndex), 328, false);
			next = TUTORIAL_NONE;

			setArrowLocation(321-(90*customerIndex), 304);
			arrow = ARROW_UP;
			show_tutorial_collect_profit = true;
			break;
		case TUTORIAL_COLLECT_PROFIT:
			box_hint.show("CONSEILS", "N\u2019oubliez pas d\u2019encaisser\nvos benefices.", 256-(160*customerIndex), 351, false);
			next = TUTORIAL_NONE;

			setArrowLocation(642-(160*customerIndex), 469);
			arrow = ARROW_RIGHT;
			break;
		case TUTORIAL_HEAL_CUSTOMER:
			box_hint.show("CONSEILS", "Aww.. ce client est de mauvaise humeur.\nNous avons besoin de quelque chose\npour lui remonter le moral.", 229-(160*customerIndex), 351);
			next = TUTORIAL_TREAT_PICK;
			
			setArrowLocation(616-(160*customerIndex), 576);
			arrow = ARROW_RIGHT;
			break;
		case TUTORIAL_TREAT_PICK:
			box_hint.show("CONSEILS", "C'est une surprise, elle est utilisee\npour remonter le moral des clients\nmecontents. Cliquez dessus pour\nramasser la surprise.", 139, 159, false);
			next = TUTORIAL_NONE;

			setArrowLocation(112, 275);
			arrow = ARROW_LEFT;
			show_tutorial_give_treat = true;
			
			// Ensures the first treat slot holds at least one treat for the player to pick.
			if (Treat.numTreats[0] < 1)
				Treat.numTreats[0] = 1;
			break;
		case TUTORIAL_GIVE_TREAT:
			box_hint.show("CONSEILS", "Vous avez pris une surprise.\nUn client mecontent a tendance a\nquitter sans rien payer.\nCliquez sur ce client pour le rendre\nheureux immediatement.", 251-(160*customerIndex), 338, false);
			next = TUTORIAL_NONE;

			setArrowLocation(636-(160*customerIndex), 538); 
			arrow = ARROW_RIGHT;
			break;
		case TUTORIAL_COFFEE_PICK:
			box_hint.show("CONSEILS", "Oui! On dirait que notre nouvelle\nmarque de machine a cafe fait tres\nbien son travail. Cliquez dessus pour\nprendre une tasse de cafe.", 136, 28, false);
			next = TUTORIAL_NONE;

			setArrowLocation(110, 146);
			arrow = ARROW_LEFT;
			break;
		case TUTORIAL_GIVE_COFFEE:
			box_hint.show("CONSEILS", "Vous avez pris une tasse de cafe.\nPlacez-la juste en dessous de la fleche.\nCela devrait vous donner un revenu\nsupplementaire afin d\u2019augmenter vos\nprofits.", 110, 62, false);
			next = TUTORIAL_NONE;

			setArrowLocation(322, 335);
			// Moves the arrow left 90 units for each leading customer already sent, stopping at
			// the first not sent; with the first two sent, x becomes 322-180=142.
			// OrderList.customers must hold an entry for every index the loop reaches.
			for (int i = 0; i < 3; i++) {
				Customer cf = (Customer)OrderList.customers.get(i);
				if (!cf.send)
					break;
				x-=90;
			}
			arrow = ARROW_DOWN;
			break;
		case TUTORIAL_LIFE:
			box_hint.show("CONSEILS", "C'est le nombre de vies que vous\navez perdu. Si vous ne parvenez pas a\nremplir ce niveau, vous perdrez une vie.\nUne fois que toutes les vies seront\nperdues, le jeu redemarrera au jour 1.", 55, 98);
			next = TUTORIAL_NONE;

			setArrowLocation(230, 81);
			arrow = ARROW_UP;
			break;
		}
	}
	
	private void setArrowLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Stage flags, checked by update in this order; reset leaves only the first true.
	 */
	public static boolean
	show_tutorial_customer = true,
	show_tutorial_pizza_ready = true,
	show_tutorial_collect_profit = true,
	show_tutorial_heal_customer = true,
	show_tutorial_give_treat = false,
	show_tutorial_pick_coffee = false,
	show_tutorial_set_coffee = false;
	
	/**
	 * Hint indices passed to showTutorial and stored in next.
	 */
	public static final int TUTORIAL_NONE = -1;
	public static final int TUTORIAL_CUSTOMER = 0;
	public static final int TUTORIAL_ORDER = 1;
	public static final int TUTORIAL_ROTATION = 2;
	public static final int TUTORIAL_PIZZA_READY = 3;
	public static final int TUTORIAL_COLLECT_PROFIT = 4;
	public static final int TUTORIAL_HEAL_CUSTOMER = 5;
	public static final int TUTORIAL_TREAT_PICK = 6;
	public static final int TUTORIAL_GIVE_TREAT = 7;
	public static final int TUTORIAL_COFFEE_PICK = 8;
	public static final int TUTORIAL_GIVE_COFFEE = 9;
	public static final int TUTORIAL_LIFE = 10;
	
	/**
	 * Arrow directions; ARROW_NONE hides the arrow.
	 */
	public static final int ARROW_NONE = -1;
	public static final int ARROW_DOWN = 0;
	public static final int ARROW_UP = 1;
	public static final int ARROW_RIGHT = 2;
	public static final int ARROW_LEFT = 3;
}
