/*
 * Shows a paged help dialog that displays one of PDProperties.HTP_LENGTH images at the screen
 * centre. The constructor loads res/images/htp/0.png through HTP_LENGTH-1.png into an array. The
 * previous and next buttons move index within that array and rewrite the page label, and render()
 * draws the image at index. open() activates and shows the box; close(), which the back button
 * calls, is an empty hook.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxHowToPlay extends Box {
	
	private Label l_page;
	
	private PButton b_back, b_prev, b_next;
	
	private Texture[] htp;
	
	private int index;
	
	public BoxHowToPlay() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/800x600.jpg"));
		
		// The array must exist before any click, because the page buttons read htp.length.
		htp = new Texture[PDProperties.HTP_LENGTH];
		
		setX((Screen.get().w / 2) - (getW() / 2));
		setY((Screen.get().h / 2) - (getH() / 2));
		
		add(new Label("COMMENT JOUER", Fonts.TITLE_FONT), 4, 0, 20);
		
		index = 0;
		l_page = new Label("LA PAGE " + (index + 1) + " DE " + PDProperties.HTP_LENGTH, Fonts.SMALL);
		
		add(l_page, 5, 0, -20);
		
		b_back = new PButton("RETOUR") {
			public void doAction() {
				BoxHowToPlay.this.close();
			}
		};
		b_prev = new PButton("PRECEDENT") {
			public void doAction() {
				
				// Clamped at the first page: pressing previous on page 1 keeps index 0, and the
				// label still reads page 1.
				if(index > 0) index--;
				
				l_page.setText("LA PAGE " + (index + 1) + " DE " + htp.length);
				
			}
		};
		b_next = new PButton("PROCHAINE") {
			public void doAction() {
				
				// Clamped at the last page: with 5 images, index stops at 4 and the label reads
				// page 5 of 5.
				if(index < htp.length - 1) index++;
				
				l_page.setText("LA PAGE " + (index + 1) + " DE " + htp.length);
				
			}
		};
		
		add(b_back, 2, 20, 20);
		add(b_next, 3, -20, 20);
		// Previous sits to the left of next, offset by next's width plus a further 20 pixels.
		add(b_prev, 3, -40 - b_next.getW(), 20);
		
		setVisible(false);
		
		for(int i = 0; i < htp.length; i++) {
			
			htp[i] = TextureStore.getTexture2D("res/images/htp/" + (i) + ".png");
			
		}
		
	}
	
	public void render() {
		
		GL11.glPushMatrix();
		super.render();
		GL11.glPopMatrix();
		
		if(isVisible()) {
			
			GL11.glPushMatrix();
			
			GL11.glTranslatef(Screen.get().w / 2, Screen.get().h / 2, 0);
			
			// index stays between 0 and htp.length-1 because both buttons clamp it.
			htp[index].draw();
			
			GL11.glPopMatrix();
			
		}
		
	}
	
	public void close() {}
	
	public void open() {
		setActive(true);
		setVisible(true);
	}
	
}
