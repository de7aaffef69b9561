/*
 * Flies one topping icon from its parent Toping to a recipe slot. setTempEntry starts a flight and
 * takes one from the slot's tempValue. update moves the icon at speed 1, trailing particles, until
 * it arrives, which takes one from the slot's value and hides the icon.
 */
package gun.nic.game.entity.object;

import gun.nic.game.entity.object.order.RecipeToping;

import nic.caf.particle.ParticleGroup;

import org.lwjgl.opengl.GL11;

public class MoverToping extends Mover{
	private RecipeToping rt;
	private int type;
	private boolean show;
	private Toping parent;
	private ParticleGroup particle;
	
	public MoverToping(Toping parent){
		this.parent = parent;
		particle = new ParticleGroup(6,200,1,1,1,false);
	}
	
	public void update(long delta){
		if(show){
			if(moveTo(delta, rt.x, rt.y, 1)){
				if(rt.value>0)
					rt.value--;
				show = false;
				rt = null;
			}
			else{
				particle.addParticle(x, y, 0, 20, 300);
			}
		}
		// Runs even when hidden, so the trail keeps fading after arrival or stop.
		particle.update(delta);
	}
	
	public void stop(){
		show = false;
		rt = null;
	}
	
	public void render(){
		if(show){
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA,GL11.GL_ONE);	
			Board.topingTextures[type].bind();
			particle.render();
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glPushMatrix();
			GL11.glColor4f(1,1,1,1);
			GL11.glTranslatef(x, y, 0);
			Board.topingTextures[type].draw();
			GL11.glPopMatrix();
		}
	}
	
	public void setTempEntry(RecipeToping rt){
		// A request made during a flight is ignored and leaves tempValue unchanged.
		if(!show){
			this.x = parent.x;
			this.y = parent.y;
			this.rt = rt;
			this.type = rt.type;
			if(this.rt.tempValue>0)
				this.rt.tempValue--;
			show = true;
		}
	}
}
