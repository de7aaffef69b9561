// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui.util;

public class Point {
	public int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
