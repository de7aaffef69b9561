/*
 * Shows a hint dialog that pauses the game while visible and offers a checkbox to turn hints off.
 * show() moves it to a position the caller gives, sets the title and message, and makes it visible
 * and active. The five-argument form can then hide the continue button. Each update() keeps
 * GamePlay.paused true while visible and tests a 40-by-40 area for a left click; a click toggles
 * PDProperties.turnOffHints, stores it in Records and clears the pause. render() draws the
 * matching checkbox image at that area.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Records;
import gun.nic.game.entity.GamePlay;
import gun.nic.game.entity.object.Tutorial;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxHint extends Box {
	
	private Label title, msg;
	
	private PButton b_back;
	
	private Label hint;
	private Texture check_off, check_on;
	
	public BoxHint() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x240.png"));
		
		setX((Screen.get().w / 2) - (getW() / 2));
		setY((Screen.get().h / 2) - (getH() / 2));
		
		b_back = new PButton("CONTINUER") {
			public void doAction() {
				getParent().setVisible(false);
				BoxHint.this.back();
			}
		};
		
		add(b_back, 3, -10, 10);
		
		msg = new Label("", Fonts.TEXT_FONT);
		title = new Label("", Fonts.TITLE_FONT);
		
		hint = new Label("DESACTIVER\nCONSEILS", Fonts.TEXT_SMALL_FONT);
		
		add(title, 4, 0, 20);
		add(msg, 6, 0, 0);
		add(hint, 2, 50, 10);
		
		setVisible(false);
		
		check_on = TextureStore.getTexture2D("res/images/buttons/check_on.png");
		check_off = TextureStore.getTexture2D("res/images/buttons/check_off.png");
		
	}
	
	public void update(long delta) {
		
		// The base update runs before the checkbox test, so child buttons are handled first in
		// each frame.
		super.update(delta);
		
		if(isVisible()) {

			// This runs every frame while the box is visible, so the game stays paused for as long
			// as the box is shown.
			if(!GamePlay.paused) {
				GamePlay.paused = true;
			}
			
			// The hit area spans x from getX()+5 to getX()+45, and y from 45 to 5 pixels short of
			// getY()+getH().
			if(Input.getMouseX() >= (getX() + 5) && Input.getMouseX() <= (getX() + 45)) {
				
				if(Input.getMouseY() >= (getY() + getH() - 45) && Input.getMouseY() <= getY() + getH() - 5) {
					
					if(Input.isMousePressed(0)) {
						
						PDProperties.turnOffHints = !PDProperties.turnOffHints;
						Records.setTipsTurnOffData(PDProperties.turnOffHints);

						// This clears the pause for the current frame; if the box is still
						// visible, the next update sets it again.
						GamePlay.paused = false;
		
						if(PDProperties.turnOffHints) {
		
							// Turning hints off also stops the tutorial. Turning them back on here
							// leaves Tutorial.on unchanged.
							Tutorial.on = false;
		
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	public void render() {
		
		GL11.glPushMatrix();
		super.render();
		GL11.glPopMatrix();
		
		if(isVisible()) {
			
			GL11.glPushMatrix();
			
			// 25 is the midpoint of the 5..45 ranges tested in update(), so the image lines up
			// with the clickable area.
			GL11.glTranslatef(getX() + 25, getY() + getH() - 25, 0);
			
			if(PDProperties.turnOffHints) check_on.draw();
			else check_off.draw();
			
			GL11.glPopMatrix();
			
		}
		
	}
	
	public void back() {}
	
	public void show(String t, String text, int x, int y) {
		
		setX(x);
		setY(y);
		
		title.setText(t);
		msg.setText(text);
		
		setVisible(true);
		setActive(true);
		
		// The button is shown again on every call, which undoes an earlier hide done by the
		// five-argument overload.
		b_back.setVisible(true);
		
	}
	
	/**
	 * Runs the four-argument show() first, then shows the continue button only if the flag is true.
	 */
	public void show(String t, String text, int x, int y, boolean showContinue) {
		
		show(t, text, x, y);
		
		b_back.setVisible(showContinue);
		
	}
	
}
