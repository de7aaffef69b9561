/*
 * Owns one gameplay screen's pieces and fans each frame out to them. update advances the board,
 * scoring, orders, clock, drinks and treats. render draws them back to front. enter resets each
 * piece for a new day, and leave calls OrderList.leave. OrderList, Beverage.update and
 * Treat.update are static, so their state is not held by a Playfield.
 */
package gun.nic.game.entity.object;

import gun.nic.game.entity.object.beverage.Beverage;
import gun.nic.game.entity.object.order.Customer;
import gun.nic.game.entity.object.order.OrderList;
import gun.nic.game.entity.object.treat.Treat;

import nic.texture.Texture;
import nic.texture.TextureStore;

import org.lwjgl.opengl.GL11;

public class Playfield {
	private Texture bgr;
	public Board board;
	public Clock clock;
	public Beverage beverage;
	public Treat treat;
	private Scoring scoring;
	
	public Playfield(){
		bgr = TextureStore.getTexture2D("res/images/gameplay/background1.png");
		board = new Board();
		clock = new Clock();
		Customer.initCustomerImages();
		beverage = new Beverage();
		treat = new Treat();
		OrderList.init();
		scoring = new Scoring();
	}
	
	public void update(long delta){
		board.update(delta);
		scoring.update(delta);
		OrderList.update(delta);
		// Runs after OrderList.update, so a closing that finds no customers is judged on the list
		// as it stands after this frame's order update.
		clock.update();
		Beverage.update(delta);
		Treat.update(delta);
	}
	
	public void render(){
		// Drawn before the background, so the background texture is layered over the board, and
		// renderUpper then draws on top of it.
		board.render();

		GL11.glPushMatrix();
		GL11.glColor4f(1,1,1,1);
		GL11.glTranslatef(bgr.getImageWidth()/2, bgr.getImageHeight()/2, 0);
		bgr.draw();
		GL11.glPopMatrix();
		
		board.renderUpper();
		clock.render();
		OrderList.renderCustomer();
		OrderList.renderOrder();
		beverage.render();
		treat.render();
		beverage.renderPointer();
		treat.renderPointer();
		board.renderMover();
		board.renderCombo();
		scoring.render();
	}
	
	public void enter(){
		board.enter();
		beverage.enter();
		treat.enter();
		clock.enter();
		OrderList.enter();		
		scoring.enter();
	}
	
	public void leave(){
		OrderList.leave();
	}
}
