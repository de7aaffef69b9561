/*
 * Drives the main menu through a single static status code and one transition. Each menu button
 * records the code, turns off the button panel and starts the transition. When the transition
 * reaches dark, doIsDark reads the code and opens the matching box, switches to another entity, or
 * quits. Each box's close() starts the transition again and turns the panel back on, and
 * doIsNotDark does the same. enter() resets the screen to dark and hides the high-score, options
 * and change-player boxes.
 */
package gun.nic.game.entity;

import gun.nic.game.CursorImage;
import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Records;
import gun.nic.game.Sounds;
import gun.nic.game.Transition;
import gun.nic.game.box.BoxChangePlayer;
import gun.nic.game.box.BoxCredits;
import gun.nic.game.box.BoxHighScores;
import gun.nic.game.box.BoxHowToPlay;
import gun.nic.game.box.BoxOptions;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Label;
import nic.ui.Panel;
import nic.window.Screen;
import nic.window.abstracts.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Class of 'Main Menu' entity.
 *
 */
public class MainMenu implements Entity {

	// Status codes.
	public static final int PLAY = 0;
	public static final int HTP = 1;
	public static final int CREDITS = 2;
	public static final int QUIT = 3;
	/**
	 * NORMAL is the starting status and has no case in doIsDark, so reaching dark with it falls to
	 * default and does nothing.
	 */
	public static final int NORMAL = 4;
	public static final int HIGH_SCORES = 5;
	public static final int OPTIONS = 6;
	public static final int CHANGE_PLAYER = 7;

	/** Name of the entity. */
	public String getName() {
		return "Main Menu";
	}

	/** Status. (Code of the status). */
	public static int status = NORMAL;

	/** Background. */
	private Texture bgr;

	/** Transition. */
	private Transition t;

	/** Panels. */
	private Panel p;
	private Panel welcomePanel;

	/** Labels. */
	public static Label l_welcome;

	/** Buttons. */
	private PButton b_changePlayer;
	private PButton b_play;
	private PButton b_options;
	private PButton b_htp;
	private PButton b_hscore;
	private PButton b_credits;
	private PButton b_quit;

	/** Box of the high scores. */
	private BoxHighScores box_highscores;

	/** Box of the options. */
	private BoxOptions box_options;

	/** Box of the change player. */
	private BoxChangePlayer box_changeplayer;

	/** Box of htp. */
	private BoxHowToPlay box_howtoplay;

	/** Box of the credits. */
	private BoxCredits box_credits;

	/** Balloon texture. */
	private Texture balloon;

