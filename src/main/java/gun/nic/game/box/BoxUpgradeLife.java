/*
 * Sells one extra life for COST_EXTRA_LIFE coins from a centered dialog that shows the chef image
 * and coin icons next to the cost and balance lines. A successful purchase updates
 * PDProperties.profile and refreshes the labels through showCoin.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.entity.Galleria;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxUpgradeLife extends Box {

    public PButton b_yes, b_no;
    private Label msg;
    private Label title;
    private Label coin;

    
    public BoxUpgradeLife() {

        super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/360x240.png"));

        setX((Screen.get().w / 2) - (getW() / 2));
        setY((Screen.get().h / 2) - (getH() / 2));

        b_yes = new PButton("ACHETER") {
            public void doAction() {
                msg.setText("");
                // Only the balance is checked here; a balance exactly equal to COST_EXTRA_LIFE is
                // enough and leaves 0.
                if (PDProperties.profile.coin >= PDProperties.COST_EXTRA_LIFE) {
                    PDProperties.profile.life++;            
                    PDProperties.profile.coin -= PDProperties.COST_EXTRA_LIFE;            
                    // showCoin also puts the default prompt back into msg.
                    showCoin();
                }else{
                    msg.setText("Pieces de monnaie insuffisante! !");
                }
                
                
                
            }
        };
        add(b_yes, 2, 20, 10);
        b_no = new PButton("RETOUR") {
            public void doAction() {
                getParent().setVisible(false);
                no();
            }
        };
        add(b_no, 3, -20, 10);
        
        title = new Label("Acheter une vie supplEmentaire", Fonts.TITLE_FONT);
        add(title, 4, 0, 20);
        
        msg = new Label("Ajouter une autre vie avant la fin du jeu", Fonts.TEXT_FONT);
        // The prompt is pushed down by half the chef image height so it sits below the picture
        // drawn in render.
        add(msg, 6, 0, Galleria.cheffTexture.getImageHeight()/2);
        
        coin = new Label("", Fonts.SMALL);
        add(coin, 5, 0, -30);
        
        setVisible(false);
    }

    @Override
    public void render() {
        GL11.glPushMatrix();
        super.render();
        GL11.glPopMatrix();

        if (isVisible()) {

            GL11.glPushMatrix();
            GL11.glTranslatef(getX() + (getW() / 2), getY() + (getH() / 2)-msg.getH()/2, 0);
            Galleria.cheffTexture.draw();
            // The translations that follow build on one another from the chef's position; this one
            // moves to the balance line of the coin label.
            GL11.glTranslatef(Fonts.SMALL.getWidth("Pieces de monnaie "+String.valueOf(PDProperties.profile.coin))/2 + Galleria.coin.getImageWidth()/2 + 3, msg.getH()/2 + getH()/2 - Fonts.SMALL.getHeight() - 20, 0);
            Galleria.coin.draw();
            // Undoes only the x shift, then the next step moves one font height up to the cost
            // line, the first of the two lines showCoin writes.
            GL11.glTranslatef(-(Fonts.SMALL.getWidth("Pieces de monnaie "+String.valueOf(PDProperties.profile.coin))/2 + Galleria.coin.getImageWidth()/2 + 3), 0, 0);
            GL11.glTranslatef(Fonts.SMALL.getWidth("Coûts "+String.valueOf(PDProperties.COST_EXTRA_LIFE))/2 + Galleria.coin.getImageWidth()/2 + 3, -Fonts.SMALL.getHeight(), 0);
            Galleria.coin.draw();
            GL11.glPopMatrix();
        }
    }

    public void no() {
    }

    public void open() {
    }

    public void showCoin() {
        msg.setText("Ajouter une autre vie avant la fin du jeu");
        // Cost and balance share one two-line label; render places its two coin icons to match
        // that layout.
        coin.setText("Coûts "+String.valueOf(PDProperties.COST_EXTRA_LIFE)+"\nPieces de monnaie "+String.valueOf(PDProperties.profile.coin));
    
    }
}
