/*
 * Runs the shop screen. It draws the chef, the recipe grid, the treats, the coffee machine and the
 * salad bar with prices or lock and sold overlays, and turns clicks on those spots into purchase
 * boxes. Each hotspot in update calls a box's open, which deactivates the panel, starts the shared
 * Transition and records status; when the transition reaches dark, doIsDark uses status to show
 * that box or, for PLAY, switch to the "Game Play" entity. The hit rectangles in update are
 * matched by hand to the translations in render, so moving an item means changing both. init fills
 * public static textures that getTexture and other classes read, so it must run before they are
 * used.
 */
package gun.nic.game.entity;

import gun.nic.game.CursorImage;
import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.Transition;
import gun.nic.game.box.BoxUpgradeCoffee;
import gun.nic.game.box.BoxUpgradeLife;
import gun.nic.game.box.BoxUpgradePizza;
import gun.nic.game.box.BoxUpgradeSalad;
import gun.nic.game.box.BoxUpgradeTreat;
import gun.nic.game.entity.object.beverage.CoffeeMaker;
import gun.nic.game.entity.object.beverage.SaladBar;
import gun.nic.game.entity.object.order.Menu;
import gun.nic.game.entity.object.order.Recipe;

import nic.input.Input;
import nic.media.SoundStore;
import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Panel;
import nic.window.Screen;
import nic.window.abstracts.Entity;

import org.lwjgl.opengl.GL11;

public class Galleria implements Entity{
    /**
     * Values for status; each selects one branch in doIsDark. BUY_RECIPE shows the pizza box, and
     * PLAY leaves the screen for gameplay.
     */
    private static final int BUY_LIFE=0,BUY_TREAT=1,BUY_RECIPE=2,UPGRADE_COFFEE=3,PLAY=4,UPGRADE_SALAD=5;
    /**
     * Written by each open callback and by the continue button, and read only by the switch in
     * doIsDark.
     */
    private int status;

    private Texture bgr;
    private Transition t;
    /**
     * Shared with other classes and filled only by init. recipeTexture holds 12 images loaded from
     * 0.png to 11.png, in the order getTexture indexes them.
     */
    public static Texture recipeTexture[],cheffTexture,treats[],coin;
    private Panel p;
    private PButton b_continue;
    public static Texture unavailable,sold,locked;

    private BoxUpgradeLife box_upgradelife;
    private BoxUpgradeTreat box_upgradetreat;
    private BoxUpgradeCoffee box_upgradecoffee;
    private BoxUpgradeSalad box_saladbar;
    private BoxUpgradePizza box_upgradepizza;
    @Override
    public String getName() {
        return "Galleria";
    }

