package gun.nic;

import gun.nic.game.PDProperties;
import gun.nic.game.Records;

import java.io.File;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Shared set-up: the tests run in target/test-work, where the saved data lives.
 */
public class Fixture {

	/** Starts from no saved data, as on a first run, and loads the seeded last profile. */
	public static void freshRecords() {
		new File("PD.mv.db").delete();
		new File("PD.trace.db").delete();
		Records.create();
		PDProperties.profile = Records.getLastProfile();
	}

	/** Opens the OpenGL window once per run, for the parts that load images and fonts. */
	public static void display() throws LWJGLException {
		if (!Display.isCreated()) {
			Display.setDisplayMode(new DisplayMode(800, 600));
			Display.create();
		}
	}
}
