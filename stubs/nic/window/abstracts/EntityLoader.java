// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.window.abstracts;

/**
 * Shown while the entities load.
 */
public interface EntityLoader {
	void init();

	/** @param percent runs from 0 to 100 */
	void render(float percent);
}
