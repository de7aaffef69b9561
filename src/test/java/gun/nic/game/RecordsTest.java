package gun.nic.game;

import static org.junit.Assert.*;

import gun.nic.Fixture;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class RecordsTest {

	@Before
	public void setUp() {
		Fixture.freshRecords();
	}

	@Test
	public void firstRunSeedsTheSavedData() {
		assertEquals(30, Records.getLastMinutes());
		assertEquals(1.0f, Records.getMusicVolume(), 0);
		assertFalse(Records.getTipsTurnOffData());

		ArrayList profiles = Records.getPlayerProfiles();
		assertEquals(5, profiles.size());
		for (int i = 0; i < 5; i++) {
			Profile p = (Profile) profiles.get(i);
			assertEquals(i + 1, p.id);
			assertEquals("", p.name);
			assertTrue(p.recipes[0]);
			assertFalse(p.recipes[1]);
		}
		assertEquals("Nouveau joueur", Records.getLastProfile().name);

		ArrayList scores = Records.getHighScoresData();
		assertEquals(10, scores.size());
		assertEquals("SOFIE", ((PlayerScore) scores.get(0)).name);
		assertEquals(1000, ((PlayerScore) scores.get(9)).score);

		// A second start keeps what is saved.
		Records.setLastMinutes(12);
		Records.create();
		assertEquals(12, Records.getLastMinutes());
	}
}
