/*
 * Draws a four-armed particle burst around a Toping. start() places four emission points on the
 * owner, and each update() pushes one point left, right, down or up in y by 2 until it is 50 units
 * from the owner, then the burst stops itself. Particle groups age on every update() call, but
 * render() draws only while the burst runs. Starting also sets the owner's effectType to
 * Toping.NONE.
 */
package gun.nic.game.entity.object.emiter;

import gun.nic.game.entity.object.Toping;

import nic.caf.particle.ParticleGroup;
import nic.texture.Texture;
import nic.texture.TextureStore;

import org.lwjgl.opengl.GL11;

public class BombEmiter {
	
    private ParticleGroup particles[];
    private float pX[];
    private float pY[];
    private boolean animate;
    private Toping owner;
    private Texture texture;
    
    public BombEmiter(Toping owner) {
        this.owner = owner;
        particles = new ParticleGroup[4];
        pX = new float[4];
        pY = new float[4];
        for(int i=0; i < particles.length; i++) {
            particles[i] = new ParticleGroup(10, 100, 0, 1, 0, false);
        }
        texture = TextureStore.getTexture2D("res/images/gameplay/particle.png");
    }
    
    public void start() {
    	// Ignored while a burst is running, so repeated calls do not snap the points back to the
    	// owner.
    	if (!animate) {
    		for (int i=0; i<particles.length; i++) {
    			pX[i] = owner.x;
    			pY[i] = owner.y;
    		}
    		owner.effectType = Toping.NONE;
	    	animate = true;
    	}
    }
    
    public void stop() {
    	animate = false; 
        for (int i=0; i<particles.length; i++) {
			pX[i] = owner.x;
			pY[i] = owner.y;
		}
    }
    
    public void update(long delta) {
    	// Movement is per call, not scaled by delta, so each arm needs 50 / 2 = 25 updates. While
    	// owner.y is 25 or less the arms hold still but animate stays true.
    	if (animate && owner.y > 25) { 
    		// spread
    		if (pX[0] > owner.x - 50) {
    			pX[0] -= 2;
    		}
    		if (pX[1] < owner.x + 50) {
    			pX[1] += 2;
    		}
    		if (pY[2] > owner.y - 50) {
    			pY[2] -= 2;
    		}
    		if (pY[3] < owner.y + 50) {
    			pY[3] += 2;
    		}
            // draw
            for(int i=0; i < particles.length; i++) {
                particles[i].addParticle(pX[i], pY[i], 0.0f, 25, 500);
            }
            // check
    		if (pX[0] <= owner.x - 50 &&
    				pX[1] >= owner.x + 50 &&
    				pY[2] <= owner.y - 50 &&
    				pY[3] >= owner.y + 50) {
    	    	stop();
    		}
        }
        // update
        for(int i=0; i < particles.length; i++) {
            // Runs even when idle so particles already emitted keep updating after stop().
            particles[i].update(delta);
        }
    }
    
    public void render() {
        if(animate) {
            GL11.glEnable(GL11.GL_BLEND);
            // Additive blending for the glow; the usual alpha blend is restored after the groups
            // are drawn so later drawing is unaffected.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            texture.bind();
            for(int i=0; i < particles.length; i++) {
                particles[i].render();
            }
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

}
