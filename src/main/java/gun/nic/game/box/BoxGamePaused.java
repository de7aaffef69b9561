/*
 * Builds a centred, initially hidden pause dialog with a title and four buttons. Each button
 * forwards to an empty public hook (options, htp, quit, close), and a subclass or anonymous
 * instance overrides these to give the buttons effect. The resume button also hides its parent
 * before calling close(). open() is empty as well.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

public class BoxGamePaused extends Box {
	
	private Label title;
	
	private PButton b_options, b_htp, b_quit, b_resume;
	
	public BoxGamePaused() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x240.png"));
		
		setX((Screen.get().w / 2) - (getW() / 2));
		setY((Screen.get().h / 2) - (getH() / 2));
		
		title = new Label("JEU INTERROMPU", Fonts.TITLE_FONT);
		add(title, 4, 0, 20);
		
		b_options = new PButton("OPTIONS") {
			public void doAction() {
				BoxGamePaused.this.options();
			}
		};
		b_htp = new PButton("COMMENT JOUER") {
			public void doAction() {
				BoxGamePaused.this.htp();
			}
		};
		b_quit = new PButton("ARRETER") {
			public void doAction() {
				BoxGamePaused.this.quit();
			}
		};
		b_resume = new PButton("REPRENDRE LE JEU") {
			public void doAction() {
				getParent().setVisible(false);
				BoxGamePaused.this.close();
			}
		};
		
		add(b_resume, 5, 0, -10);
		// Offsets -h+5, 10 and h+15 leave each button h+5 below the previous one; with h = 30 they
		// are -25, 10 and 45.
		add(b_options, 6, 0, -b_options.getH() + 5);
		add(b_htp, 6, 0, 10);
		add(b_quit, 6, 0, b_quit.getH() + 15);
		
		setVisible(false);
		
	}
	
	public void close() {}
	public void quit() {}
	public void htp() {}
	public void options() {}
	
	public void open() {}
	
}
