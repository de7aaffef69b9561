/*
 * Shows one full-screen comic page chosen from the profile's day, then switches to the game map.
 * enter starts the transition dark with the panel off. When the transition clears, the panel is
 * turned back on. Pressing CONTINUER turns the panel off and reruns the transition, whose dark
 * callback changes the entity.
 */
package gun.nic.game.entity;

import gun.nic.game.CursorImage;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Transition;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Panel;
import nic.window.Screen;
import nic.window.abstracts.Entity;

import org.lwjgl.opengl.GL11;

public class Comic implements Entity {
	private Texture[] bgr;
	private int index;
	private Transition t;
	private Panel p;
	private PButton b_continue;
	@Override
	public String getName() {
		return "Comic";
	}
	@Override
	public void init() {
		bgr = new Texture[PDProperties.COMIC_LENGTH];
		for(int i=0; i<PDProperties.COMIC_LENGTH; i++)
			bgr[i] = TextureStore.getTexture2D("res/images/comic/"+i+".jpg");
		index = 0;
		t = new Transition() {
			@Override
			public void doIsNotDark() {
				p.setActive(true);
			}
			@Override
			public void doIsDark() {
				nextScreen();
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
		p.add(b_continue, 3, -20, 20);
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
		// The offset uses page 0's size for every page, so all pages are placed the same way.
		GL11.glTranslatef(bgr[0].getImageWidth()/2, bgr[0].getImageHeight()/2, 0);
		bgr[index].draw();
		GL11.glPopMatrix();
		p.render();
		t.render();
		CursorImage.render();
		Screen.get().leaveOrtho();
	}
	@Override
	public void enter() {
		// One page per ten days: day 23 gives page 2; an index at or past COMIC_LENGTH becomes 5.
		index = PDProperties.profile.day/10;
		if(index>=PDProperties.COMIC_LENGTH)
			index = 5;
		t.setDark(true);
		t.activate();
		p.setActive(false);
	}
	@Override
	public void leave() {
		
	}
	private void nextScreen() {
		Screen.get().setEntity("Game Map");
	}
}
