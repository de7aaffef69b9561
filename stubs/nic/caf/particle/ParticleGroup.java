// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.caf.particle;

import static org.lwjgl.opengl.GL11.*;

import org.newdawn.slick.opengl.TextureImpl;

/**
 * Up to a fixed number of still particles that fade out with age. A new particle takes the place
 * of the oldest one once the group is full.
 */
public class ParticleGroup {
	private final float[] x, y, size;
	private final int[] life, age;
	private final float r, g, b;
	private int next;

	/**
	 * @param count the most particles kept at once
	 * @param r     the particles' colour, with g and b
	 */
	public ParticleGroup(int count, int life, float r, float g, float b, boolean flag) {
		x = new float[count];
		y = new float[count];
		size = new float[count];
		this.life = new int[count];
		age = new int[count];
		this.r = r;
		this.g = g;
		this.b = b;
	}

	/** @param life how long the particle lives, in milliseconds */
	public void addParticle(float x, float y, float z, float size, int life) {
		this.x[next] = x;
		this.y[next] = y;
		this.size[next] = size;
		this.life[next] = life;
		age[next] = 0;
		next = (next + 1) % this.x.length;
	}

	public void update(long delta) {
		for (int i = 0; i < x.length; i++)
			age[i] += delta;
	}

	/** Draws the live particles with the texture bound last. */
	public void render() {
		org.newdawn.slick.opengl.Texture t = TextureImpl.getLastBind();
		float tw = t == null ? 1 : t.getWidth(), th = t == null ? 1 : t.getHeight();
		glBegin(GL_QUADS);
		for (int i = 0; i < x.length; i++) {
			if (age[i] >= life[i])
				continue;
			float s = size[i] / 2;
			glColor4f(r, g, b, 1 - (float) age[i] / life[i]);
			glTexCoord2f(0, 0);
			glVertex2f(x[i] - s, y[i] - s);
			glTexCoord2f(0, th);
			glVertex2f(x[i] - s, y[i] + s);
			glTexCoord2f(tw, th);
			glVertex2f(x[i] + s, y[i] + s);
			glTexCoord2f(tw, 0);
			glVertex2f(x[i] + s, y[i] - s);
		}
		glEnd();
	}
}
