/*
 * Background counter that enforces the demo limit given by DemoFrame.getDemo_type. Type 0 counts
 * down the stored remaining minutes once per second and saves them each minute; type 1 polls the
 * profile's day every five seconds until it reaches 11, then resets the profile to starting
 * values. Either way it then stops the Screen and opens a new DemoFrame of that type. Nothing runs
 * until start is called.
 */
package gun.nic.demo;

import gun.nic.game.PDProperties;
import gun.nic.game.Profile;
import gun.nic.game.Records;
import gun.nic.game.entity.MainMenu;

import nic.window.Screen;

public class DemoCounter implements Runnable {

       /**
        * Created lazily by get, which is synchronized so concurrent first calls share one
        * instance.
        */
       private static DemoCounter _instance;
       private Thread t;

       private DemoCounter() {
       }

       public static synchronized DemoCounter get() {
              if (_instance == null) {
                     _instance = new DemoCounter();
              }
              return _instance;
       }

       /**
        * Each call starts another thread on the same instance, so calling it twice runs two
        * counters.
        */
       public void start() {
              t = new Thread(this);
              t.start();
       }

       @Override
       public void run() {
              if (DemoFrame.getDemo_type() == 0) {
                     // time-limited demo: count down the remaining minutes and stop when they run out
                     int mnt = Records.getLastMinutes();
                     // sec counts down once per loop, and reaching 0 costs one minute: with 2
                     // minutes stored, 1 is saved after roughly a minute, and after roughly two
                     // mnt hits 0, the Screen stops and the loop ends. A stored value of 0 or less
                     // skips the loop.
                     int sec = 60;
                     while (mnt > 0) {
                            if (--sec < 1){
                                   sec = 60;
                                   if (--mnt < 1){
                                          mnt = 0;
                                          Screen.get().stop();
                                          Records.setLastMinutes(mnt);
                                          new DemoFrame(0);
                                   }
                                   Records.setLastMinutes(mnt);
                            }
                            try{
                            Thread.sleep(1000);
                            }catch (InterruptedException ex) {}
                     }
              } else if (DemoFrame.getDemo_type() == 1) {
                     // day-limited demo: wait until day 11 is reached, then reset the profile and stop
                     int day = 0;
                     while (day < 11){
                            day = PDProperties.profile.day;
                            try{
                            Thread.sleep(5000);
                            }catch (InterruptedException ex) {}
                     }
                     Profile profile = PDProperties.profile;
                     DemoPanel.p_day = profile.day;
                     profile.score = 0;
                     profile.day = 1;
                     profile.life = 4;
                     profile.coin = 0;
                     profile.treats[0] = 1;
                     profile.treats[1] = 0;
                     profile.treats[2] = 0;
                     profile.maxCups = 1;
                     profile.coffeeEffisiency = 1;
                     profile.maxBowls = 0;
                     profile.saladEffisiency = 1;
                     profile.recipes[0] = true;
                     for (int j = 1; j < profile.recipes.length; j++) {
                            profile.recipes[j] = false;
                     }
                     MainMenu.l_welcome.setText("Bienvenue, " + PDProperties.profile.name);
                     Records.setLastProfile(profile);
                     Screen.get().stop();
                     new DemoFrame(1);
              }
       }
}
