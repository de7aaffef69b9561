/*
 * Fades a full-screen black overlay between clear (alpha 0) and dim (alpha 0.4). While it is
 * active, each update moves alpha 0.02 away from the current state, so a full fade takes about 20
 * calls. On reaching the other end it flips dark, runs the matching empty hook and stops until
 * activate is called. setDark instead jumps straight to either end.
 */
package gun.nic.game;

import nic.window.Screen;

import static org.lwjgl.opengl.GL11.*;

public class Transition {
    
    /**
     * Starts active, dark and at alpha 0, so the first update turns it clear at once and stops.
     */
    private boolean dark = true;
    private boolean active = true;
    private float alpha;

    public void update(){
        if(active){
            if(dark){
                alpha -= .02;
                if(alpha < 0){
                    alpha = 0;
                    dark = false;
                    doIsNotDark();
                    active = false;
                }
            }else{
                alpha += .02;
                if(alpha > .4f){
                    alpha = .4f;
                    dark = true;
                    doIsDark();
                    active = false;
                }
            }
        }
    }

    public void render() {
        // Draws a flat, untextured quad; the colour is reset to opaque white afterwards so later
        // drawing isn't tinted.
        glDisable(GL_TEXTURE_2D);
        glPushMatrix();
        {
            glColor4f(0, 0, 0, alpha);
            glBegin(GL_QUADS);
            {
                glVertex2f(0, 0);
                glVertex2f(0, Screen.get().h);
                glVertex2f(Screen.get().w, Screen.get().h);
                glVertex2f(Screen.get().w, 0);
            }
            glEnd();
            glColor4f(1, 1, 1, 1);
        }
        glPopMatrix();
        glEnable(GL_TEXTURE_2D);
    }
    
    public void setDark(boolean dark){
        this.dark = dark;
        if(dark){
            alpha = .4f;
        }else{
            alpha = 0;
        }
    }
    
    public void doIsDark(){
    }

    public void doIsNotDark(){
    }

    public void activate(){
        active = true;
    }
    
    public boolean isDark(){
        return dark;
    }
}
