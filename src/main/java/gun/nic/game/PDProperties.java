/*
 * Game-wide tuning values and prices held as static fields. profile is loaded from
 * Records.getLastProfile when the class is first used, and any caller can change the non-final
 * fields at run time.
 */
package gun.nic.game;

public class PDProperties {
	public static Profile profile = Records.getLastProfile();
	public static final int COMIC_LENGTH = 6;
	public static final int HTP_LENGTH = 2;
	public static final int TOPING_MAX = 14;
	public static boolean turnOffHints = false;
	public static final int CUSTOMER_MAX = 4;
	public static float CHEESE_DROP = 0.25f;
	public static float KETCHUP_DROP = 0.25f;
	public static float OTHERS_DROP = 0.65f;
	public static int clock_tick = 500;
	public static final int COST_EXTRA_LIFE = 30;
	/**
	 * COST_PIZZA and UNLOCK_PIZZA each hold 12 entries, the default length of Profile.recipes,
	 * while COST_TREAT and UNLOCK_TREAT hold 3, the default length of Profile.treats.
	 */
	public static final int[] COST_PIZZA = { 4, 11, 25, 35, 61, 74, 93, 120, 132, 148, 161, 175 };
	public static final int[] UNLOCK_PIZZA = { 1, 2, 5, 12, 17, 22, 27, 32, 37, 42, 47, 54 };
	public static final int[] COST_TREAT = { 5, 8, 15 };
	public static final int[] COST_UPGRADE_COFFEE = { 5, 8 };
	public static final int[] COST_UPGRADE_SALAD = { 8, 12 };
	public static final int[] UNLOCK_TREAT = { 0, 10, 20 };
	public static final int UNLOCK_SALAD = 20;
}
