/*
 * Builds the trial window's contents: a background image, an HTML message, a remaining-time label
 * and one button. The constructor reads the mode from DemoFrame.getDemo_type and the remaining
 * time from Records, then picks the label text, the button caption and the HTML page to show. The
 * button handler later decides its action from that caption alone and sets the parent's finished
 * flag in both cases. refresh lets a caller update the label after construction.
 */
package gun.nic.demo;

import gun.nic.game.Records;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;

import nic.util.Resource;

public class DemoPanel extends javax.swing.JPanel {
	private Image img;
	private final Color BUTTON_OVER_COLOR = new Color(0, 204, 204);
	private String timeLeft;
	private DemoFrame parent;
	/**
	 * Read only in the 14-day branch of the constructor, where a value of 11 or more sends a trial
	 * with days left to the QUITTER page; it is 0 if never assigned.
	 */
	public static int p_day;

	public DemoPanel(DemoFrame parent) {
		this.parent = parent;
		initComponents();
		ImageIcon icon = new ImageIcon(DemoPanel.class.getClassLoader()
				.getResource("res/demo/background.jpg"));
		img = icon.getImage();
		// In 30-minute mode, any minutes left (mnt above 0) give JOUER and the xing_french page,
		// and 0 or fewer give QUITTER and the xing1_french page; page-loading IOExceptions are
		// caught and ignored.
		if (DemoFrame.getDemo_type() == DemoFrame.MIN_30) {
			int mnt = Records.getLastMinutes();
			timeLeft = "(Temps d’essai restant : ";
			jLabel1.setText(timeLeft + mnt + " minute)");
			if (mnt > 0) {
				jButton1.setText("JOUER");
				try {
					jEditorPane1.setPage(Resource
							.getResource("res/demo/xing_french.html"));
				} catch (IOException ex) {
				}
			} else {
				jButton1.setText("QUITTER");
				try {
					jEditorPane1.setPage(Resource
							.getResource("res/demo/xing1_french.html"));
				} catch (IOException ex) {
				}
			}
		} else if (DemoFrame.getDemo_type() == DemoFrame.DAY_14) {
			Calendar firstday = Records.getLastDay();
			Calendar today = new GregorianCalendar();
			long diffMillis = today.getTimeInMillis()
					- firstday.getTimeInMillis();
			// Same day count as DemoFrame: elapsed milliseconds divided by 86,400,000 and
			// truncated, subtracted from 14 and floored at 0, so 15 elapsed days give -1, shown as
			// 0.
			int diffDays = (int) (diffMillis / (24 * 60 * 60 * 1000));
			int day = 14 - diffDays;
			if (day < 0)
				day = 0;
			timeLeft = "(Temps d’essai restant : ";
			jLabel1.setText(timeLeft + day + " jour)");
			// Three outcomes: days left with p_day under 11 allow play, while days left with p_day
			// at 11 or more, or no days left, both show QUITTER, each with its own page.
			if (day > 0 && p_day < 11) {
				jButton1.setText("JOUER");
				try {
					jEditorPane1.setPage(Resource
							.getResource("res/demo/xing14_french.html"));
				} catch (IOException ex) {
				}
			} else if (day > 0 && p_day >= 11) {
				jButton1.setText("QUITTER");
				try {
					jEditorPane1.setPage(Resource
							.getResource("res/demo/xing142_french.html"));
				} catch (IOException ex) {
				}
			} else {
				jButton1.setText("QUITTER");
				try {
					jEditorPane1.setPage(Resource
							.getResource("res/demo/xing141_french.html"));
				} catch (IOException ex) {
				}
			}
		}
	}

	/**
	 * Reuses the timeLeft prefix set in the constructor. In 30-minute mode mnt is shown as it is.
	 * In 14-day mode it is taken as elapsed days and shown as 14 minus it, floored at 0, so
	 * refresh(3) shows 11 and refresh(20) shows 0.
	 */
	public void refresh(int mnt) {
		if (DemoFrame.getDemo_type() == DemoFrame.MIN_30) {
			jLabel1.setText(timeLeft + mnt + " minute)");
		} else if (DemoFrame.getDemo_type() == DemoFrame.DAY_14) {
			int d = 14 - mnt;
			if (d < 0) {
				d = 0;
			}
			jLabel1.setText(timeLeft + d + " jour)");
		}
	}

