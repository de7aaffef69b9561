package gun.nic.game.entity;

import gun.nic.game.CursorImage;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Profile;
import gun.nic.game.Records;
import gun.nic.game.Sounds;
import gun.nic.game.Texts;
import gun.nic.game.Transition;
import gun.nic.game.box.BoxConfirmation;
import gun.nic.game.box.BoxGamePaused;
import gun.nic.game.box.BoxHowToPlay;
import gun.nic.game.box.BoxMessage;
import gun.nic.game.box.BoxOptions;
import gun.nic.game.box.BoxWin;
import gun.nic.game.entity.object.Playfield;
import gun.nic.game.entity.object.Scoring;
import gun.nic.game.entity.object.Tutorial;
import gun.nic.game.entity.object.order.Menu;

import java.util.ArrayList;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Panel;
import nic.util.MathUtil;
import nic.window.Screen;
import nic.window.abstracts.Entity;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Class of game play's entity.
 *
 */
public class GamePlay implements Entity {

	/** Transition. */
	private Transition t;

	/** Playfield. */
	private Playfield playfield;

	/** Panel. */
	private Panel p;

	/** Menu button. */
	private PButton b_menu;

	/** Box of the game paused. */
	private BoxGamePaused boxGamePaused;

	/** Box of the how to play. */
	private BoxHowToPlay boxHowToPlay;

	/** Box of the options. */
	private BoxOptions box_options;

	/** Boolean to know if the pause is activated. */
	public static boolean paused;

	/** Box to win. */
	public static BoxWin boxWin;

	/** Box to loose. */
	public static BoxConfirmation boxLoose;

	/** Boolean to show box win. */
	private boolean showBoxWin;

	/** Tips to help the player. */
	public static Tutorial tutorial;

	/** Texture to win. */
	private Texture winTexture;

	/** Texture to loose. */
	private Texture looseTexture;

	/** Box for when the player has only one life remanning. */
	private BoxMessage lastLifeMessage;

	/** Name of the entity. */
	public String getName() {
		return "Game Play";
	}

