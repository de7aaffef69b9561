package gun.nic.demo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.security.Permission;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Plays the player at the trial window: waits for it to show, reads it and presses its button.
 * A press on QUITTER reaches System.exit, which is caught here so the test run goes on.
 */
class TrialWindow {
	static volatile Integer exitStatus;

	static {
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				for (StackTraceElement e : new Throwable().getStackTrace()) {
					if (e.getClassName().equals(DemoPanel.class.getName())) {
						exitStatus = status;
						throw new SecurityException("exit caught by the test");
					}
				}
			}
		});
	}

	/** Opens the trial window as PizzaMain does, presses its button and waits for it to let go. */
	static String[] open(int type) throws Exception {
		Thread start = new Thread(() -> new DemoFrame(type));
		start.start();
		String[] texts = press();
		start.join(10000);
		assertFalse("the trial window still holds the start", start.isAlive());
		return texts;
	}

	/** The label and button texts of the next trial window to show, once its button is pressed. */
	static String[] press() throws Exception {
		for (int i = 0; i < 1800; i++) {
			for (Frame f : Frame.getFrames()) {
				JButton button = find(f, JButton.class);
				if (f instanceof DemoFrame && f.isShowing() && button != null) {
					String[] texts = { find(f, JLabel.class).getText(), button.getText() };
					SwingUtilities.invokeLater(button::doClick);
					while (f.isDisplayable())
						Thread.sleep(20);
					return texts;
				}
			}
			Thread.sleep(50);
		}
		fail("the trial window did not show");
		return null;
	}

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
