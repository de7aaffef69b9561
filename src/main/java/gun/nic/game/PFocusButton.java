/*
 * Button that shows the focus font instead of the normal one after the mouse leaves, whenever its
 * public focus flag is set.
 */
package gun.nic.game;

public class PFocusButton extends PButton {
	public boolean focus;

	public PFocusButton(String text) {
		super(text);
	}

	@Override
	public void mouseLeave() {
		super.mouseLeave();
		if (focus)
			this.setFont(Fonts.BUTTON_FONT_FOCUS);
		else
			this.setFont(Fonts.BUTTON_FONT_NORMAL);
	}
}
