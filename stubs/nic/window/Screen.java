// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.window;

import static org.lwjgl.opengl.GL11.*;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import nic.input.Input;
import nic.window.abstracts.Entity;
import nic.window.abstracts.EntityLoader;
import nic.window.abstracts.Splash;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Cursor;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * The game window and its loop: splash, loader, then the current entity's update and render once
 * a frame.
 */
public class Screen {
	private static final long SPLASH_TIME = 2000;
	private static Screen instance;

	public int w = 800, h = 600;
	public boolean fullscreen, showFPS;

	private String title = "", icon;
	private int sync = 60;
	private boolean exit;
	private volatile boolean running;
	private Splash splash;
	private EntityLoader loader;
	private final ArrayList<Entity> entities = new ArrayList<Entity>();
	private Entity current;

	public static Screen get() {
		if (instance == null)
			instance = new Screen();
		return instance;
	}

	public void setIcon(String path) {
		icon = path;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSync(int fps) {
		sync = fps;
	}

	/** Whether the program exits once the loop ends. */
	public void setExit(boolean exit) {
		this.exit = exit;
	}

	public void setSplash(Splash splash) {
		this.splash = splash;
	}

	public void setLoader(EntityLoader loader) {
		this.loader = loader;
	}

	/** The first entity added is entered once all are loaded. */
	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void start() {
		running = true;
		try {
			Display.setTitle(title);
			if (icon != null)
				Display.setIcon(new ByteBuffer[] { icon(16), icon(32) });
			Display.setDisplayMode(mode(fullscreen));
			Display.setFullscreen(fullscreen && Display.getDisplayMode().isFullscreenCapable());
			Display.create();
		} catch (Exception e) {
			throw new RuntimeException("Cannot open the display", e);
		}
		fullscreen = Display.isFullscreen();
		glViewport(0, 0, w, h);
		glEnable(GL_TEXTURE_2D);
		glEnable(GL_BLEND);
		glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		glClearColor(0, 0, 0, 1);

		splash.init();
		long end = time() + SPLASH_TIME;
		while (running && time() < end) {
			glClear(GL_COLOR_BUFFER_BIT);
			splash.render();
			show();
		}
		loader.init();
		for (int i = 0; i <= entities.size() && running; i++) {
			glClear(GL_COLOR_BUFFER_BIT);
			loader.render(100f * i / entities.size());
			show();
			if (i < entities.size())
				entities.get(i).init();
		}
		current = entities.get(0);
		current.enter();

		long last = time();
		while (running) {
			long now = time();
			Input.poll();
			current.update(now - last);
			last = now;
			glClear(GL_COLOR_BUFFER_BIT);
			current.render();
			show();
		}
		Display.destroy();
		if (exit)
			System.exit(0);
	}

	private void show() {
		Display.update();
		Display.sync(sync);
		// The window's close button ends the program, whatever the exit flag says.
		if (Display.isCloseRequested()) {
			exit = true;
			stop();
		}
	}

	private static long time() {
		return Sys.getTime() * 1000 / Sys.getTimerResolution();
	}

	/** Ends the loop; may be called from any thread. */
	public void stop() {
		running = false;
	}

	/** Leaves the current entity and enters the one of that name. */
	public void setEntity(String name) {
		for (Entity entity : entities) {
			if (entity.getName().equals(name)) {
				if (current != null)
					current.leave();
				current = entity;
				current.enter();
				return;
			}
		}
	}

	/** Screen pixels, origin top-left, y down. */
	public void enterOrtho() {
		glMatrixMode(GL_PROJECTION);
		glPushMatrix();
		glLoadIdentity();
		glOrtho(0, w, h, 0, -1, 1);
		glMatrixMode(GL_MODELVIEW);
		glPushMatrix();
		glLoadIdentity();
	}

	public void leaveOrtho() {
		glMatrixMode(GL_PROJECTION);
		glPopMatrix();
		glMatrixMode(GL_MODELVIEW);
		glPopMatrix();
	}

	/** Hides the system cursor. */
	public void removeCursor() {
		try {
			int size = Cursor.getMinCursorSize();
			Mouse.setNativeCursor(new Cursor(size, size, 0, 0, 1, BufferUtils.createIntBuffer(size * size), null));
		} catch (LWJGLException e) {
			throw new RuntimeException(e);
		}
	}

	/** Switches to full screen or back when the display allows it, and returns the state reached. */
	public boolean pickFullScreen(boolean fullscreen) {
		try {
			Display.setDisplayModeAndFullscreen(mode(fullscreen));
		} catch (LWJGLException e) {
			e.printStackTrace();
		}
		this.fullscreen = Display.isFullscreen();
		return this.fullscreen;
	}

	/** A full-screen mode of the game's size if asked for and there is one, else a window. */
	private DisplayMode mode(boolean fullscreen) throws LWJGLException {
		if (fullscreen) {
			for (DisplayMode m : Display.getAvailableDisplayModes())
				if (m.getWidth() == w && m.getHeight() == h && m.isFullscreenCapable())
					return m;
		}
		return new DisplayMode(w, h);
	}

	private ByteBuffer icon(int size) throws java.io.IOException {
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		image.getGraphics().drawImage(ImageIO.read(Screen.class.getClassLoader().getResource(icon)), 0, 0, size, size, null);
		ByteBuffer buffer = BufferUtils.createByteBuffer(size * size * 4);
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				int argb = image.getRGB(x, y);
				buffer.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
			}
		}
		buffer.flip();
		return buffer;
	}
}
