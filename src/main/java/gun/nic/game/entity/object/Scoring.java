/*
 * Keeps the day's score, goal, counters and lives and draws the HUD for them. Most state is
 * static, so other code adds points through the static add methods and ends the day through
 * dayEnded. enter must run at the start of each day: it derives the goal and clock speed from the
 * profile's day and zeroes the counters. update then fades the goal banner, score popup and 1Up
 * label.
 */
package gun.nic.game.entity.object;

import gun.nic.game.Fonts;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.Texts;
import gun.nic.game.entity.GamePlay;
import gun.nic.game.entity.object.order.Customer;
import gun.nic.game.entity.object.order.OrderList;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.util.MathUtil;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class Scoring {
	private Texture cheffTexture;
	private Texture coinTexture;
	private Texture []achievement;
	private Texture achievementb;
	private Texture []cashier;
	private Texture star;
	private static int day;
	public static int todayCustomers;
	public static int todayDrinks;
	public static int todaySalads;
	public static int todayCoin;
	public static int todayScore;
	private static int todayGoal;
	public static int achievementIndex;
	/**
	 * Last achievement level announced. enter sets it to -1, so first reaching the goal (level 0)
	 * counts as a change.
	 */
	private int last;
	private float alpha;
	private static float alpha_score;
	private float []x;
	private float []y;
	private float []z;
	private float []r;
	/**
	 * Score before the latest addition. The popup shows todayScore minus this, so it holds only
	 * the most recent gain.
	 */
	private static int last_score;
	/**
	 * Offset of the 1Up label: it is set to 30 and lowered by 2 per update, so the label shows for
	 * 15 updates.
	 */
	private static int y1Up;
	
	public Scoring(){
		cheffTexture = TextureStore.getTexture2D("res/images/map/koki.png");
		coinTexture = TextureStore.getTexture2D("res/images/gameplay/topings/coin/0.png");
		achievement = new Texture[3];
		for(int i=0; i<achievement.length; i++){
			achievement[i] = TextureStore.getTexture2D("res/images/gameplay/achievement/"+i+".png");
		}
		achievementb = TextureStore.getTexture2D("res/images/gameplay/achievement/0b.png");
		star = TextureStore.getTexture2D("res/images/gameplay/star.png");
		x = new float[30];
		y = new float[30];
		z = new float[30];
		r = new float[30];
		
		cashier = new Texture[2];
		for(int i=0; i<cashier.length; i++){
			cashier[i] = TextureStore.getTexture2D("res/images/gameplay/kasir"+i+".png");
		}
	}
	
	public void update(long delta){
		if(todayScore>=todayGoal){
			// One level per 100 over the goal, capped at 2. With goal 300 and score 420,
			// (420-300)/100 gives level 1.
			achievementIndex = todayScore-todayGoal;
			achievementIndex/=100;
			if(achievementIndex>2)
				achievementIndex = 2;
			if(last!=achievementIndex){
				Sounds.playSound(Sounds.goal);
				alpha = 1.5f;
				// Scatters 30 stars around the banner text, each with a random spot, a size from
				// 0.2 to 1 and a starting angle.
				for(int i=0; i<x.length; i++){
					x[i] = MathUtil.random(Screen.get().w/2-Fonts.GOAL_FONT.getWidth(Texts.GOALS[achievementIndex])/2-20, Screen.get().w/2+Fonts.GOAL_FONT.getWidth(Texts.GOALS[achievementIndex])/2+20);
					y[i] = MathUtil.random(Screen.get().h/3-Fonts.GOAL_FONT.getHeight()/2,Screen.get().h/3+Fonts.GOAL_FONT.getHeight()*2);
					z[i] = MathUtil.random(0.2f,1f);
					r[i] = MathUtil.random(90);
				}
				last = achievementIndex;
			}
		}
		// Starting from 1.5, the banner lasts 75 updates, while each star shrinks by 0.02 and
		// turns 10 degrees per update.
		if(alpha>0){
			alpha-=0.02f;
			for(int i=0; i<x.length; i++){
				z[i]-=0.02f;
				r[i]+=10;
			}
		}
		if(alpha_score>0)
			alpha_score-=0.02f;
		else
			last_score = 0;
		if(y1Up>0)
			y1Up-=2;
	}
	
	public void render(){
		GL11.glPushMatrix();
		GL11.glTranslatef(96, 0, 0);
	
		Fonts.SMALL.drawString("JOUR "+String.valueOf(day), 0, 0);
		
		GL11.glTranslatef(15, 45, 0);
		for(int i=0; i<3; i++){
			achievementb.draw();
			GL11.glTranslatef(30, 0, 0);
		}
		GL11.glTranslatef(-90, 0, 0);
		
		if(todayScore>=todayGoal){
			for(int i=0; i<achievementIndex+1; i++){
				achievement[i].draw();
				GL11.glTranslatef(30, 0, 0);
			}
			// Steps back over the filled badges drawn above, then moves 122 right and 15 up,
			// ending where the else branch does.
			GL11.glTranslatef(-(achievementIndex+1)*30+122, -15, 0);
		}
		else{
			GL11.glTranslatef(122, -15, 0);
		}

		cheffTexture.draw();
		Fonts.SMALL.drawString("x"+String.valueOf(PDProperties.profile.life), 10, 0);
		
		if(y1Up>0)
			Fonts.MEDIUM.drawString("1Up", 10, y1Up);
		
		GL11.glTranslatef(82, 0, 0);
		coinTexture.draw();
		Fonts.SMALL.drawString("x"+String.valueOf(todayCoin), 10, 0);
		
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(cashier[0].getImageWidth()/2,Screen.get().h-cashier[0].getImageHeight()/2,0);
		if(alpha_score>0)
			cashier[1].draw();
		else
			cashier[0].draw();
		String goal = "$"+String.valueOf(todayGoal);
		Fonts.TINY.drawString("BUT", -cashier[0].getImageWidth()/2+22, -83);
		Fonts.SMALL.drawString(goal, cashier[0].getImageWidth()/2-Fonts.SMALL.getWidth(goal)-18, -87);
		String score = "$"+String.valueOf(todayScore);
		Fonts.SMALL.drawString(score, cashier[0].getImageWidth()/2-Fonts.SMALL.getWidth(score)-18, -59);

		if(alpha_score>0){
			GL11.glColor4f(1,1,1,alpha_score);
			String score_point_s = "$"+String.valueOf(todayScore-last_score);
			Fonts.SCORE_FONT.drawString(score_point_s, cashier[0].getImageWidth()/2-Fonts.SCORE_FONT.getWidth(score_point_s)-18, -28);
		}
		GL11.glPopMatrix();
		
		GL11.glColor4f(1,1,1,alpha);
		if(alpha>0){
			for(int i=0; i<x.length; i++){
				GL11.glPushMatrix();
				GL11.glTranslatef(x[i], y[i], 0);
				GL11.glScalef(z[i], z[i], z[i]);
				GL11.glRotatef(r[i], 0, 0, 1);
				star.draw();
				GL11.glPopMatrix();
			}
			Fonts.GOAL_FONT.drawString(Texts.GOALS[achievementIndex], Screen.get().w/2-Fonts.GOAL_FONT.getWidth(Texts.GOALS[achievementIndex])/2, Screen.get().h/3);
		}
		GL11.glColor4f(1,1,1,1);
	}
	
	public void enter(){
		day = PDProperties.profile.day;
		// For example, day 10 gives a goal of 300.
		todayGoal = 150+day*15;
		todayScore = 0;
		last = -1;
		todayCoin = 0;

		// Extra ticks for later days, using integer division. Day 45 gives 45/4*20 = 220, day 55
		// gives 55/5*35 = 385 and day 60 gives 60/6*25 = 250. Days up to 40 get none.
		int addTime = 0;
		if(day>=51&&day<=59)
			addTime = day/5*35;
		else if(day>=60)
			addTime = day/6*25;
		else if(day>=41&&day<51)
			addTime = day/4*20;
			
		// This is the number of updates per clock face, so later days last longer. For example,
		// day 45 gives 500+450+220 = 1170.
		PDProperties.clock_tick = 500+day*10+addTime;
		
		todayCustomers = 0;
		todayDrinks = 0;
		todaySalads = 0;
		
		last_score = 0;
		alpha_score = 0;
		
		alpha = 0;
	}
	
	/**
	 * For example, a recipe worth 30 with coffee adds 35, shown as a $35 popup. Every 15th
	 * customer of the day also grants a life and shows the 1Up label.
	 */
	public static void addScore(Customer c){
		last_score = todayScore;
		alpha_score = 1;
		todayCustomers++;
		todayScore+=c.recipe.value;
		c.done = true;
		if(c.coffee){
			todayDrinks++;
			todayScore+=5;
		}
		if(c.salad){
			todaySalads++;
			todayScore+=8;
		}
		Sounds.playSound(Sounds.cash);
		if(todayCustomers%15==0){
			y1Up = 30;
			PDProperties.profile.life++;
			Sounds.playSound(Sounds.bonus);
		}
		dayEnded();
	}
		
	public static void addComboScore(int combo){
		last_score = todayScore;
		alpha_score = 1;
		// Combos below 3 count as 3, so each adds at least 1. A combo of 5 adds 3.
		if(combo<3)
			combo=3;
		todayScore+=combo-2;
	}
	
	public static void addChainScore(int chain){
		last_score = todayScore;
		alpha_score = 1;
		// There is no floor here, so a chain of 1 adds nothing.
		todayScore+=chain-1;
	}
	
	public static void dayEnded(){
		// Acts only once the clock has closed and at most one customer is left in the list.
		if(Clock.isClosed()&&OrderList.customers.size()<=1){
			if(todayScore>=todayGoal){
				Sounds.playSound(Sounds.end_day);
				GamePlay.boxWin.open();
			}
			else{
				Sounds.playSound(Sounds.fail);
				PDProperties.profile.life--;
				// The life has already been taken, so the dialog is chosen on the count after the
				// loss: at 1 or more the day can be replayed, and at 0 play restarts from day 1.
				if(PDProperties.profile.life>=1)
					GamePlay.boxLoose.show("Journee complete", "Pas de chance pour aujourd'hui, mais n'abandonnez pas..\nVous avez encore une chance de vous rattraper\npour demain.\nVoulez-vous redEmarrer ce jour "+day+"?");
				else
					GamePlay.boxLoose.show("Journee complete", "Plus dur que vous ne le pensiez .. hein?\nMalheureusement, cette fois vous devrez\ntout recommencer a partir de zEro\nVoulez-vous redEmarrer au jour 1?");
			}
		}
	}
}
