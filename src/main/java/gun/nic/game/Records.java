/*
 * Stores the game's settings, player profiles and high-score table in the single shared RECORD
 * store. create opens the store and checks each table with select, treating a null result as a
 * missing table. It builds each missing table, seeds it with default rows and closes the store.
 * The getters read row 0, or every row, back: they parse each cell's text into ints or floats and
 * cast boolean cells, with no null checks, so create has to run before any of them. Every method
 * opens RECORD on entry and closes it before returning. Profile rows share one column order, with
 * the twelve recipe flags last at indices 13 to 24.
 */
package gun.nic.game;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import nic.util.Record;
import nic.window.Screen;

public class Records {

    /**
     * One store instance for every table here; each method brackets its own work between
     * RECORD.open and RECORD.close.
     */
    static public final Record RECORD = new Record("PD","","");


    /** creation and initialisation of table **/
    static public void create() {
        RECORD.open();
        Record.Table table = null;

        /* Get a last valid minutes count */
        table = RECORD.select("MINUTES", "*", "");
        // A null table marks a table that does not exist yet; an existing table is left as it is,
        // so later runs never reseed over saved values.
        if (table == null) {
            RECORD.create("MINUTES", "(MINUTE INT)");
            // Default of 30 minutes, read back by getLastMinutes from row 0.
            RECORD.insert("MINUTES","(MINUTE)","(30)","");
        }


        /* Get a last valid date */
        table = RECORD.select("DAYS", "*", "");
        if (table == null) {
            RECORD.create("DAYS", "(YEAR INT, MONTH INT, DAY INT)");

            /* compute and insert current date */
            Calendar calendar = new GregorianCalendar();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2; getLastDay passes the stored value
            // straight to the GregorianCalendar constructor, which also takes zero-based months,
            // so the date round-trips unchanged.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            RECORD.insert("DAYS","(YEAR, MONTH, DAY)","(" + year + ", " + month+ ", " + day + ")","");

        }

        /* Get a last valid music volume */
        table = RECORD.select("PROPERTIES_MUSIC", "*", "");
        if (table == null) {
            RECORD.create("PROPERTIES_MUSIC", "(MUSIC DOUBLE)");
            // Both volumes start at 1.0; Sounds.init reads them back as floats and applies them to
            // the SoundStore.
            RECORD.insert("PROPERTIES_MUSIC","(MUSIC)","(1.0)","");
        }

        /* Get a last valid sound volume */
        table = RECORD.select("PROPERTIES_SOUND", "*", "");
        if (table == null) {
            RECORD.create("PROPERTIES_SOUND", "(SOUND DOUBLE)");
            RECORD.insert("PROPERTIES_SOUND","(SOUND)","(1.0)","");
        }

        /* Get a last valid tips setting */
        table = RECORD.select("PROPERTIES_TIPSTURNOFF", "*", "");
        if (table == null) {
            RECORD.create("PROPERTIES_TIPSTURNOFF", "(TIPSTURNOFF BOOLEAN)");
            // Tips start enabled, since the flag records whether they are turned off.
            RECORD.insert("PROPERTIES_TIPSTURNOFF","(TIPSTURNOFF)","(false)","");
        }

        /* Get a last valid fullscreen */
        table = RECORD.select("PROPERTIES_SCREEN", "*", "");
        if (table == null) {
            RECORD.create("PROPERTIES_SCREEN", "(FULLSCREEN BOOLEAN)");
            // Fullscreen starts on; checkFullScreenData copies this flag into Screen.
            RECORD.insert("PROPERTIES_SCREEN","(FULLSCREEN)","(true)","");
        }

        /* Get a last valid player data */
        table = RECORD.select("PROFILES", "*", "");
        if (table == null) {
            RECORD.create("PROFILES", "(ID INT, NAME VARCHAR, SCORE INT, DAY INT, LIFE INT, COIN INT, TREAT1 INT, TREAT2 INT, TREAT3 INT, MAX_CUPS INT, COFFEE_EFFISIENCY INT, MAX_BOWLS INT, SALAD_EFFISIENCY INT," +
                    " RECIPE1 BOOLEAN, RECIPE2 BOOLEAN, RECIPE3 BOOLEAN, RECIPE4 BOOLEAN, RECIPE5 BOOLEAN, RECIPE6 BOOLEAN, RECIPE7 BOOLEAN, RECIPE8 BOOLEAN, RECIPE9 BOOLEAN, RECIPE10 BOOLEAN, RECIPE11 BOOLEAN, RECIPE12 BOOLEAN" + 
                                 ")");            
            // Seeds five slots with IDs 1 to 5 and empty names. Each starts at score 0, day 1, 4
            // lives, no coins, one of the first treat, one cup and no bowls, coffee and salad
            // efficiency 1, and only the first recipe enabled. updateProfile(ArrayList) relies on
            // these IDs matching list positions.
            RECORD.insert("PROFILES","(ID , NAME ,SCORE , DAY, LIFE, COIN, TREAT1, TREAT2, TREAT3, MAX_CUPS, COFFEE_EFFISIENCY, MAX_BOWLS, SALAD_EFFISIENCY, " +
                                    "RECIPE1, RECIPE2, RECIPE3, RECIPE4, RECIPE5, RECIPE6, RECIPE7, RECIPE8, RECIPE9, RECIPE10, RECIPE11, RECIPE12" +
                                    ")" ,
                    "(1, '', 0, 1, 4, 0, 1, 0, 0, 1, 1, 0, 1, true, false, false, false, false, false, false, false, false, false, false, false), " +
                    "(2, '', 0, 1, 4, 0, 1, 0, 0, 1, 1, 0, 1, true, false, false, false, false, false, false, false, false, false, false, false), " +
                    "(3, '', 0, 1, 4, 0, 1, 0, 0, 1, 1, 0, 1, true, false, false, false, false, false, false, false, false, false, false, false), " +
                    "(4, '', 0, 1, 4, 0, 1, 0, 0, 1, 1, 0, 1, true, false, false, false, false, false, false, false, false, false, false, false), " +
                    "(5, '', 0, 1, 4, 0, 1, 0, 0, 1, 1, 0, 1, true, false, false, false, false, false, false, false, false, false, false, false)" ,
                    "");
        }

         /* Get a last valid player data */
        table = RECORD.select("LASTPROFILE", "*", "");
        if (table == null) {
            // Same columns in the same order as PROFILES, so getLastProfile parses a row exactly
            // as getPlayerProfiles does.
            RECORD.create("LASTPROFILE", "(ID INT, NAME VARCHAR, SCORE INT, DAY INT, LIFE INT, COIN INT, TREAT1 INT, TREAT2 INT, TREAT3 INT, MAX_CUPS INT, COFFEE_EFFISIENCY INT, MAX_BOWLS INT, SALAD_EFFISIENCY INT, " +
                    "RECIPE1 BOOLEAN, RECIPE2 BOOLEAN, RECIPE3 BOOLEAN, RECIPE4 BOOLEAN, RECIPE5 BOOLEAN, RECIPE6 BOOLEAN, RECIPE7 BOOLEAN, RECIPE8 BOOLEAN, RECIPE9 BOOLEAN, RECIPE10 BOOLEAN, RECIPE11 BOOLEAN, RECIPE12 BOOLEAN" +
                    ")");
            // A single row, which setLastProfile overwrites.
            RECORD.insert("LASTPROFILE","(ID , NAME ,SCORE , DAY, LIFE, COIN, TREAT1, TREAT2, TREAT3, MAX_CUPS, COFFEE_EFFISIENCY, MAX_BOWLS, SALAD_EFFISIENCY, " +
                                    "RECIPE1, RECIPE2, RECIPE3, RECIPE4, RECIPE5, RECIPE6, RECIPE7, RECIPE8, RECIPE9, RECIPE10, RECIPE11, RECIPE12" +
                                    ")" ,
                    "(1, 'Nouveau joueur', 0, 1, 4, 0, 1, 0, 0, 1, 1, 0, 1, true, false, false, false, false, false, false, false, false, false, false, false)" ,
                    "");
        }

         /* Get a last valid highscores data */
        table = RECORD.select("HIGHSCORES", "*", "");
        if (table == null) {
            RECORD.create("HIGHSCORES", "(ID INT, NAME VARCHAR, SCORE INT)");
            // Ten rows with IDs 1 to 10, sorted by descending score; setHighScoresData keeps this
            // order and writes list position i back to ID i+1.
            RECORD.insert("HIGHSCORES","(ID , NAME , SCORE)" ,
                    "(1, 'SOFIE', 50000), " +
                    "(2, 'MARIA', 40000), " +
                    "(3, 'DONNY', 30000), " +
                    "(4, 'LISA', 25000), " +
                    "(5, 'MICK', 20000), " +
                    "(6, 'JESSY', 15000), " +
                    "(7, 'DAVID', 10000), " +
                    "(8, 'MARK', 5000), " +
                    "(9, 'STEPHEN', 2500), " +
                    "(10, 'TOMMY', 1000)",
                    "");
        }

        RECORD.close();

    }

