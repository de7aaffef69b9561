// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui;

import nic.ui.font.TrueTypeFont;

/**
 * Text on one or more lines, each line centred on the widest.
 */
public class Label extends Component {

	public Label(String text, TrueTypeFont font) {
		super(text, font);
	}

	public int getW() {
		return getFont().getWidth(getText());
	}

	public int getH() {
		return getText().split("\n", -1).length * getFont().getHeight();
	}

	void draw() {
		int y = 0;
		for (String line : getText().split("\n", -1)) {
			getFont().drawString(line, (getW() - getFont().getWidth(line)) / 2, y);
			y += getFont().getHeight();
		}
	}
}
