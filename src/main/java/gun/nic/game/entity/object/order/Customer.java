/*
 * Models one queued customer: their mood animation, a draining life, the order they want and the
 * clickable delivery of that order. reset() rolls type, order and patience from the current day
 * and must run before the update methods; initCustomerImages() must run before any Customer is
 * built, since the life effect captures lifeTexture at construction. Each frame updateCustomer()
 * drives mood, life loss and the leave-and-pay click, while updateOrder() drives the order's
 * bursts, the click that sends it, its flight and the coffee and salad effects. Customers leave
 * through OrderList.remove() after scoring, or when life runs out.
 */
package gun.nic.game.entity.object.order;

import gun.nic.game.CursorImage;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.entity.Galleria;
import gun.nic.game.entity.object.Clock;
import gun.nic.game.entity.object.Mover;
import gun.nic.game.entity.object.Scoring;
import gun.nic.game.entity.object.beverage.CoffeeMaker;
import gun.nic.game.entity.object.beverage.SaladBar;
import gun.nic.game.entity.object.emiter.MoveAndSpreadEmiter;

import nic.caf.particle.ParticleGroup;
import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.util.MathUtil;

import org.lwjgl.opengl.GL11;

public class Customer extends Mover {
    
    public static Texture customersTexture[][];
    public static Texture moneyTexture;
    public static Texture paperTexture;
    
    
    /**
     * Frame indices into one type's nine pictures (0–8 in initCustomerImages); each mood plays its
     * three frames forward and back.
     */
    public static final int NORMAL[] = new int[]{0, 1, 2, 1, 0, 1, 2, 1, 0};
    public static final int SAD[] = new int[]{3, 4, 5, 4, 3, 4, 5, 4, 3};
    public static final int HAPPY[] = new int[]{6, 7, 8, 7, 6, 7, 8, 7, 6};
    
    public int customerAnim[];
    public int customerAnimIndex;
    public int customerType;
    public boolean delivered;
    
    public boolean send;
    public boolean leave;
    public boolean done;

    private int cX;
    private int cY;
    
    private int customerAnimTimer;
    
    /**
     * Shared counter: every reset() takes the next id, so a reused Customer object gets a new id.
     */
    public static int nextId = 0;
    public int id;
    public Recipe recipe;
    public boolean ready;
    

    private ParticleGroup particles[];
    private float pX[];
    private float pY[];
    private float dX[];
    private float dY[];
    private boolean animateOrder;
    private int animateOrderTimer;
    private Texture textureOrder;
    
    public boolean coffee;
    public boolean salad;
    
    public static Texture lifeTexture;
    public static Texture lifebTexture;
    public int life;
    private int lifeTimer;
    
    /**
     * Updates between life losses, rolled in reset().
     */
    private int lifeFactor;
    
	private MoveAndSpreadEmiter coffeeEffect;
	private MoveAndSpreadEmiter saladEffect;
	public MoveAndSpreadEmiter lifeEffect;
    /**
     * Life added when lifeEffect finishes; reset() clears it to 0.
     */
    private int heal;
    
    public Customer() {
    	
		// order particle
    	particles = new ParticleGroup[6];
        pX = new float[6];
        pY = new float[6];
        dX = new float[6];
        dY = new float[6];
        for (int i=0; i<particles.length; i++) {
        	particles[i] = new ParticleGroup(10, 150, 1, 1, 1, false);
        }
    	
        coffeeEffect = new MoveAndSpreadEmiter(CoffeeMaker.cup, 10);
        saladEffect = new MoveAndSpreadEmiter(SaladBar.salad, 35);
        // Heals by heal, capped at 6, once the life burst lands, and lifts a sad customer back to
        // NORMAL at 3 or more; a HAPPY mood is kept.
        lifeEffect = new MoveAndSpreadEmiter(lifeTexture, 10) {
        	
        	public void doEffect() {
            	life += heal;
            	if (life > 6) {
            		life = 6;
            	}
        		if (life >= 3 && 
        				customerAnim != HAPPY) {
                	customerAnim = NORMAL;
                }
        	}
        	
        };
        
    }
    
