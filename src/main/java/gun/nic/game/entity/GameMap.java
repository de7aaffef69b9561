/*
 * Shows the route map: 50 fixed POINTS mark the days, with points before the current day drawn in
 * one texture and the rest in another, while the inner Koki sprite flashes at the previous day's
 * point and then walks to today's. Pressing continue turns the panel off and starts the
 * Transition. When it goes dark, the screen opens "Galleria" from day 2 on, or goes straight to
 * "Game Play" on day 1. enter resets the sprite and starts dark so the map fades in.
 */
package gun.nic.game.entity;

import gun.nic.game.CursorImage;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Transition;
import gun.nic.game.entity.object.Mover;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Panel;
import nic.ui.util.Point;
import nic.window.Screen;
import nic.window.abstracts.Entity;

import org.lwjgl.opengl.GL11;

public class GameMap implements Entity{
    private Texture bgr;
    private Transition t;
    private Panel p;
    private PButton b_continue;

    private Texture pointTexture,pointTextureb;
    private Koki koki;

    @Override
    public String getName() {
        return "Game Map";
    }

    @Override
    public void init() {
        bgr = TextureStore.getTexture2D("res/images/map/background.jpg");
        pointTextureb = TextureStore.getTexture2D("res/images/map/pointb.png");
        pointTexture = TextureStore.getTexture2D("res/images/map/point.png");
        t = new Transition(){

            @Override
            public void doIsNotDark() {
                p.setActive(true);
            }

            @Override
            public void doIsDark() {
                if(PDProperties.profile.day > 1){
                    Screen.get().setEntity("Galleria");
                }else{
                    Screen.get().setEntity("Game Play");
                }
            }
        };
        p = new Panel(0, 0, Screen.get().w, Screen.get().h);
        b_continue = new PButton("CONTINUER"){

            @Override
            public void doAction() {
                p.setActive(false);
                t.activate();
            }
        };
        p.add(b_continue,3,-20,20);
        koki = new Koki();
    }

    @Override
    public void update(long delta) {
        t.update();
        p.update(delta);
        koki.update(delta);
    }

    @Override
    public void render() {
        Screen.get().enterOrtho();
            GL11.glPushMatrix();
                GL11.glTranslatef(bgr.getImageWidth()/2,bgr.getImageHeight()/2,0);
                bgr.draw();
            GL11.glPopMatrix();
            for(int i=0;i<POINTS.length;i++){
                GL11.glPushMatrix();
                    GL11.glTranslatef(POINTS[i].x,POINTS[i].y,0);
                    // For day 3, points 0 and 1 use pointTexture and point 2 onward uses
                    // pointTextureb.
                    if(i < PDProperties.profile.day-1){
                        pointTexture.draw();
                    }else{
                        pointTextureb.draw();
                    }
                GL11.glPopMatrix();
            }
            koki.render();
            p.render();
            t.render();
            CursorImage.render();
        Screen.get().leaveOrtho();
    }

    @Override
    public void enter() {
        koki.enter();
        t.setDark(true);
        t.activate();
        p.setActive(false);
    }

    @Override
    public void leave() {
    }

    /**
     * Cook sprite that flashes in place, then moves from yesterday's point to today's using
     * Mover's x, y and moveTo.
     */
    private class Koki extends Mover{
        private Texture koki;
        private boolean blink;
        private int timer;
        public Koki(){
            koki = TextureStore.getTexture2D("res/images/map/koki.png");
        }

        public void update(long delta){
            // timer counts update calls, not delta. blink starts false and flips every 25 calls
            // for the first 200, so the sprite shows during calls 25-49, 75-99, 125-149 and
            // 175-199, then stays visible.
            timer++;
            if(timer < 200){
                if(timer%25==0)
                    blink=!blink;
            }else{
                blink=true;
                // After the flashing, it glides toward POINTS[day-1] at speed .2; the check keeps
                // that index inside the 50 points.
                if(PDProperties.profile.day-1 < 50)
                    moveTo(delta, POINTS[PDProperties.profile.day-1].x, POINTS[PDProperties.profile.day-1].y, .2f);
            }
        }

        public void render(){
            if(blink){
                GL11.glPushMatrix();
                    GL11.glTranslatef(x, y, 0);
                    koki.draw();
                GL11.glPopMatrix();
            }
        }

        public void enter(){
            timer=0;
            blink=false;
            // Starts at yesterday's point, clamped to 0..49. On day 1 the index is -1 and is
            // clamped to 0, which is also the target, so the sprite stays put; on day 5 it walks
            // from (306,241) to (323,251).
            int index = PDProperties.profile.day-2;
            if(index < 0){
                index = 0;
            }else if(index > 49){
                index = 49;
            }
            x = POINTS[index].x;
            y = POINTS[index].y;
        }
    }

    /**
     * Route positions in screen pixels; point i belongs to day i+1, and render and Koki both index
     * this array.
     */
    public static final Point[] POINTS = {new Point(250,204),new Point(269,221),new Point(288,231),
    new Point(306,241),new Point(323,251),new Point(310,266),new Point(292,280),new Point(275,292),
    new Point(256,306),new Point(236,318),new Point(163,426),new Point(185,441),new Point(206,453),
    new Point(226,462),new Point(248,470),new Point(271,475),new Point(297,476),new Point(323,474),
    new Point(348,471),new Point(372,464),new Point(415,432),new Point(440,451),new Point(457,478),
    new Point(471,506),new Point(496,519),new Point(534,525),new Point(571,525),new Point(605,517),
    new Point(635,504),new Point(652,481),new Point(612,394),new Point(626,378),new Point(637,363),
    new Point(644,346),new Point(628,332),new Point(607,323),new Point(585,315),new Point(563,307),
    new Point(544,297),new Point(524,285),new Point(580,265),new Point(612,262),new Point(644,256),
    new Point(669,240),new Point(686,217),new Point(683,186),new Point(668,161),new Point(656,136),
    new Point(661,111),new Point(681,93),};
}
