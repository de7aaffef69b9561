/*
 * Shows a centred dialog with a title, a back button and one credits image drawn at the screen
 * centre. It starts hidden, and open() makes it active and visible. The back button calls close(),
 * which is empty here and does something only when overridden.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxCredits extends Box {
	
	private Texture credits;
	
	private PButton b_back;
	
	public BoxCredits() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/800x600.jpg"));
		
		// Integer centring: on a 1024-pixel-wide screen with an 800-pixel box, x = 512 - 400 =
		// 112.
		setX((Screen.get().w / 2) - (getW() / 2));
		setY((Screen.get().h / 2) - (getH() / 2));
		
		add(new Label("CREDITS", Fonts.TITLE_FONT), 4, 0, 20);
		
		b_back = new PButton("RETOUR") {
			public void doAction() {
				BoxCredits.this.close();
			}
		};
		
		add(b_back, 5, 0, -20);
		
		setVisible(false);
		
		credits = TextureStore.getTexture2D("res/images/credits/credits.png");
		
	}
	
	public void render() {
		
		// The push/pop pair keeps any matrix change the base render makes from moving the credits
		// image.
		GL11.glPushMatrix();
		super.render();
		GL11.glPopMatrix();
		
		if(isVisible()) {
			
			GL11.glPushMatrix();
			
			// The image is placed relative to the window centre, not to getX()/getY(), so moving
			// the box does not move it.
			GL11.glTranslatef(Screen.get().w / 2, Screen.get().h / 2, 0);
			
			credits.draw();
			
			GL11.glPopMatrix();
			
		}
		
	}
	
	public void close() {}
	
	public void open() {
		setActive(true);
		setVisible(true);
	}
	
}