    /** return last valid date **/
    static public GregorianCalendar getLastDay() {
        RECORD.open();
        Record.Table t_day = RECORD.select("DAYS", "*", "");

        // DAYS must exist with at least one row, as create ensures; cells are parsed from their
        // text, so a non-numeric cell throws NumberFormatException.
        int year = Integer.parseInt(t_day.getDataAtRow(0).get(0).toString());
        int month = Integer.parseInt(t_day.getDataAtRow(0).get(1).toString());
        int day = Integer.parseInt(t_day.getDataAtRow(0).get(2).toString());

        GregorianCalendar calendar = new GregorianCalendar(year,month,day);
        RECORD.close();

        return calendar;
    }

    static public void setLastDay(GregorianCalendar calendar) {
        RECORD.open();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        // No WHERE condition is passed; DAYS holds only the row create seeded, which getLastDay
        // reads back as row 0.
        RECORD.update("DAYS", "YEAR = " + year + ", MONTH = " + month + ", DAY = " + day, "");
        RECORD.close();
    }

    /** return last valid minutes**/
    static public int getLastMinutes() {
        RECORD.open();
        Record.Table t_minutes = RECORD.select("MINUTES", "*", "");

        // Reads row 0 only, the single row create inserts with 30.
        int minutes = Integer.parseInt(t_minutes.getDataAtRow(0).get(0).toString());

        RECORD.close();

        return minutes;
    }

