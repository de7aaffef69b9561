/*
 * Shows the trial window in one of two trial modes, then blocks in its constructor until the
 * DemoPanel button sets finished. The mode goes into a static field that DemoPanel reads through
 * getDemo_type, so it must be stored before the panel is built.
 */
package gun.nic.demo;

import gun.nic.game.Records;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JFrame;

public class DemoFrame extends JFrame {
	public static final int MIN_30 = 0;
	public static final int DAY_14 = 1;
	private static int demo_type = 0;
	public boolean finished;

	public static int getDemo_type() {
		return demo_type;
	}

	public DemoFrame(int demo_type) {
		this.demo_type = demo_type;
		switch (demo_type) {
		case MIN_30:
			if (Records.getLastMinutes() > 30)
				this.dispose();
			break;
		case DAY_14:
			Calendar firstday = Records.getLastDay();
			Calendar today = new GregorianCalendar();
			long diffMillis = today.getTimeInMillis()
					- firstday.getTimeInMillis();
			// Truncates elapsed milliseconds to whole days: 3.5 days (302,400,000 ms) gives 3,
			// leaving day at 11.
			int diffDays = (int) (diffMillis / (24 * 60 * 60 * 1000));
			int day = 14 - diffDays;
			if (day < 0) {
				day = 0;
				this.dispose();
			}
			break;
		}
		this.setTitle("Pizza Deliciozo");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(360, 240);
		this.setResizable(false);
		this.setLocationRelativeTo(null);
		DemoPanel panel = new DemoPanel(this);
		this.getContentPane().add(panel);
		while (!finished) {
			this.setVisible(true);
		}
		this.dispose();
	}
}
