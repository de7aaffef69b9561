/*
 * Shows a centered dialog where the player spends coins from PDProperties.profile to raise the
 * coffee maker's cup capacity (up to 3) and efficiency (up to 5). Each upgrade button checks the
 * balance, then the cap, and on success changes the profile and calls setMessage to rewrite the
 * labels. render draws the dialog through Box, then overlays the coffee maker image and coin icons
 * beside the cost and balance texts. The buttons read msg only when clicked, so it can be created
 * after them.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.entity.Galleria;
import gun.nic.game.entity.object.beverage.CoffeeMaker;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxUpgradeCoffee extends Box {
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

    public BoxUpgradeCoffee() {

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
                // warning even at full capacity. Example: maxCups 2 with enough coins becomes 3
                // and COST_UPGRADE_COFFEE[0] is deducted; the next click shows the maximum message
                // and deducts nothing.
                if (PDProperties.profile.coin >= PDProperties.COST_UPGRADE_COFFEE[0]) {
                    if (PDProperties.profile.maxCups < 3) {
                        PDProperties.profile.maxCups++;
                        PDProperties.profile.coin -= PDProperties.COST_UPGRADE_COFFEE[0];
                        setMessage();
                    } else {
                        msg.setText("Cafetiere a\ncapacite maximale");
                    }
                } else {
                    msg.setText("Pieces de monnaie insuffisante! !");
                }
            }
        };

        upgradeEffisiency = new PButton("Mises a jour") {
            public void doAction() {
                msg.setText("");
                if (PDProperties.profile.coin >= PDProperties.COST_UPGRADE_COFFEE[1]) {
                    // Same order as capacity, with a cap of 5 and the price at index 1.
                    if (PDProperties.profile.coffeeEffisiency < 5) {
                        PDProperties.profile.coffeeEffisiency++;
                        PDProperties.profile.coin -= PDProperties.COST_UPGRADE_COFFEE[1];
                        setMessage();
                    } else {
                        msg.setText("Cafetiere a\nun maximum d'efficacite");
                    }
                } else {
                    msg.setText("Pieces de monnaie insuffisante! !");
                }
            }
        };
         
        title = new Label("Mise a jour Cafetiere", Fonts.TITLE_FONT);
        add(title, 4, 0, 20);
        
        // The balance, capacity and efficiency labels stay empty until setMessage fills them.
        coin = new Label("", Fonts.SMALL);
        add(coin, 5, 0, -46);
        
        // Cost texts are built once here; render rebuilds the same strings to measure where the
        // coin icons go.
        cost1 = new Label("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_COFFEE[0]), Fonts.SMALL);
        add(cost1, 6, 20, 42);
        cost2 = new Label("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_COFFEE[1]), Fonts.SMALL);
        add(cost2, 6, 20, 92);
        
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
                GL11.glTranslatef(getX() + (getW() / 2), getY() + (getH() / 2)-CoffeeMaker.machine.getImageHeight()/2+15, 0);
                CoffeeMaker.machine.draw();            
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
            // The icon sits 2 units right of the cost text's width, measured from the box center,
            // at the cost1 row height.
            GL11.glTranslatef(getX() + (getW() / 2) + Fonts.SMALL.getWidth("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_COFFEE[0]))+2, getY() + (getH() / 2) + 42, 0);
                Galleria.coin.draw();
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
            GL11.glTranslatef(getX() + (getW() / 2) + Fonts.SMALL.getWidth("Coûts "+String.valueOf(PDProperties.COST_UPGRADE_COFFEE[1]))+2, getY() + (getH() / 2) + 92, 0);
                Galleria.coin.draw();
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
            // Recomputed every frame from the current balance, so the icon follows the text as the
            // number of digits changes.
            GL11.glTranslatef(getX() + (getW() / 2) - 40 + Fonts.SMALL.getWidth("Pieces de monnaie "+String.valueOf(PDProperties.profile.coin)) + Galleria.coin.getImageWidth()/2 + 5, getY() + (getH())-46-Fonts.SMALL.getHeight()/2, 0);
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
        capacity.setText("CapacitE "+String.valueOf(PDProperties.profile.maxCups)+"/3");
        efficiency.setText("EfficacitE "+String.valueOf(PDProperties.profile.coffeeEffisiency)+"/5");
        msg.setText("");
    }
}
