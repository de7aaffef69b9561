/*
 * Runs the day clock. Each update counts a tick, and every PDProperties.clock_tick ticks the clock
 * moves to the next of 13 faces. On the last face it sets the static closed flag, which
 * Scoring.dayEnded reads through isClosed. enter resets the tick, face and flag for a new day.
 */
package gun.nic.game.entity.object;

import gun.nic.game.PDProperties;
import gun.nic.game.entity.object.order.OrderList;

import nic.texture.Texture;
import nic.texture.TextureStore;

import org.lwjgl.opengl.GL11;

public class Clock {
	private Texture []textures = new Texture[13]; 
	private int index;
	private int timer;
	private static boolean closed;
	private Texture closedTexture;
	
	public Clock(){
		for(int i=0; i<textures.length; i++){
			textures[i] = TextureStore.getTexture2D("res/images/gameplay/clock/"+i+".png");
		}
		closedTexture = TextureStore.getTexture2D("res/images/gameplay/clock/closed.png");
	}

	public void update(){
		if(!closed){
			timer++;
			if(timer%PDProperties.clock_tick==0){
				timer = 0;
				index++;
				// Faces run 0 to 12, so twelve advances close the day, which therefore lasts 12
				// times clock_tick updates.
				if(index>=textures.length-1){
					index = textures.length-1;
					closed = true;
					// With no customer left, none would end the day, so the closing does.
					if(OrderList.customers.isEmpty())
						Scoring.dayEnded();
				}
			}
		}
	}
	
	public void render(){
		GL11.glPushMatrix();
		GL11.glTranslatef(50,50,0);
		GL11.glColor4f(1,1,1,1);
		textures[index].draw();
		if(closed)
			closedTexture.draw();
		GL11.glPopMatrix();
	}
	
	public static boolean isClosed(){
		return closed;
	}
	
	public void enter(){
		timer = 0;
		index = 0;
		closed = false;
	}
}
