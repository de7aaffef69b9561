/*
 * Keeps the shared coffee stock and its fill progress in static fields. Outside code calls
 * addCoffeePercentage to raise progress, and update turns a full machine into one more cup, up to
 * the profile's maxCups. render draws the machine, a dark overlay over the unfilled part, the row
 * of ready cups and a count, or a placeholder label when maxCups is zero or less. Beverage reads
 * numOfCups and picked directly and calls reset after serving a cup.
 */
package gun.nic.game.entity.object.beverage;

import gun.nic.game.Fonts;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;

import static org.lwjgl.opengl.GL11.*;

public class CoffeeMaker
{
	public static Texture machine, machine2;
	public static Texture cup;
	
	public static int numOfCups;
	
	private static float percent, texPercent;
	public static float scale, texScale;
	
	public static boolean picked;
	
	public CoffeeMaker()
	{
		machine = TextureStore.getTexture2D("res/images/gameplay/upgrades/0.png");
		machine2 = TextureStore.getTexture2D("res/images/gameplay/upgrades/0b.png");
		
		cup = TextureStore.getTexture2D("res/images/gameplay/upgrades/cup.png");
		
		// scale is one percent of the image height in pixels, and texScale is the same share in
		// texture units; a 120-pixel image gives scale 1.2.
		scale = machine.getImageHeight() / 100.0F;
		texScale = machine.getHeight() / 100.0F;
		
		numOfCups = 0;
	}
	
	public static void addCoffeePercentage()
	{
		// Each call adds coffeeEffisiency percent. With efficiency 4, about 25 calls reach full,
		// and nothing is added once the stock is at its limit.
		if(numOfCups < PDProperties.profile.maxCups && PDProperties.profile.maxCups > 0)
			for(int i = 0; i < PDProperties.profile.coffeeEffisiency; i++)
			{
				percent += scale;
				texPercent += texScale;
			}
	}
	
	public void reset()
	{
		percent = 0;
		texPercent = 0;
	}
	
	public void update(long delta)
	{
		if(numOfCups < PDProperties.profile.maxCups && PDProperties.profile.maxCups > 0)
			if(percent >= machine.getImageHeight())
			{
				Sounds.playSound(Sounds.coffee);
				numOfCups++;
				
				// When the limit is reached, progress is pinned at full instead of reset, so the
				// machine stays shown as filled until a cup is served.
				if(numOfCups >= PDProperties.profile.maxCups)
				{
					numOfCups = PDProperties.profile.maxCups;
					percent = machine.getImageHeight();
					texPercent = machine.getHeight();
				}
				else
					reset();
			}
	}
	
	public void render()
	{
		glPushMatrix();
		
		glTranslatef(47, 148, 0);
		if(PDProperties.profile.maxCups <= 0)
			machine2.draw();
		else
			machine.draw();
		
		// The quad runs from percent below the top edge down to the bottom. At percent 0 it
		// darkens the whole machine, and at full height it has no area.
		if(numOfCups < PDProperties.profile.maxCups && PDProperties.profile.maxCups > 0)
		{
			glColor4f(0F, 0F, 0F, 0.8F);
			
			glBegin(GL_QUADS);
			
			glTexCoord2f(0, texPercent);
			glVertex2f(-machine.getImageWidth()/2, -machine.getImageHeight()/2 + percent);
			
			glTexCoord2f(0, machine.getHeight());
			glVertex2f(-machine.getImageWidth()/2, machine.getImageHeight()/2);
			
			glTexCoord2f(machine.getWidth(), machine.getHeight());
			glVertex2f(machine.getImageWidth()/2, machine.getImageHeight()/2);
			
			glTexCoord2f(machine.getWidth(), texPercent);
			glVertex2f(machine.getImageWidth()/2, -machine.getImageHeight()/2 + percent);
			
			glEnd();
			
			glColor4f(1, 1, 1, 1);
		}
		
		if(PDProperties.profile.maxCups > 0)
		{
			// Cups are drawn in a row starting 22 pixels left of and 32 below the machine centre,
			// 22 pixels apart.
			glTranslatef(-22, 32, 0);
			
			for(int i = 0; i < numOfCups; i++)
			{
				cup.draw();
				glTranslatef(22, 0, 0);
			}
		}
		
		glPopMatrix();
		
		if(PDProperties.profile.maxCups > 0)
			Fonts.SMALL.drawString(String.valueOf(numOfCups) + "/" + String.valueOf(PDProperties.profile.maxCups), 47, 148 - Fonts.SMALL.getHeight());
		else
		{
			Fonts.TINY_GREY.drawString("ENTREE", 50 - Fonts.TINY_GREY.getWidth("ENTREE")/2, 148 - Fonts.TINY_GREY.getHeight());
			Fonts.TINY_GREY.drawString("BIENTÔT", 50 - Fonts.TINY_GREY.getWidth("BIENTÔT")/2, 148);
		}
	}
	
	public void renderCup()
	{
		if(picked)
		{
			glPushMatrix();
			// Draws the held cup at the mouse position so it follows the cursor.
			glTranslatef(Input.getMouseX(), Input.getMouseY(), 0);
			
			cup.draw();
			
			glPopMatrix();
		}
	}
	
	public void enter()
	{
		// Clears the stock, the selection and the progress.
		numOfCups = 0;
		
		picked = false;
		
		reset();
	}
	
	public static void nearlyDone()
	{
		percent = machine.getImageHeight() - 5;
		// Sets progress 5 pixels short of full. Dividing by scale gives a percentage, and
		// multiplying by texScale turns it into texture units; for a 100-pixel image this is 95
		// percent.
		texPercent = percent / scale * texScale;
	}
}
