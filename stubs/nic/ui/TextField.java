// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui;

import nic.input.Input;
import nic.ui.font.TrueTypeFont;

/**
 * One line of typed text. The focused field takes the keys: printable characters up to the total
 * length, Backspace deletes the last one and Enter calls doAction. A press outside the field calls
 * mousePressedOutside.
 */
public class TextField extends Component {
	private static TextField focused;
	private int totalLength = Integer.MAX_VALUE;

	public TextField(TrueTypeFont font) {
		super("", font);
	}

	public void doAction() {
	}

	public void mousePressedOutside() {
	}

	public void requestFocus() {
		focused = this;
	}

	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}

	public int getW() {
		return getFont().getWidth(getText() + "_");
	}

	public int getH() {
		return getFont().getHeight();
	}

	void draw() {
		getFont().drawString(focused == this ? getText() + "_" : getText(), 0, 0);
	}

	void handleInput(int mouseX, int mouseY) {
		if (Input.isMousePressed(0) && !contains(mouseX, mouseY)) {
			mousePressedOutside();
			return;
		}
		if (focused != this)
			return;
		for (char c : Input.getTyped().toCharArray()) {
			if (c == '\n') {
				doAction();
				return;
			}
			String text = getText();
			if (c == '\b') {
				if (text.length() > 0)
					setText(text.substring(0, text.length() - 1));
			} else if (text.length() < totalLength) {
				setText(text + c);
			}
		}
	}
}
