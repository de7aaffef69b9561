/*
 * Flies a texture to a target and then bursts it into six rising and falling sprays, calling
 * doEffect() when the burst ends. setMoveTo() arms the flight. Each update() steps the inherited
 * Mover position with moveTo() and leaves a trail until moveTo() returns true, then seeds the
 * sprays at the target. Subclasses override doEffect(), as Customer's life effect does.
 */
package gun.nic.game.entity.object.emiter;

import gun.nic.game.Sounds;
import gun.nic.game.entity.object.Mover;

import nic.caf.particle.ParticleGroup;
import nic.texture.Texture;
import nic.util.MathUtil;

import org.lwjgl.opengl.GL11;

public class MoveAndSpreadEmiter extends Mover {
    
    private ParticleGroup particles;
    private float targetX;
    private float targetY;
    
    private ParticleGroup spreads[];
    private float sx[];
    private float sy[];
    private float sdx[];
    private float sdy[];
    private boolean move;
    private boolean animate;
    private int animateTimer;
    
    private Texture texture;
    
	private float size;
    
	public MoveAndSpreadEmiter(Texture texture, float size) {
		this.size = size;
		this.texture = texture;
		particles = new ParticleGroup(10, 150, 1, 1, 1, false);
		spreads = new ParticleGroup[6];
		sdx = new float[6];
		sdy = new float[6];
		sx = new float[6]; 
        sy = new float[6];
        for(int i=0; i < spreads.length; i++) {
        	spreads[i] = new ParticleGroup(10, 150, 1, 1, 1, false);
        }
    }
    
    public void update(long delta) {
    	
        if(move) {
            // On arrival each spray gets a random signed sideways step and an upward speed from
            // MathUtil.random(5, 8).
            if (moveTo(delta, targetX, targetY, 1.5f)) {
            	move = false;
            	for (int i=0; i<spreads.length; i++) {
        			sdx[i] = MathUtil.randomSign() * MathUtil.random(2.0f);
                    sdy[i] = MathUtil.random(5, 8);
        			sx[i] = targetX;
        			sy[i] = targetY;
        		}
            	Sounds.playSound(Sounds.bonus);
            	animate = true; 
            } else {
            	for (int i=0; i<spreads.length; i++) {
            		spreads[i].addParticle(x, y, 0.0f, size, 150);
            	}
            }
        }
        
        if (animate) {
        	// move
        	for (int i=0; i<spreads.length; i++) {
        		sx[i] += sdx[i];
                // While sdy is positive it loses 0.5 per update and the spray rises by it;
                // starting at 6 it climbs 5.5 + 5 + ... + 0 = 33 units over 12 updates. After that
                // y is multiplied by 1.012, so the fall speeds up.
                if (sdy[i] > 0) {
                	sdy[i] -= 0.5f;
                    sy[i] -= sdy[i];
                } else { 
                	sy[i] *= 1.012f;
                }
                spreads[i].addParticle(sx[i], sy[i], 0.0f, size, 200);
        	}
        	animateTimer++;
        	// animateTimer is reset here, so every burst lasts 26 updates before doEffect() fires.
        	if (animateTimer % 26 == 0) {
        		animate = false;
        		animateTimer = 0;
        		doEffect();
        	}
        }
        
        // update
        for(int i=0; i < spreads.length; i++) {
            spreads[i].update(delta);
        }
        
    }
    
    public void render() {
        // Trail and flying image are drawn only during the flight; the color is reset to opaque
        // white.
        if(move) {
        	texture.bind();
        	for (int i=0; i<spreads.length; i++) {
        		spreads[i].render();
        	}
        	GL11.glColor4f(1, 1, 1, 1);
        	// emitter image
            GL11.glPushMatrix();
            GL11.glTranslatef(x, y, 0);
            texture.draw();
            GL11.glPopMatrix();
        }
        if (animate) {
        	texture.bind();
        	for (int i=0; i<spreads.length; i++) {
        		spreads[i].render();
        	}
        	GL11.glColor4f(1, 1, 1, 1);
        }
    }
    
    public void setMoveTo(float targetX, float targetY) {
    	this.targetX = targetX;
    	this.targetY = targetY;
    	move = true;
    }
    
    /**
     * Empty hook run once at the end of each burst.
     */
    public void doEffect() {
    	
    }
    
}
