/*
 * Centered dialog for spending profile coins on the salad bar's capacity (maxBowls, up to 3) and
 * efficiency (saladEffisiency, up to 5), priced at COST_UPGRADE_SALAD[0] and [1]. Each button
 * checks the balance, then the cap, and on success updates the profile and calls setMessage to
 * refresh the labels. render draws the dialog through Box, then a doubled salad image and coin
 * icons next to the cost and balance texts.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.entity.Galleria;
import gun.nic.game.entity.object.beverage.SaladBar;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxUpgradeSalad extends Box {
    private Label title;
    private Label coin;
    private Label cost1;
    private Label cost2;
    private Label efficiency;
    private Label capacity;
    private Label msg;
    private PButton upgradeCapacity;
    private PButton upgradeEffisiency;
    private PButton b_back;

    public BoxUpgradeSalad() {

        super(0, 0, TextureStore.getTexture2D( "res/images/dialogbox/480x360.png"));

        setX((Screen.get().w/2) - (getW()/2));
        setY((Screen.get().h/2) - (getH()/2));

        b_back = new PButton("RETOUR") {
            public void doAction() {
                getParent().setVisible(false);
                close();
            }
        };
        add(b_back, 5, 0, -10);

        upgradeCapacity = new PButton("Mises a jour") {
            public void doAction() {
                msg.setText("");
                // The balance is checked before the cap, so a player short of coins sees the coin
                // warning even at full capacity. Example: maxBowls 2 with enough coins becomes 3
                // and COST_UPGRADE_SALAD[0] is deducted; the next click shows the maximum message
                // and deducts nothing.
                if (PDProperties.profile.coin >= PDProperties.COST_UPGRADE_SALAD[0]) {
                    if (PDProperties.profile.maxBowls < 3) {
                        PDProperties.profile.maxBowls++;
                        PDProperties.profile.coin -= PDProperties.COST_UPGRADE_SALAD[0];
                        setMessage();
                    } else {
                        msg.setText("Bar a salade a\ncapacite maximale");
                    }
                } else {
                    msg.setText("Pieces de monnaie insuffisante! !");
                }
            }
        };

        upgradeEffisiency = new PButton("Mises a jour") {
            public void doAction() {
                msg.setText("");
                if (PDProperties.profile.coin >= PDProperties.COST_UPGRADE_SALAD[1]) {
                    // As with capacity: balance first, then the cap of 5.
                    if (PDProperties.profile.saladEffisiency < 5) {
                        PDProperties.profile.saladEffisiency++;
                        PDProperties.profile.coin -= PDProperties.COST_UPGRADE_SALAD[1];
                        setMessage();
                    } else {
                        msg.setText("Bar a salade a\nun maximum d'efficacite");
                    }
                } else {
                    msg.setText("Pieces de monnaie insuffisante! !");
                }
            }
        };
         
        title = new Label("Mise a jour bar a salades", Fonts.TITLE_FONT);
        add(title, 4, 0, 20);
        
        coin = new Label("", Fonts.SMALL);
        // The balance label is shifted right by the capacity button's width plus 40, so
        // upgradeCapacity must already exist; render repeats this offset for the coin icon.
        add(coin, 5, upgradeCapacity.getW()+40, -20);
        
        cost1 = new Label("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_SALAD[0]), Fonts.SMALL);
        add(cost1, 6, 20, 42);
        cost2 = new Label("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_SALAD[1]), Fonts.SMALL);
        add(cost2, 6, 20, 92);
        
        // The balance, capacity and efficiency labels stay empty until setMessage fills them.
        capacity = new Label("", Fonts.SMALL);
        // The offset is measured from the full-capacity text, the longest expected, so the
        // position does not change with the current level.
        add(capacity, 6, -Fonts.SMALL.getWidth("CapacitE 3/3")/2-30, 42);       
        efficiency = new Label("", Fonts.SMALL);
        add(efficiency, 6, -Fonts.SMALL.getWidth("EfficacitE 5/5")/2-30, 92);     
      
        setVisible(false);
        
        msg = new Label("", Fonts.TEXT_FONT);
        add(msg, 2, 20, 20 + msg.getH()/2);
        
        // These offsets use the cost1 and cost2 widths, so both labels must exist first; y 40 and
        // 90 line up with the cost rows at 42 and 92.
        add(upgradeCapacity, 6, cost1.getW()/2+20+upgradeCapacity.getW()/2+40, 40);
        add(upgradeEffisiency, 6, cost2.getW()/2+20+upgradeEffisiency.getW()/2+40, 90);
    }

    @Override
    public void render() {
        // super.render gets its own push/pop so any transform it leaves does not shift the
        // overlays.
        GL11.glPushMatrix();
        super.render();
        GL11.glPopMatrix();

        if (isVisible()) {
            GL11.glPushMatrix();
                GL11.glTranslatef(getX() + (getW() / 2), getY() + (getH() / 2)-SaladBar.salad.getImageHeight()/2, 0);
                // The translation above is unscaled; the doubling affects only what is drawn after
                // it inside this push/pop.
                GL11.glScalef(2f, 2f, 2f);
                SaladBar.salad.draw();            
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
                GL11.glTranslatef(getX() + (getW() / 2) + Fonts.SMALL.getWidth("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_SALAD[0]))+2, getY() + (getH() / 2) + 42, 0);
                Galleria.coin.draw();
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
                GL11.glTranslatef(getX() + (getW() / 2) + Fonts.SMALL.getWidth("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_SALAD[1]))+2, getY() + (getH() / 2) + 92, 0);
                Galleria.coin.draw();
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
                // Mirrors the balance label's placement, the capacity button's width to the right
                // and 20 up from the bottom, and follows the digit count of the current balance.
                GL11.glTranslatef(getX() + (getW() / 2) + upgradeCapacity.getW() + Fonts.SMALL.getWidth("Pieces de monnaie "+String.valueOf(PDProperties.profile.coin)) + Galleria.coin.getImageWidth()/2 + 5, getY() + (getH())-20-Fonts.SMALL.getHeight()/2, 0);
                Galleria.coin.draw();
            GL11.glPopMatrix();
            
             
        }
    }

    public void close() {

    }

    public void open() {
    }
    
    public void setMessage() {       
        // Also clears msg, so a successful upgrade wipes any earlier warning.
        coin.setText("Pieces de monnaie "+String.valueOf(PDProperties.profile.coin));
        capacity.setText("CapacitE "+String.valueOf(PDProperties.profile.maxBowls)+"/3");
        efficiency.setText("EfficacitE "+String.valueOf(PDProperties.profile.saladEffisiency)+"/5");
        msg.setText("");
    }
}