    static public void setLastMinutes(int minute) {
        RECORD.open();

        // Like setLastDay, no WHERE condition is given; MINUTES holds just its seeded row.
        RECORD.update("MINUTES", "MINUTE = " + minute, "");

        RECORD.close();
    }

    /** return last valid music volume **/
    static public float getMusicVolume() {
        RECORD.open();
        Record.Table t_Properties = RECORD.select("PROPERTIES_MUSIC", "*", "");

        // The stored DOUBLE is read through its text form and parsed as a float.
        float f = Float.parseFloat(t_Properties.getDataAtRow(0).get(0).toString());
        RECORD.close();

        return f;
    }

    static public void setMusicVolume(float f) {
        RECORD.open();
        // The float is written through its decimal text, so 0.5f becomes MUSIC = 0.5.
        RECORD.update("PROPERTIES_MUSIC", "MUSIC = " + f, "");
        RECORD.close();
    }

    /** return last valid sound volume **/
    static public float getSoundVolume() {
        RECORD.open();
        Record.Table t_Properties = RECORD.select("PROPERTIES_SOUND", "*", "");
        // Same pattern as getMusicVolume: row 0, first column, parsed from text.
        float f = Float.parseFloat(t_Properties.getDataAtRow(0).get(0).toString());
        RECORD.close();

        return f;
    }

    static public void setSoundVolume(float f) {
        RECORD.open();
        RECORD.update("PROPERTIES_SOUND", "SOUND = " + f, "");
        RECORD.close();
    }

    static public boolean getTipsTurnOffData() {
        RECORD.open();
        Record.Table t_Properties = RECORD.select("PROPERTIES_TIPSTURNOFF", "*", "");
        // The cell is cast straight to Boolean and unboxed, so a cell of any other type throws
        // ClassCastException.
        boolean b = (Boolean) t_Properties.getDataAtRow(0).get(0);
        RECORD.close();
        return b;
    }

    static public void setTipsTurnOffData(boolean b) {
        RECORD.open();
        // Boolean concatenation writes the literal true or false into the statement.
        RECORD.update("PROPERTIES_TIPSTURNOFF", "TIPSTURNOFF = "+b, "");
        RECORD.close();
    }

    /** check screen mode and set up **/
    static public void checkFullScreenData() {
        RECORD.open();
        Record.Table t_Properties = RECORD.select("PROPERTIES_SCREEN", "*", "");
        // Only stores the saved flag in the Screen singleton's fullscreen field; this method does
        // not switch the display mode itself.
        Screen.get().fullscreen = (Boolean) (t_Properties.getDataAtRow(0).get(0));
        RECORD.close();
    }

