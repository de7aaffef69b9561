/*
 * Shows a fixed background with a foreground drawn over it, plus a CONTINUER button that returns
 * to the main menu. enter starts the transition dark, and the panel is enabled once it clears. A
 * click disables the panel and reruns the transition, whose dark callback switches to Main Menu.
 */
package gun.nic.game.entity;

import gun.nic.game.CursorImage;
import gun.nic.game.PButton;
import gun.nic.game.Transition;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Panel;
import nic.window.Screen;
import nic.window.abstracts.Entity;

import org.lwjgl.opengl.GL11;

public class Ending implements Entity {
	private Texture bgr, fgr;
	private Transition t;
	private Panel p;
	private PButton b_continue;
	@Override
	public String getName() {
		return "Ending";
	}
	@Override
	public void init() {
		bgr = TextureStore.getTexture2D("res/images/dialogbox/800x600.jpg");
		fgr = TextureStore.getTexture2D("res/images/ended/foreground.png");
		t = new Transition() {
			@Override
			public void doIsNotDark() {
				p.setActive(true);
			}
			@Override
			public void doIsDark() {
				Screen.get().setEntity("Main Menu");
			}
		};
		p = new Panel(0, 0, Screen.get().w, Screen.get().h);
		b_continue = new PButton("CONTINUER") {
			@Override
			public void doAction() {
				p.setActive(false);
				t.activate();
			}
		};
		p.add(b_continue, 2, 20, 20);
	}
	@Override
	public void update(long delta) {
		t.update();
		p.update(delta);
	}
	@Override
	public void render() {
		Screen.get().enterOrtho();
		GL11.glPushMatrix();
		GL11.glTranslatef(bgr.getImageWidth()/2, bgr.getImageHeight()/2, 0);
		bgr.draw();
		// Drawn under the same translation, so the foreground shares the background's offset.
		fgr.draw();
		GL11.glPopMatrix();
		p.render();
		t.render();
		CursorImage.render();
		Screen.get().leaveOrtho();
	}
	@Override
	public void enter() {
		// Unlike Comic.enter, the panel's active state is left unchanged here.
		t.setDark(true);
		t.activate();
	}
	@Override
	public void leave() {
		
	}
}
