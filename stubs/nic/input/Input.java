// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.input;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Mouse and keyboard as read once a frame by Screen. Presses and releases count only in the frame
 * the button or key changed.
 */
public class Input {
	private static int mouseX, mouseY;
	private static final boolean[] pressed = new boolean[3], released = new boolean[3];
	private static final boolean[] keys = new boolean[Keyboard.KEYBOARD_SIZE];
	private static final StringBuilder typed = new StringBuilder();

	/** Reads the events since the last frame. Called by Screen before each update. */
	public static void poll() {
		java.util.Arrays.fill(pressed, false);
		java.util.Arrays.fill(released, false);
		java.util.Arrays.fill(keys, false);
		typed.setLength(0);
		while (Mouse.next()) {
			int b = Mouse.getEventButton();
			if (b >= 0 && b < pressed.length) {
				if (Mouse.getEventButtonState())
					pressed[b] = true;
				else
					released[b] = true;
			}
		}
		while (Keyboard.next()) {
			if (!Keyboard.getEventKeyState())
				continue;
			int key = Keyboard.getEventKey();
			keys[key] = true;
			char c = Keyboard.getEventCharacter();
			if (key == Keyboard.KEY_BACK)
				typed.append('\b');
			else if (key == Keyboard.KEY_RETURN || key == Keyboard.KEY_NUMPADENTER)
				typed.append('\n');
			else if (c >= ' ' && c != 127)
				typed.append(c);
		}
		mouseX = Mouse.getX();
		mouseY = Display.getHeight() - 1 - Mouse.getY();
	}

	/** In screen pixels from the left. */
	public static int getMouseX() {
		return mouseX;
	}

	/** In screen pixels from the top. */
	public static int getMouseY() {
		return mouseY;
	}

	public static boolean isMousePressed(int button) {
		return pressed[button];
	}

	public static boolean isMouseReleased(int button) {
		return released[button];
	}

	public static boolean isKeyPressed(int key) {
		return keys[key];
	}

	/** The characters typed this frame, with Backspace as \b and Enter as \n. */
	public static String getTyped() {
		return typed.toString();
	}
}
