/*
 * Builds a centred, initially hidden end-of-day dialog with a title, four score labels and a
 * button that calls the empty close hook. Callers fill the labels through getL_score, whose index
 * must be 0 to 3.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.Texts;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

public class BoxWin extends Box {
	private PButton b_continue;
	private Label[] l_score = new Label[4];
	public BoxWin() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x480.png"));
		setX(Screen.get().w/2-getW()/2);
		setY(Screen.get().h/2-getH()/2);
		b_continue = new PButton("Enregistrer et continuer") {
			@Override
			public void doAction() {
				close();
			}
		};
		add(b_continue, 5, 0, -10);
		add(new Label("Journee complete", Fonts.TITLE_FONT), 4, 0, 20);
		l_score[0] = new Label(Texts.WIN_TEXTS[0], Fonts.SMALL);
		// Offsets are multiples of the small font height, so row spacing follows that font.
		add(l_score[0], 6, 0, -Fonts.SMALL.getHeight()*6);
		l_score[1] = new Label(Texts.WIN_TEXTS[1], Fonts.SMALL);
		add(l_score[1], 6, 0, -Fonts.SMALL.getHeight()*4);
		l_score[2] = new Label("", Fonts.SMALL);
		add(l_score[2], 6, 0, -Fonts.SMALL.getHeight()*3);
		l_score[3] = new Label("", Fonts.SMALL);
		add(l_score[3], 6, 0, Fonts.SMALL.getHeight()*3);
		setVisible(false);
	}
	public void close() {
		
	}
	public void open() {
		
	}
	public Label getL_score(int index) {
		return l_score[index];
	}
}
