/*
 * Exercises the profile-choice box as a player would, pressing its buttons through doAction and
 * reading its private fields through Fixture.field. Each test starts from freshly seeded records,
 * an empty static slot list and a new welcome label. close and play are overridden to note in left
 * which way the box was left. The helpers set the slot texts, with the create prompt shown as "+",
 * beside the saved profile names, so each step checks the screen and the saved data together.
 */
package gun.nic.game.box;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.PFocusButton;
import gun.nic.game.Profile;
import gun.nic.game.Records;
import gun.nic.game.Texts;
import gun.nic.game.entity.MainMenu;

import nic.ui.Label;
import nic.ui.TextField;

import org.junit.Before;
import org.junit.Test;

public class BoxChangePlayerTest {
	private String left;
	private BoxChangePlayer box;

	@Before
	public void setUp() throws Exception {
		Fixture.display();
		Fixture.freshRecords();
		// buttonProfiles is static, so entries from an earlier test are dropped before the box is
		// built.
		BoxChangePlayer.buttonProfiles.clear();
		MainMenu.l_welcome = new Label("", Fonts.MEDIUM);
		box = new BoxChangePlayer() {
			public void close() {
				left = "close";
			}

			public void play() {
				left = "play";
			}
		};
	}

	private Object get(String name) throws Exception {
		return Fixture.field(box, name);
	}

	private static boolean shown(Object component) throws Exception {
		return (Boolean) Fixture.field(component, "visible");
	}

	private static PFocusButton slot(int i) {
		return (PFocusButton) BoxChangePlayer.buttonProfiles.get(i);
	}

	private String slots() {
		String s = "";
		for (int i = 0; i < 5; i++)
			s += slot(i).getText().replace(Texts.CLICK_CREATE_NEW_PROFILE, "+") + "|";
		return s;
	}

	private String saved() {
		String s = "";
		for (Object p : Records.getPlayerProfiles())
			s += ((Profile) p).name + "|";
		return s;
	}

	/** Clicks the create slot, types the name and presses Enter. */
	private void create(String name) throws Exception {
		// Only the first slot showing the create prompt is clicked; the break keeps a later one
		// from being clicked too.
		for (int i = 0; i < 5; i++)
			if (slot(i).getText().equals(Texts.CLICK_CREATE_NEW_PROFILE)) {
				slot(i).doAction();
				break;
			}
		TextField field = (TextField) get("textField");
		field.setText(name);
		field.doAction();
	}

	/**
	 * The confirmation must be open after b_delete, and only its yes button deletes.
	 */
	private void delete(int i) throws Exception {
		slot(i).doAction();
		((PButton) get("b_delete")).doAction();
		BoxConfirmation confirm = (BoxConfirmation) get("box_delete");
		assertTrue(confirm.isVisible());
		confirm.b_yes.doAction();
	}

	@Test
	public void createTakesTheFreeSlotButNotAUsedNameOrAnEmptyOne() throws Exception {
		create("Ann");
		assertEquals("Ann|+||||", slots());
		assertEquals("Ann|||||", saved());
		assertEquals("Bienvenue, Ann", MainMenu.l_welcome.getText());
		assertEquals("Ann", Records.getLastProfile().name);

		// aNN differs from Ann only in case, yet the same-name message shows and nothing is saved.
		create("aNN");
		assertTrue(((BoxMessage) get("box_samename")).isVisible());
		assertEquals("Ann|+||||", slots());
		assertEquals("Ann|||||", saved());

		// Enter on an empty name creates nothing and gives the create slot back.
		create("");
		assertEquals("Ann|+||||", slots());
		assertFalse(shown(get("textField")));
		assertTrue(shown(slot(1)));
	}

	@Test
	public void deleteAsksThenClosesTheGapWithTheProfilesMovingAlong() throws Exception {
		create("Ann");
		create("Bea");
		create("Cid");
		((Profile) BoxChangePlayer.profiles.get(2)).day = 7;
		delete(1);
		assertEquals("Ann|Cid|+|||", slots());
		assertEquals("Ann|Cid||||", saved());
		assertEquals(7, ((Profile) Records.getPlayerProfiles().get(1)).day);

		// NON leaves everything as it was.
		slot(0).doAction();
		((PButton) get("b_delete")).doAction();
		((BoxConfirmation) get("box_delete")).b_no.doAction();
		assertEquals("Ann|Cid|+|||", slots());

		// With all five slots taken, the last one is deleted too; as the active profile it turns
		// into the placeholder.
		create("Dan");
		create("Eve");
		create("Fay");
		assertEquals("Ann|Cid|Dan|Eve|Fay|", saved());
		// Fay, created last, is the active profile, so this deletes the profile in use.
		delete(4);
		assertEquals("Ann|Cid|Dan|Eve|+|", slots());
		assertEquals("Ann|Cid|Dan|Eve||", saved());
		assertEquals("Bienvenue, Nouveau joueur", MainMenu.l_welcome.getText());
		assertEquals("Nouveau joueur", Records.getLastProfile().name);
		assertEquals(1, Records.getLastProfile().day);
	}

	@Test
	public void deletingAnotherProfileKeepsTheChosenOneInItsNewSlot() throws Exception {
		create("Ann");
		create("Bob");
		create("Cid");
		slot(1).doDoubleClick();
		delete(0);
		assertEquals("Bob", PDProperties.profile.name);
		// With Ann gone, Bob moves from slot 2 to slot 1, and the saved last profile follows with
		// id 1.
		assertEquals(1, Records.getLastProfile().id);
		delete(1);
		assertEquals("Bienvenue, Bob", MainMenu.l_welcome.getText());
		assertEquals("Bob", Records.getLastProfile().name);

		// After a restart the chosen profile is read from the last profile, apart from the list.
		create("Dan");
		create("Eve");
		// Creating Eve made her the last profile, in slot 3. Reloading both statics as at startup
		// makes the chosen profile a separate object from the list entry, yet deleting Dan must
		// still move Eve to id 2.
		PDProperties.profile = Records.getLastProfile();
		BoxChangePlayer.profiles = Records.getPlayerProfiles();
		delete(1);
		assertEquals("Bob|Eve||||", saved());
		assertEquals(2, PDProperties.profile.id);
		assertEquals(2, Records.getLastProfile().id);
	}

	@Test
	public void leavingNeedsAChosenProfile() throws Exception {
		create("Ann");
		create("Bea");
		slot(0).doAction();
		slot(0).doDoubleClick();
		assertEquals("Ann", Records.getLastProfile().name);
		assertEquals("Ann", PDProperties.profile.name);

		// Creating a profile is cancelled by a press outside the field, which leaves nothing chosen.
		slot(2).doAction();
		((TextField) get("textField")).mousePressedOutside();
		BoxMessage message = (BoxMessage) get("box_samename");
		((PButton) get("b_back")).doAction();
		assertTrue(message.isVisible());
		message.setVisible(false);
		((PButton) get("b_play")).doAction();
		assertTrue(message.isVisible());
		// left is still null, so neither close nor play ran.
		assertNull(left);

		slot(1).doAction();
		((PButton) get("b_back")).doAction();
		assertEquals("close", left);
		// Back saves the single-clicked slot as the last profile.
		assertEquals("Bea", Records.getLastProfile().name);
		slot(0).doAction();
		((PButton) get("b_play")).doAction();
		assertEquals("play", left);
		assertEquals("Bienvenue, Ann", MainMenu.l_welcome.getText());
	}
}
