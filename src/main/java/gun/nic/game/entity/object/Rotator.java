/*
 * Highlights the board cell under the mouse. While the pointer is inside the square from (380,25)
 * to (780,425), update turns it into a column and row capped at 6, sets cursor image 1, and on a
 * left click plays a sound and calls doAction. The highlight pulses in scale and alpha either way.
 */
package gun.nic.game.entity.object;

import gun.nic.game.CursorImage;
import gun.nic.game.Sounds;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;

import org.lwjgl.opengl.GL11;

public class Rotator {
	private Texture rotatorTexture;
	public int col;
	public int row;
	private float scale;
	private float scaleTimer;
	private boolean small;
	private float alpha;
	
	public Rotator(){
		rotatorTexture = TextureStore.getTexture2D("res/images/gameplay/rotator.png");
		col = 3;
		row = 3;
		scale = 1;
		scaleTimer = 0;
		small = false;
	}
	
	public void update(){
		if(Input.getMouseX()>=380&&Input.getMouseX()<=780&&Input.getMouseY()>=25&&Input.getMouseY()<=425){
			col = (Input.getMouseX()-Board.LEFT)/Board.CELL_SIZE; 
			row = (Input.getMouseY()-Board.TOP)/Board.CELL_SIZE; 
			if(col>6)
				col = 6;
			if(row>6)
				row = 6;
			CursorImage.index = 1;
			if(Input.isMousePressed(0)){
				Sounds.playSound(Sounds.pop);
				doAction();
			}
		}
		scaleTimer++; 
		// Every third update the scale moves 0.025 between about 0.9 and 1, and alpha follows at
		// scale minus 0.3, so about 0.6 to 0.7.
		if(scaleTimer%3==0){
			scaleTimer = 0;
			if(!small){
				if(scale>0.9f)
					scale-=0.025f;
				else
					small = true;
			}
			else{
				if(scale<1){
					scale+=0.025f;
				}
				else
					small = false;
			}
			alpha = scale-0.3f;
		}
	}
	
	public void render(){
		GL11.glPushMatrix();
		GL11.glTranslatef(430+col*Board.CELL_SIZE, 75+row*Board.CELL_SIZE, 0);
		GL11.glScalef(scale, scale, 1);
		GL11.glColor4f(0.3f,0.6f,1,alpha);
		rotatorTexture.draw();
		GL11.glPopMatrix();
	}
	
	public void doAction(){
	}
}