	/** Initialize object using the NIC engine. */
	public void init() {
		t = new Transition() {
			public void doIsNotDark() {
				// The last-life warning holds play until its RETOUR.
				if (!lastLifeMessage.isVisible()) {
					p.setActive(true);
					paused = false;
				}
			}

			public void doIsDark() {
				// The win box also darkens the screen through this transition, so the pause box
				// opens only when the darkness did not come from a win.
				if (!showBoxWin) {
					boxGamePaused.open();
				}
			}
		};

		// Menu.
		Menu.init();

		playfield = new Playfield();
		p = new Panel(0, 0, Screen.get().w, Screen.get().h);

		b_menu = new PButton("MENU") {
			public void doAction() {
				// Pauses the playfield and turns the panel off before the fade, so the button
				// takes no further clicks while the pause box is on its way.
				paused = true;
				// Panel off.
				p.setActive(false);
				t.activate();
			}
		};

		p.add(b_menu, 2, 32, 2);

		// INIT of interactivity.

		// Box game paused.
		boxGamePaused = new BoxGamePaused() {
			public void open() {
				setVisible(true);
				setActive(true);
			}

			public void close() {
				setVisible(false);
				setActive(false);
				t.activate();
			}

			public void quit() {
				setVisible(false);
				setActive(false);
				Screen.get().setEntity("Main Menu");
			}

			public void htp() {
				setActive(false);
				boxHowToPlay.open();
			}

			public void options() {
				setActive(false);
				box_options.open();
			}
		};

		// Box how to play.
		boxHowToPlay = new BoxHowToPlay() {
			public void close() {
				setActive(false);
				setVisible(false);
				boxGamePaused.setActive(true);
			}
		};

		// Box options.
		box_options = new BoxOptions() {
			public void close() {
				setVisible(false);
				setActive(false);
				boxGamePaused.setActive(true);
			}

			public void open() {
				setVisible(true);
				setActive(true);
			}
		};

		// Box win.
		boxWin = new BoxWin() {
			public void close() {
				showBoxWin = false;
				setVisible(false);
				setActive(false);

				// Finishing day 60 or later ends the run. Today's coins and score are added first
				// so the high scores board records the final totals, and only then does the
				// profile go back to its starting values.
				if (PDProperties.profile.day >= 60) {
					PDProperties.profile.coin += Scoring.todayCoin;
					PDProperties.profile.score += Scoring.todayScore;

					// High scores board.
					Records.setHighScoresData();

					resetProfile();
					safe();

					Screen.get().setEntity("Ending");
				} else {
					// The day is advanced before the check below, so the comic shows after days
					// 10, 20, 30 and so on. For example, finishing day 10 gives day 11, and (11 -
					// 1) % 10 == 0.
					PDProperties.profile.day++;

					PDProperties.profile.coin += Scoring.todayCoin;
					PDProperties.profile.score += Scoring.todayScore;

					safe();

					// The comics continue !
					if ((PDProperties.profile.day - 1) % 10 == 0) {
						Screen.get().setEntity("Comic");
					} else {
						Screen.get().setEntity("Game Map");
					}
				}
			}

			public void open() {
				// These totals are previews of the profile plus today's gains; nothing is added to
				// the profile until close().
				this.getL_score(2).setText(Texts.GOAL_TYPE[Scoring.achievementIndex]);
				this.getL_score(3).setText(Texts.WIN_TEXTS[2] + Scoring.todayCustomers + "\n"
						+ Texts.WIN_TEXTS[3] + Scoring.todayDrinks + "\n" + Texts.WIN_TEXTS[4]
						+ Scoring.todaySalads + "\n\n" + Texts.WIN_TEXTS[5] + Scoring.todayCoin
						+ "\n" + Texts.WIN_TEXTS[6]
						+ String.valueOf(PDProperties.profile.coin + Scoring.todayCoin) + "\n\n"
						+ Texts.WIN_TEXTS[7] + Scoring.todayScore + "\n" + Texts.WIN_TEXTS[8]
						+ String.valueOf(PDProperties.profile.score + Scoring.todayScore));

				// Must be set before t.activate(), otherwise doIsDark would open the pause box
				// over the win box.
				showBoxWin = true;
				paused = true;
				p.setActive(false);
				t.activate();
				setVisible(true);
				setActive(true);
			}
		};

		// Box loose.
		boxLoose = new BoxConfirmation() {

			public void yes() {
				setVisible(false);
				setActive(false);
				// With no life left the run is over: high scores are recorded from the current
				// profile and it is reset before saving. The same happens whichever button is
				// chosen.
				if (PDProperties.profile.life < 1) {
					// High scores board.
					Records.setHighScoresData();
					resetProfile();
				}
				safe();
				Screen.get().setEntity("Game Play");
			}

			public void no() {
				setVisible(false);
				setActive(false);
				if (PDProperties.profile.life < 1) {
					// High scores board.
					Records.setHighScoresData();
					resetProfile();
				}
				safe();
				Screen.get().setEntity("Main Menu");
			}

			public void actionBeforeShow() {
				p.setActive(false);
				setActive(true);
				paused = true;
			}
		};
		boxLoose.b_no.setText("ARRETER");

		// Tutorial.
		tutorial = new Tutorial();

		winTexture = TextureStore.getTexture2D("res/images/gameplay/win.png");
		looseTexture = TextureStore.getTexture2D("res/images/gameplay/loose.png");

		lastLifeMessage = new BoxMessage() {
			public void back() {
				p.setActive(true);
				paused = false;
			}
		};
	}

	/**
	 * Update method indeed.
	 * 
	 * @param delta
	 *            Time in millisecond.
	 */
	public void update(long delta) {
		CursorImage.update();

		t.update();
		p.update(delta);

		boxGamePaused.update(delta);
		boxHowToPlay.update(delta);
		box_options.update(delta);

		// Box win and box loose.
		boxWin.update(delta);
		boxLoose.update(delta);
		this.lastLifeMessage.update(delta);

		if (!PDProperties.turnOffHints) {
			tutorial.update(delta);
		}

		// Update the playfield.
		if (!paused) {
			// Only the playfield freezes while paused; the boxes, panel and tutorial above keep
			// updating so they stay usable.
			playfield.update(delta);
		}

		// MENU.
		if (p.isActive() && Input.isKeyPressed(Keyboard.KEY_ESCAPE)) {
			// Escape behaves like the MENU button, and only while that button takes clicks.
			b_menu.doAction();
		}

	}

