// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.texture;

import static org.lwjgl.opengl.GL11.*;

/**
 * An image loaded into an OpenGL texture, drawn centred on the current origin.
 */
public class Texture {
	private final org.newdawn.slick.opengl.Texture texture;

	Texture(org.newdawn.slick.opengl.Texture texture) {
		this.texture = texture;
	}

	/** Draws the image centred on the current origin, in the current colour. */
	public void draw() {
		float w = getImageWidth() / 2f, h = getImageHeight() / 2f;
		bind();
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(-w, -h);
		glTexCoord2f(0, getHeight());
		glVertex2f(-w, h);
		glTexCoord2f(getWidth(), getHeight());
		glVertex2f(w, h);
		glTexCoord2f(getWidth(), 0);
		glVertex2f(w, -h);
		glEnd();
	}

	public void bind() {
		texture.bind();
	}

	/** Width in pixels. */
	public int getImageWidth() {
		return texture.getImageWidth();
	}

	/** Height in pixels. */
	public int getImageHeight() {
		return texture.getImageHeight();
	}

	/** Texture-coordinate extent of the image: the texture may be padded to a power of two. */
	public float getWidth() {
		return texture.getWidth();
	}

	public float getHeight() {
		return texture.getHeight();
	}
}