    @Override
    public void init() {
        bgr = TextureStore.getTexture2D("res/images/galleria/background.jpg");
        // Shared fade: doIsNotDark turns the button panel back on, and doIsDark acts on status.
        t = new Transition(){

            @Override
            public void doIsNotDark() {
                p.setActive(true);
            }

            @Override
            public void doIsDark() {
                // status must already hold the chosen action when this runs; every open callback
                // sets it in the same call as activate.
                switch(status){
                    case BUY_LIFE:box_upgradelife.setVisible(true);break;
                    case BUY_TREAT:box_upgradetreat.setVisible(true);break;
                    case BUY_RECIPE:box_upgradepizza.setVisible(true);break;
                    case UPGRADE_COFFEE: box_upgradecoffee.setVisible(true);break;
                    case UPGRADE_SALAD:box_saladbar.setVisible(true);break;
                    case PLAY:Screen.get().setEntity("Game Play");break;
                }
            }
        };
        recipeTexture = new Texture[12];
        for(int i=0;i<recipeTexture.length;i++){
            recipeTexture[i] = TextureStore.getTexture2D("res/images/galleria/"+i+".png");
        }
        cheffTexture = TextureStore.getTexture2D("res/images/map/koki.png");
        treats = new Texture[3];
        for(int i=0;i<treats.length;i++)
            treats[i] = TextureStore.getTexture2D("res/images/gameplay/treats/"+i+".png");
        coin = TextureStore.getTexture2D("res/images/galleria/coin.png");
        unavailable = TextureStore.getTexture2D("res/images/gameplay/unavailable.png");
        sold = TextureStore.getTexture2D("res/images/galleria/sold.png");
        locked = TextureStore.getTexture2D("res/images/galleria/locked.png");
        p = new Panel(0,0,Screen.get().w,Screen.get().h);
        // Keeps the panel inactive until doIsNotDark runs again; status PLAY makes doIsDark switch
        // to the gameplay entity.
        b_continue = new PButton("CONTINUER"){

            @Override
            public void doAction() {
                p.setActive(false);
                t.activate();
                status = PLAY;
            }
        };
        p.add(b_continue,5,0,-20);
        // For every box, closing (no or close) only restarts the transition, while opening works
        // like the continue button but records which box to show.
        box_upgradelife = new BoxUpgradeLife(){

            @Override
            public void no() {
                t.activate();
            }

            @Override
            public void open() {
                p.setActive(false);
                t.activate();
                status = BUY_LIFE;
            }
        };
        box_upgradetreat = new BoxUpgradeTreat(){

            @Override
            public void no() {
                t.activate();
            }

            @Override
            public void open(int index) {
                p.setActive(false);
                t.activate();
                status = BUY_TREAT;
                // index is the treat slot, 0 to 2, picked by the hit test in update.
                setMessage(index);
            }
        };
        box_upgradecoffee = new BoxUpgradeCoffee(){

            @Override
            public void close() {
                t.activate();
            }

            @Override
            public void open() {
                p.setActive(false);
                t.activate();
                status = UPGRADE_COFFEE;
                setMessage();
            }
        };
        box_saladbar = new BoxUpgradeSalad(){

            @Override
            public void close() {
                t.activate();
            }

            @Override
            public void open() {
                p.setActive(false);
                t.activate();
                status = UPGRADE_SALAD;
                setMessage();
            }
        };
        box_upgradepizza = new BoxUpgradePizza() {
            @Override
            public void close() {
                t.activate();
            }

            @Override
            public void open() {
                p.setActive(false);
                t.activate();
                status = BUY_RECIPE;
            }
        };
    }

    @Override
    public void update(long delta) {
        // Everything updates every frame, but the hotspots below are tested only while the
        // transition is not dark.
        t.update();
        p.update(delta);
        CursorImage.update();
        box_upgradelife.update(delta);
        box_upgradetreat.update(delta);
        box_upgradecoffee.update(delta);
        box_saladbar.update(delta);
        box_upgradepizza.update(delta);
        if(!t.isDark()){
            int x=400;
            int y=100;
            // Extra-life hotspot: a 50 by 50 square centred on (400,100), where render draws
            // cheffTexture.
            if(Input.getMouseX() >= x-25 && Input.getMouseX() <= x+25 && Input.getMouseY() >= y-25 && Input.getMouseY() <= y+25){
                CursorImage.index = 1;
                if(Input.isMousePressed(0)){
                    Sounds.playSound(Sounds.plop);
                    box_upgradelife.open();
                    box_upgradelife.showCoin();
                }
            }
            x=105;
            y=485;
            // Treat slots are centred at x 105, 225 and 345 on y 485, each 50 wide and 40 high,
            // and respond only once profile.day reaches UNLOCK_TREAT[i].
            for(int i=0;i<3;i++){
                if(Input.getMouseX() >= x+(i*120)-25 && Input.getMouseX() <= x+(i*120)+25 && Input.getMouseY() >= y-20 && Input.getMouseY() <= y+20 && PDProperties.profile.day >= PDProperties.UNLOCK_TREAT[i]){
                    CursorImage.index = 1;
                    if(Input.isMousePressed(0)){
                        Sounds.playSound(Sounds.plop);
                        box_upgradetreat.open(i);
                    }
                }
            }
            // x counts the column and wraps after six; each column centre is 80+x*130, and each
            // new row adds 120 to y. For i=7, row one takes i 0 to 5, then x=0 and y=340, so i=7
            // has x=1 and a hit area of x 170..240, y 300..380. The area reaches 40 left of the
            // centre but only 30 right.
            x=0;
            y=220;
            for(int i=0;i<Menu.recipes.size();i++){
                if(Input.getMouseX() >= 80 + x*130 - 40 && Input.getMouseX() <= 80 + x*130 + 30 && Input.getMouseY() >= y-40 && Input.getMouseY() <= y+40 && PDProperties.profile.day >= PDProperties.UNLOCK_PIZZA[i]){
                    CursorImage.index = 1;
                    if(Input.isMousePressed(0)){
                        Sounds.playSound(Sounds.plop);
                        box_upgradepizza.open();
                        box_upgradepizza.setIndex(i);
                    }

                }
                x++;
                if(x > 5){
                    x = 0;
                    y+=120;
                }
            }
            // Coffee machine at (560,500): a box 60 wide that runs from 55 above to 45 below the
            // centre, with no day gate.
            x=560;
            y=500;
            if(Input.getMouseX() >= x-30 && Input.getMouseX() <= x+30 && Input.getMouseY() >= y-55 && Input.getMouseY() <= y+45){
                CursorImage.index = 1;
                if(Input.isMousePressed(0)){
                    Sounds.playSound(Sounds.plop);
                    box_upgradecoffee.open();
                }
            }
            // Salad bar: a 48 by 32 box centred on (680,500), the spot render reaches by moving
            // 120 right from the machine.
            x=680;
            // The salad bar unlocks at day 20. render draws the lock below the same day.
            if(Input.getMouseX() >= x-24 && Input.getMouseX() <= x+24 && Input.getMouseY() >= y-16 && Input.getMouseY() <= y+16 && PDProperties.profile.day >= PDProperties.UNLOCK_SALAD){
                CursorImage.index = 1;
                if(Input.isMousePressed(0)){
                    Sounds.playSound(Sounds.plop);
                    box_saladbar.open();
                }
            }
        }
    }

