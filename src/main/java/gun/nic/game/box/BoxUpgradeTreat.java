/*
 * Shows a centred, initially hidden dialog for buying one more of a chosen treat with profile
 * coins. setMessage picks the treat and fills the effect and cost text, and should run before the
 * box is shown. ACHETER spends coins from PDProperties.profile, RETOUR hides the parent and calls
 * the no hook, and render adds the treat image and two coin icons.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Texts;
import gun.nic.game.entity.Galleria;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxUpgradeTreat extends Box {
	public PButton b_yes, b_no;
	public int treatIndex;
	private Label msg;
	private Label title;
	private Label coin;
	public BoxUpgradeTreat() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x240.png"));
		setX(Screen.get().w/2-getW()/2);
		setY(Screen.get().h/2-getH()/2);
	    b_yes = new PButton("ACHETER") {
	    	@Override
			public void doAction() {
				// With 50 coins and cost 30, the count rises by one, 20 coins remain and the text
				// is rebuilt; with 20 coins nothing is spent and the warning shows.
				if(PDProperties.profile.coin>=PDProperties.COST_TREAT[treatIndex]) {
					PDProperties.profile.treats[treatIndex]++;
					PDProperties.profile.coin-=PDProperties.COST_TREAT[treatIndex];
					coin.setText("Coûts "+PDProperties.COST_TREAT[treatIndex]+"\n"+"Pieces de monnaie "+PDProperties.profile.coin);
				}
				else {
					msg.setText("Pieces de monnaie insuffisante! !");
				}
			}
		};
		add(b_yes, 2, 20, 10);
		b_no = new PButton("RETOUR") {
			@Override
			public void doAction() {
				getParent().setVisible(false);
				no();
			}
		};
		add(b_no, 3, -20, 10);
		title = new Label("Acheter une surprise supplEmentaire", Fonts.TITLE_FONT);
		add(title, 4, 0, 20);
		msg = new Label("", Fonts.TEXT_FONT);
		// treatIndex is still 0 during construction, so this offset always uses the first treat
		// image's height.
		add(msg, 6, 0, Galleria.treats[treatIndex].getImageHeight()/2);
		coin = new Label("", Fonts.SMALL);
		add(coin, 5, 0, -30);
		setVisible(false);
	}
	@Override
	public void render() {
		GL11.glPushMatrix();
		super.render();
		GL11.glPopMatrix();
		if(isVisible()) {
			GL11.glPushMatrix();
			GL11.glTranslatef(getX()+getW()/2, getY() + getH()/2-msg.getH()/2, 0);
			Galleria.treats[treatIndex].draw();
			// Places the icon right of the centred balance line: half its width, plus half the
			// coin image, plus 3 pixels.
			GL11.glTranslatef(Fonts.SMALL.getWidth("Pieces de monnaie "+PDProperties.profile.coin)/2+Galleria.coin.getImageWidth()/2+3, msg.getH()/2+getH()/2-Fonts.SMALL.getHeight()-20, 0);
			Galleria.coin.draw();
			// Undoes that horizontal step so the next icon is positioned from the cost line's own
			// width.
			GL11.glTranslatef(-(Fonts.SMALL.getWidth("Pieces de monnaie "+PDProperties.profile.coin)/2+Galleria.coin.getImageWidth()/2+3), 0, 0);
			GL11.glTranslatef(Fonts.SMALL.getWidth("Coûts "+PDProperties.COST_TREAT[treatIndex])/2+Galleria.coin.getImageWidth()/2+3, -Fonts.SMALL.getHeight(), 0);
			Galleria.coin.draw();
			GL11.glPopMatrix();
		}
	}
	/**
	 * Empty hook that b_no calls after hiding the parent; subclasses override it.
	 */
	public void no() {
		
	}
	public void open(int treatIndex) {
	}
	public void setMessage(int treatIndex) {
		this.treatIndex = treatIndex;
		msg.setText(Texts.TREAT_EFFECT[treatIndex]);
		coin.setText("Coûts "+PDProperties.COST_TREAT[treatIndex]+"\n"+"Pieces de monnaie "+PDProperties.profile.coin);
	}
}
