/*
 * Loading screen. init loads a background and five gallery images. render draws the row of five
 * dimmed, then redraws the first ones in full color in proportion to the percent passed in, with a
 * loading caption below.
 */
package gun.nic.game;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.window.Screen;
import nic.window.abstracts.EntityLoader;

import org.lwjgl.opengl.GL11;

public class PizzaLoader implements EntityLoader {
	private Texture bgr;
	private Texture[] pizzas;

	public void init() {
		bgr = TextureStore.getTexture2D("res/images/dialogbox/800x600.jpg");
		pizzas = new Texture[5];
		for (int i = 0; i < pizzas.length; i++) {
			pizzas[i] = TextureStore.getTexture2D("res/images/galleria/" + i + ".png");
		}
	}

	public void render(float percent) {
		Screen.get().enterOrtho();
		GL11.glPushMatrix();
		GL11.glTranslatef(bgr.getImageWidth() / 2, bgr.getImageHeight() / 2, 0);
		bgr.draw();
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		// Centres a row of equal-width images: with a screen width of 800 and images 100 wide, 400
		// - 250 + 50 gives 200, so the images sit at 200 through 600, taking every image to be as
		// wide as pizzas[0].
		GL11.glTranslatef(Screen.get().w / 2 - pizzas.length * pizzas[0].getImageWidth() / 2 + pizzas[0].getImageWidth() / 2, Screen
				.get().h / 2, 0);
		GL11.glColor3f(0.15f, 0.15f, 0.15f);
		for (int i = 0; i < pizzas.length; i++) {
			pizzas[i].draw();
			GL11.glTranslatef(pizzas[i].getImageWidth(), 0, 0);
		}
		GL11.glColor3f(1, 1, 1);
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		GL11.glTranslatef(Screen.get().w / 2 - pizzas.length * pizzas[0].getImageWidth() / 2 + pizzas[0].getImageWidth() / 2, Screen
				.get().h / 2, 0);
		// percent runs from 0 to 100 and the result is truncated: 59 gives 2.95, so 2 pizzas. All
		// 5 appear only at 100, and values above 100 would index past the array.
		int num = (int) (pizzas.length * percent / 100f);
		for (int i = 0; i < num; i++) {
			pizzas[i].draw();
			GL11.glTranslatef(pizzas[i].getImageWidth(), 0, 0);
		}
		GL11.glPopMatrix();
		Fonts.TITLE_FONT.drawString("CHARGEMENT..."
				, Screen.get().w / 2 - Fonts.TITLE_FONT.getWidth("CHARGEMENT") / 2
				, Screen.get().h / 2 + 50);
		Screen.get().leaveOrtho();
	}
}
