/*
 * Keeps a three-kind treat stock that is drawn as a column of icons centered at x = 50 from y =
 * 280, each one image height plus 10 px below the last. The constructor allocates the shared
 * static arrays and loads both textures per kind, so it must run before update. enter refills the
 * counts from the profile. update handles the clicks: one picks a treat, and a second gives it to
 * a customer slot. render draws the column, and renderPointer draws the held treat at the cursor.
 */
package gun.nic.game.entity.object.treat;

import gun.nic.game.CursorImage;
import gun.nic.game.Fonts;
import gun.nic.game.PDProperties;
import gun.nic.game.entity.Galleria;
import gun.nic.game.entity.object.beverage.CoffeeMaker;
import gun.nic.game.entity.object.beverage.SaladBar;
import gun.nic.game.entity.object.order.Customer;
import gun.nic.game.entity.object.order.OrderList;

import nic.input.Input;
import nic.texture.Texture;
import nic.texture.TextureStore;

import org.lwjgl.opengl.GL11;

public class Treat {
	private static Texture[] textures;
	private static Texture[] unavailableTextures;
	public static int[] numTreats;
	public static boolean[] picked;

	public Treat() {
		textures = new Texture[3];
		unavailableTextures = new Texture[3];
		numTreats = new int[3];
		picked = new boolean[3];
		for (int i = 0; i < textures.length; i++) {
			textures[i] = TextureStore.getTexture2D("res/images/gameplay/treats/"
					+ i + ".png");
			unavailableTextures[i] = TextureStore.getTexture2D("res/images/gameplay/treats/"
					+ i + "b.png");
		}
	}

	public static void update(long delta) {
		for (int i = 0; i < picked.length; i++) {
			// The hit box is centered on the icon's drawn position. With a 64 px image and i = 1,
			// y must fall between 322 and 386. Empty or already-held kinds are skipped.
			if (numTreats[i] > 0 && !picked[i] && Input.getMouseX() >= 50 - textures[i].getImageWidth() / 2
					&& Input.getMouseX() <= 50 + textures[i].getImageWidth() / 2 && Input.getMouseY() >= 280
							- textures[i].getImageHeight() / 2 + i * (textures[i].getImageHeight() + 10)
					&& Input.getMouseY() <= 280 + textures[i].getImageHeight() / 2 + i * (textures[i].getImageHeight() + 10)) {
				CursorImage.index = 1;
				if (Input.isMousePressed(0)) {
					// Clearing every flag, including the coffee maker and salad bar ones, leaves
					// only one held item at a time.
					for(int j = 0;j<picked.length;j++) {
						picked[j] = false;
					}
					CoffeeMaker.picked = false;
					SaladBar.picked = false;
					picked[i] = true;
				}
			}

			if (picked[i] && !OrderList.customers.isEmpty()) {
				int size = OrderList.customers.size();
				if (size > PDProperties.CUSTOMER_MAX) {
					size = PDProperties.CUSTOMER_MAX;
				}
				// the first four customers stand in slots 160 px apart, starting at x = 700
				for (int j = 0; j < size; j++) {
					Customer c = (Customer) OrderList.customers.get(j);
					int slotX = 700;
					slotX -= j * 160;
					// The half-width is 69 px, so slot j = 1 (x = 540) accepts x values from 471
					// to 609.
					if (Input.getMouseX() >= slotX - (288 - 219)
							&& Input.getMouseX() <= slotX + (288 - 219)
							&& Input.getMouseY() >= 488
							&& Input.getMouseY() <= 600) {
						CursorImage.index = 1;
						if (Input.isMousePressed(0)) {
							picked[i] = false;
							if (numTreats[i] > 0) {
								numTreats[i]--;
							}
							c.lifeEffect.x = 50;
							c.lifeEffect.y = 280 + i * (textures[i].getImageHeight() + 10);
							c.lifeEffect.setMoveTo(slotX, 525);
							// Heal grows with the kind: 2, 4 and 6 for i = 0, 1 and 2.
							c.setHeal((i + 1) * 2);
						}

					}
				}
			}
		}
	}

	public void render() {
		GL11.glPushMatrix();

		GL11.glTranslatef(50, 280, 0);

		for (int i = 0; i < textures.length; i++) {
			if (numTreats[i] > 0) {
				textures[i].draw();
				Fonts.SMALL.drawString(String.valueOf(numTreats[i]) + "/"
						+ String.valueOf(PDProperties.profile.treats[i]),10, -Fonts.SMALL.getHeight());
			} else {
				unavailableTextures[i].draw();
				GL11.glScalef(0.7f, 0.7f, 0.7f);
				Galleria.unavailable.draw();
				// Undoes the 0.7 scale so the next translate still moves a full icon step.
				GL11.glScalef(1 / 0.7f, 1 / 0.7f, 1 / 0.7f);
			}
			GL11.glTranslatef(0, textures[i].getImageHeight() + 10, 0);
		}

		GL11.glPopMatrix();

	}

	public void renderPointer() {
		for (int j = 0; j < picked.length; j++) {
			if (picked[j]) {
				GL11.glPushMatrix();
				GL11.glTranslatef(Input.getMouseX(), Input.getMouseY(), 0);
				textures[j].draw();
				GL11.glPopMatrix();
			}

		}
	}
	/**
	 * Resets the stock to the profile's treat counts and drops any held treat.
	 */
	public void enter() {
		for(int i = 0;i<numTreats.length;i++) {
			numTreats[i] = PDProperties.profile.treats[i];
			picked[i] = false;
		}
	}
}
