/*
 * Profile picker dialog, centred on screen, with one slot button per stored profile, a hidden name
 * field for creating profiles, and back, delete and play buttons. The slot buttons in
 * buttonProfiles and the Profile entries in profiles are paired by index, and updateProfile and
 * delete rely on that pairing when they copy data and save the list through Records. The selected
 * slot is whichever button has focus set. While a nested dialog is open, active(false) dims the
 * picker through a Transition overlay, and the dialog's callbacks re-enable it; open, close and
 * play are empty hooks for overriding.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.PFocusButton;
import gun.nic.game.Profile;
import gun.nic.game.Records;
import gun.nic.game.Texts;
import gun.nic.game.Transition;
import gun.nic.game.entity.MainMenu;

import java.util.ArrayList;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.ui.TextField;
import nic.window.Screen;

import static org.lwjgl.opengl.GL11.*;

public class BoxChangePlayer extends Box {

    /**
     * Shared by every instance; slot i stands for entry i of profiles.
     */
    public static ArrayList buttonProfiles = new ArrayList();
    public static ArrayList profiles;
    private TextField textField;
    private PButton b_back;
    private PButton b_delete;
    private PButton b_play;
    private BoxConfirmation box_delete;
    private BoxMessage box_samename;
    /**
     * Used only as a still overlay: setDark sets its alpha and render draws it, while update is
     * never called here.
     */
    private Transition t = new Transition();

    public BoxChangePlayer() {
        super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/480x360.png"));
        // Centres the box: with an 800-pixel screen width and a 480-pixel box, x = 400 - 240 =
        // 160; y is worked out the same way from the heights.
        setX(Screen.get().w / 2 - (getW() / 2));
        setY(Screen.get().h / 2 - (getH() / 2));

        b_back = new PButton(Texts.BACK) {
            public void doAction() {
                // Leaving needs a focused slot; otherwise the picker is dimmed and the message
                // dialog asks for a choice.
                if (getFocusedButton() != null) {
                    selectProfile();
                    close();
                } else {
                    active(false);
                    box_samename.show(Texts.SELECT_PROFILE, Texts.NO_PROFILE_SELECTED_MESSAGE);
                }
            }
        };
        add(b_back, 3, -20, 10);

        b_delete = new PButton(Texts.DELETE) {
            public void doAction() {
                // The create slot holds no profile, so it can't be deleted; with nothing focused
                // the button does nothing.
                if (getFocusedButton() != null && !getFocusedButton().getText().equals(Texts.CLICK_CREATE_NEW_PROFILE)) {
                    active(false);
                    box_delete.show(Texts.DELETE_PROFILE, Texts.DELETE_MESSAGE + getFocusedButton().getText() + " ?");
                }
            }
        };
        add(b_delete, 2, 20, 10);

        b_play = new PButton(Texts.PLAY) {
            public void doAction() {
                if (getFocusedButton() != null) {
                    selectProfile();
                    play();
                } else {
                    active(false);
                    box_samename.show(Texts.SELECT_PROFILE, Texts.NO_PROFILE_SELECTED_MESSAGE);
                }
            }
        };
        add(b_play, 5, 20, -10);

        add(new Label(Texts.CHANGE_PLAYER, Fonts.TITLE_FONT), 4, 0, 20);

        // yes re-enables the picker, then delete removes the focused profile.
        box_delete = new BoxConfirmation() {
            public void yes() {
                active(true);
                delete();
            }

            public void no() {
                active(true);
            }
        };

        // Shared by the no-selection and duplicate-name messages; closing it only re-enables the
        // picker.
        box_samename = new BoxMessage() {
            public void back() {
                active(true);
            }
        };

        // One slot is built for every entry, so the slot count equals the size of the stored list;
        // entries with an empty name give blank slots.
        profiles = Records.getPlayerProfiles();

        for (int i = 0; i < profiles.size(); i++) {
            final Profile p = (Profile) profiles.get(i);
            PFocusButton b = new PFocusButton(p.name) {
                public void doAction() {
                    // A click unfocuses every slot, then focuses this one. On the create slot it
                    // also hides the slot and shows the empty name field at the same vertical
                    // position, so typing appears in place. The hidden slot stays focused so the
                    // name field can find it.
                    textField.setVisible(false);
                    for (int i = 0; i < buttonProfiles.size(); i++) {
                        PFocusButton b = (PFocusButton) buttonProfiles.get(i);
                        b.setFont(Fonts.BUTTON_FONT_NORMAL);
                        b.focus = false;
                    }

                    if (getText().equals(Texts.CLICK_CREATE_NEW_PROFILE)) {
                        textField.setText("");
                        textField.setVisible(true);
                        textField.requestFocus();
                        textField.setLayoutY(getLayoutY());
                        setVisible(false);
                    }

                    setFont(Fonts.BUTTON_FONT_FOCUS);
                    focus = true;
                }

                // A double click focuses this slot and makes its profile the current one at once,
                // without pressing back or play.
                public void doDoubleClick() {
                    setFont(Fonts.BUTTON_FONT_FOCUS);
                    focus = true;
                    selectProfile();
                }
            };
            // Slots stack 40 pixels apart starting at 80: the third slot (i = 2) sits at 80 + 80 =
            // 160.
            add(b, 4, 0, 80 + (i * 40));
            buttonProfiles.add(b);
        }

        // Only the first blank slot becomes the create slot; when no slot is blank the list is
        // full and no create slot appears.
        for (int i = 0; i < buttonProfiles.size(); i++) {
            PFocusButton b = (PFocusButton) buttonProfiles.get(i);
            if (b.getText().equals("")) {
                b.setText(Texts.CLICK_CREATE_NEW_PROFILE);
                break;
            }
        }

        textField = new TextField(Fonts.BUTTON_FONT_FOCUS) {
            // Clicking elsewhere cancels creation: the field hides, every focus is cleared and the
            // hidden create slot is shown again.
            public void mousePressedOutside() {
                setVisible(false);
                for (int i = 0; i < buttonProfiles.size(); i++) {
                    PFocusButton b = (PFocusButton) buttonProfiles.get(i);
                    b.focus = false;
                }

                for (int i = 0; i < buttonProfiles.size(); i++) {
                    PFocusButton b = (PFocusButton) buttonProfiles.get(i);
                    if (b.getText().equals(Texts.CLICK_CREATE_NEW_PROFILE)) {
                        b.setVisible(true);
                        break;
                    }
                }
            }

            public void doAction() {
                boolean sameName = false;
                // Names are compared ignoring case against every slot's text, so "anna" is refused
                // when "Anna" exists; an empty name skips the check.
                if (getText().length() > 0) {
                    for (int i = 0; i < buttonProfiles.size(); i++) {
                        PFocusButton b = (PFocusButton) buttonProfiles.get(i);
                        if (b.getText().equalsIgnoreCase(getText())) {
                            sameName = true;
                            break;
                        }
                    }
                }

                // On a duplicate the message dialog opens and the field keeps the typed name.
                if (sameName) {
                    box_samename.show(Texts.DUPLICATE_PROFILE, Texts.SAME_NAME_CREATION_MESSAGE);
                } else {
                    PFocusButton b = getFocusedButton();
                    // An empty name creates nothing, clears every focus and shows the create button
                    // again. selectProfile then keeps the current profile.
                    if (getText().length() > 0) {
                        // The typed name only lands in the focused create slot. The next blank
                        // slot below then takes the create text, and updateProfile gives the
                        // renamed entry fresh data and saves.
                        if (b != null && b.getText().equals(Texts.CLICK_CREATE_NEW_PROFILE)) {
                            b.setText(getText());
                            b.setVisible(true);

                            for (int i = 0; i < buttonProfiles.size(); i++) {
                                PFocusButton slot = (PFocusButton) buttonProfiles.get(i);
                                if (slot.getText().length() <= 0) {
                                    slot.setText(Texts.CLICK_CREATE_NEW_PROFILE);
                                    break;
                                }
                            }

                            updateProfile();
                        }

                        textField.setText("");
                    } else {
                        for (int i = 0; i < buttonProfiles.size(); i++) {
                            PFocusButton slot = (PFocusButton) buttonProfiles.get(i);
                            slot.focus = false;
                            slot.setVisible(true);
                        }
                    }

                    textField.setVisible(false);
                    selectProfile();
                }
            }
        };
        textField.setVisible(false);
        textField.setTotalLength(11);
        add(textField, 4, 0, 0);
    }

    /**
     * The two nested dialogs aren't added as children, so they get their update and render calls
     * here.
     */
    public void update(long delta) {
        super.update(delta);
        box_delete.update(delta);
        box_samename.update(delta);
    }

    public void render() {
        glPushMatrix();
        super.render();
        glPopMatrix();

        // Drawn after the picker and before the dialogs, so the 0.4 overlay dims the picker but
        // not a dialog above it.
        t.render();

        if (isVisible()) {
            glPushMatrix();
            box_delete.render();
            glPopMatrix();

            glPushMatrix();
            box_samename.render();
            glPopMatrix();
        }
    }

    public void open() {
    }

    public void close() {
    }

    public void play() {
    }

    /**
     * false dims and disables the picker while a nested dialog is in use; true clears the overlay
     * and re-enables it.
     */
    public void active(boolean active) {
        t.setDark(!active);
        setActive(active);
    }

    /**
     * Returns the first slot with focus set, or null when none has it.
     */
    private static PFocusButton getFocusedButton() {
        for (int i = 0; i < buttonProfiles.size(); i++) {
            PFocusButton b = (PFocusButton) buttonProfiles.get(i);
            if (b.focus) {
                return b;
            }
        }

        return null;
    }

    /**
     * A slot whose text is a real name but differs from its entry's name is taken as newly
     * created. The entry gets that name and starting data: day 1, 4 lives, no coins, one treat of
     * the first kind, one cup, no bowls and only the first recipe. The whole list is then saved.
     */
    public void updateProfile() {

        for (int i = 0; i < buttonProfiles.size(); i++) {
            PFocusButton b = (PFocusButton) buttonProfiles.get(i);
            Profile p = ((Profile) profiles.get(i));

            if (!b.getText().equals(Texts.CLICK_CREATE_NEW_PROFILE) && b.getText().length() > 0 && !b.getText().equals(p.name)) {
                p.name = b.getText();
                p.score = 0;
                p.day = 1;
                p.life = 4;
                p.coin = 0;
                p.treats[0] = 1;
                p.treats[1] = 0;
                p.treats[2] = 0;
                p.maxCups = 1;
                p.coffeeEffisiency = 1;
                p.maxBowls = 0;
                p.saladEffisiency = 1;

                p.recipes[0] = true;
                for (int j = 1; j < p.recipes.length; j++) {
                    p.recipes[j] = false;
                }
            }
        }
        Records.updateProfile(profiles);
    }

    public void delete() {
        PFocusButton b = getFocusedButton();

        // Deleting the current profile turns it into a fresh NEW_PLAYER profile with starting
        // data, updates the greeting and stores it as the last profile.
        if (PDProperties.profile.name.equals(b.getText())) {
            PDProperties.profile.name = Texts.NEW_PLAYER;
            PDProperties.profile.score = 0;
            PDProperties.profile.day = 1;
            PDProperties.profile.life = 4;
            PDProperties.profile.coin = 0;
            PDProperties.profile.treats[0] = 1;
            PDProperties.profile.treats[1] = 0;
            PDProperties.profile.treats[2] = 0;
            PDProperties.profile.maxCups = 1;
            PDProperties.profile.coffeeEffisiency = 1;
            PDProperties.profile.maxBowls = 0;
            PDProperties.profile.saladEffisiency = 1;

            PDProperties.profile.recipes[0] = true;
            for (int j = 1; j < PDProperties.profile.recipes.length; j++) {
                PDProperties.profile.recipes[j] = false;
            }

            MainMenu.l_welcome.setText(Texts.WELCOME + PDProperties.profile.name);
            Records.setLastProfile(PDProperties.profile);
        }

        // Blanks the slot and its entry's name before the gap is closed.
        b.setText("");
        ((Profile) profiles.get(buttonProfiles.indexOf(b))).name = "";
        // Closes the gap in one forward pass: each blank slot takes the next slot's text and data,
        // and that next slot is reset, so the blank moves down step by step. With A, B, C, D and B
        // deleted, a = 1 pulls C up and a = 2 pulls D up, giving A, C, D and a blank last slot.
        // The create slot's text moves up the same way.
        for (int a = 0; a < buttonProfiles.size(); a++) {
            PFocusButton slot = (PFocusButton) buttonProfiles.get(a);

            if (slot.getText().length() <= 0 && a + 1 < buttonProfiles.size() && ((PFocusButton) buttonProfiles.get(a + 1)).getText().length() > 0) {
                ((PFocusButton) buttonProfiles.get(a)).setText(((PFocusButton) buttonProfiles.get(a + 1)).getText());
                ((PFocusButton) buttonProfiles.get(a + 1)).setText("");

                ((Profile) profiles.get(a)).name = ((Profile) profiles.get(a + 1)).name;
                ((Profile) profiles.get(a)).score = ((Profile) profiles.get(a + 1)).score;
                ((Profile) profiles.get(a)).day = ((Profile) profiles.get(a + 1)).day;
                ((Profile) profiles.get(a)).life = ((Profile) profiles.get(a + 1)).life;
                ((Profile) profiles.get(a)).coin = ((Profile) profiles.get(a + 1)).coin;
                ((Profile) profiles.get(a)).treats[0] = ((Profile) profiles.get(a + 1)).treats[0];
                ((Profile) profiles.get(a)).treats[1] = ((Profile) profiles.get(a + 1)).treats[1];
                ((Profile) profiles.get(a)).treats[2] = ((Profile) profiles.get(a + 1)).treats[2];
                ((Profile) profiles.get(a)).maxCups = ((Profile) profiles.get(a + 1)).maxCups;
                ((Profile) profiles.get(a)).coffeeEffisiency = ((Profile) profiles.get(a + 1)).coffeeEffisiency;
                ((Profile) profiles.get(a)).maxBowls = ((Profile) profiles.get(a + 1)).maxBowls;
                ((Profile) profiles.get(a)).saladEffisiency = ((Profile) profiles.get(a + 1)).saladEffisiency;

                for (int i = 0; i < ((Profile) profiles.get(a)).recipes.length; i++) {
                    ((Profile) profiles.get(a)).recipes[i] = ((Profile) profiles.get(a + 1)).recipes[i];
                }

                ((Profile) profiles.get(a + 1)).name = "";
                ((Profile) profiles.get(a + 1)).score = 0;
                ((Profile) profiles.get(a + 1)).day = 1;
                ((Profile) profiles.get(a + 1)).life = 4;
                ((Profile) profiles.get(a + 1)).coin = 0;
                ((Profile) profiles.get(a + 1)).treats[0] = 1;
                ((Profile) profiles.get(a + 1)).treats[1] = 0;
                ((Profile) profiles.get(a + 1)).treats[2] = 0;
                ((Profile) profiles.get(a + 1)).maxCups = 1;
                ((Profile) profiles.get(a + 1)).coffeeEffisiency = 1;
                ((Profile) profiles.get(a + 1)).maxBowls = 0;
                ((Profile) profiles.get(a + 1)).saladEffisiency = 1;

                ((Profile) profiles.get(a + 1)).recipes[0] = true;
                for (int i = 1; i < ((Profile) profiles.get(a + 1)).recipes.length; i++) {
                    ((Profile) profiles.get(a + 1)).recipes[i] = false;
                }
            }
            // Every slot loses focus, so no profile is selected after a delete.
            b.setFont(Fonts.BUTTON_FONT_NORMAL);
            slot.focus = false;
        }

        // The first blank slot becomes the create slot unless the slot above already holds the
        // create text. In the example above, slot 3 is blank with D above it, so slot 3 gets the
        // create text; had the create text moved up into slot 2, slot 3 would stay blank.
        for (int a = 0; a < buttonProfiles.size(); a++) {
            PFocusButton slot = (PFocusButton) buttonProfiles.get(a);

            if (slot.getText().length() > 0) {
                continue;
            }

            if (a - 1 >= 0 && !((PFocusButton) buttonProfiles.get(a - 1)).getText().equals(Texts.CLICK_CREATE_NEW_PROFILE)) {
                slot.setText(Texts.CLICK_CREATE_NEW_PROFILE);
            }

            break;
        }

        Records.updateProfile(profiles);

        // Another profile's deletion may move the chosen one up: it keeps its own data and takes
        // the id of the slot it moved to, saved as the last profile at once.
        for (int a = 0; a < profiles.size(); a++) {
            if (((Profile) profiles.get(a)).name.equals(PDProperties.profile.name)) {
                PDProperties.profile.id = ((Profile) profiles.get(a)).id;
                Records.setLastProfile(PDProperties.profile);
            }
        }
    }

    /**
     * Makes the focused slot's profile current, matched by name with the first match winning, and
     * saves it as the last profile; with nothing focused the current profile stays and is saved
     * again.
     */
    private void selectProfile() {
        textField.setText("");
        textField.setVisible(false);

        // no profile is focused after an empty name was entered
        PFocusButton focused = getFocusedButton();
        for (int i = 0; i < profiles.size(); i++) {
            Profile p = (Profile) profiles.get(i);
            if (focused != null && p.name.equals(focused.getText())) {
                PDProperties.profile = p;
                MainMenu.l_welcome.setText(Texts.WELCOME + p.name);
                break;
            }
        }

        Records.setLastProfile(PDProperties.profile);
        // The chosen profile is a copy, so delete() moving the data between the picker's entries
        // leaves it as it is.
        PDProperties.profile = Records.getLastProfile();
    }
}
