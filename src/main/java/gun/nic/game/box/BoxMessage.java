/*
 * Shows a centred message dialog with a title, a body label and a back button. show() fills both
 * labels and makes the box visible. The back button hides its parent and then calls the empty
 * back() hook. setMsgFont changes only the body label's font.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.ui.font.AbstractFont;
import nic.window.Screen;

public class BoxMessage extends Box {
	
	private Label title, msg;
	
	private PButton b_back;
	
	public BoxMessage() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x240.png"));
		
		setX((Screen.get().w / 2) - (getW() / 2));
		setY((Screen.get().h / 2) - (getH() / 2));
		
		b_back = new PButton("RETOUR") {
			public void doAction() {
				getParent().setVisible(false);
				BoxMessage.this.back();
			}
		};
		
		add(b_back, 5, 0, -10);
		
		msg = new Label("", Fonts.TEXT_FONT);
		title = new Label("", Fonts.TITLE_FONT);
		
		add(title, 4, 0, 20);
		add(msg, 6, 0, 0);
		
		setVisible(false);
		
	}
	
	public void show(String t, String text) {
		
		title.setText(t);
		msg.setText(text);
		
		// Unlike BoxHint.show(), this sets visibility only; it does not change the active state or
		// the position.
		setVisible(true);
		
	}
	
	public void back() {}
	
	public void setMsgFont(AbstractFont font) {
		msg.setFont(font);
	}
	
}
