/*
 * Draws a texture-based mouse cursor. init loads two cursor textures and calls removeCursor on the
 * screen, and render, which needs init to have run first, draws the texture chosen by index at the
 * pointer position.
 */
package gun.nic.game;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class CursorImage {
	public static Texture[] cursorTexture;
	public static int index;

	public static void init() {
		cursorTexture = new Texture[2];
		for (int i = 0; i < cursorTexture.length; i++) {
			cursorTexture[i] = TextureStore.getTexture2D("res/images/cursor/"
					+ i + ".png");
		}
		CursorImage.index = 0;
		Screen.get().removeCursor();
	}

	public static void update() {
		CursorImage.index = 0;
	}

	public static void render() {
		GL11.glPushMatrix();
		GL11.glTranslatef(Input.getMouseX() + 15, Input.getMouseY() + 12, 0);
		cursorTexture[CursorImage.index].draw();
		GL11.glPopMatrix();
	}
}