    static public void setFullScreenData(boolean b) {
        RECORD.open();
        RECORD.update("PROPERTIES_SCREEN", "FULLSCREEN = "+b, "");
        RECORD.close();
    }

    /** return player profiles data **/

    static public ArrayList getPlayerProfiles() {
        RECORD.open();
        Record.Table t_Profiles = RECORD.select("PROFILES", "*", "");

        ArrayList profiles = new ArrayList();

        // The row count comes from the length of column 0; each row's cells are then read by
        // position, so any change to the column order needs matching index changes here.
        for(int i=0; i<t_Profiles.getDataAtColumn(0).size(); i++){
            ArrayList data = t_Profiles.getDataAtRow(i);
            int id = Integer.parseInt(data.get(0).toString());
            String name = data.get(1).toString();
            int score = Integer.parseInt(data.get(2).toString());
            int day = Integer.parseInt(data.get(3).toString());
            int life = Integer.parseInt(data.get(4).toString());
            int coin = Integer.parseInt(data.get(5).toString());

            int[] treats = new int[3];
                    // Treat counts sit at columns 6 to 8, in TREAT1 to TREAT3 order.
                    treats[0] = Integer.parseInt(data.get(6).toString());
                    treats[1] = Integer.parseInt(data.get(7).toString());
                    treats[2] = Integer.parseInt(data.get(8).toString());

            int maxCups = Integer.parseInt(data.get(9).toString());
            int coffeeEffisiency = Integer.parseInt(data.get(10).toString());

            int maxBowls = Integer.parseInt(data.get(11).toString());
            int saladEffisiency = Integer.parseInt(data.get(12).toString());

            // Recipe flags sit at columns 13 to 24, so RECIPE1 is column 13 and RECIPE12 is column
            // 24.
            boolean[] recipes = new boolean[12];
            for (int j = 0; j < recipes.length; j++)
                recipes[j] = (Boolean) data.get(13 + j);

            // Profiles come back in the order select returns the rows, as raw ArrayList elements
            // that callers cast to Profile.
            profiles.add( new Profile(id, name, score, day, life, coin, treats, maxCups, coffeeEffisiency, maxBowls, saladEffisiency, recipes) );
        }

        RECORD.close();

        return profiles;

    }

      static public Profile getLastProfile(){
        Profile profile = null;
        RECORD.open();
        Record.Table lastprofile = RECORD.select("LASTPROFILE","*","");

        // Reads only row 0, the single row create seeds; the parsing matches getPlayerProfiles
        // column for column.
        ArrayList row = lastprofile.getDataAtRow(0);
        int id = Integer.parseInt(row.get(0).toString());
        String name = row.get(1).toString();
        int score = Integer.parseInt(row.get(2).toString());
        int day = Integer.parseInt(row.get(3).toString());
        int life = Integer.parseInt(row.get(4).toString());
        int coin = Integer.parseInt(row.get(5).toString());

        int[] treats = new int[3];
                treats[0] = Integer.parseInt(row.get(6).toString());
                treats[1] = Integer.parseInt(row.get(7).toString());
                treats[2] = Integer.parseInt(row.get(8).toString());

        int maxCups = Integer.parseInt(row.get(9).toString());
        int coffeeEffisiency = Integer.parseInt(row.get(10).toString());

        int maxBowls = Integer.parseInt(row.get(11).toString());
        int saladEffisiency = Integer.parseInt(row.get(12).toString());

            boolean[] recipes = new boolean[12];
            for (int j = 0; j < recipes.length; j++)
                recipes[j] = (Boolean) row.get(13 + j);


            profile = new Profile(id, name, score, day, life, coin, treats, maxCups, coffeeEffisiency, maxBowls, saladEffisiency, recipes);

        RECORD.close();

        return profile;

    }

