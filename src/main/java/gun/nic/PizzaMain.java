/*
 * Program entry: main builds one PizzaMain, whose constructor prepares the records, opens a
 * DemoFrame with the MIN_30 setting, configures the shared Screen (icon, title, 60 sync, FPS
 * display off, exit off), registers a splash, a loader and six entities, and calls start last.
 */
package gun.nic;

import gun.nic.demo.DemoFrame;
import gun.nic.game.PizzaLoader;
import gun.nic.game.PizzaSplash;
import gun.nic.game.Records;
import gun.nic.game.entity.Comic;
import gun.nic.game.entity.Ending;
import gun.nic.game.entity.Galleria;
import gun.nic.game.entity.GameMap;
import gun.nic.game.entity.GamePlay;
import gun.nic.game.entity.MainMenu;

import nic.util.Log;
import nic.window.Screen;

public class PizzaMain {

       public PizzaMain() {
              Records.create();
              new DemoFrame(DemoFrame.MIN_30);
              Log.setOutputFile("pd");
              Screen scr = Screen.get();
              scr.setIcon("res/images/map/koki.png");
              scr.showFPS = false;
              scr.setTitle("Pizza Deliciozo");
              scr.setSync(60);
              scr.setExit(false);
              Records.checkFullScreenData();
              scr.setSplash(new PizzaSplash());
              scr.setLoader(new PizzaLoader());
              scr.addEntity(new MainMenu());
              scr.addEntity(new Comic());
              scr.addEntity(new Galleria());
              scr.addEntity(new GameMap());
              scr.addEntity(new GamePlay());
              scr.addEntity(new Ending());
              // Comes after all setup calls, so the Screen already holds its splash, loader and
              // six entities when it starts.
              scr.start();
       }

       public static void main(String[] args) {
              new PizzaMain();
       }
}
