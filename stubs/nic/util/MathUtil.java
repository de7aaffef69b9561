// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.util;

import java.util.Random;

/** Random numbers. Integer bounds are inclusive. */
public class MathUtil {

	private static final Random RANDOM = new Random();

	/** 0 to max, both included. */
	public static int random(int max) {
		return RANDOM.nextInt(max + 1);
	}

	/** min to max, both included. */
	public static int random(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	public static float random(float max) {
		return RANDOM.nextFloat() * max;
	}

	public static float random(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	/** 1 or -1. */
	public static int randomSign() {
		return RANDOM.nextBoolean() ? 1 : -1;
	}

	/** True with probability p. */
	public static boolean chance(float p) {
		return RANDOM.nextFloat() < p;
	}
}
