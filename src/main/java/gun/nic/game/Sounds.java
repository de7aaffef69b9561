/*
 * Loads every sound effect and music track once into public static fields, applies the volumes
 * saved by Records to the shared SoundStore, and plays sounds at that store's current volumes.
 * init has to run before any field is used, and Records.create before init, since the volume
 * getters read row 0 with no null check.
 */
package gun.nic.game;

import nic.media.Sound;
import nic.media.SoundStore;

public class Sounds {

    /**
     * Indexed 0 to 6, loaded from match/0.ogg through match/6.ogg by init.
     */
    static public Sound[] match = new Sound[7];

    static public Sound coin, ice, plop, pop, cash, ice_break, fire, sparkle, bell, ding, ice_appear, bomb, coffee, salad;
    static public Sound bonus, goal, end_day, fail;

    static public Sound hotSwing, offtoOsaka, awesomeCall;

    /**
     * Seven customers with two clips each, loaded from customer/i/j.ogg for i from 0 to 6 and j
     * from 0 to 1.
     */
    static public Sound[][] customers = new Sound[7][2];

    static public void init(){

        SoundStore soundStore = SoundStore.get();

        for(int i=0; i<match.length; i++)
            match[i] = SoundStore.getSound("res/sounds/match/"+i+".ogg");

        coin = SoundStore.getSound("res/sounds/coin.ogg");
        ice = SoundStore.getSound("res/sounds/ice.ogg");
        plop = SoundStore.getSound("res/sounds/plop.ogg");
        pop = SoundStore.getSound("res/sounds/pop.ogg");
        cash = SoundStore.getSound("res/sounds/register.ogg");
        ice_break = SoundStore.getSound("res/sounds/ice_break.ogg");
        fire = SoundStore.getSound("res/sounds/fire.ogg");
        sparkle = SoundStore.getSound("res/sounds/sparkle.ogg");
        bell = SoundStore.getSound("res/sounds/bell.ogg");
        ding = SoundStore.getSound("res/sounds/ding.ogg");
        ice_appear = SoundStore.getSound("res/sounds/ice_appear.ogg");
        bomb = SoundStore.getSound("res/sounds/bomb.ogg");
        coffee = SoundStore.getSound("res/sounds/coffee.ogg");
        salad = SoundStore.getSound("res/sounds/salad.ogg");

        bonus = SoundStore.getSound("res/sounds/bonus.ogg");
        goal = SoundStore.getSound("res/sounds/goal.ogg");
        end_day = SoundStore.getSound("res/sounds/end day.ogg");
        fail = SoundStore.getSound("res/sounds/fail.ogg");
        hotSwing = SoundStore.getSound("res/sounds/Hot Swing.ogg");
        offtoOsaka = SoundStore.getSound("res/sounds/Off to Osaka.ogg");
        awesomeCall = SoundStore.getSound("res/sounds/Awesome Call.ogg");


        // Applies the saved volumes to the store, which playSound and playMusic read at each play.
        soundStore.setSoundVolume( Records.getSoundVolume()  );
        soundStore.setMusicVolume( Records.getMusicVolume()  );

        for(int i=0; i<customers.length; i++){
            // The inner bound uses the length of row 0, which is 2 for every row of this array.
            for(int j=0; j<customers[0].length; j++)
                customers[i][j] = SoundStore.getSound("res/sounds/customer/"+i+"/"+j+".ogg");
        }

    }

    static public void playSound(Sound sound){
        // The volume is read from the store at each call, so a volume change affects the next
        // sound played.
        sound.playAsSoundEffect(1.0f, SoundStore.get().getSoundVolume());
    }

    static public void playMusic(Sound sound){
        sound.playAsMusic(1.0f, SoundStore.get().getMusicVolume());
    }
}