    /**
     * LASTPROFILE keeps the single row that getLastProfile reads at index 0. It holds the
     * profile's own id, so the profile read back is saved to its own slot.
     */
    static public void setLastProfile(Profile profile){

        RECORD.open();

        // The name goes in as the last argument, for the ? in NAME = ?, while every other value is
        // concatenated into the statement text.
        RECORD.update("LASTPROFILE", "ID = "+ profile.id  + ", " +
                                          "NAME = ?, " +
                                          "SCORE = "+ profile.score + ", " +
                                          "DAY = "+ profile.day + ", " +
                                          "LIFE = "+ profile.life + ", " +
                                          "COIN = "+ profile.coin + ", " +
                                          "TREAT1 = "+ profile.treats[0] + ", " +
                                          "TREAT2 = "+ profile.treats[1] + ", " +
                                          "TREAT3 = "+ profile.treats[2] + ", " +
                                          "MAX_CUPS = "+ profile.maxCups + ", " +
                                          "COFFEE_EFFISIENCY = "+ profile.coffeeEffisiency + ", " +
                                          "MAX_BOWLS = "+ profile.maxBowls + ", " +
                                          "SALAD_EFFISIENCY = "+ profile.saladEffisiency + ", " +

                                          "RECIPE1 = "+ profile.recipes[0] + ", " +
                                          "RECIPE2 = "+ profile.recipes[1] + ", " +
                                          "RECIPE3 = "+ profile.recipes[2] + ", " +
                                          "RECIPE4 = "+ profile.recipes[3] + ", " +
                                          "RECIPE5 = "+ profile.recipes[4] + ", " +
                                          "RECIPE6 = "+ profile.recipes[5] + ", " +
                                          "RECIPE7 = "+ profile.recipes[6] + ", " +
                                          "RECIPE8 = "+ profile.recipes[7] + ", " +
                                          "RECIPE9 = "+ profile.recipes[8] + ", " +
                                          "RECIPE10 = "+ profile.recipes[9] + ", " +
                                          "RECIPE11 = "+ profile.recipes[10] + ", " +
                                          "RECIPE12 = "+ profile.recipes[11], "", profile.name
                                          );
        RECORD.close();
    }

    static public void updateProfile(int id, Profile profile) {
        RECORD.open();
        // Targets the row whose ID equals the id argument and also sets ID to profile.id, so if
        // the two differ the row takes the new id; for example, id 3 with profile.id 5 leaves that
        // row as ID 5.
        RECORD.update("PROFILES", "ID = "+ profile.id  + ", " +
                                  "NAME = ?, " +
                                  "SCORE = "+ profile.score + ", " +
                                  "DAY = "+ profile.day + ", " +
                                  "LIFE = "+ profile.life + ", " +
                                  "COIN = "+ profile.coin + ", " +
                                  "TREAT1 = "+ profile.treats[0] + ", " +
                                  "TREAT2 = "+ profile.treats[1] + ", " +
                                  "TREAT3 = "+ profile.treats[2] + ", " +
                                  "MAX_CUPS = "+ profile.maxCups + ", " +
                                  "COFFEE_EFFISIENCY = "+ profile.coffeeEffisiency + ", " +
                                  "MAX_BOWLS = "+ profile.maxBowls + ", " +
                                  "SALAD_EFFISIENCY = "+ profile.saladEffisiency + ", " +

                                  "RECIPE1 = "+ profile.recipes[0] + ", " +
                                  "RECIPE2 = "+ profile.recipes[1] + ", " +
                                  "RECIPE3 = "+ profile.recipes[2] + ", " +
                                  "RECIPE4 = "+ profile.recipes[3] + ", " +
                                  "RECIPE5 = "+ profile.recipes[4] + ", " +
                                  "RECIPE6 = "+ profile.recipes[5] + ", " +
                                  "RECIPE7 = "+ profile.recipes[6] + ", " +
                                  "RECIPE8 = "+ profile.recipes[7] + ", " +
                                  "RECIPE9 = "+ profile.recipes[8] + ", " +
                                  "RECIPE10 = "+ profile.recipes[9] + ", " +
                                  "RECIPE11 = "+ profile.recipes[10] + ", " +
                                  "RECIPE12 = "+ profile.recipes[11], "WHERE ID = "+ id, profile.name
                );

        RECORD.close();
    }

