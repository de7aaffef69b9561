/*
 * Swing window for viewing and hand-editing the player's current profile, read from
 * PDProperties.profile. showUp toggles the window and copies the profile's values into text fields
 * and twelve recipe check boxes. Pressing UPDATE runs updateProfile, which parses the fields back
 * into the same Profile object, hands it to Records.updateProfile and hides the window. The
 * constructor runs initComponents, so every widget field is set before showUp or the button can
 * use it. The id and name are shown read-only and are never written back.
 */
package gun.nic.demo;

import gun.nic.game.PDProperties;
import gun.nic.game.Profile;
import gun.nic.game.Records;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class CheatFrame extends JFrame {

       /**
        * The only action control; its listener runs btn_UpdateActionPerformed.
        */
       private JButton btn_Update;
       /**
        * Recipe boxes 1 to 12; box n mirrors profile.recipes[n - 1] in both showUp and
        * updateProfile.
        */
       private JCheckBox chk_Recipe1, chk_Recipe10, chk_Recipe11, chk_Recipe12,
              chk_Recipe2, chk_Recipe3, chk_Recipe4, chk_Recipe5, chk_Recipe6, chk_Recipe7, chk_Recipe8, 
              chk_Recipe9;
       /**
        * Static captions: jLabel1 to jLabel10 sit beside the fields in the order ID, Name, Score,
        * Day, Life, Coins, Max Cups, Coffee Efficiency, Max Bowls, Salad Efficiency, and jLabel11
        * to jLabel13 caption the three treat fields.
        */
       private JLabel jLabel1, jLabel10, jLabel11, jLabel12, jLabel13, jLabel2, jLabel3, jLabel4, jLabel5, 
              jLabel6, jLabel7, jLabel8, jLabel9;
       /**
        * One field per profile value; every field except txt_ID and txt_Name must hold text that
        * Integer.valueOf accepts when UPDATE is pressed.
        */
       private JTextField txt_CoffeeEfficiency, txt_Coins, txt_Day, txt_ID, txt_Life, txt_MaxBowls, txt_MaxCups,
              txt_Name, txt_SaladEfficiency, txt_Score, txt_Treat1,
              txt_Treat2, txt_Treat3;

       /**
        * Builds the widgets, sets the title and centres the window; the window starts hidden and
        * is shown through showUp or main.
        */
       public CheatFrame() {
              initComponents();
              setTitle("Pizza Deliciozo Cheat");
              // Runs after initComponents, whose pack call gives the frame its final size, because
              // centring on the screen with a null argument uses the current size.
              setLocationRelativeTo(null);
       }

       /**
        * Toggles visibility, then refreshes every field from the shared profile so each opening
        * shows current values; calling it while the window is open hides it, but the fields are
        * still refreshed.
        */
       public void showUp() {
              setVisible(!isVisible());
              // The profile is fetched on each call rather than kept in a field, so changes the
              // game makes between openings appear on the next call.
              Profile p = PDProperties.profile;
              txt_ID.setText(String.valueOf(p.id));
              txt_Name.setText(p.name);
              txt_Score.setText(String.valueOf(p.score));
              txt_Day.setText(String.valueOf(p.day));
              txt_Life.setText(String.valueOf(p.life));
              txt_Coins.setText(String.valueOf(p.coin));
              // treats needs at least three entries; indices 0 to 2 map to Treat 1 to Treat 3.
              txt_Treat1.setText(String.valueOf(p.treats[0]));
              txt_Treat2.setText(String.valueOf(p.treats[1]));
              txt_Treat3.setText(String.valueOf(p.treats[2]));
              txt_MaxCups.setText(String.valueOf(p.maxCups));
              txt_CoffeeEfficiency.setText(String.valueOf(p.coffeeEffisiency));
              txt_MaxBowls.setText(String.valueOf(p.maxBowls));
              txt_SaladEfficiency.setText(String.valueOf(p.saladEffisiency));
              // recipes needs at least twelve entries; a shorter array throws
              // ArrayIndexOutOfBoundsException partway through the refresh, leaving later boxes
              // stale.
              chk_Recipe1.setSelected(p.recipes[0]);
              chk_Recipe2.setSelected(p.recipes[1]);
              chk_Recipe3.setSelected(p.recipes[2]);
              chk_Recipe4.setSelected(p.recipes[3]);
              chk_Recipe5.setSelected(p.recipes[4]);
              chk_Recipe6.setSelected(p.recipes[5]);
              chk_Recipe7.setSelected(p.recipes[6]);
              chk_Recipe8.setSelected(p.recipes[7]);
              chk_Recipe9.setSelected(p.recipes[8]);
              chk_Recipe10.setSelected(p.recipes[9]);
              chk_Recipe11.setSelected(p.recipes[10]);
              chk_Recipe12.setSelected(p.recipes[11]);
       }

       /**
        * Writes the eleven numeric fields and twelve check boxes into the shared profile in place,
        * then passes it with its unchanged id to Records.updateProfile; id and name keep their
        * values, matching their read-only fields.
        */
       private void updateProfile() {
              Profile p = PDProperties.profile;
              // Integer.valueOf throws NumberFormatException on empty text, spaces or a value
              // outside the int range, but accepts a sign, so "-5" goes through; assignments
              // happen one by one, so a bad Life value leaves Score and Day already changed and
              // skips the Records call.
              p.score = Integer.valueOf(txt_Score.getText());
              p.day = Integer.valueOf(txt_Day.getText());
              p.life = Integer.valueOf(txt_Life.getText());
              p.coin = Integer.valueOf(txt_Coins.getText());
              p.treats[0] = Integer.valueOf(txt_Treat1.getText());
              p.treats[1] = Integer.valueOf(txt_Treat2.getText());
              p.treats[2] = Integer.valueOf(txt_Treat3.getText());
              p.maxCups = Integer.valueOf(txt_MaxCups.getText());
              p.coffeeEffisiency = Integer.valueOf(txt_CoffeeEfficiency.getText());
              p.maxBowls = Integer.valueOf(txt_MaxBowls.getText());
              p.saladEffisiency = Integer.valueOf(txt_SaladEfficiency.getText());
              p.recipes[0] = chk_Recipe1.isSelected();
              p.recipes[1] = chk_Recipe2.isSelected();
              p.recipes[2] = chk_Recipe3.isSelected();
              p.recipes[3] = chk_Recipe4.isSelected();
              p.recipes[4] = chk_Recipe5.isSelected();
              p.recipes[5] = chk_Recipe6.isSelected();
              p.recipes[6] = chk_Recipe7.isSelected();
              p.recipes[7] = chk_Recipe8.isSelected();
              p.recipes[8] = chk_Recipe9.isSelected();
              p.recipes[9] = chk_Recipe10.isSelected();
              p.recipes[10] = chk_Recipe11.isSelected();
              p.recipes[11] = chk_Recipe12.isSelected();
              // Reached only when every parse above succeeded; the object passed is the same one
              // the game reads through PDProperties.profile.
              Records.updateProfile(p.id, p);
       }

       /**
        * Creates every widget, sets captions and check box styling, wires the button and lays
        * everything out with GroupLayout; pack at the end sizes the frame to that layout.
        */
       private void initComponents() {

              // Every widget must exist before the layout groups below reference it.
              jLabel1 = new JLabel();
              jLabel2 = new JLabel();
              jLabel3 = new JLabel();
              jLabel4 = new JLabel();
              jLabel5 = new JLabel();
              jLabel6 = new JLabel();
              jLabel7 = new JLabel();
              jLabel8 = new JLabel();
              jLabel9 = new JLabel();
              jLabel10 = new JLabel();
              chk_Recipe1 = new JCheckBox();
              chk_Recipe2 = new JCheckBox();
              chk_Recipe3 = new JCheckBox();
              chk_Recipe4 = new JCheckBox();
              chk_Recipe5 = new JCheckBox();
              chk_Recipe6 = new JCheckBox();
              chk_Recipe7 = new JCheckBox();
              chk_Recipe8 = new JCheckBox();
              chk_Recipe9 = new JCheckBox();
              chk_Recipe10 = new JCheckBox();
              chk_Recipe11 = new JCheckBox();
              chk_Recipe12 = new JCheckBox();
              txt_ID = new JTextField();
              txt_Name = new JTextField();
              txt_Score = new JTextField();
              txt_Day = new JTextField();
              txt_Life = new JTextField();
              txt_Coins = new JTextField();
              txt_MaxCups = new JTextField();
              txt_CoffeeEfficiency = new JTextField();
              txt_MaxBowls = new JTextField();
              txt_SaladEfficiency = new JTextField();
              btn_Update = new JButton();
              jLabel11 = new JLabel();
              jLabel12 = new JLabel();
              jLabel13 = new JLabel();
              txt_Treat1 = new JTextField();
              txt_Treat2 = new JTextField();
              txt_Treat3 = new JTextField();

              jLabel1.setText("ID :");

              jLabel2.setText("Name :");

              jLabel3.setText("Score :");

              jLabel4.setText("Day :");

              jLabel5.setText("Life :");

              jLabel6.setText("Coins :");

              jLabel7.setText("Max Cups :");

              jLabel8.setText("Coffee Efficiency :");

              jLabel9.setText("Max Bowls :");

              jLabel10.setText("Salad Efficiency :");

              chk_Recipe1.setText("Recipe 1");
              // An empty border and zero margin remove the padding around each recipe box, keeping
              // the recipe rows tight; the same pair is applied to all twelve boxes.
              chk_Recipe1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe1.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe2.setText("Recipe 2");
              chk_Recipe2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe2.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe3.setText("Recipe 3");
              chk_Recipe3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe3.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe4.setText("Recipe4");
              chk_Recipe4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe4.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe5.setText("Recipe 5");
              chk_Recipe5.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe5.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe6.setText("Recipe 6");
              chk_Recipe6.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe6.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe7.setText("Recipe 7");
              chk_Recipe7.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe7.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe8.setText("Recipe 8");
              chk_Recipe8.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe8.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe9.setText("Recipe 9");
              chk_Recipe9.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe9.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe10.setText("Recipe 10");
              chk_Recipe10.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe10.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe11.setText("Recipe 11");
              chk_Recipe11.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe11.setMargin(new Insets(0, 0, 0, 0));

              chk_Recipe12.setText("Recipe 12");
              chk_Recipe12.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              chk_Recipe12.setMargin(new Insets(0, 0, 0, 0));

              // Id and name are display-only because updateProfile never reads these two fields.
              txt_ID.setEditable(false);

              txt_Name.setEditable(false);

              btn_Update.setText("UPDATE");
              // The anonymous listener only forwards the event to btn_UpdateActionPerformed.
              btn_Update.addActionListener(new ActionListener() {

                     @Override
                     public void actionPerformed(ActionEvent evt) {
                            btn_UpdateActionPerformed(evt);
                     }
              });

              jLabel11.setText("Treat 1");

              jLabel12.setText("Treat 2");

              jLabel13.setText("Treat 3");

              // GroupLayout needs every component placed in both a horizontal and a vertical
              // group; a component left out of either axis makes layout fail with an exception.
              GroupLayout layout = new GroupLayout(getContentPane());
              getContentPane().setLayout(layout);
              // Horizontally, one leading-aligned column holds the UPDATE button, which stretches
              // from a preferred 402 pixels to the full width, and a non-resizable group of
              // label-field rows where every field but Name is fixed at 280 pixels. Recipe boxes
              // form two columns, 1 to 6 on the left and 7 to 12 on the right. jLabel12 and
              // jLabel13 only align to the leading edge, while Treat 2 and Treat 3 share the field
              // column after jLabel6 and jLabel11.
              layout.setHorizontalGroup(
                     layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addGroup(layout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(btn_Update, GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel1)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_ID, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel2)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_Name))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel3)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_Score, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel4)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_Day, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel5)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_Life, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel7)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_MaxCups, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel8)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_CoffeeEfficiency, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel9)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_MaxBowls, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(jLabel10)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(txt_SaladEfficiency, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(chk_Recipe1)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(chk_Recipe7))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(chk_Recipe2)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(chk_Recipe8))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(chk_Recipe5)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(chk_Recipe11))
                     .addGroup(layout.createSequentialGroup()
                     .addComponent(chk_Recipe6)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(chk_Recipe12))
                     .addGroup(layout.createSequentialGroup()
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(chk_Recipe3)
                     .addComponent(chk_Recipe4))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(chk_Recipe10)
                     .addComponent(chk_Recipe9)))
                     .addGroup(layout.createSequentialGroup()
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(jLabel6)
                     .addComponent(jLabel11))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(txt_Treat1, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                     .addComponent(txt_Coins, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                     .addComponent(txt_Treat2, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                     .addComponent(txt_Treat3, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))))
                     .addComponent(jLabel12)
                     .addComponent(jLabel13))
                     .addContainerGap())
              );

              // Gives the ten main captions one common width so their fields start in one column;
              // jLabel11 to jLabel13 are not linked.
              layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel1, jLabel10, jLabel2, jLabel3, jLabel4, jLabel5, jLabel6, jLabel7, jLabel8, jLabel9});

              // Vertically, the rows run ID, Name, Score, Day, Life, Coins, the three treats, a
              // fixed 9-pixel gap, the cup and bowl settings, six recipe rows pairing box n with
              // box n + 6, then the button. Each row aligns on text baselines, and the final
              // container gap can grow without limit to absorb extra height.
              layout.setVerticalGroup(
                     layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addGroup(layout.createSequentialGroup()
                     .addContainerGap()
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel1)
                     .addComponent(txt_ID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel2)
                     .addComponent(txt_Name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel3)
                     .addComponent(txt_Score, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel4)
                     .addComponent(txt_Day, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel5)
                     .addComponent(txt_Life, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel6)
                     .addComponent(txt_Coins, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel11)
                     .addComponent(txt_Treat1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel12)
                     .addComponent(txt_Treat2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel13)
                     .addComponent(txt_Treat3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addGap(9, 9, 9)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel7)
                     .addComponent(txt_MaxCups, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel8)
                     .addComponent(txt_CoffeeEfficiency, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel9)
                     .addComponent(txt_MaxBowls, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(jLabel10)
                     .addComponent(txt_SaladEfficiency, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(chk_Recipe1)
                     .addComponent(chk_Recipe7))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(chk_Recipe2)
                     .addComponent(chk_Recipe8))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(chk_Recipe3)
                     .addComponent(chk_Recipe9))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(chk_Recipe4)
                     .addComponent(chk_Recipe10))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(chk_Recipe5)
                     .addComponent(chk_Recipe11))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(chk_Recipe6)
                     .addComponent(chk_Recipe12))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(btn_Update)
                     .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              );

              // Sizes the frame to the layout's preferred sizes, which the constructor's centring
              // then relies on.
              pack();
       }

       /**
        * Writes the edits and hides the window; if a parse in updateProfile throws, the exception
        * leaves before setVisible(false), so the window stays open with the bad text still in
        * place.
        */
       private void btn_UpdateActionPerformed(ActionEvent evt) {

              updateProfile();
              setVisible(false);
       }

       /**
        * Standalone launch that builds and shows the frame on the Swing event thread; showUp is
        * not called, so every field starts empty.
        */
       public static void main(String args[]) {

              EventQueue.invokeLater(new Runnable() {

                     @Override
                     public void run() {
                            new CheatFrame().setVisible(true);
                     }
              });
       }
}