    @Override
    public void render() {
        Screen.get().enterOrtho();
            GL11.glPushMatrix();
                // Items here are placed by their centre, so the background is shifted by half its
                // size to fill the screen from the top-left.
                GL11.glTranslatef(bgr.getImageWidth()/2,bgr.getImageHeight()/2,0);
                bgr.draw();
            GL11.glPopMatrix();

            Fonts.TITLE_FONT.drawString("GALERIE", Screen.get().w/2-Fonts.TITLE_FONT.getWidth("GALERIE")/2, 0);

            GL11.glPushMatrix();
                GL11.glTranslatef(400,100,0);
                cheffTexture.draw();
                // Price labels centre text plus coin under the item. With text width 60 and coin
                // width 20, the text runs from -40 to 20; the next translate goes to 40-10+3=33,
                // the coin's centre, which leaves a 3 pixel gap.
                String life_cost = "Coûts "+PDProperties.COST_EXTRA_LIFE;
                Fonts.SMALL.drawString(life_cost, -(Fonts.SMALL.getWidth(life_cost)+coin.getImageWidth())/2,cheffTexture.getImageHeight()/2);
                GL11.glTranslatef((Fonts.SMALL.getWidth(life_cost)+coin.getImageWidth())/2-coin.getImageWidth()/2 + 3,cheffTexture.getImageHeight()/2+Fonts.SMALL.getHeight()/2,0);
                coin.draw();
            GL11.glPopMatrix();


            GL11.glPushMatrix();
                GL11.glTranslatef(80,220,0);
                // Steps 130 per recipe and, after index 5, moves back six columns and down 120,
                // giving the same grid the update hit test uses.
                for(int i=0;i<Menu.recipes.size();i++){
                    Recipe r = Menu.getRecipe(i);
                    getTexture(r.name).draw();
                    // Recipes that Menu reports as available get the sold stamp, shifted 5 pixels
                    // up and left, and the shift is then undone.
                    if(Menu.isAvailable(r.name)){
                        GL11.glTranslatef(-5,-5,0);
                        sold.draw();
                        GL11.glTranslatef(5,5,0);
                    }
                    if(PDProperties.profile.day >= PDProperties.UNLOCK_PIZZA[i]){
                        String pizza_cost = "Coûts "+PDProperties.COST_PIZZA[i];
                        Fonts.SMALL.drawString(pizza_cost, -(Fonts.SMALL.getWidth(pizza_cost)+coin.getImageWidth())/2,recipeTexture[i].getImageHeight()/2);
                        GL11.glTranslatef((Fonts.SMALL.getWidth(pizza_cost)+coin.getImageWidth())/2-coin.getImageWidth()/2 + 3,recipeTexture[i].getImageHeight()/2+Fonts.SMALL.getHeight()/2,0);
                        coin.draw();
                        // Reverses the coin offset so the next 130 step starts from this recipe's
                        // origin.
                        GL11.glTranslatef(-((Fonts.SMALL.getWidth(pizza_cost)+coin.getImageWidth())/2-coin.getImageWidth()/2 + 3),-(recipeTexture[i].getImageHeight()/2+Fonts.SMALL.getHeight()/2),0);
                    }else
                    {
                        GL11.glTranslatef(-5,-5,0);
                        locked.draw();
                        GL11.glTranslatef(5,5,0);
                    }
                    GL11.glTranslatef(130,0,0);
                    if(i == 5){
                        GL11.glTranslatef(-130*6,120,0);
                    }
                }
            GL11.glPopMatrix();

            GL11.glPushMatrix();
                GL11.glTranslatef(105,485,0);
                for(int i=0;i<3;i++){
                    treats[i].draw();
                    if(PDProperties.profile.day >= PDProperties.UNLOCK_TREAT[i]){
                        String treat_cost = "Coûts "+PDProperties.COST_TREAT[i];
                        Fonts.SMALL.drawString(treat_cost, -(Fonts.SMALL.getWidth(treat_cost)+coin.getImageWidth())/2,treats[i].getImageHeight()/2);
                        GL11.glTranslatef((Fonts.SMALL.getWidth(treat_cost)+coin.getImageWidth())/2-coin.getImageWidth()/2 + 3,treats[i].getImageHeight()/2+Fonts.SMALL.getHeight()/2,0);
                        coin.draw();
                        GL11.glTranslatef(-((Fonts.SMALL.getWidth(treat_cost)+coin.getImageWidth())/2-coin.getImageWidth()/2 + 3),-(treats[i].getImageHeight()/2+Fonts.SMALL.getHeight()/2),0);
                    }else
                    {
                        GL11.glTranslatef(-5,-5,0);
                        locked.draw();
                        GL11.glTranslatef(5,5,0);
                    }
                    // The 120 spacing matches the i*120 term in the treat hit test.
                    GL11.glTranslatef(120,0,0);
                }
            GL11.glPopMatrix();

            GL11.glPushMatrix();
                GL11.glTranslatef(560,500,0);
                CoffeeMaker.machine.draw();
                GL11.glTranslatef(120,0,0);
                SaladBar.salad.draw();
                // Uses the same UNLOCK_SALAD threshold as the salad bar click test.
                if(PDProperties.profile.day < PDProperties.UNLOCK_SALAD){
                    GL11.glTranslatef(-5,-5,0);
                    locked.draw();
                    GL11.glTranslatef(5,5,0);
                }
            GL11.glPopMatrix();

            // The panel and transition are drawn before the boxes, so the boxes appear over the
            // darkened screen; the cursor is drawn last so it stays on top.
            p.render();
            t.render();
            box_upgradelife.render();
            box_upgradetreat.render();
            box_upgradecoffee.render();
            box_saladbar.render();
            box_upgradepizza.render();
            CursorImage.render();
        Screen.get().leaveOrtho();
    }