    public void reset() {
    	// Type range grows with the day: up to day 20 the bound is day / 10 + 1, for days 21–51 it
    	// is random(day/10 - 1, day/10 + 1), e.g. day 35 gives random(2, 4).
    	if (PDProperties.profile.day <= 20) {
	    	customerType = MathUtil.random((PDProperties.profile.day / 10) + 1);
    	} else if (PDProperties.profile.day > 20 &&
    			PDProperties.profile.day <= 51) {
    		customerType = MathUtil.random((PDProperties.profile.day / 10) - 1, 
    				(PDProperties.profile.day / 10) + 1);
    	} else if (PDProperties.profile.day > 51) {
    		// From day 52 (day - 1) / 10 is used; day 61 gives random(4, 7), and the clamp below
    		// lowers a 7 to 6.
    		customerType = MathUtil.random(((PDProperties.profile.day - 1) / 10) - 2, 
    				((PDProperties.profile.day - 1) / 10) + 1);
    	}
    	// Only types 0 to 6 have pictures and sounds.
    	customerType = Math.min(customerType, customersTexture.length - 1);
    	// Higher types lose patience faster: type 4 rolls from the range 1000 to 1700 updates per
    	// life point.
    	lifeFactor = MathUtil.random(1100 - (customerType * 25), 1800 - (customerType * 25));
    	// Base delivery target; updateOrder() shifts cX left by 160 per queue position when the
    	// order is sent.
    	cX = 700;
    	cY = 525;
    	nextId++;
    	id = nextId;
    	customerAnim = NORMAL;
    	recipe = Menu.getRandomRecipe();
    	ready = false;
    	leave = false;
    	send = false;
    	delivered = false;
    	
    	animateOrder = false;
    	
    	customerAnimIndex = 0;
    	
    	customerAnimTimer = 0;
    	
    	lifeTimer = 0;
    	
    	animateOrderTimer = 0;
    	textureOrder = Galleria.getTexture(recipe.name);
    	
    	life = 6;
    	
    	done = false;
    	
    	setHeal(0);
    	
    }
    
    public static void initCustomerImages() {
    	moneyTexture = TextureStore.getTexture2D("res/images/gameplay/customer/money.png");
    	// 7 types by 9 frames, loaded from customer/<type>/<frame>.png.
    	customersTexture = new Texture[7][9];
        for (int i=0; i<customersTexture.length; i++) {
            for (int j=0; j<customersTexture[0].length; j++) {
                customersTexture[i][j] = TextureStore.getTexture2D("res/images/gameplay/customer/" + i + "/" + j + ".png");
            }
        }
    	lifeTexture = TextureStore.getTexture2D("res/images/gameplay/customer/life.png");
    	lifebTexture = TextureStore.getTexture2D("res/images/gameplay/customer/lifeb.png");
    	paperTexture = TextureStore.getTexture2D("res/images/gameplay/customer/kertas.png");
    }
    
    
    public void start() { 
    	// Ignored while a burst is running. The burst and the order's y are placed at 245, at the
    	// order's current x.
    	if (!animateOrder) {
	    	for (int i=0; i<particles.length; i++) {
                dX[i] = MathUtil.randomSign() * MathUtil.random(2.0f);
                dY[i] = MathUtil.random(5, 8);
	    		pX[i] = x;
	    		pY[i] = 245;
	    	}
		    y = (int) pY[0];
	    	animateOrder = true;
	    	Sounds.playSound(Sounds.ding);
    	}
    }
    
    private void startDelivered() {
    	for (int i=0; i<particles.length; i++) {
            dX[i] = MathUtil.randomSign() * MathUtil.random(2.0f);
            dY[i] = MathUtil.random(5, 8);
    		pX[i] = cX;
    		pY[i] = cY;
    	}
    	animateOrder = true;
    }
    
    public void updateCustomer(long delta) {
        if (!leave) {
        	// animation
        	customerAnimTimer++;
        	// Every 10 updates the next frame shows; at the last frame it holds, and a finished
        	// HAPPY sequence makes the customer leave. Every 500 updates the sequence restarts at
        	// frame 0 so moods loop.
        	if (customerAnimTimer % 10 == 0) {
        		customerAnimIndex++;
        		if (customerAnimIndex > customerAnim.length - 1) {
                    customerAnimIndex = customerAnim.length - 1;
                    if (customerAnim == HAPPY) {
                        leave = true;
                    }
                }
        	}
            if (customerAnimTimer % 500 == 0) {
                customerAnimIndex = 0;
            }
            // life
            if (customerAnim != HAPPY) { 
	            lifeTimer++;
	            // Life starts at 6: the drop to 2 turns the customer SAD and plays their first
	            // sound, each later drop repeats that, and the seventh drop, to -1, calls
	            // Scoring.dayEnded() and removes them. With lifeFactor 1400 that is 9800 updates
	            // without healing.
	            if (lifeTimer % lifeFactor == 0) {
	            	lifeTimer = 0;
	                life--;
	                if (life < 3) {
	                	Sounds.playSound(Sounds.customers[customerType][0]);
	                    customerAnimIndex = 0;
	                    customerAnim = SAD;
	                }
	                if (life < 0) {
	                    Scoring.dayEnded();
	                    OrderList.remove(this);
	                    coffee = false;
	                    salad = false;
	                }
	            }
            }
        } else {
        	// customer leaving
        	if (OrderList.customers.size() <= 1 &&
        			Clock.isClosed()) {
        		// game complete
        		Scoring.addScore(this);
        		// When this is the only customer left and the clock is closed, they are scored and
        		// removed without a click.
        		OrderList.remove(this);
        		coffee = false;
        		salad = false;
        	} else {
	        	// The money icon sits 160 px further left per queue position from x 700, so
	        	// position 2 gives 380; clicking inside an icon-sized box centred 69 above y
	        	// scores and removes the customer.
	        	int moneyX = 700;
	    		moneyX -= OrderList.getNumberQueue(id) * 160;
	        	// check
	        	if (Input.getMouseX() >= (moneyX - moneyTexture.getImageWidth() / 2) &&
	        			Input.getMouseX() <= (moneyX + moneyTexture.getImageWidth() / 2) &&
	        			Input.getMouseY() >= ((y - moneyTexture.getImageHeight() / 2) - 69) &&
	        			Input.getMouseY() <= ((y + moneyTexture.getImageHeight() / 2) - 69)) {
	        		CursorImage.index = 1;
	        		if (Input.isMousePressed(0)) {
	        			Scoring.addScore(this);
	        			OrderList.remove(this);
	        			coffee = false;
	        			salad = false;
	        		}
	        	}
        	}
        }
        // Runs in every state so a heal in flight finishes even after the customer starts leaving.
        lifeEffect.update(delta);
    }
    
