package gun.nic.game.entity.object.order;

import static org.junit.Assert.*;

import gun.nic.Fixture;
import gun.nic.game.PDProperties;

import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

	@Before
	public void setUp() {
		Fixture.freshRecords();
		Menu.init();
	}

	@Test
	public void copiesCarryFullCountsAndTheRewardWhileTemplatesStayUntouched() {
		Recipe beef = Menu.getRecipe(1);
		Recipe copy = beef.copy();
		// Three topings: 3 * 3 + 1 * 5.
		assertEquals(14, copy.value);
		assertEquals(11, Menu.getRecipe(0).copy().value);
		assertEquals(0, beef.value);

		RecipeToping rt = (RecipeToping) copy.topings.get(1);
		assertEquals(2, rt.type);
		assertEquals(5, rt.value);
		assertEquals(5, rt.tempValue);
		rt.value = 0;
		assertEquals(5, ((RecipeToping) beef.topings.get(1)).value);
	}

	@Test
	public void ordersComeOnlyFromOwnedRecipesAndGoBackRefilled() {
		// Owned out of order: the shop sells any unlocked recipe, so beef may be skipped.
		PDProperties.profile.recipes[2] = true;
		Menu.reset();

		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < 200; i++) {
			Recipe r = Menu.getRandomRecipe();
			names.add(r.name);
			Menu.addOldRecipe(r);
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList("Delicio Cheese", "Delicio Serano")), names);

		// Four copies of a recipe can be out at once; a served one comes back with full counts.
		PDProperties.profile.recipes[2] = false;
		Menu.reset();
		Recipe[] out = new Recipe[4];
		for (int i = 0; i < 4; i++)
			out[i] = Menu.getRandomRecipe();
		assertNull(Menu.getRandomRecipe());

		RecipeToping rt = (RecipeToping) out[0].topings.get(0);
		rt.value = 0;
		rt.tempValue = 1;
		Menu.addOldRecipe(out[0]);
		assertSame(out[0], Menu.getRandomRecipe());
		assertEquals(6, rt.value);
		assertEquals(6, rt.tempValue);
	}
}
