// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.caf.attribute;

public class Color4f {
	public static final Color4f YELLOW = new Color4f(1, 1, 0);
	public static final Color4f ORANGE = new Color4f(1, 0.55f, 0);
	public static final Color4f BLACK = new Color4f(0, 0, 0);
	public static final Color4f GREEN = new Color4f(0, 0.7f, 0);
	public static final Color4f LIGHT_GREY = new Color4f(0.75f, 0.75f, 0.75f);
	public static final Color4f DARK_GREY = new Color4f(0.35f, 0.35f, 0.35f);
	public static final Color4f WHITE = new Color4f(1, 1, 1);
	public static final Color4f RED = new Color4f(1, 0, 0);
	public static final Color4f PURPLE = new Color4f(0.6f, 0, 0.8f);

	public final float r, g, b;

	public Color4f(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
