// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui;

import static org.lwjgl.opengl.GL11.*;

import java.util.ArrayList;

import nic.input.Input;
import nic.texture.Texture;

/**
 * An area of the screen with an optional skin and the items added to it, which move with it.
 * Visible and active are separate flags: a hidden panel draws nothing and takes no input, an
 * inactive one is drawn but takes no input.
 */
public class Panel {
	private int x, y, w, h;
	private Texture skin;
	private boolean visible = true, active = true;
	private final ArrayList<Component> components = new ArrayList<Component>();

	public Panel(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	/** Places the item by an anchor and offsets; see Component. */
	public void add(Component component, int anchor, int dx, int dy) {
		component.place(this, anchor, dx, dy);
		components.add(component);
	}

	/** Gives the mouse and keys to the items that are visible at the start of the frame. */
	public void update(long delta) {
		if (!visible || !active)
			return;
		ArrayList<Component> shown = new ArrayList<Component>();
		for (Component c : components)
			if (c.visible)
				shown.add(c);
		for (Component c : shown)
			c.handleInput(Input.getMouseX(), Input.getMouseY());
	}

	/** Draws the skin over the panel's area, then the visible items. */
	public void render() {
		if (!visible)
			return;
		if (skin != null) {
			glPushMatrix();
			glTranslatef(x + w / 2f, y + h / 2f, 0);
			skin.draw();
			glPopMatrix();
		}
		for (Component c : components) {
			if (c.visible) {
				glPushMatrix();
				glTranslatef(x + c.getLayoutX(), y + c.getLayoutY(), 0);
				c.draw();
				glPopMatrix();
			}
		}
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public Texture getSkin() {
		return skin;
	}

	public void setSkin(Texture skin) {
		this.skin = skin;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
