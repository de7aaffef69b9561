/*
 * Game button that reacts to the mouse. Entering switches to the enter font and saves the layout
 * position, and pressing nudges the button 2 right and 2 down. Releasing moves it back and plays a
 * sound, and leaving restores the saved position and the normal font, so a leave with no enter
 * before it moves the button to 0,0.
 */
package gun.nic.game;

import nic.ui.Button;

public class PButton extends Button {
	private int enterX, enterY;

	public PButton(String text) {
		super(text, Fonts.BUTTON_FONT_NORMAL);
	}

	public void mouseEnter() {
		this.setFont(Fonts.BUTTON_FONT_ENTER);
		enterX = this.getLayoutX();
		enterY = this.getLayoutY();
	}

	public void mouseLeave() {
		this.setFont(Fonts.BUTTON_FONT_NORMAL);
		this.setLayoutX(enterX);
		this.setLayoutY(enterY);
	}

	public void mousePressed() {
		this.setLayoutX(this.getLayoutX() + 2);
		this.setLayoutY(this.getLayoutY() + 2);
	}

	public void mouseReleased() {
		this.setLayoutX(this.getLayoutX() - 2);
		this.setLayoutY(this.getLayoutY() - 2);
		Sounds.playSound(Sounds.plop);
	}
}
