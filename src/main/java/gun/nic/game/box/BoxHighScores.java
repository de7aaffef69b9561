/*
 * Shows up to ten ranked names and scores in a centred dialog. The constructor creates ten empty
 * name/score label pairs in fixed rows and fills them once through updateScore(). updateScore()
 * copies each record from Records.getHighScoresData() into the row with the same index, and
 * calling it again refreshes the rows.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PlayerScore;
import gun.nic.game.Records;

import java.util.ArrayList;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

public class BoxHighScores extends Box {
	
	private Label[] names, scores;
	private PButton b_back;
	
	public BoxHighScores() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x480.png"));
		
		setX((Screen.get().w / 2) - (getW() / 2));
		setY((Screen.get().h / 2) - (getH() / 2));
		
		b_back = new PButton("RETOUR") {
			public void doAction() {
				BoxHighScores.this.close();
			}
		};
		
		add(b_back, 5, 0, -10);
		
		add(new Label("LES MEILLEURS SCORES", Fonts.MEDIUM), 4, 0, 20);
		
		names = new Label[10];
		scores = new Label[10];
		
		for(int i = 0; i < names.length; i++) {
			names[i] = new Label("", Fonts.SMALL);
			scores[i] = new Label("", Fonts.SMALL);
			
			// Rows are 35 pixels apart starting at 80, so the last row (i = 9) sits at 80 + 315 =
			// 395.
			add(names[i], 0, 40, 80 + i * 35);
			add(scores[i], 1, -40, 80 + i * 35);
		}
		
		updateScore();
		
	}
	
	public void updateScore() {
		
		// The list is raw, so each element is cast to PlayerScore. Rows past the list's size keep
		// whatever text they already had.
		ArrayList playerScores = Records.getHighScoresData();
		
		for(int i = 0; i < playerScores.size(); i++) {
			
			PlayerScore p = (PlayerScore) playerScores.get(i);
			
			// The displayed rank comes from the record's id field, not from the loop index.
			names[i].setText("" + (p.id) + ". " + p.name);
			scores[i].setText("" + p.score);
			
		}
		
	}
	
	public void open() {}
	public void close() {}
	
}
