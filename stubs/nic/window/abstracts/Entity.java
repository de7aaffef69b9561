// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.window.abstracts;

/**
 * One screen of the game, found by its name through Screen.setEntity.
 */
public interface Entity {
	String getName();

	/** Called once, while the loader shows its progress. */
	void init();

	/** @param delta time since the last frame, in milliseconds */
	void update(long delta);

	void render();

	void enter();

	void leave();
}
