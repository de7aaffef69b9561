/*
 * Mirrors the coffee maker for salad bowls. Static progress is raised by addSaladPercentage,
 * update converts a full bar into a bowl up to maxBowls, and Beverage reads numOfBowls and picked
 * to serve. Unlike the coffee maker, render marks a locked bar with an unavailable badge, shows at
 * most one extra bowl instead of a row, and prints no text when locked.
 */
package gun.nic.game.entity.object.beverage;

import gun.nic.game.Fonts;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.entity.Galleria;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;

import static org.lwjgl.opengl.GL11.*;

public class SaladBar
{
	public static Texture salad, salad2;
	private static float percent, texPercent;
	public static float scale, texScale;
	
	public static int numOfBowls;
	
	public static boolean picked;
	
	public SaladBar()
	{
		salad = TextureStore.getTexture2D("res/images/gameplay/upgrades/1.png");
		salad2 = TextureStore.getTexture2D("res/images/gameplay/upgrades/1b.png");
		
		// One percent of the image height in pixels and in texture units; addSaladPercentage adds
		// saladEffisiency of these steps per call.
		scale = salad.getImageHeight() / 100.0F;
		texScale = salad.getHeight() / 100.0F;
		
		numOfBowls = 0;
	}
	
	public static void addSaladPercentage()
	{
		if(numOfBowls < PDProperties.profile.maxBowls && PDProperties.profile.maxBowls > 0)
			for(int i = 0; i < PDProperties.profile.saladEffisiency; i++)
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
		if(numOfBowls < PDProperties.profile.maxBowls && PDProperties.profile.maxBowls > 0)
			if(percent >= salad.getImageHeight())
			{
				Sounds.playSound(Sounds.salad);
				numOfBowls++;
				
				// At the limit, progress stays at full rather than resetting; Beverage resets it
				// when a bowl is served.
				if(numOfBowls >= PDProperties.profile.maxBowls)
				{
					numOfBowls = PDProperties.profile.maxBowls;
					percent = salad.getImageHeight();
					texPercent = salad.getHeight();
				}
				else
					reset();
			}
	}
	
	public void render()
	{
		glPushMatrix();
		
		// A bar with maxBowls zero or less uses the alternate image plus a scaled
		// Galleria.unavailable badge.
		if(PDProperties.profile.maxBowls <= 0)
		{
			glTranslatef(50, 220, 0);
			salad2.draw();
			glScalef(0.7F, 0.7F, 0.7F);
			Galleria.unavailable.draw();
			glScalef(1.4F, 1.4F, 1.4F);
		}
		else
		{
			glTranslatef(40, 220, 0);
			salad.draw();
		}
		
		// Dark overlay over the part not yet filled; it shrinks as percent grows toward the image
		// height.
		if(numOfBowls < PDProperties.profile.maxBowls && PDProperties.profile.maxBowls > 0)
		{
			glColor4f(0F, 0F, 0F, 0.8F);
			
			glBegin(GL_QUADS);
			
			glTexCoord2f(0, texPercent);
			glVertex2f(-salad.getImageWidth()/2, -salad.getImageHeight()/2 + percent);
			
			glTexCoord2f(0, salad.getHeight());
			glVertex2f(-salad.getImageWidth()/2, salad.getImageHeight()/2);
			
			glTexCoord2f(salad.getWidth(), salad.getHeight());
			glVertex2f(salad.getImageWidth()/2, salad.getImageHeight()/2);
			
			glTexCoord2f(salad.getWidth(), texPercent);
			glVertex2f(salad.getImageWidth()/2, -salad.getImageHeight()/2 + percent);
			
			glEnd();
			
			glColor4f(1, 1, 1, 1);
		}
		
		// One extra bowl image, offset 10 right and 20 down, appears whenever at least one bowl is
		// ready.
		if(numOfBowls > 0 && PDProperties.profile.maxBowls > 0)
		{
			glTranslatef(10, 20, 0);
			salad.draw();
		}
		
		glPopMatrix();
		
		if(PDProperties.profile.maxBowls > 0)
			Fonts.SMALL.drawString(String.valueOf(numOfBowls) + "/" + String.valueOf(PDProperties.profile.maxBowls), 47, 220 - Fonts.SMALL.getHeight());
	}
	
	public void renderSalad()
	{
		if(picked)
		{
			glPushMatrix();
			// Draws the held bowl at the cursor.
			glTranslatef(Input.getMouseX(), Input.getMouseY(), 0);
			
			salad.draw();
			
			glPopMatrix();
		}
	}
	
	public void enter()
	{
		// Clears the stock, the selection and the progress.
		numOfBowls = 0;
		
		picked = false;
		
		reset();
	}
}
