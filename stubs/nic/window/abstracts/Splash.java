// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.window.abstracts;

/**
 * Shown before anything is loaded.
 */
public interface Splash {
	void init();

	void render();
}
