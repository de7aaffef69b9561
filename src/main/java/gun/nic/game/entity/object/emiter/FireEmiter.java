/*
 * Sweeps two particle streams across the screen at the owner's height. start() puts one point at x
 * 780 and the other at x 380, and each update() moves them toward each other's start by 13 until
 * both have covered the 380–780 span, then the effect stops itself. Particle groups age on every
 * call, but render() draws only while the sweep runs. Starting also sets the owner's effectType to
 * Toping.NONE.
 */
package gun.nic.game.entity.object.emiter;

import gun.nic.game.entity.object.Toping;

import nic.caf.particle.ParticleGroup;
import nic.texture.Texture;
import nic.texture.TextureStore;

import org.lwjgl.opengl.GL11;

public class FireEmiter {
    
    private ParticleGroup particles[];
    private float pX[];
    private float pY[];
    private boolean animate;
    private Toping owner;
    private Texture texture;
    
    public FireEmiter(Toping owner) {
        this.owner = owner;
        particles = new ParticleGroup[2];
        pX = new float[2];
        pY = new float[2];
        for(int i=0; i < particles.length; i++) {
            particles[i] = new ParticleGroup(20, 100, 1, 0, 0, false);
        }
        texture = TextureStore.getTexture2D("res/images/gameplay/particle.png");
    }
    
    public void start() {
    	if (!animate) {
    		pX[0] = 780;
			pX[1] = 380;
			for (int i=0; i<particles.length; i++) {
    			pY[i] = owner.y;
    		}
    		owner.effectType = Toping.NONE;
	    	animate = true;
    	}
    }
    
    /**
     * Points go back to the owner here, but start() overwrites the x values with the fixed ends.
     */
    public void stop() { 
    	animate = false;
        for (int i=0; i<particles.length; i++) {
			pX[i] = owner.x;
			pY[i] = owner.y;
		}
    }
    
    public void update(long delta) {
        // Frame-based: 400 / 13 rounds up to 31 updates, leaving the points at 377 and 783. The
        // sweep pauses while owner.y is 25 or less.
        if (animate && owner.y > 25) {    		
    		// spread
    		if (pX[0] > 380) {
    			pX[0] -= 13;
    		}
    		if (pX[1] < 780) {
    			pX[1] += 13;
    		}
            // draw
            for(int i=0; i < particles.length; i++) {
                particles[i].addParticle(pX[i], pY[i], 0.0f, 25, 500);
            }
            // check
    		if (pX[0] <= 380 &&
    				pX[1] >= 780) { 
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
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            texture.bind();
            for(int i=0; i < particles.length; i++) {
                particles[i].render();
            }
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

}
