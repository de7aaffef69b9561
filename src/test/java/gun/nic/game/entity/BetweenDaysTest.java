package gun.nic.game.entity;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.box.Box;
import gun.nic.game.box.BoxMessage;
import gun.nic.game.entity.object.Mover;
import gun.nic.game.entity.object.order.Menu;

import nic.ui.Label;
import nic.window.abstracts.Entity;

import org.newdawn.slick.openal.Audio;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The comic, the map, the shop and the last-life warning. */
public class BetweenDaysTest {

	@BeforeClass
	public static void once() throws Exception {
		Fixture.display();
		Fixture.freshRecords();
		Sounds.init();
		Menu.init();
		Fixture.standIns("Game Map", "Galleria", "Game Play");
	}

	@Before
	public void setUp() {
		Fixture.freshRecords();
		Fixture.entered.clear();
	}

	/** Fades take 20 updates. */
	static void frames(Entity e, int n) {
		for (int i = 0; i < n; i++)
			e.update(16);
	}

	/**
	 * Clicks the shop at (x, y), setting the mouse in Input as its poll would, and lets it fade;
	 * returns the box then open, or null.
	 */
	static Box click(Galleria shop, int x, int y) throws Exception {
		Fixture.click(x, y, () -> shop.update(16));
		frames(shop, 25);
		for (String name : new String[] { "box_upgradelife", "box_upgradetreat", "box_upgradepizza", "box_upgradecoffee", "box_saladbar" })
			if (((Box) Fixture.field(shop, name)).isVisible())
				return (Box) Fixture.field(shop, name);
		return null;
	}

	static String msg(Box box) throws Exception {
		return ((Label) Fixture.field(box, "msg")).getText();
	}

	/** Presses CONTINUER once the screen has faded in, and lets it fade out. */
	static void pressContinue(Entity e) throws Exception {
		frames(e, 25);
		((PButton) Fixture.field(e, "b_continue")).doAction();
		frames(e, 25);
	}

	@Test
	public void comicShowsThePageOfTheDayThenTheMap() throws Exception {
		Comic comic = new Comic();
		comic.init();
		PDProperties.profile.day = 21;
		comic.enter();
		assertEquals(2, Fixture.field(comic, "index"));
		pressContinue(comic);
		assertEquals("[Game Map]", Fixture.entered.toString());

		// Past the last page, as the profile editor allows, the last page shows.
		PDProperties.profile.day = 61;
		comic.enter();
		comic.render();
	}

	@Test
	public void mapWalksFromYesterdaysStopToTodaysThenGoesOn() throws Exception {
		GameMap map = new GameMap();
		map.init();
		PDProperties.profile.day = 5;
		map.enter();
		Mover chef = (Mover) Fixture.field(map, "koki");
		assertEquals(GameMap.POINTS[3].x, chef.x);
		assertEquals(GameMap.POINTS[3].y, chef.y);
		// It blinks in place for 200 updates, then walks.
		frames(map, 199);
		assertEquals(GameMap.POINTS[3].x, chef.x);
		frames(map, 30);
		assertEquals(GameMap.POINTS[4].x, chef.x);
		assertEquals(GameMap.POINTS[4].y, chef.y);
		pressContinue(map);

		// Day 1 stays at the first stop and goes straight to play.
		PDProperties.profile.day = 1;
		map.enter();
		frames(map, 230);
		assertEquals(GameMap.POINTS[0].x, chef.x);
		assertEquals(GameMap.POINTS[0].y, chef.y);
		pressContinue(map);

		// Past the 50 stops the chef stays on the last one.
		PDProperties.profile.day = 55;
		map.enter();
		frames(map, 230);
		assertEquals(GameMap.POINTS[49].x, chef.x);
		assertEquals("[Galleria, Game Play]", Fixture.entered.toString());
	}

	@Test
	public void shopSellsALifeThenContinueStartsTheDay() throws Exception {
		Galleria shop = new Galleria();
		shop.init();
		PDProperties.profile.day = 2;
		PDProperties.profile.coin = 30;
		PDProperties.profile.life = 1;
		shop.enter();
		assertTrue(((Audio) Fixture.field(Sounds.hotSwing, "audio")).isPlaying());
		frames(shop, 25);
		Box box = click(shop, 400, 100);
		assertSame(Fixture.field(shop, "box_upgradelife"), box);
		((PButton) Fixture.field(box, "b_yes")).doAction();
		assertEquals(2, PDProperties.profile.life);
		assertEquals(0, PDProperties.profile.coin);
		((PButton) Fixture.field(box, "b_yes")).doAction();
		assertEquals(2, PDProperties.profile.life);
		assertEquals("Pieces de monnaie insuffisante! !", msg(box));
		((PButton) Fixture.field(box, "b_no")).doAction();
		pressContinue(shop);
		assertEquals("[Game Play]", Fixture.entered.toString());
	}

	@Test
	public void lastLifeIsWarnedFromDayTwo() throws Exception {
		GamePlay play = new GamePlay();
		play.init();
		BoxMessage warning = (BoxMessage) Fixture.field(play, "lastLifeMessage");
		int[][] dayAndLife = { { 1, 0 }, { 2, 1 }, { 2, 0 } };
		for (int[] c : dayAndLife) {
			PDProperties.profile.day = c[0];
			PDProperties.profile.life = c[1];
			play.enter();
			assertEquals(c[1] == 0 && c[0] > 1, warning.isVisible());
			play.leave();
		}
		assertEquals("ATTENTION", ((Label) Fixture.field(warning, "title")).getText());
		((PButton) Fixture.field(warning, "b_back")).doAction();
		assertFalse(warning.isVisible());
	}
}
