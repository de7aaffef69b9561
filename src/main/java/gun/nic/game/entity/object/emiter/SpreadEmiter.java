/*
 * Throws four particle sprays up from a Toping and lets them fall, for 30 updates per start().
 * start() seeds random velocities at the owner's position and sets the owner's effectType to
 * Toping.NONE. update() moves the sprays and stops itself, and ages the particle groups even when
 * idle. render() binds the given texture, or the owner's topping texture from Board when none was
 * given.
 */
package gun.nic.game.entity.object.emiter;

import gun.nic.game.entity.object.Board;
import gun.nic.game.entity.object.Toping;

import nic.caf.particle.ParticleGroup;
import nic.texture.Texture;
import nic.util.MathUtil;

public class SpreadEmiter {
    
    protected ParticleGroup particles[];
    protected float pX[];
    protected float pY[];
    protected float dX[];
    protected float dY[];
    protected boolean animate;
    protected Toping owner;
    private int animateTimer;
    
    private Texture texture;
    
    public SpreadEmiter(Toping owner, Texture texture) {
        this.owner = owner;
		this.texture = texture;
		particles = new ParticleGroup[4];
        pX = new float[4];
        pY = new float[4];
        dX = new float[4];
        dY = new float[4];
        for(int i=0; i < particles.length; i++) {
            particles[i] = new ParticleGroup(10, 150, 1, 1, 1, false);
        }
    }
    
    public void start() {
    	if (!animate) {
    		for (int i=0; i<particles.length; i++) {
    			dX[i] = MathUtil.randomSign() * MathUtil.random(2.0f);
                dY[i] = MathUtil.random(5, 8);
    			pX[i] = owner.x;
    			pY[i] = owner.y;
    		}
    		owner.effectType = Toping.NONE;
	    	animate = true;
    	}
    }
    
    public void stop() {
    	animate = false;
    	animateTimer = 0;
        for (int i=0; i<particles.length; i++) {
        	dX[i] = 0;
        	dY[i] = 0;
			pX[i] = owner.x;
			pY[i] = owner.y;
		}
    }
    
    public void update(long delta) {
        if (animate) {
        	for (int i=0; i<particles.length; i++) {
        		pX[i] += dX[i];
                // Same arc as MoveAndSpreadEmiter, with a gentler 0.4 deceleration and a 1.014
                // fall factor per update.
                if (dY[i] > 0) {
                	dY[i] -= 0.4f;
                    pY[i] -= dY[i];
                } else { 
                	pY[i] *= 1.014f;
                }
                particles[i].addParticle(pX[i], pY[i], 0.0f, 20, 200);
        	}
        	animateTimer++;
        	// Because stop() zeroes animateTimer, each burst lasts exactly 30 updates.
        	if (animateTimer % 30 == 0) {
            	stop();
        	}
        }
        // update
        for(int i=0; i < particles.length; i++) {
            particles[i].update(delta);
        }
    }
    
    public void render() {
        if(animate) {
        	// A null texture selects Board.topingTextures by owner.type, so the spray matches the
        	// topping.
        	if (texture == null) {
        		Board.topingTextures[owner.type].bind();
        	} else {
        		texture.bind();
        	}
        	for (int i=0; i<particles.length; i++) {
        		particles[i].render();
        	}
        }
    }

}
