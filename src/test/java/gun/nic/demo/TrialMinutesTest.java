/*
 * With one trial minute saved the window offers JOUER. Once play starts, the countdown saves 0,
 * and the window returns offering only QUITTER, whose press is caught as exit status 0.
 */
package gun.nic.demo;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.Records;


import org.junit.Test;

public class TrialMinutesTest {

	@Test
	public void playStartsTheCountdownWhichEndsTheGameAtZero() throws Exception {
		Fixture.freshRecords();
		Records.setLastMinutes(1);

		String[] shown = TrialWindow.open(DemoFrame.MIN_30);
		assertArrayEquals(new String[] { "(Temps d\u2019essai restant : 1 minute)", "JOUER" }, shown);
		// No exit yet, since JOUER only lets the start go on.
		assertNull(TrialWindow.exitStatus);

		// A minute later the counter saves 0 and the window comes back, offering only to quit.
		String[] last = TrialWindow.press();
		assertArrayEquals(new String[] { "(Temps d\u2019essai restant : 0 minute)", "QUITTER" }, last);
		assertEquals(0, Records.getLastMinutes());
		assertEquals(Integer.valueOf(0), TrialWindow.exitStatus);
	}
}
