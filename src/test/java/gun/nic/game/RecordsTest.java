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

	private static String scores() {
		StringBuilder s = new StringBuilder();
		for (Object o : Records.getHighScoresData())
			s.append(((PlayerScore) o).name).append(' ').append(((PlayerScore) o).score).append(", ");
		return s.toString();
	}

	@Test
	public void aScoreIsPlacedAfterEqualScoresOrNotAtAll() {
		PDProperties.profile.name = "O'HARA";
		PDProperties.profile.score = 25000;
		Records.setHighScoresData();
		assertEquals("SOFIE 50000, MARIA 40000, DONNY 30000, LISA 25000, O'HARA 25000, MICK 20000, "
				+ "JESSY 15000, DAVID 10000, MARK 5000, STEPHEN 2500, ", scores());

		// Equal to the lowest row: it does not qualify, and the table stays as it is.
		PDProperties.profile.score = 2500;
		Records.setHighScoresData();
		assertTrue(scores().endsWith("MARK 5000, STEPHEN 2500, "));
		assertEquals(10, Records.getHighScoresData().size());
	}

	@Test
	public void profilesAreSavedToTheirSlots() {
		// The list form writes by position: element i to ID i + 1, whatever its own id.
		ArrayList profiles = Records.getPlayerProfiles();
		Profile cid = (Profile) profiles.get(2);
		cid.name = "D'Artagnan";
		cid.id = 5;
		cid.recipes[11] = true;
		Records.updateProfile(profiles);
		cid = (Profile) Records.getPlayerProfiles().get(2);
		assertEquals(3, cid.id);
		assertEquals("D'Artagnan", cid.name);
		assertTrue(cid.recipes[11]);
		assertEquals("", ((Profile) Records.getPlayerProfiles().get(4)).name);

		// The last profile keeps its slot, so a game started from it saves (as GamePlay.safe does)
		// to that slot and no other.
		cid.day = 9;
		cid.treats[2] = 3;
		Records.setLastProfile(cid);
		Profile last = Records.getLastProfile();
		assertEquals(3, last.id);
		assertEquals("D'Artagnan", last.name);
		assertEquals(9, last.day);
		assertEquals(3, last.treats[2]);
		last.coin = 40;
		Records.updateProfile(last.id, last);
		profiles = Records.getPlayerProfiles();
		for (int i = 0; i < 5; i++)
			assertEquals(i + 1, ((Profile) profiles.get(i)).id);
		assertEquals(40, ((Profile) profiles.get(2)).coin);
		assertEquals(0, ((Profile) profiles.get(0)).coin);
	}
}
