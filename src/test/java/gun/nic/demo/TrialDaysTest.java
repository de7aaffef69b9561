/*
 * Drives the fourteen-day trial window through TrialWindow. A fresh start opens it offering to
 * play, and reaching day 11 brings it back offering only to quit. A first day twenty days old
 * leaves no days and only QUITTER.
 */
package gun.nic.demo;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.Fonts;
import gun.nic.game.PDProperties;
import gun.nic.game.Profile;
import gun.nic.game.Records;
import gun.nic.game.entity.MainMenu;

import java.util.GregorianCalendar;

import nic.ui.Label;

import org.junit.Test;

public class TrialDaysTest {

	@Test
	public void reachingDayElevenResetsTheProfileAndEndsTheTrial() throws Exception {
		Fixture.freshRecords();
		Fixture.display();
		// A fresh welcome label lets the text set when the profile is reset be read back.
		MainMenu.l_welcome = new Label("", Fonts.MEDIUM);
		Profile profile = PDProperties.profile;
		profile.name = "Bob";

		String[] shown = TrialWindow.open(DemoFrame.DAY_14);
		assertArrayEquals(new String[] { "(Temps d\u2019essai restant : 14 jour)", "JOUER" }, shown);

		profile.day = 11;
		profile.coin = 50;
		// Day 11 with coins set makes the next window start the saved profile over at day 1 with
		// no coins, keeping the name, and offer only QUITTER.
		String[] last = TrialWindow.press();
		assertArrayEquals(new String[] { "(Temps d\u2019essai restant : 14 jour)", "QUITTER" }, last);
		// Status 0 is the exit that TrialWindow's security manager caught.
		assertEquals(Integer.valueOf(0), TrialWindow.exitStatus);
		Profile saved = Records.getLastProfile();
		assertEquals("Bob", saved.name);
		assertEquals(1, saved.day);
		assertEquals(0, saved.coin);
		assertEquals("Bienvenue, Bob", MainMenu.l_welcome.getText());
	}

	@Test
	public void afterFourteenDaysTheWindowOnlyQuits() throws Exception {
		Fixture.freshRecords();
		GregorianCalendar firstDay = new GregorianCalendar();
		firstDay.add(GregorianCalendar.DATE, -20);
		// Twenty days back is past all fourteen, so the window opens straight to QUITTER.
		Records.setLastDay(firstDay);

		String[] shown = TrialWindow.open(DemoFrame.DAY_14);
		assertArrayEquals(new String[] { "(Temps d\u2019essai restant : 0 jour)", "QUITTER" }, shown);
	}
}
