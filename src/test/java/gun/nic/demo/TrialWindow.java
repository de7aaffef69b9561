package gun.nic.demo;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.security.Permission;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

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
				if (calledFromTrial()) {
					exitStatus = status;
					throw new SecurityException("exit caught by the test");
				}
			}
		});
	}

	private static boolean calledFromTrial() {
		for (StackTraceElement e : new Throwable().getStackTrace())
			if (e.getClassName().equals(DemoPanel.class.getName()))
				return true;
		return false;
	}

	/** In the background: the label and button texts of the next trial window, once pressed. */
	static Future<String[]> pressWhenShown() {
		return Executors.newSingleThreadExecutor().submit(() -> {
			for (int i = 0; i < 1800; i++) {
				for (Frame f : Frame.getFrames()) {
					if (f instanceof DemoFrame && f.isShowing()) {
						JLabel label = find(f, JLabel.class);
						JButton button = find(f, JButton.class);
						String[] texts = { label.getText(), button.getText() };
						SwingUtilities.invokeLater(button::doClick);
						while (f.isShowing())
							Thread.sleep(20);
						return texts;
					}
				}
				Thread.sleep(50);
			}
			fail("the trial window did not show");
			return null;
		});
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