	/**
	 * Paints only the background image at the top-left. It shows through because jPanel1 and the
	 * editor pane are non-opaque, and Swing paints the child components after this method.
	 */
	@Override
	public void paintComponent(Graphics g) {
		g.drawImage(img, 0, 0, null);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
		// The starting texts set here are placeholders: the constructor overwrites the label and
		// button text right after this method returns.
		jPanel1 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jButton1 = new javax.swing.JButton();
		jEditorPane1 = new javax.swing.JEditorPane();

		jPanel1.setOpaque(false);

		jLabel1.setFont(new java.awt.Font("Verdana", 1, 14));
		jLabel1.setForeground(new java.awt.Color(255, 255, 255));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Trial time left :");

		jButton1.setFont(new java.awt.Font("Verdana", 1, 18));
		// BUTTON_OVER_COLOR is the resting color; the mouse handlers swap it with yellow while the
		// pointer is over the button.
		jButton1.setForeground(BUTTON_OVER_COLOR);
		jButton1.setText("PLAY");
		jButton1.setBorderPainted(false);
		jButton1.setContentAreaFilled(false);
		jButton1.setFocusPainted(false);
		jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButton1MouseEntered(evt);
			}

			public void mouseExited(java.awt.event.MouseEvent evt) {
				jButton1MouseExited(evt);
			}
		});
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		jEditorPane1.setEditable(false);
		jEditorPane1.setOpaque(false);
		jEditorPane1
				.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
					public void hyperlinkUpdate(
							javax.swing.event.HyperlinkEvent evt) {
						jEditorPane1HyperlinkUpdate(evt);
					}
				});

		// Stacks the editor pane (fixed 123 high), the label and the button (fixed 24 high) from
		// top to bottom, each stretching horizontally from a preferred width of 340, with a
		// flexible gap above that takes up extra height.
		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(
				jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jEditorPane1,
																javax.swing.GroupLayout.Alignment.TRAILING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																340,
																Short.MAX_VALUE)
														.addComponent(
																jButton1,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																340,
																Short.MAX_VALUE)
														.addComponent(
																jLabel1,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																340,
																Short.MAX_VALUE))
										.addContainerGap()));
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap(22, Short.MAX_VALUE)
										.addComponent(jEditorPane1,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												123,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jLabel1)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButton1,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												24,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap()));

		// The panel lets jPanel1 fill its width and keeps it at its preferred height.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(jPanel1,
				javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(jPanel1,
				javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.PREFERRED_SIZE));
	}

	private void jEditorPane1HyperlinkUpdate(
			javax.swing.event.HyperlinkEvent evt) {
		// Only activation opens the link, in the system browser through Desktop; entered and
		// exited events are ignored, and I/O or URI conversion failures are dropped.
		if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			try {
				Desktop.getDesktop().browse(evt.getURL().toURI());
			} catch (IOException ex) {
			} catch (URISyntaxException ex) {
			}
		}
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		// finished is set before either branch so that DemoFrame's constructor loop stops. The
		// caption must equal the exact "JOUER" text set in the constructor, or every click exits
		// the program.
		parent.finished = true;
		if (jButton1.getText().equals("JOUER"))
			DemoCounter.get().start();
		else
			System.exit(0);
	}

	private void jButton1MouseExited(java.awt.event.MouseEvent evt) {
		jButton1.setForeground(BUTTON_OVER_COLOR);
	}

	private void jButton1MouseEntered(java.awt.event.MouseEvent evt) {
		jButton1.setForeground(Color.YELLOW);
	}

	// Variables declaration
	private javax.swing.JButton jButton1;
	private javax.swing.JEditorPane jEditorPane1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel1;
	// End of variables declaration
}
