/*
 * Drives one shared MainMenu the way play does. Buttons and box fields are reached by name through
 * Fixture, and each press is followed by 30 frames so the fade can finish. Each test starts from
 * fresh records and a re-entered menu, then checks what a screen changes in the profile, the
 * records, the sound store or the list of screens entered.
 */
package gun.nic.game.entity;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.PFocusButton;
import gun.nic.game.Records;
import gun.nic.game.box.BoxChangePlayer;
import gun.nic.game.box.BoxOptions;
import gun.nic.game.entity.object.Tutorial;

import nic.media.SoundStore;
import nic.ui.Label;
import nic.ui.Panel;
import nic.ui.TextField;
import nic.window.Screen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu as the game runs it: a button starts the fade, and its action runs once dark. */
public class MainMenuTest {
	/**
	 * Built once for the class and reused by every test, so enterMenu must bring it back to its
	 * start.
	 */
	private static MainMenu menu;

	@BeforeClass
	public static void buildMenu() throws Exception {
		Fixture.display();
		Fixture.freshRecords();
		menu = new MainMenu();
		menu.init();
		// These names are the ones later tests find in Fixture.entered when the menu leaves for
		// those screens.
		Fixture.standIns("Comic", "Game Map");
	}

	@Before
	public void enterMenu() throws Exception {
		// Records are reset and entered is emptied before enter, so nothing from an earlier test
		// reaches the assertions.
		Fixture.freshRecords();
		Fixture.entered.clear();
		menu.enter();
		frames();
	}

	/** Long enough for the fade to finish. */
	private static void frames() {
		// 30 updates of 16 ms simulate 480 ms.
		for (int i = 0; i < 30; i++)
			menu.update(16);
	}

	/** Presses the menu button and lets the fade run. */
	private static void press(String button) throws Exception {
		((PButton) Fixture.field(menu, button)).doAction();
		frames();
	}

	private static Panel box(String name) throws Exception {
		return (Panel) Fixture.field(menu, name);
	}

	/** A mouse click at (x, y) as Input reports it for one frame. */
	private static void click(int x, int y) throws Exception {
		Fixture.click(x, y, () -> menu.update(16));
	}

	@Test
	public void profilesAreChosenInThePickerAndGreeted() throws Exception {
		press("b_changePlayer");
		Panel picker = box("box_changeplayer");
		assertTrue(picker.isVisible());

		((PFocusButton) BoxChangePlayer.buttonProfiles.get(0)).doAction();
		TextField field = (TextField) Fixture.field(picker, "textField");
		field.setText("Ann");
		field.doAction();
		assertEquals("Bienvenue, Ann", MainMenu.l_welcome.getText());
		assertEquals("Ann", Records.getLastProfile().name);

		((PButton) Fixture.field(picker, "b_back")).doAction();
		frames();
		assertFalse(picker.isVisible());

		// With the profile now named, Play inside the picker goes straight to the comic.
		press("b_changePlayer");
		((PButton) Fixture.field(picker, "b_play")).doAction();
		assertEquals("[Comic]", Fixture.entered.toString());
	}

	@Test
	public void playGoesToThePickerTheComicOrTheMap() throws Exception {
		// With the profile that fresh records give, Play only opens the picker and no screen is
		// entered.
		press("b_play");
		assertTrue(box("box_changeplayer").isVisible());
		assertTrue(Fixture.entered.isEmpty());

		menu.enter();
		frames();
		// A named profile on day 11 still gets the comic; on day 12 Play goes to the map, added
		// after the earlier entry since entered is not cleared.
		PDProperties.profile.name = "Ann";
		PDProperties.profile.day = 11;
		press("b_play");
		assertEquals("[Comic]", Fixture.entered.toString());

		menu.enter();
		frames();
		PDProperties.profile.day = 12;
		press("b_play");
		assertEquals("[Comic, Game Map]", Fixture.entered.toString());
	}

