package gun.nic;

import gun.nic.game.CursorImage;
import gun.nic.game.PDProperties;
import gun.nic.game.Records;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import nic.input.Input;
import nic.window.Screen;
import nic.window.abstracts.Entity;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Shared set-up: the tests run in target/test-work, where the saved data lives.
 */
public class Fixture {

	/** The names of the stand-in screens entered through Screen.setEntity, in order. */
	public static final ArrayList<String> entered = new ArrayList<String>();

	/** Starts from no saved data, as on a first run, and loads the seeded last profile. */
	public static void freshRecords() {
		new File("PD.mv.db").delete();
		new File("PD.trace.db").delete();
		Records.create();
		PDProperties.profile = Records.getLastProfile();
	}

	/** Opens the OpenGL window and loads the cursor once per run, for the parts that draw. */
	public static void display() throws LWJGLException {
		if (!Display.isCreated()) {
			Display.setDisplayMode(new DisplayMode(800, 600));
			Display.create();
			CursorImage.init();
		}
	}

	/** Adds a stand-in screen for each name, which only notes in entered that it was entered. */
	public static void standIns(String... names) {
		for (final String name : names) {
			Screen.get().addEntity(new Entity() {
				public String getName() {
					return name;
				}

				public void enter() {
					entered.add(name);
				}

				public void init() {
				}

				public void update(long delta) {
				}

				public void render() {
				}

				public void leave() {
				}
			});
		}
	}

	/** A private field of o, or a static one when o is a class, found up its superclasses. */
	public static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o instanceof Class ? null : o);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null)
					throw e;
			}
		}
	}

	/** Runs one frame with the mouse at x, y and its left button going down, as Input reads it. */
	public static void click(int x, int y, Runnable frame) throws Exception {
		for (String name : new String[] { "mouseX", "mouseY" }) {
			Field f = Input.class.getDeclaredField(name);
			f.setAccessible(true);
			f.setInt(null, name.equals("mouseX") ? x : y);
		}
		boolean[] pressed = (boolean[]) field(Input.class, "pressed");
		pressed[0] = true;
		frame.run();
		pressed[0] = false;
	}
}