	// Initialize object using the NIC engine.
	public void init() {
		this.balloon = TextureStore.getTexture2D("res/images/menu/balon.png");

		// Background.
		bgr = TextureStore.getTexture2D("res/images/menu/background.jpg");

		// Transition.
		t = new Transition() {
			// Runs when the transition clears, giving the buttons back to the player.
			public void doIsNotDark() {
				p.setActive(true);
			}

			// Reached once the screen is dark, so whatever status the last button stored decides
			// what appears behind the fade.
			public void doIsDark() {
				switch (status) {
				case PLAY:
					// Every tenth day starting at day 1 goes through the comic first. For example,
					// day 1 or day 11 gives (day - 1) % 10 == 0 and opens "Comic", while day 5
					// gives 4 and opens "Game Map". Day 0 gives -1 in Java and also goes to "Game
					// Map".
					if ((PDProperties.profile.day - 1) % 10 == 0) {
						Screen.get().setEntity("Comic");
					} else {
						Screen.get().setEntity("Game Map");
					}
					break;
				case HTP:
					box_howtoplay.open();
					break;
				case CREDITS:
					box_credits.open();
					break;
				case QUIT:
					// Safe data when the player quit the game.
					if (!PDProperties.profile.name.equals("Nouveau joueur")) {
						Records.setLastProfile(PDProperties.profile);
					}

					// The exit flag is raised before stop() so the screen shuts the program down
					// instead of only halting the loop.
					Screen.get().setExit(true);
					Screen.get().stop();
					break;
				case HIGH_SCORES:
					box_highscores.open();
					break;
				case OPTIONS:
					box_options.open();
					break;
				case CHANGE_PLAYER:
					// Profiles.
					BoxChangePlayer.profiles = Records.getPlayerProfiles();

					box_changeplayer.open();
					break;
				default:
					break;
				}
			}
		};

		// Panel.
		p = new Panel(0, 0, 180, Screen.get().h);

		// Welcome panel.
		welcomePanel = new Panel(0, 0, 355, 80);

		// The text is built once here from the profile name current at init and is not refreshed
		// by enter().
		l_welcome = new Label("Bienvenue, " + PDProperties.profile.name, Fonts.MEDIUM);

		// Buttons.
		b_changePlayer = new PButton("Changer de profil") {
			public void doAction() {
				t.activate();
				status = CHANGE_PLAYER;
				p.setActive(false);
			}
		};

		b_play = new PButton("JOUER") {
			public void doAction() {
				// A player still on the placeholder name is sent to the profile box instead of the
				// game, so play always starts under a named profile.
				if (PDProperties.profile.name.equals("Nouveau joueur")) {
					status = CHANGE_PLAYER;
				} else {
					status = PLAY;
				}
				t.activate();
				p.setActive(false);
			}
		};

		b_options = new PButton("OPTIONS") {
			public void doAction() {
				t.activate();
				status = OPTIONS;
				p.setActive(false);
			}
		};

		b_htp = new PButton("COMMENT JOUER") {
			public void doAction() {
				t.activate();
				status = HTP;
				p.setActive(false);
			}
		};

		b_hscore = new PButton("LES MEILLEURS SCORES") {
			public void doAction() {
				// Update score.
				box_highscores.updateScore();

				t.activate();
				status = HIGH_SCORES;
				p.setActive(false);
			}
		};

		b_credits = new PButton("CREDITS") {
			public void doAction() {
				t.activate();
				status = CREDITS;
				p.setActive(false);
			}
		};

		b_quit = new PButton("ARRETER") {
			public void doAction() {
				t.activate();
				status = QUIT;
				p.setActive(false);
			}
		};

		// Going to the welcome panel.
		welcomePanel.add(l_welcome, 6, 0, 0);

		// Going to panel.
		p.add(b_changePlayer, 4, 585, 86);
		p.add(b_play, 4, 80, 260);
		p.add(b_options, 4, 80, 300);
		p.add(b_htp, 4, 80, 340);
		p.add(b_hscore, 4, 80, 380);
		p.add(b_credits, 4, 80, 420);
		p.add(b_quit, 4, 80, 500);

		// High scores Box.
		box_highscores = new BoxHighScores() {
			// Every box closes the same way: hide, deactivate, run the transition again, and
			// reactivate the panel.
			public void close() {
				setVisible(false);
				setActive(false);
				t.activate();
				p.setActive(true);
			}

			public void open() {
				setVisible(true);
				setActive(true);
			}
		};

		// Options Box.
		box_options = new BoxOptions() {
			public void close() {
				setVisible(false);
				setActive(false);
				t.activate();
				p.setActive(true);
			}

			public void open() {
				setVisible(true);
				setActive(true);
			}
		};

		// Change player Box.
		box_changeplayer = new BoxChangePlayer() {
			public void close() {
				setVisible(false);
				setActive(false);
				t.activate();
				p.setActive(true);
			}

			public void play() {
				// The comics continue !
				if ((PDProperties.profile.day - 1) % 10 == 0) {
					Screen.get().setEntity("Comic");
				} else {
					Screen.get().setEntity("Game Map");
				}
			}

			public void open() {
				setVisible(true);
				setActive(true);
			}
		};

		// How to play Box.
		box_howtoplay = new BoxHowToPlay() {
			public void close() {
				setActive(false);
				setVisible(false);
				t.activate();
				p.setActive(true);
			}
		};

		// Credits Box.
		box_credits = new BoxCredits() {
			public void close() {
				setActive(false);
				setVisible(false);
				t.activate();
				p.setActive(true);
			}
		};

		// Sounds.
		Sounds.init();

		// Cursor.
		CursorImage.init();
	}

	/**
	 * Update method indeed.
	 * 
	 * @param delta
	 *            Time in millisecond.
	 */
	public void update(long delta) {
		t.update();
		p.update(delta);
		welcomePanel.update(delta);

		box_highscores.update(delta);
		box_options.update(delta);
		box_changeplayer.update(delta);
		box_howtoplay.update(delta);
		box_credits.update(delta);
	}

	// Render method indeed.
	public void render() {
		Screen.get().enterOrtho();

		// Background.
		GL11.glPushMatrix();
		// These translations add up inside one push. The balloon is placed relative to the
		// background's offset, and the welcome panel relative to the balloon, so moving the
		// background moves both. The pop then restores the matrix for the panel and boxes.
		GL11.glTranslatef(bgr.getImageWidth() / 2, bgr.getImageHeight() / 2, 0);
		bgr.draw();
		GL11.glTranslatef(-10 + balloon.getImageWidth() / 2, -bgr.getImageHeight() / 2
				+ balloon.getImageHeight() / 2 + 10, 0);
		balloon.draw();
		GL11.glTranslatef(-balloon.getImageWidth() / 2, -balloon.getImageHeight() / 2 + 5, 0);
		welcomePanel.render();
		GL11.glPopMatrix();

		// Panel.
		p.render();

		// Transition final.
		t.render();

		// Box rendering.
		GL11.glPushMatrix();
		box_highscores.render();
		GL11.glPopMatrix();

		box_howtoplay.render();
		box_credits.render();
		box_options.render();
		box_changeplayer.render();

		// Cursor.
		CursorImage.render();

		Screen.get().leaveOrtho();
	}

	/** Method called when the window of the game enter in this Entity. */
	public void enter() {
		// The transition is set to dark before it is activated so entering fades in from black.
		// The panel stays off until doIsNotDark turns it on.
		t.setDark(true);
		t.activate();
		p.setActive(false);
		box_highscores.setVisible(false);
		box_highscores.setActive(false);
		box_options.setVisible(false);
		box_options.setActive(false);
		box_changeplayer.setVisible(false);
		box_changeplayer.setActive(false);

		// Sound.
		Sounds.playMusic(Sounds.hotSwing);
	}

	/** Method called when this window leave the Entity. */
	public void leave() {

	}
}