    public void updateOrder(long delta) {
    	// order
        if (animateOrder) {
	    	// Same rise-then-fall arc as MoveAndSpreadEmiter; the burst ends after 26 updates.
	    	for (int i=0; i<particles.length; i++) {
	    		pX[i] += dX[i];
                if (dY[i] > 0) {
                	dY[i] -= 0.5f;
                    pY[i] -= dY[i];
                } else { 
                	pY[i] *= 1.012f;
                }
                particles[i].addParticle(pX[i], pY[i], 0.0f, 40, 200);
	    	}
	    	animateOrderTimer++;
	    	if (animateOrderTimer % 26 == 0) {
	    		animateOrder = false;
	    		animateOrderTimer = 0;
	    	}
        }
        // update particle
        for(int i=0; i < particles.length; i++) {
            particles[i].update(delta);
        }
        
        // check
        if (ready && !send) {
        	// Order hit box spans x-40 to x+30 and y-40 to y+30; send blocks a second click.
        	if (Input.getMouseX() >= (x - 40) &&
        			Input.getMouseX() <= (x + 30) &&
        			Input.getMouseY() >= (y - 40) &&
        			Input.getMouseY() <= (y + 30)) {
        		CursorImage.index = 1;
        		if (Input.isMousePressed(0)) {
        			send = true;
        			// cX is shifted once per send, e.g. queue position 1 sends to 540; coffee and
        			// salad start at x 298 minus 90 per position and fly to the same point.
        			cX -= OrderList.getNumberQueue(id) * 160;
        			cY = 544;
        			if (coffee) {
            			coffeeEffect.x = 298 - OrderList.getNumberQueue(id) * 90;
            			coffeeEffect.y = 380;
            			coffeeEffect.setMoveTo(cX, cY);
            		}
            		if (salad) {
            			saladEffect.x = 298 - OrderList.getNumberQueue(id) * 90;
            			saladEffect.y = 380;
            			saladEffect.setMoveTo(cX, cY);
            		}
        		}
        	}
        }
    	
        // check
        if (send && !delivered) {
	        // On arrival the customer turns HAPPY, plays their second sound and the order bursts
	        // at the target; until then it leaves a trail.
	        if (moveTo(delta, cX, cY, 1.2f)) {
	            customerAnimIndex = 0;
	            customerAnim = HAPPY;
	            delivered = true;
	            Sounds.playSound(Sounds.customers[customerType][1]);
	            startDelivered();
	        } else {
	        	for (int i=0; i<particles.length; i++) {
	        		particles[i].addParticle(x, y, 0.0f, 40, 150);
		    	}
	        }
        }
        
        if (coffee) {
        	coffeeEffect.update(delta);
        }
        
        if (salad) {
        	saladEffect.update(delta);
        }
        
    }

    public void renderOrderParticle() {
    	
    	// trail behind the sent order
    	if (send && !delivered) {
	    	textureOrder.bind();
	    	for (int i=0; i<particles.length; i++) {
	    		particles[i].render();
	    	}
	    	GL11.glColor4f(1, 1, 1, 1);
    	}
    	
    	// order image
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        // The order picture stays drawn, also while it travels, and vanishes once delivered.
        if (!delivered) {
        	textureOrder.draw();
        }
        GL11.glPopMatrix();
        
        if (animateOrder) {
            textureOrder.bind();
	    	for (int i=0; i<particles.length; i++) {
	    		particles[i].render();
	    	}
	    	GL11.glColor4f(1, 1, 1, 1);
        }
        
        // Coffee and salad effects are updated and drawn only while those flags are set; removal
        // clears them.
        if (salad) {
    		saladEffect.render();
    	}
    	
    	if (coffee) {
    		coffeeEffect.render();
    	}
        
    }
    
    public void renderEffect() {
    	lifeEffect.render();
    }

	/**
	 * Must be set before lifeEffect finishes for the heal to apply; reset() sets it back to 0.
	 */
	public void setHeal(int heal) {
		this.heal = heal;
	}
	
}
