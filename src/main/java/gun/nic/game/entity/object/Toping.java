/*
 * One board cell's topping: a base type drawn from Board.topingTextures plus an effectType that
 * picks an animated overlay. Each instance owns its own emitters, overlay animations and
 * MoverToping. update, the render methods and stopAnim pass each call on to them.
 */
package gun.nic.game.entity.object;

import gun.nic.game.entity.object.emiter.BombEmiter;
import gun.nic.game.entity.object.emiter.FireEmiter;
import gun.nic.game.entity.object.emiter.SpreadEmiter;
import gun.nic.game.entity.object.order.RecipeToping;

import java.util.ArrayList;
import java.util.LinkedList;

import org.lwjgl.opengl.GL11;

public class Toping {
	public static final int CHEESE = 0;
	public static final int KETCHUP = 1;
	public static final int BEEF = 2;
	public static final int SERANO = 3;
	public static final int CHICKEN = 4;
	public static final int SAUSAGE = 5;
	public static final int TUNA = 6;
	public static final int PINEAPPLE = 7;
	public static final int TOMATO = 8;
	public static final int VEGETABLE = 9;
	public static final int ONION = 10;
	public static final int MUSHROOM = 11;
	public static final int PAPRICA = 12;
	public static final int GARLIC = 13;
	public static final int COIN = 14;
	public static final int BOMB = 15;
	public static final int FIRE = 16;
	public static final int SPECIAL = 17;
	public static final int ICE = 18;
	public static final int NONE = 19; 
	public int type;
	public int effectType;
	
	public int x;
	public int y;
	/**
	 * Cells linked to this one. addNeighbor keeps each link two-way and free of duplicates.
	 */
	public ArrayList neighbor;
	public LinkedList temp;
	public int shake;
	private TextureAnim freezeAnim;
	private TextureAnim bombAnim;
	private TextureAnim fireAnim;
	private TextureAnim coinAnim;
	private TextureAnim specialAnim;
	public SpreadEmiter coinsEmiter;
	public SpreadEmiter iceEmiter;
	public SpreadEmiter specialEmiter;
	public FireEmiter fireEmiter;
	public BombEmiter bombEmiter;
	private MoverToping mover;
	
	public Toping(){
		neighbor = new ArrayList();
		temp = new LinkedList();
		freezeAnim = new TextureAnim(7,"ice");
		bombAnim = new TextureAnim(5,"bomb");
		fireAnim = new TextureAnim(5,"fire");
		coinAnim = new TextureAnim(5,"coin");
		specialAnim = new TextureAnim(5,"special");
		coinsEmiter = new SpreadEmiter(this,coinAnim.getTexture());
		iceEmiter = new SpreadEmiter(this,freezeAnim.getTexture());
		fireEmiter = new FireEmiter(this);
		bombEmiter = new BombEmiter(this);
		// The special emitter gets no texture, unlike the coin and ice emitters, which reuse frame
		// 0 of their animations.
		specialEmiter = new SpreadEmiter(this,null);
		mover = new MoverToping(this);
	}
	
	public void stopAnim(){
		coinsEmiter.stop();
		iceEmiter.stop();
		fireEmiter.stop();
		bombEmiter.stop();
		specialEmiter.stop();
		mover.stop();
	}
	
	/**
	 * The parameter shadows the type field. It chooses which emitter to start, and any other value
	 * starts nothing.
	 */
	public void animate(int type){
		if(type==COIN)
			coinsEmiter.start();
		else if(type==ICE)
			iceEmiter.start();
		else if(type==FIRE)
			fireEmiter.start();
		else if(type==BOMB)
			bombEmiter.start();
		else if(type==SPECIAL)
			specialEmiter.start();
	}
	
	public void update(long delta){
		// Only the current effect's overlay advances. Every emitter and the mover update each
		// frame regardless of effectType.
		switch(effectType){
			case COIN:
				coinAnim.update();
				break;	
			case BOMB:
				bombAnim.update();
				break;	
			case FIRE:
				fireAnim.update();
				break;	
			case SPECIAL:
				specialAnim.update();
				break;	
			case ICE:
				freezeAnim.update();
				break;	
		}
		coinsEmiter.update(delta);
		iceEmiter.update(delta);
		fireEmiter.update(delta);
		bombEmiter.update(delta);
		specialEmiter.update(delta);
		mover.update(delta);
	}
	
	public void render(){
		GL11.glPushMatrix();
		GL11.glTranslatef(x+shake, y, 0);
		GL11.glColor4f(1,1,1,1);
		// Bomb, fire and special overlays are drawn beneath the topping image and coin and ice
		// overlays over it, with the coin offset by 5 on both axes.
		switch(effectType){
			case BOMB:
				bombAnim.render();
				break;	
			case FIRE:
				fireAnim.render();
				break;	
			case SPECIAL:
				specialAnim.render();
				break;	
		}
		Board.topingTextures[type].draw();
		switch(effectType){
			case COIN:
				GL11.glTranslatef(5, 5, 0);
				coinAnim.render();
				break;	
			case ICE:
				freezeAnim.render();
				break;	
		}
		GL11.glColor4f(1,1,1,1);
		GL11.glPopMatrix();
	}
	
	public void renderUpperParticle(){
		coinsEmiter.render();
		iceEmiter.render();
		specialEmiter.render();
	}
	
	public void renderLowerParticle(){
		fireEmiter.render();
		bombEmiter.render();
	}
	
	public void renderMover(){
		mover.render();
	}
	
	/**
	 * The contains check ends the mutual call. a.addNeighbor(b) adds b and calls b.addNeighbor(a),
	 * which adds a and calls a.addNeighbor(b), which finds b and stops.
	 */
	public void addNeighbor(Toping t){
		if(!neighbor.contains(t)){
			neighbor.add(t);
			temp.add(t);
			t.addNeighbor(this);
		}
	}
	
	/**
	 * Changing the type always clears the effect back to NONE.
	 */
	public void setTopingType(int tp){
		type = tp;
		effectType = Toping.NONE;
	}
	
	/**
	 * Ignored while this cell's mover is already flying.
	 */
	public void showMover(RecipeToping rt){
		mover.setTempEntry(rt);
	}
}