	/** Render method indeed. */
	public void render() {
		Screen.get().enterOrtho();

		// Main playfield.
		playfield.render();

		// Panel.
		p.render();

		// Tutorial.
		if (!PDProperties.turnOffHints) {
			tutorial.render();
		}

		// Transition final.
		t.render();

		// Drawn after the transition and before the boxes, so the image sits over the fade and
		// under the box.
		if (boxWin.isVisible()) {
			GL11.glPushMatrix();
			GL11.glTranslatef(Screen.get().w - winTexture.getImageWidth() / 2, Screen.get().h
					- winTexture.getImageHeight() / 2, 0);
			winTexture.draw();
			GL11.glPopMatrix();
		}

		if (boxLoose.isVisible()) {
			GL11.glPushMatrix();
			GL11.glTranslatef(Screen.get().w - looseTexture.getImageWidth() / 2, Screen.get().h
					- looseTexture.getImageHeight() / 2, 0);
			looseTexture.draw();
			GL11.glPopMatrix();
		}

		GL11.glPushMatrix();
		boxGamePaused.render();
		GL11.glPopMatrix();

		boxHowToPlay.render();
		box_options.render();

		GL11.glPushMatrix();
		boxWin.render();
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		boxLoose.render();
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		lastLifeMessage.render();
		GL11.glPopMatrix();

		// Cursor.
		CursorImage.render();

		Screen.get().leaveOrtho();
	}

	/** Method called when the window of the game enter in this Entity. */
	public void enter() {
		// Menu.
		Menu.reset();

		playfield.enter();

		// Transition.
		t.setDark(true);
		t.activate();

		// Picks one of the two tracks at random each time this entity is entered.
		if (MathUtil.randomSign() < 0) {
			Sounds.playMusic(Sounds.offtoOsaka);
		} else {
			Sounds.playMusic(Sounds.awesomeCall);
		}

		// A first-day profile always gets hints turned back on and the choice is stored, so a new
		// run shows the tutorial from the start.
		if (PDProperties.profile.day <= 1) {
			PDProperties.turnOffHints = false;
			Records.setTipsTurnOffData(PDProperties.turnOffHints);
			Tutorial.reset();
		} else {
			Tutorial.on = false;

			// Shown only from day 2 onward, when life is 0 or less; play is held until its back().
			if (PDProperties.profile.life <= 0) {
				paused = true;
				p.setActive(false);
				lastLifeMessage
						.show("ATTENTION",
								"Vous avez seulement 1 point de vie restant!\nSi vous ne parvenez pas a remplir ce\nniveau, le jeu redemarrera\nau niveau 1.");
			}
		}

	}

	/** Method called when this window leave the Entity. */
	public void leave() {
		playfield.leave();
	}

	/** Safe the profile. */
	public void safe() {
		// Matches by name and updates only the first profile with that name. If none matches, only
		// the last-profile record is written.
		ArrayList profiles = Records.getPlayerProfiles();

		for (int i = 0; i < profiles.size(); i++) {
			Profile profile = (Profile) profiles.get(i);

			if (profile.name.equals(PDProperties.profile.name)) {
				Records.updateProfile(profile.id, PDProperties.profile);
				break;
			}
		}

		Records.setLastProfile(PDProperties.profile);
	}

	/** Reset profile. */
	private void resetProfile() {
		// Starting values of a run; the safe() call at the end stores them at once.
		PDProperties.profile.score = 0;
		PDProperties.profile.day = 1;
		PDProperties.profile.life = 4;
		PDProperties.profile.coin = 0;

		PDProperties.profile.treats[0] = 1;
		PDProperties.profile.treats[1] = 0;
		PDProperties.profile.treats[2] = 0;

		PDProperties.profile.maxCups = 1;
		PDProperties.profile.coffeeEffisiency = 1;
		PDProperties.profile.maxBowls = 0;
		PDProperties.profile.saladEffisiency = 1;
		// Assumes treats has at least 3 entries and recipes at least 1; only the first recipe
		// stays unlocked.
		PDProperties.profile.recipes[0] = true;

		for (int i = 1; i < PDProperties.profile.recipes.length; i++) {
			PDProperties.profile.recipes[i] = false;
		}

		safe();
	}
}
