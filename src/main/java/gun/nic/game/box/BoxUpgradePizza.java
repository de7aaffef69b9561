/*
 * Lets the player buy the recipe chosen by setIndex, showing its picture, its toppings with their
 * amounts, and the cost and balance. A purchase adds the recipe to Menu, marks it in
 * profile.recipes and deducts COST_PIZZA[index]; an owned recipe is refused. index starts at 0,
 * and the name and coin labels stay empty until setIndex runs.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.entity.Galleria;
import gun.nic.game.entity.object.Board;
import gun.nic.game.entity.object.order.Menu;
import gun.nic.game.entity.object.order.Recipe;
import gun.nic.game.entity.object.order.RecipeToping;

import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxUpgradePizza extends Box {
    public PButton b_yes, b_no;
    private Label title, pizzaname, coin,msg;

    /**
     * Position in Menu's recipe list; it also indexes COST_PIZZA and profile.recipes, so all three
     * must line up.
     */
    private int index;
    
    public BoxUpgradePizza() {

        super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/480x360.png"));

        setX((Screen.get().w / 2) - (getW() / 2));
        setY((Screen.get().h / 2) - (getH() / 2));

        b_yes = new PButton("ACHETER") {
            public void doAction() {
                msg.setText("");
                Recipe r = Menu.getRecipe(index);                
                // Ownership is tested before the balance, so an owned recipe never costs coins.
                if(Menu.isAvailable(r.name)){
                    msg.setText("Vous avez deja cette recette..");
                } else if (PDProperties.profile.coin >= PDProperties.COST_PIZZA[index]) {
                    Menu.addNewRecipe(r.name);     
                    PDProperties.profile.recipes[index]=true;
                    PDProperties.profile.coin -= PDProperties.COST_PIZZA[index];            
                    // showCoin clears msg, so the success text has to be set after it.
                    showCoin();
                    msg.setText(r.name+" maintenant disponible.");
                } else{
                    msg.setText("Pieces de monnaie insuffisante! !");
                }

            }
        };
        add(b_yes, 2, 20, 10);
        b_no = new PButton("RETOUR") {
            public void doAction() {
                getParent().setVisible(false);
                close();
            }
        };
        add(b_no, 3, -20, 10);
        
        title = new Label("Acheter recette", Fonts.TITLE_FONT);
        add(title, 4, 0, 20);
        
        pizzaname = new Label("", Fonts.MEDIUM);
        add(pizzaname, 4, 0, 20+Fonts.TITLE_FONT.getHeight()+Fonts.MEDIUM.getHeight()/2);
        
        coin = new Label("", Fonts.SMALL);
        add(coin, 5, 0, -10);
        
        msg = new Label("", Fonts.TEXT_FONT);
        add(msg, 5, 0, -coin.getH()-10-Fonts.TEXT_FONT.getHeight()/2-5);
        
        setVisible(false);
    }

    @Override
    public void render() {
        GL11.glPushMatrix();
        super.render();
        GL11.glPopMatrix();

        if (isVisible()) {

            GL11.glPushMatrix();
            Recipe r = Menu.getRecipe(index);
            GL11.glTranslatef(getX() + (getW() / 2), getY() + (getH() / 2)-Galleria.getTexture(r.name).getImageHeight()/2+Fonts.MEDIUM.getHeight()/2, 0);
            Galleria.getTexture(r.name).draw();
            // Owned recipes get the sold overlay, shifted by (-5,-5) and shifted back so later
            // drawing keeps the same origin.
            if(Menu.isAvailable(r.name)){
                GL11.glTranslatef(-5, -5, 0);
                Galleria.sold.draw();
                GL11.glTranslatef(5, 5, 0);
            }
            Fonts.SMALL.drawString("Garnitures :", -Fonts.SMALL.getWidth("Garnitures :")/2, Galleria.getTexture(r.name).getImageHeight()/2+10);
            int space = 50;
            // Recipes after index 9 use tighter 40-unit spacing between topping icons.
            if(index > 9){
                space = 40;
            }
            // Centers the topping row: with 3 toppings and space 50 the start is -50, so icons
            // land at -50, 0 and 50.
            GL11.glTranslatef(-((r.topings.size()-1)*space)/2, Galleria.getTexture(r.name).getImageHeight()+Fonts.SMALL.getHeight(), 0);
            for (int i = 0; i < r.topings.size(); i++) {
                RecipeToping rt = (RecipeToping) r.topings.get(i);
                // Each topping's type indexes Board's texture table; its value is drawn up and to
                // the left of the icon.
                Board.topingTextures[rt.type].draw();
                Fonts.SMALL.drawString(String.valueOf(rt.value), -20, -20);
                GL11.glTranslatef(space, 0, 0);
            }
            
            
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
            GL11.glTranslatef(getX() + (getW() / 2), getY() + (getH() / 2), 0);
            GL11.glTranslatef(Fonts.SMALL.getWidth("Pieces de monnaie "+String.valueOf(PDProperties.profile.coin))/2 + Galleria.coin.getImageWidth()/2 + 3, getH()/2 - Fonts.SMALL.getHeight(), 0);
            Galleria.coin.draw();
            // Undoes the balance icon's x shift; the next step moves one font height up to the
            // cost line of the coin label.
            GL11.glTranslatef(-(Fonts.SMALL.getWidth("Pieces de monnaie "+String.valueOf(PDProperties.profile.coin))/2 + Galleria.coin.getImageWidth()/2 + 3), 0, 0);
            GL11.glTranslatef(Fonts.SMALL.getWidth("Coûts "+String.valueOf(PDProperties.COST_PIZZA[index]))/2 + Galleria.coin.getImageWidth()/2 + 3, -Fonts.SMALL.getHeight(), 0);
            Galleria.coin.draw();
            GL11.glPopMatrix();
        }
    }

    public void close() {
    }

    public void open() {
    }
    
    public void setIndex(int index) {
        this.index = index;
        // The name and coin labels are refreshed here so they match the new index.
        pizzaname.setText(Menu.getRecipe(index).name);
        showCoin();
        
    }
    
    public void showCoin() {
        msg.setText("");
        coin.setText("Coûts "+String.valueOf(PDProperties.COST_PIZZA[index])+"\nPieces de monnaie "+String.valueOf(PDProperties.profile.coin));
    
    }
}
