/*
 * Checks that CheatFrame's update button writes its text fields and recipe checkboxes into the
 * first saved profile and hides the frame, but leaves the frame shown and the profile unchanged
 * when one field does not parse as a number.
 */
package gun.nic.demo;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.Profile;
import gun.nic.game.Records;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

public class CheatFrameTest {
	private final CheatFrame frame = new CheatFrame();

	private Object field(String name) throws Exception {
		return Fixture.field(frame, name);
	}

	@Test
	public void updateSavesTheTypedNumbersUnlessOneIsNotANumber() throws Exception {
		Fixture.freshRecords();
		frame.setVisible(true);
		String[] fields = { "txt_Score", "txt_Day", "txt_Life", "txt_Coins", "txt_Treat1", "txt_Treat2",
				"txt_Treat3", "txt_MaxCups", "txt_CoffeeEfficiency", "txt_MaxBowls", "txt_SaladEfficiency" };
		// Field i gets the text i + 2, so txt_Score reads 2 and txt_SaladEfficiency, the eleventh,
		// reads 12; those are the values checked after saving.
		for (int i = 0; i < fields.length; i++)
			((JTextField) field(fields[i])).setText(String.valueOf(i + 2));
		((AbstractButton) field("chk_Recipe3")).setSelected(true);
		AbstractButton update = (AbstractButton) field("btn_Update");

		((JTextField) field("txt_Day")).setText("12a");
		try {
			update.doClick();
			fail("a day that is not a number was taken");
		} catch (NumberFormatException expected) {
		}
		assertTrue(frame.isVisible());
		// Day 1 is the seeded first-run value, so the failed click saved nothing.
		assertEquals(1, ((Profile) Records.getPlayerProfiles().get(0)).day);

		((JTextField) field("txt_Day")).setText("12");
		update.doClick();
		assertFalse(frame.isVisible());
		Profile saved = (Profile) Records.getPlayerProfiles().get(0);
		assertEquals(2, saved.score);
		assertEquals(12, saved.day);
		assertEquals(12, saved.saladEffisiency);
		// Recipe 0 was seeded true and ends false, so the unticked boxes are written too, not only
		// the ticked one.
		assertFalse(saved.recipes[0]);
		assertTrue(saved.recipes[2]);
	}
}
