// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui.font;

/**
 * A font that draws text at a position: x is the left edge and y the top of the first line.
 */
public abstract class AbstractFont {
	public abstract void drawString(String text, int x, int y);

	/** Width of the widest line, in pixels. */
	public abstract int getWidth(String text);

	/** Height of one line, in pixels. */
	public abstract int getHeight();
}
