/*
 * Splash screen that loads one image in init and, in render, draws it in orthographic mode, offset
 * by half its size, the same placement PizzaLoader uses for its background.
 */
package gun.nic.game;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.window.Screen;
import nic.window.abstracts.Splash;

import org.lwjgl.opengl.GL11;

public class PizzaSplash implements Splash {
	private Texture xing;

	public void init() {
		xing = TextureStore.getTexture2D("res/images/xing.jpg");
	}

	public void render() {
		Screen.get().enterOrtho();
		GL11.glPushMatrix();
		GL11.glTranslatef(xing.getImageWidth() / 2, xing.getImageHeight() / 2, 0);
		xing.draw();
		GL11.glPopMatrix();
		Screen.get().leaveOrtho();
	}
}
