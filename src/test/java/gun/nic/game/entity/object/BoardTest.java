package gun.nic.game.entity.object;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BoardTest {

	private static Board board;

	@BeforeClass
	public static void load() throws Exception {
		Fixture.display();
		Fixture.freshRecords();
		Sounds.init();
		board = new Board();
	}

	@Before
	public void setUp() {
		// Refills are never cheese.
		PDProperties.CHEESE_DROP = PDProperties.KETCHUP_DROP = PDProperties.OTHERS_DROP = 0;
		Scoring.todayCoin = 0;
		board.enter();
		until(Board.PLAY);
	}

	private static Toping cell(int c, int r) {
		return board.get(405 + 50 * c, 50 + 50 * r);
	}

	private static void until(int status) {
		for (int i = 0; Board.getStatus() != status; i++) {
			assertTrue("status " + Board.getStatus() + " after 3000 updates", i < 3000);
			board.update(16);
		}
	}

	private static WinType group(int type) {
		return (WinType) Board.winningTypes.get(type);
	}

	/** A click on the block whose top-left cell is c, r. */
	private static void turn(int c, int r) throws Exception {
		Fixture.click(405 + 50 * c, 50 + 50 * r, () -> board.update(16));
	}

	/**
	 * No two neighbours alike, then cheese placed so that turning the block at column n - 2, row 6
	 * lines up the first n cells of the bottom row.
	 */
	private static void line(int n) {
		for (int c = 0; c < 8; c++)
			for (int r = 0; r < 8; r++)
				cell(c, r).setTopingType(2 + (c + 3 * r) % 6);
		for (int c = 0; c < n - 2; c++)
			cell(c, 7).setTopingType(Toping.CHEESE);
		cell(n - 1, 6).setTopingType(Toping.CHEESE);
		cell(n - 1, 7).setTopingType(Toping.CHEESE);
	}

	@Test
	public void aTurnThatLinesUpThreeClearsThemAndAFrozenPieceTurnsBack() throws Exception {
		line(3);
		turn(1, 6);
		until(Board.PLAYSOUND);
		assertEquals(new HashSet<Toping>(Arrays.asList(cell(0, 7), cell(1, 7), cell(2, 7))), new HashSet<Toping>(group(0)));
		until(Board.PLAY);
		for (int c = 0; c < 3; c++)
			assertNotEquals(Toping.CHEESE, cell(c, 7).type);

		line(3);
		cell(2, 6).effectType = Toping.ICE;
		Toping[] before = { cell(1, 6), cell(2, 6), cell(1, 7), cell(2, 7) };
		turn(1, 6);
		until(Board.PLAY);
		assertArrayEquals(before, new Toping[] { cell(1, 6), cell(2, 6), cell(1, 7), cell(2, 7) });
	}

	@Test
	public void bombsFiresSpecialsAndCoinsWidenOrPayTheMatch() throws Exception {
		// A bomb takes its neighbours; a coin in the match pays one.
		line(3);
		Toping bomb = cell(2, 7), left = cell(0, 7), right = cell(2, 6), up = cell(1, 7);
		bomb.effectType = Toping.BOMB;
		left.effectType = Toping.COIN;
		turn(1, 6);
		until(Board.PLAYSOUND);
		assertEquals(new HashSet<Toping>(Arrays.asList(bomb, left, right, up)), new HashSet<Toping>(group(Toping.BOMB)));
		board.update(16);
		assertEquals(1, Scoring.todayCoin);
		until(Board.PLAY);

		// Two fires in the line clear their row, each piece once.
		line(3);
		cell(0, 7).effectType = Toping.FIRE;
		cell(2, 6).effectType = Toping.FIRE;
		turn(1, 6);
		until(Board.PLAYSOUND);
		assertEquals(8, group(Toping.FIRE).size());
		until(Board.PLAY);

		// A special takes every cheese on the board.
		line(3);
		cell(5, 2).setTopingType(Toping.CHEESE);
		cell(2, 7).effectType = Toping.SPECIAL;
		turn(1, 6);
		until(Board.PLAYSOUND);
		assertEquals(4, group(Toping.SPECIAL).size());
		until(Board.PLAY);

		// A line of four leaves a coin on the board.
		line(4);
		turn(2, 6);
		until(Board.CLEARWIN);
		int coins = 0;
		for (Object t : Board.topings)
			if (((Toping) t).effectType == Toping.COIN)
				coins++;
		assertEquals(1, coins);
	}
}
