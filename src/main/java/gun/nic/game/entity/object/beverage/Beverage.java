/*
 * Runs the serving step of the gameplay screen: the player clicks the coffee maker or the salad
 * bar to hold one item, then clicks one of the first three customers to hand it over. The static
 * update must run before render, because it computes the customer count that render reuses.
 * Picking either item clears every Treat selection and the other item, so only one thing is held
 * at a time. Serving an item takes one cup or bowl from stock and restarts that station's fill
 * progress.
 */
package gun.nic.game.entity.object.beverage;

import gun.nic.game.CursorImage;
import gun.nic.game.entity.object.order.Customer;
import gun.nic.game.entity.object.order.OrderList;
import gun.nic.game.entity.object.treat.Treat;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;

import static org.lwjgl.opengl.GL11.*;

public class Beverage
{
	public static Texture downArrow;
	
	public static CoffeeMaker coffee;
	public static SaladBar salad;
	
	/**
	 * arrowTimer counts updates while an item is held, and showArrow flips on every 30th update.
	 * size is the number of customer slots checked in the last update (at most 3), which render
	 * reuses.
	 */
	private static int arrowTimer;
	private static boolean showArrow;
	private static int size;
	
	/**
	 * Assigns the static fields that the static update reads, so update throws a
	 * NullPointerException on coffee until a Beverage has been constructed.
	 */
	public Beverage()
	{
		downArrow = TextureStore.getTexture2D("res/images/gameplay/arrow.png");
		
		coffee = new CoffeeMaker();
		salad = new SaladBar();
	}
	
	public static void update(long delta)
	{
		coffee.update(delta);
		salad.update(delta);
		
		//coffeepicking happens here
		if(coffee.numOfCups > 0 && !coffee.picked)
			if(Input.getMouseX() >= 42 - coffee.machine.getImageWidth()/2 && Input.getMouseX() <= 42 + coffee.machine.getImageWidth()/2)
				if(Input.getMouseY() >= 148 - coffee.machine.getImageHeight()/2 && Input.getMouseY() <= 148 + coffee.machine.getImageHeight()/2)
				{
					CursorImage.index = 1;
					
					if(Input.isMousePressed(0))
					{
						// Clears every Treat selection and the salad so that coffee is the only
						// held item.
						for(int x = 0; x < Treat.picked.length; x++)
							Treat.picked[x] = false;
						if(salad.picked)
							salad.picked = false;
						coffee.picked = true;
					}
				}
		
		//saladpicking happens here
		if(salad.numOfBowls > 0 && !salad.picked)
			if(Input.getMouseX() >= 42 - salad.salad.getImageWidth()/2 && Input.getMouseX() <= 42 + salad.salad.getImageWidth()/2)
				if(Input.getMouseY() >= 220 - salad.salad.getImageHeight()/2 && Input.getMouseY() <= 240 + salad.salad.getImageHeight()/2)
				{
					CursorImage.index = 1;
					
					if(Input.isMousePressed(0))
					{
						for(int x = 0; x < Treat.picked.length; x++)
							Treat.picked[x] = false;
						if(coffee.picked)
							coffee.picked = false;
						salad.picked = true;
					}
				}
		
		//add drink
		if((coffee.picked || salad.picked) && !OrderList.customers.isEmpty())
		{
			size = OrderList.customers.size();
			
			if(size > 3)
				size = 3;
			
			for(int i = 0; i < size; i++)
			{
				Customer c = (Customer) OrderList.customers.get(i);
				
				// A customer takes part only if not yet sent and still missing coffee or salad.
				if(!c.send && (!c.coffee || !c.salad))
				{
					// Slots go right to left, 90 pixels apart; i = 2 gives x = 142, a box from 106
					// to 178.
					int x = 322 - (i * 90);
					
					if(Input.getMouseX() >= x - 36 && Input.getMouseX() <= x + 36)
						if(Input.getMouseY() >= 360 && Input.getMouseY() <= 407)
						{
							CursorImage.index = 1;
							
							if(Input.isMousePressed(0))
							{
								// The picking code lets only one of coffee or salad be held, so at
								// most one of these branches changes anything per click.
								if(coffee.picked && !c.coffee)
								{
									c.coffee = true;
									coffee.picked = false;
									// Resets fill progress to zero, including when the maker had
									// been held at full because it reached its cup limit.
									coffee.reset();
									
									if(coffee.numOfCups > 0)
										coffee.numOfCups--;
								}
								
								if(salad.picked && !c.salad)
								{
									c.salad = true;
									salad.picked = false;
									salad.reset();
									
									if(salad.numOfBowls > 0)
										salad.numOfBowls--;
								}
							}
						}
				}
			}
			
			// The arrow blinks, toggling every 30 update calls.
			if(++arrowTimer % 30 == 0)
				showArrow = !showArrow;
		}
	}
	
	public void render()
	{
		if((coffee.picked || salad.picked) && !OrderList.customers.isEmpty())
		{
			if(showArrow)
			{
				glPushMatrix();
				// The start x and the 90-pixel steps match the drop-zone centres in update, so
				// each arrow sits above its slot.
				glTranslatef(322, 335, 0);
				
				for(int i = 0; i < size; i++)
				{
					Customer c = (Customer) OrderList.customers.get(i);
					
					if(!c.send && ((coffee.picked && !c.coffee) || (salad.picked && !c.salad)))
						downArrow.draw();
					
					glTranslatef(-90, 0, 0);
				}
				
				glPopMatrix();
			}
		}
		
		coffee.render();
		salad.render();
	}
	
	public void renderPointer()
	{
		coffee.renderCup();
		salad.renderSalad();
	}
	
	public void enter()
	{
		coffee.enter();
		salad.enter();
	}
}