	@Test
	public void optionsSetTheVolumesFullScreenAndHints() throws Exception {
		press("b_options");
		BoxOptions options = (BoxOptions) box("box_options");
		assertTrue(options.isVisible());
		// Click positions are offsets from the box's horizontal centre and its top edge.
		int centre = options.getX() + options.getW() / 2, y = options.getY();

		// Ten steps of 22 px right of the centre: the fifth gives half volume, the first a tenth.
		click(centre + 4 * 22 + 1, y + 90);
		// One pixel right of centre falls in the first step, so music is set to a tenth.
		click(centre + 1, y + 150);
		assertEquals(0.5f, SoundStore.get().getSoundVolume(), 1e-6);
		assertEquals(0.1f, SoundStore.get().getMusicVolume(), 1e-6);
		// Records still hold full volume: the sliders change only the sound store until the box is
		// closed.
		assertEquals(1.0f, Records.getSoundVolume(), 0);

		Screen.get().fullscreen = true;
		// The toggle turns full screen off, and reading the records back keeps it off, so the
		// change was saved.
		click(centre + 130, y + 215);
		assertFalse(Screen.get().fullscreen);
		Records.checkFullScreenData();
		assertFalse(Screen.get().fullscreen);

		Tutorial.on = true;
		click(centre + 130, y + 275);
		assertTrue(PDProperties.turnOffHints);
		assertTrue(Records.getTipsTurnOffData());
		assertFalse(Tutorial.on);

		((PButton) Fixture.field(options, "b_back")).doAction();
		assertFalse(options.isVisible());
		assertEquals(0.5f, Records.getSoundVolume(), 1e-6);
		assertEquals(0.1f, Records.getMusicVolume(), 1e-6);
	}

	@Test
	public void howToPlayTurnsItsTwoPages() throws Exception {
		press("b_htp");
		Panel htp = box("box_howtoplay");
		assertTrue(htp.isVisible());
		Label page = (Label) Fixture.field(htp, "l_page");
		assertEquals("LA PAGE 1 DE 2", page.getText());
		((PButton) Fixture.field(htp, "b_next")).doAction();
		((PButton) Fixture.field(htp, "b_next")).doAction();
		// Two presses of next from page 1 stop at the last page; index counts pages from 0.
		assertEquals("LA PAGE 2 DE 2", page.getText());
		assertEquals(1, Fixture.field(htp, "index"));
		((PButton) Fixture.field(htp, "b_prev")).doAction();
		((PButton) Fixture.field(htp, "b_prev")).doAction();
		assertEquals("LA PAGE 1 DE 2", page.getText());
		((PButton) Fixture.field(htp, "b_back")).doAction();
		assertFalse(htp.isVisible());
	}

	@Test
	public void highScoresShowTheTenSavedRows() throws Exception {
		// A 26000 score for a named profile lands fourth among the ten saved rows.
		PDProperties.profile.name = "Zoe";
		PDProperties.profile.score = 26000;
		Records.setHighScoresData();
		press("b_hscore");
		Panel scores = box("box_highscores");
		assertTrue(scores.isVisible());
		Label[] names = (Label[]) Fixture.field(scores, "names"), points = (Label[]) Fixture.field(scores, "scores");
		assertEquals("1. SOFIE", names[0].getText());
		assertEquals("4. Zoe", names[3].getText());
		assertEquals("26000", points[3].getText());
		assertEquals("10. STEPHEN", names[9].getText());
		assertEquals("2500", points[9].getText());
		((PButton) Fixture.field(scores, "b_back")).doAction();
		assertFalse(scores.isVisible());
	}

	@Test
	public void creditsOpenAndClose() throws Exception {
		press("b_credits");
		Panel credits = box("box_credits");
		assertTrue(credits.isVisible());
		((PButton) Fixture.field(credits, "b_back")).doAction();
		assertFalse(credits.isVisible());
	}

	@Test
	public void quitSavesTheLastProfileButNotThePlaceholder() throws Exception {
		// Quitting with the fresh placeholder profile on day 5 leaves the saved day at 1; once
		// named, the profile is saved with its day.
		PDProperties.profile.day = 5;
		press("b_quit");
		assertEquals(1, Records.getLastProfile().day);

		menu.enter();
		frames();
		PDProperties.profile.name = "Ann";
		press("b_quit");
		assertEquals("Ann", Records.getLastProfile().name);
		assertEquals(5, Records.getLastProfile().day);
	}
}
