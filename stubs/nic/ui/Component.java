// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui;

import nic.ui.font.AbstractFont;

/**
 * A text item placed in a Panel. The anchor picks the panel's point the offsets start from: 0
 * top-left, 1 top-right, 2 bottom-left, 3 bottom-right, 4 top-centre, 5 bottom-centre, 6 centre.
 * Right and centre anchors align the item's right edge or centre. dy counts down from the top
 * anchors, up from the bottom corners 2 and 3, and down from 5 and 6. The layout position is the
 * item's top-left corner relative to the panel's, kept when the text changes size.
 */
public abstract class Component {
	Panel parent;
	boolean visible = true;
	private int anchor, dx, dy, shiftX, shiftY;
	private String text;
	private AbstractFont font;

	Component(String text, AbstractFont font) {
		this.text = text;
		this.font = font;
	}

	void place(Panel parent, int anchor, int dx, int dy) {
		this.parent = parent;
		this.anchor = anchor;
		this.dx = dx;
		this.dy = dy;
	}

	/** Handles the mouse and keyboard for this frame; the panel calls it while active. */
	void handleInput(int mouseX, int mouseY) {
	}

	/** Draws with the origin at the item's top-left corner. */
	abstract void draw();

	boolean contains(int x, int y) {
		int left = parent.getX() + getLayoutX(), top = parent.getY() + getLayoutY();
		return x >= left && x < left + getW() && y >= top && y < top + getH();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	AbstractFont getFont() {
		return font;
	}

	public void setFont(AbstractFont font) {
		this.font = font;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public abstract int getW();

	public abstract int getH();

	public int getLayoutX() {
		int w = parent == null ? 0 : parent.getW();
		switch (anchor) {
		case 0:
		case 2:
			return dx + shiftX;
		case 1:
		case 3:
			return w - getW() + dx + shiftX;
		default:
			return (w - getW()) / 2 + dx + shiftX;
		}
	}

	public int getLayoutY() {
		int h = parent == null ? 0 : parent.getH();
		switch (anchor) {
		case 0:
		case 1:
		case 4:
			return dy + shiftY;
		case 2:
		case 3:
			return h - getH() - dy + shiftY;
		case 5:
			return h - getH() + dy + shiftY;
		default:
			return (h - getH()) / 2 + dy + shiftY;
		}
	}

	public void setLayoutX(int x) {
		shiftX += x - getLayoutX();
	}

	public void setLayoutY(int y) {
		shiftY += y - getLayoutY();
	}
}