    @Override
    public void enter() {
        // The screen starts fully dark and fades in, and doIsNotDark then turns the panel on;
        // music plays only when the sound system works.
        Menu.reset();
        t.setDark(true);
        t.activate();
        if(SoundStore.get().soundWorks()){
            Sounds.playMusic(Sounds.hotSwing);
        }
    }

    @Override
    public void leave() {
    }

    /**
     * Maps each of the 12 recipe names to its image. Any other name returns null, which render
     * would then call draw on, so recipe names must come from this list.
     */
    public static Texture getTexture(String name){
        if(name.equals("Delicio Cheese"))
            return recipeTexture[0];
        if(name.equals("Delicio Beef"))
            return recipeTexture[1];
        if(name.equals("Delicio Tuna"))
            return recipeTexture[2];
        if(name.equals("Delicio Serano"))
            return recipeTexture[3];
        if(name.equals("Delicio Chicken"))
            return recipeTexture[4];
        if(name.equals("Delicio Hawaian"))
            return recipeTexture[5];
        if(name.equals("Delicio Veggie"))
            return recipeTexture[6];
        if(name.equals("Delicio Meat Favorite"))
            return recipeTexture[7];
        if(name.equals("Delicio Crispy"))
            return recipeTexture[8];
        if(name.equals("Delicio Champion"))
            return recipeTexture[9];
        if(name.equals("Delicio Special"))
            return recipeTexture[10];
        if(name.equals("Delicio Super"))
            return recipeTexture[11];
        return null;
    }
}
