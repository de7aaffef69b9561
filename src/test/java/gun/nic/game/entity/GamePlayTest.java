package gun.nic.game.entity;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.PlayerScore;
import gun.nic.game.Profile;
import gun.nic.game.Records;
import gun.nic.game.Sounds;
import gun.nic.game.Texts;
import gun.nic.game.box.BoxHint;
import gun.nic.game.entity.object.Board;
import gun.nic.game.entity.object.Clock;
import gun.nic.game.entity.object.Playfield;
import gun.nic.game.entity.object.Scoring;
import gun.nic.game.entity.object.Toping;
import gun.nic.game.entity.object.Tutorial;
import gun.nic.game.entity.object.beverage.CoffeeMaker;
import gun.nic.game.entity.object.beverage.SaladBar;
import gun.nic.game.entity.object.order.Customer;
import gun.nic.game.entity.object.order.Menu;
import gun.nic.game.entity.object.order.OrderList;
import gun.nic.game.entity.object.order.RecipeToping;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import nic.input.Input;
import nic.window.Screen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class GamePlayTest {

	private static GamePlay play;
	private static Ending ending;

	@BeforeClass
	public static void load() throws Exception {
		Fixture.display();
		Fixture.freshRecords();
		Sounds.init();
		new Galleria().init();
		play = new GamePlay();
		play.init();
		ending = new Ending();
		ending.init();
		Screen.get().addEntity(play);
		Screen.get().addEntity(ending);
		Fixture.standIns("Game Map", "Comic", "Main Menu");
	}

	@Before
	public void setUp() {
		Fixture.freshRecords();
		// Bob owns the second slot and was the last profile when the game started.
		Profile bob = (Profile) Records.getPlayerProfiles().get(1);
		bob.name = "Bob";
		bob.day = 2;
		// Bob goes to slot 2 first, then becomes the last profile. Reading him back makes
		// PDProperties.profile carry id 2, so the saves checked later land in slot 2.
		Records.updateProfile(2, bob);
		Records.setLastProfile(bob);
		PDProperties.profile = Records.getLastProfile();
		PDProperties.turnOffHints = false;
		PDProperties.CHEESE_DROP = PDProperties.KETCHUP_DROP = 0.25f;
		PDProperties.OTHERS_DROP = 0.65f;
		// boxLoose is static, so a lose box left open by an earlier test is hidden here.
		GamePlay.boxLoose.setVisible(false);
		Fixture.entered.clear();
	}

	private static void run(int updates) {
		for (int i = 0; i < updates; i++)
			play.update(16);
	}

	private static void until(BooleanSupplier done) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			// The bound turns a condition that never comes true into a failure rather than an
			// endless loop.
			assertTrue("still waiting after 30000 updates", i < 30000);
			play.update(16);
		}
	}

	/** One frame with the left button going down at game coordinates x, y. */
	private static void click(int x, int y) throws Exception {
		Fixture.click(x, y, () -> play.update(16));
	}

	private static void escape() throws Exception {
		boolean[] keys = (boolean[]) Fixture.field(Input.class, "keys");
		// The key is set for a single update and cleared after, as Fixture.click does with the
		// mouse button.
		keys[Keyboard.KEY_ESCAPE] = true;
		play.update(16);
		keys[Keyboard.KEY_ESCAPE] = false;
	}

	private static void press(Object box, String button) throws Exception {
		((PButton) Fixture.field(box, button)).doAction();
	}

	private static void enterPlay() {
		Screen.get().setEntity("Game Play");
		// Tests start with the board in PLAY and at least one order waiting.
		until(() -> Board.getStatus() == Board.PLAY && !OrderList.customers.isEmpty());
	}

	/** Fills the first customer's order, delivers it with a click and waits for the money. */
	private static Customer serveFirst() throws Exception {
		Customer c = OrderList.get(0);
		// With every topping value set to 0 the order turns ready after some updates, and the
		// click at 327, 245 then delivers it.
		for (Object o : c.recipe.topings)
			((RecipeToping) o).value = 0;
		until(() -> c.ready);
		click(327, 245);
		until(() -> c.leave);
		return c;
	}

	@Test
	public void aClickTurnsTheBlockUnderThePointerAndItsLineFeedsTheOrder() throws Exception {
		enterPlay();
		Board board = ((Playfield) Fixture.field(play, "playfield")).board;
		// No two neighbours alike, then cheese at (0,7), (2,6) and (2,7) of the 8x8 grid: turning
		// the block at column 1, row 6 clockwise lines up the bottom row's first three.
		for (int c = 0; c < 8; c++)
			for (int r = 0; r < 8; r++)
				board.get(405 + 50 * c, 50 + 50 * r).setTopingType(2 + (c + 3 * r) % 6);
		board.get(405, 400).setTopingType(Toping.CHEESE);
		board.get(505, 350).setTopingType(Toping.CHEESE);
		board.get(505, 400).setTopingType(Toping.CHEESE);
		// Refills are never cheese.
		PDProperties.CHEESE_DROP = PDProperties.KETCHUP_DROP = PDProperties.OTHERS_DROP = 0;
		RecipeToping cheese = (RecipeToping) OrderList.get(0).recipe.topings.get(0);

		// In these coordinates 455, 350 is column 1, row 6, and the board is in ROTATE straight
		// after the click.
		click(455, 350);
		assertEquals(Board.ROTATE, Board.getStatus());
		until(() -> Board.getStatus() == Board.PLAY);
		run(60);
		for (int c = 0; c < 3; c++)
			assertNotEquals(Toping.CHEESE, board.get(405 + 50 * c, 400).type);
		assertEquals(3, cheese.value);
		assertTrue(Scoring.todayScore >= 1);

		// Twelve clock steps close the restaurant; no one arrives after that.
		PDProperties.clock_tick = 2;
		run(30);
		assertTrue(Clock.isClosed());
		// The queue is counted once closed; 600 more updates must not add to it.
		int queue = OrderList.customers.size();
		run(600);
		assertEquals(queue, OrderList.customers.size());
	}

	@Test
	public void servedOrdersPayWithCoffeeAndSaladAndTreatsHeal() throws Exception {
		PDProperties.profile.maxBowls = 1;
		PDProperties.profile.treats[2] = 1;
		enterPlay();
		CoffeeMaker.numOfCups = 1;
		SaladBar.numOfBowls = 1;
		// A click at the coffee maker and one at the salad bar, each followed by one at 322, 380,
		// give the first customer the coffee and salad checked below.
		click(42, 148);
		click(322, 380);
		click(42, 230);
		click(322, 380);
		Customer c = serveFirst();
		assertTrue(c.coffee && c.salad);
		click(700, 475);
		// The order with its coffee and salad brings today's score to 24, counting one drink and
		// one salad.
		assertEquals(11 + 5 + 8, Scoring.todayScore);
		assertEquals(1, Scoring.todayDrinks);
		assertEquals(1, Scoring.todaySalads);
		run(1);
		assertFalse(OrderList.customers.contains(c));

		// Treat 0 heals 2 and treat 2 heals 6, up to the full 6.
		until(() -> !OrderList.customers.isEmpty());
		Customer sad = OrderList.get(0);
		sad.life = 1;
		// Its next patience point is a full wait away.
		Field wait = Customer.class.getDeclaredField("lifeTimer");
		wait.setAccessible(true);
		wait.setInt(sad, 1);
		// From life 1, treat 0 gives 1 + 2 = 3; treat 2 then gives 3 + 6 = 9, held to 6.
		click(50, 280);
		click(700, 540);
		until(() -> sad.life == 3);
		click(50, 380);
		click(700, 540);
		until(() -> sad.life == 6);
	}

	@Test
	public void customersLosePatienceAndEveryFifteenthServedGivesALife() throws Exception {
		enterPlay();
		int life = PDProperties.profile.life;
		for (int i = 1; i <= 15; i++) {
			// Only the fifteenth score added raises the life, by one.
			Scoring.addScore(OrderList.get(0));
			assertEquals(i < 15 ? life : life + 1, PDProperties.profile.life);
		}

		Customer c = OrderList.get(0);
		// At life 2 the customer shows SAD, and left waiting it leaves the queue.
		until(() -> c.life == 2);
		assertSame(Customer.SAD, c.customerAnim);
		until(() -> !OrderList.customers.contains(c));
	}

	@Test
	public void pastDaySixtyAsTheProfileEditorAllowsCustomersStillShow() throws Exception {
		PDProperties.profile.day = 61;
		enterPlay();
		Customer c = OrderList.get(0);
		for (int i = 0; i < 40; i++) {
			// Forty rounds of reusing the recipe, resetting the customer and drawing must pass
			// without an exception on day 61.
			Menu.addOldRecipe(c.recipe);
			c.reset();
			play.render();
		}
	}

	@Test
	public void aDayAtItsGoalOpensTheWinBoxAndSavingMovesOn() throws Exception {
		PDProperties.profile.day = 10;
		enterPlay();
		// Goal 300; 150 over it is the silver goal.
		Scoring.todayScore = 439;
		Scoring.todayCoin = 7;
		// The restaurant is closed first, so serving this customer ends the day.
		PDProperties.clock_tick = 2;
		run(30);
		serveFirst();
		until(() -> GamePlay.boxWin.isVisible());
		assertEquals(Texts.GOAL_TYPE[1], GamePlay.boxWin.getL_score(2).getText());
		assertTrue(GamePlay.boxWin.getL_score(3).getText().contains(Texts.WIN_TEXTS[7] + 450));

		press(GamePlay.boxWin, "b_continue");
		assertEquals(1, Collections.frequency(Fixture.entered, "Comic"));
		// Day 11, the coins and the score are saved to slot 2, and the last profile moves on with
		// them.
		Profile saved = (Profile) Records.getPlayerProfiles().get(1);
		assertEquals(11, saved.day);
		assertEquals(7, saved.coin);
		assertEquals(450, saved.score);
		assertEquals(2, saved.id);
		assertEquals(11, Records.getLastProfile().day);
	}

	@Test
	public void aDayBelowItsGoalCostsALifeAndTheLastOneStartsOver() throws Exception {
		PDProperties.profile.score = 26000;
		enterPlay();
		// Doing nothing: the restaurant closes and the customers walk out.
		until(() -> GamePlay.boxLoose.isVisible());
		// The lose box shows with life at 3; yes replays the same day, saving that 3.
		assertEquals(3, PDProperties.profile.life);
		GamePlay.boxLoose.b_yes.doAction();
		assertEquals(2, PDProperties.profile.day);
		assertEquals(3, ((Profile) Records.getPlayerProfiles().get(1)).life);

		// At one life a second loss and no go to the main menu. The profile restarts at day 1,
		// life 4, score 0, and 26000 enters the high scores at index 3, after 50000, 40000 and
		// 30000.
		PDProperties.profile.life = 1;
		until(() -> GamePlay.boxLoose.isVisible());
		GamePlay.boxLoose.b_no.doAction();
		assertEquals(1, Collections.frequency(Fixture.entered, "Main Menu"));
		Profile saved = (Profile) Records.getPlayerProfiles().get(1);
		assertEquals(1, saved.day);
		assertEquals(4, saved.life);
		assertEquals(0, saved.score);
		PlayerScore row = (PlayerScore) Records.getHighScoresData().get(3);
		assertEquals("Bob", row.name);
		assertEquals(26000, row.score);
	}

	@Test
	public void closingWithNoCustomerLeftStillEndsTheDay() {
		enterPlay();
		// Everyone is served before closing time.
		OrderList.leave();
		// A tick of 1 closes the restaurant while nobody waits.
		PDProperties.clock_tick = 1;
		until(() -> GamePlay.boxLoose.isVisible());
		assertEquals(3, PDProperties.profile.life);
	}

	@Test
	public void menuOrEscapePausesAndThePauseBoxResumesOrQuits() throws Exception {
		enterPlay();
		Object paused = Fixture.field(play, "boxGamePaused");
		escape();
		run(25);
		assertTrue(GamePlay.paused);
		assertTrue(((nic.ui.Panel) paused).isVisible());
		// The clock stands still while paused.
		Clock clock = ((Playfield) Fixture.field(play, "playfield")).clock;
		// The clock's timer read here must not move during the 50 paused updates.
		Object timer = Fixture.field(clock, "timer");
		run(50);
		assertEquals(timer, Fixture.field(clock, "timer"));
		// A second Escape leaves the pause box holding play.
		escape();
		run(25);
		assertTrue(GamePlay.paused);
		assertEquals(timer, Fixture.field(clock, "timer"));

		press(paused, "b_options");
		assertTrue(((nic.ui.Panel) Fixture.field(play, "box_options")).isVisible());
		press(Fixture.field(play, "box_options"), "b_back");
		press(paused, "b_htp");
		assertTrue(((nic.ui.Panel) Fixture.field(play, "boxHowToPlay")).isVisible());
		press(Fixture.field(play, "boxHowToPlay"), "b_back");

		press(paused, "b_resume");
		run(25);
		assertFalse(GamePlay.paused);
		assertFalse(((nic.ui.Panel) paused).isVisible());

		((PButton) Fixture.field(play, "b_menu")).doAction();
		run(25);
		press(paused, "b_quit");
		assertEquals(1, Collections.frequency(Fixture.entered, "Main Menu"));
	}

	@Test
	public void theLastLifeWarningHoldsPlayUntilItsBack() throws Exception {
		// No lives left on day 2 brings the warning, which pauses play before any customer
		// arrives.
		PDProperties.profile.life = 0;
		Screen.get().setEntity("Game Play");
		run(60);
		Object warning = Fixture.field(play, "lastLifeMessage");
		assertTrue(((nic.ui.Panel) warning).isVisible());
		assertTrue(GamePlay.paused);
		assertTrue(OrderList.customers.isEmpty());
		// Escape opens no pause box while the warning shows.
		escape();
		run(25);
		assertFalse(((nic.ui.Panel) Fixture.field(play, "boxGamePaused")).isVisible());

		press(warning, "b_back");
		until(() -> !OrderList.customers.isEmpty());
	}

	@Test
	public void dayOneShowsHintsStepByStepAndTheCheckboxTurnsThemOff() throws Exception {
		PDProperties.profile.day = 1;
		enterPlay();
		BoxHint hint = Tutorial.box_hint;
		run(1);
		assertTrue(hint.isVisible());
		assertTrue(GamePlay.paused);
		// The order hint comes first, and back moves the tutorial on to the rotation hint.
		assertEquals(Tutorial.TUTORIAL_ORDER, Tutorial.next);
		press(hint, "b_back");
		assertEquals(Tutorial.TUTORIAL_ROTATION, Tutorial.next);

		// The checkbox sits 25 in from the hint box's lower-left corner. Clicking it turns hints
		// off, saves that, ends the tutorial and unpauses.
		click(hint.getX() + 25, hint.getY() + hint.getH() - 25);
		assertTrue(PDProperties.turnOffHints);
		assertTrue(Records.getTipsTurnOffData());
		assertFalse(Tutorial.on);
		assertFalse(GamePlay.paused);
	}

	@Test
	public void finishingDaySixtyRecordsTheScoreResetsAndEnds() throws Exception {
		PDProperties.profile.day = 60;
		PDProperties.profile.score = 30000;
		enterPlay();
		// 2000 plus 11 for the served order makes 2011 for the day. Added to the 30000, it gives
		// 32011, which enters the high scores at index 2, after 50000 and 40000.
		Scoring.todayScore = 2000;
		PDProperties.clock_tick = 2;
		run(30);
		serveFirst();
		until(() -> GamePlay.boxWin.isVisible());
		press(GamePlay.boxWin, "b_continue");

		PlayerScore row = (PlayerScore) Records.getHighScoresData().get(2);
		assertEquals("Bob", row.name);
		assertEquals(32011, row.score);
		Profile saved = (Profile) Records.getPlayerProfiles().get(1);
		assertEquals(1, saved.day);
		assertEquals(0, saved.score);

		// CONTINUER is pressed at the 26th of 50 Ending updates, leaving 24 more for Ending to
		// move on to the main menu.
		for (int i = 0; i < 50; i++) {
			ending.update(16);
			if (i == 25)
				((PButton) Fixture.field(ending, "b_continue")).doAction();
		}
		assertEquals(1, Collections.frequency(Fixture.entered, "Main Menu"));
	}
}
