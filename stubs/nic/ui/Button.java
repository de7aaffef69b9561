// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui;

import nic.input.Input;
import nic.ui.font.TrueTypeFont;

/**
 * A text button sized by its text and font. A press and release over it is a click: doAction, or
 * doDoubleClick when it follows another click within DOUBLE_CLICK ms. Leaving the button while
 * pressed cancels the click, and mouseReleased is not called then.
 */
public class Button extends Component {
	private static final long DOUBLE_CLICK = 400;
	private boolean inside, down;
	private long lastClick;

	public Button(String text, TrueTypeFont font) {
		super(text, font);
	}

	public void doAction() {
	}

	public void doDoubleClick() {
	}

	public void mouseEnter() {
	}

	public void mouseLeave() {
	}

	public void mousePressed() {
	}

	public void mouseReleased() {
	}

	/** Hiding the button under the pointer ends the hover, as if the pointer had left it. */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible && inside) {
			inside = down = false;
			mouseLeave();
		}
	}

	/** The panel the button was added to. */
	public Panel getParent() {
		return parent;
	}

	public int getW() {
		return getFont().getWidth(getText());
	}

	public int getH() {
		return getFont().getHeight();
	}

	void draw() {
		getFont().drawString(getText(), 0, 0);
	}

	void handleInput(int mouseX, int mouseY) {
		boolean over = contains(mouseX, mouseY);
		if (over != inside) {
			inside = over;
			down = false;
			if (over)
				mouseEnter();
			else
				mouseLeave();
		}
		if (over && Input.isMousePressed(0)) {
			down = true;
			mousePressed();
		}
		if (down && Input.isMouseReleased(0)) {
			down = false;
			mouseReleased();
			long now = System.currentTimeMillis();
			if (now - lastClick < DOUBLE_CLICK) {
				lastClick = 0;
				doDoubleClick();
			} else {
				lastClick = now;
				doAction();
			}
		}
	}
}
