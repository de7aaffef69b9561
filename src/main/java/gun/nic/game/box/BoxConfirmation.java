/*
 * Yes/no dialog, centred on screen and hidden when built. show runs the actionBeforeShow hook,
 * fills the title and message labels and makes the dialog visible. Each button hides the dialog
 * and then calls yes or no. These are empty here and are overridden in subclasses, such as the one
 * in BoxChangePlayer.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.Texts;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

public class BoxConfirmation extends Box {

    public PButton b_yes;
    public PButton b_no;
    private Label msg;
    private Label title;

    public BoxConfirmation() {
        super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x240.png"));
        setX(Screen.get().w / 2 - (getW() / 2));
        setY(Screen.get().h / 2 - (getH() / 2));

        b_yes = new PButton(Texts.YES) {
            public void doAction() {
                // Hiding first lets a yes or no override call show again and leave the dialog
                // open.
                getParent().setVisible(false);
                yes();
            }
        };
        add(b_yes, 2, 20, 10);

        b_no = new PButton(Texts.NO) {
            public void doAction() {
                getParent().setVisible(false);
                no();
            }
        };
        add(b_no, 3, -20, 10);

        title = new Label("", Fonts.TITLE_FONT);
        add(title, 4, 0, 20);

        msg = new Label("", Fonts.TEXT_FONT);
        add(msg, 6, 0, 0);

        setVisible(false);
    }

    public void show(String t, String text) {
        actionBeforeShow();
        title.setText(t);
        msg.setText(text);
        setVisible(true);
    }

    public void yes() {
    }

    public void no() {
    }

    public void actionBeforeShow() {
    }
}
