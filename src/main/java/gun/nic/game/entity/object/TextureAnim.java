/*
 * Loops through a topping's frame images, loaded from its folder. Every 10 updates it steps one
 * frame, wrapping after the last. getTexture returns frame 0.
 */
package gun.nic.game.entity.object;

import nic.texture.Texture;
import nic.texture.TextureStore;

public class TextureAnim {
	private Texture []texture;
	private int numFrames;
	private int timer;
	private int index;
	
	public TextureAnim(int numFrames, String ref){
		texture = new Texture[numFrames];
		for(int i=0; i<texture.length; i++){
			texture[i] = TextureStore.getTexture2D("res/images/gameplay/topings/"+ref+"/"+i+".png");
		}
		this.numFrames = numFrames;
	}
	
	public void update(){
		timer++;
		if(timer%10==0){
			index++;
			if(index>texture.length-1){
				index = 0;
			}
		}
	}
	
	public void render(){
		texture[index].draw();
	}
	
	public Texture getTexture(){
		return texture[0];
	}
}
