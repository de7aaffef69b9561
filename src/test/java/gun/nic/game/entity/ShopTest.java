/*
 * Buys and refuses items in the Galleria shop by clicking its items as a player does. Each test
 * starts from fresh records and a new shop. enter sets the day and coins, then lets 25 frames
 * pass. click at a screen point returns the box that opens, or null when that item is not offered.
 * Buttons in a box are pressed by field name, and msg reads the box's message.
 */
package gun.nic.game.entity;

import static gun.nic.game.entity.BetweenDaysTest.*;
import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.PButton;
import gun.nic.game.Profile;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.box.Box;
import gun.nic.game.box.BoxUpgradeCoffee;
import gun.nic.game.box.BoxUpgradePizza;
import gun.nic.game.box.BoxUpgradeSalad;
import gun.nic.game.box.BoxUpgradeTreat;
import gun.nic.game.entity.object.order.Menu;

import nic.ui.Label;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The shop's purchases and refusals, reached by clicking its items as a player does. */
public class ShopTest {

	/**
	 * The refusal shown when coins fall short, in every box tested here.
	 */
	private static final String TOO_FEW = "Pieces de monnaie insuffisante! !";
	private Galleria shop;
	private Profile p;

	@BeforeClass
	public static void once() throws Exception {
		Fixture.display();
		Fixture.freshRecords();
		Sounds.init();
		// Sounds and Menu are set up once per class; setUp renews only the records and the shop.
		Menu.init();
	}

	@Before
	public void setUp() {
		Fixture.freshRecords();
		p = PDProperties.profile;
		shop = new Galleria();
		shop.init();
	}

	private void enter(int day, int coin) {
		// Day and coins are set before enter, since what the shop offers depends on the day.
		p.day = day;
		p.coin = coin;
		shop.enter();
		frames(shop, 25);
	}

	private static void press(Box box, String button) throws Exception {
		((PButton) Fixture.field(box, button)).doAction();
	}

	/** RETOUR, then the fade back to the shop. */
	private void back(Box box) throws Exception {
		// The coffee and salad boxes close with b_back, the others used here with b_no.
		press(box, box instanceof BoxUpgradeCoffee || box instanceof BoxUpgradeSalad ? "b_back" : "b_no");
		frames(shop, 25);
	}

	@Test
	public void treatsAreSoldByKindFromTheirDay() throws Exception {
		enter(19, 15);
		assertNull(click(shop, 345, 485));
		Box box = click(shop, 225, 485);
		assertTrue(box instanceof BoxUpgradeTreat);
		press(box, "b_yes");
		assertArrayEquals(new int[] { 1, 1, 0 }, p.treats);
		// 15 - 7: the treat costs 8 coins.
		assertEquals(7, p.coin);
		back(box);

		enter(20, 14);
		box = click(shop, 345, 485);
		press(box, "b_yes");
		// With 14 coins this treat is refused and nothing changes.
		assertEquals(TOO_FEW, msg(box));
		assertArrayEquals(new int[] { 1, 1, 0 }, p.treats);
		assertEquals(14, p.coin);
	}

	@Test
	public void recipesAreSoldOnceFromTheirDay() throws Exception {
		enter(4, 25);
		assertNull(click(shop, 340, 220));
		Box box = click(shop, 80, 220);
		press(box, "b_yes");
		assertEquals("Vous avez deja cette recette..", msg(box));
		// A recipe already owned is refused without taking coins.
		assertEquals(25, p.coin);
		back(box);

		// Recipe 2 bought without recipe 1.
		enter(5, 24);
		box = click(shop, 340, 220);
		assertTrue(box instanceof BoxUpgradePizza);
		press(box, "b_yes");
		// 24 coins are one short of this recipe's 25; with 25 it is bought, leaving 0.
		assertEquals(TOO_FEW, msg(box));
		assertFalse(p.recipes[2]);
		p.coin = 25;
		press(box, "b_yes");
		assertEquals("Delicio Serano maintenant disponible.", msg(box));
		assertTrue(p.recipes[2]);
		assertEquals(0, p.coin);
		back(box);

		// The second row starts at recipe 6.
		enter(27, 0);
		box = click(shop, 80, 340);
		assertEquals("Delicio Hawaian", ((Label) Fixture.field(box, "pizzaname")).getText());
	}

	/** Capacity up to 3, efficiency up to 5; coins are checked before the maximum. */
	private void upgrades(Box box, int capacityCost, int efficiencyCost, String maxCapacity, String maxEfficiency) throws Exception {
		press(box, "upgradeCapacity");
		press(box, "upgradeEffisiency");
		// Each press raises its level from one below the maximum and charges its cost, e.g. 100 -
		// 5 - 8 = 87 for the coffee maker.
		assertEquals(100 - capacityCost - efficiencyCost, p.coin);
		assertEquals("", msg(box));
		press(box, "upgradeCapacity");
		assertEquals(maxCapacity, msg(box));
		press(box, "upgradeEffisiency");
		assertEquals(maxEfficiency, msg(box));
		assertEquals(100 - capacityCost - efficiencyCost, p.coin);
		// One coin short, 7 for the coffee maker, while efficiency is already at its maximum.
		p.coin = efficiencyCost - 1;
		press(box, "upgradeEffisiency");
		assertEquals(TOO_FEW, msg(box));
	}

	@Test
	public void coffeeMakerUpgradesStopAtTheMaximum() throws Exception {
		enter(2, 100);
		p.maxCups = 2;
		p.coffeeEffisiency = 4;
		Box box = click(shop, 560, 500);
		assertTrue(box instanceof BoxUpgradeCoffee);
		upgrades(box, 5, 8, "Cafetiere a\ncapacite maximale", "Cafetiere a\nun maximum d'efficacite");
		assertEquals(3, p.maxCups);
		assertEquals(5, p.coffeeEffisiency);
	}

	@Test
	public void saladBarUpgradesFromDay20() throws Exception {
		enter(19, 100);
		// On day 19 the salad bar opens nothing.
		assertNull(click(shop, 680, 500));
		enter(20, 100);
		p.maxBowls = 2;
		p.saladEffisiency = 4;
		Box box = click(shop, 680, 500);
		assertTrue(box instanceof BoxUpgradeSalad);
		upgrades(box, 8, 12, "Bar a salade a\ncapacite maximale", "Bar a salade a\nun maximum d'efficacite");
		assertEquals(3, p.maxBowls);
		assertEquals(5, p.saladEffisiency);
	}
}