     /**
      * Writes list element i to the row with ID i+1, so list position, not each profile's own id,
      * picks the row. ID itself is never changed, so the list must be ordered as IDs 1, 2, 3 and
      * so on.
      */
     static public void updateProfile(ArrayList profiles) {
        RECORD.open();
        for(int i=0; i<profiles.size(); i++){
            Profile elem = ((Profile)profiles.get(i));
            // As in the other updates, the name is passed separately for the ? placeholder.
            RECORD.update("PROFILES", "NAME = ?, " +
                                  "SCORE = "+ elem.score + ", " +
                                  "DAY = "+ elem.day + ", " +
                                  "LIFE = "+ elem.life + ", " +
                                  "COIN = "+ elem.coin + ", " +
                                  "TREAT1 = "+ elem.treats[0] + ", " +
                                  "TREAT2 = "+ elem.treats[1] + ", " +
                                  "TREAT3 = "+ elem.treats[2] + ", " +
                                  "MAX_CUPS = "+ elem.maxCups + ", " +
                                  "COFFEE_EFFISIENCY = "+ elem.coffeeEffisiency + ", " +
                                  "MAX_BOWLS = "+ elem.maxBowls + ", " +
                                  "SALAD_EFFISIENCY = "+ elem.saladEffisiency + ", " +

                                  "RECIPE1 = "+ elem.recipes[0] + ", " +
                                  "RECIPE2 = "+ elem.recipes[1] + ", " +
                                  "RECIPE3 = "+ elem.recipes[2] + ", " +
                                  "RECIPE4 = "+ elem.recipes[3] + ", " +
                                  "RECIPE5 = "+ elem.recipes[4] + ", " +
                                  "RECIPE6 = "+ elem.recipes[5] + ", " +
                                  "RECIPE7 = "+ elem.recipes[6] + ", " +
                                  "RECIPE8 = "+ elem.recipes[7] + ", " +
                                  "RECIPE9 = "+ elem.recipes[8] + ", " +
                                  "RECIPE10 = "+ elem.recipes[9] + ", " +
                                  "RECIPE11 = "+ elem.recipes[10] + ", " +
                                  "RECIPE12 = "+ elem.recipes[11], "WHERE ID = "+ (i+1), elem.name
            );

        }
        RECORD.close();

    }

     /** insert the current player's score into the highscore table **/

    static public void setHighScoresData(){
        // Read before RECORD.open below, since getHighScoresData opens and closes RECORD itself.
        ArrayList playerScores = getHighScoresData();

        int n = 0;
        // Finds the first entry the player strictly beats; ties stay ahead of the player. With the
        // seeded table and a score of 12000, the loop passes 50000 down to 15000 and stops at
        // 10000, leaving n = 6.
        while(n<playerScores.size() && PDProperties.profile.score <= ((PlayerScore)playerScores.get(n)).score)
           n++;

        // When n equals the size the score does not place: nothing shifts, but the loop below
        // still writes every row back unchanged.
        if(n<playerScores.size()){
            // Copies name and score from the bottom up, so each entry moves down one place before
            // it is overwritten and the last entry's values are dropped; in the example, indices
            // 9, 8 and 7 take the values from 8, 7 and 6.
            for(int j = playerScores.size()-1; j>n; j--){
                ((PlayerScore)playerScores.get(j)).name  = ((PlayerScore)playerScores.get(j-1)).name;
                ((PlayerScore)playerScores.get(j)).score = ((PlayerScore)playerScores.get(j-1)).score;
            }

            ((PlayerScore)playerScores.get(n)).name  = PDProperties.profile.name;
            ((PlayerScore)playerScores.get(n)).score = PDProperties.profile.score;
        }


        RECORD.open();

        // List position i is written to ID i+1, matching the seeded IDs 1 to 10 and the order
        // select returned.
        for(int i=0; i<playerScores.size(); i++){
            PlayerScore p = (PlayerScore)playerScores.get(i);
            RECORD.update("HIGHSCORES", "NAME = ?, " +
                                  "SCORE = "+ p.score, "WHERE ID = "+ (i+1), p.name
            );
        }


        RECORD.close();

    }

    /** return highscore table **/
    static public ArrayList getHighScoresData(){
        RECORD.open();

        Record.Table t_Highscores = RECORD.select("HIGHSCORES", "*", "");

        ArrayList playerScores = new ArrayList();

        // Same row count rule as getPlayerProfiles: the length of column 0.
        for(int i=0; i<t_Highscores.getDataAtColumn(0).size(); i++){
            ArrayList data = t_Highscores.getDataAtRow(i);
            int id = Integer.parseInt(data.get(0).toString());
            String name = data.get(1).toString();
            int score = Integer.parseInt(data.get(2).toString());

            playerScores.add(new PlayerScore(id,name,score));

        }

        RECORD.close();

        return playerScores;
    }

}
