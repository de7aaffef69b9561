/*
 * Shows an options dialog with two ten-step volume bars, one for sound and one for music, and two
 * checkboxes, one for fullscreen and one for hints. update() hit-tests fixed rectangles measured
 * from the box's top and horizontal centre. Hovering a bar records the hovered step and sets that
 * bar's move flag; clicking sets the volume in SoundStore and plays a pop. Clicking a checkbox
 * toggles the setting and saves it in Records. render() draws every control through one chain of
 * relative translations, so each step depends on the ones before it. The back button saves both
 * volumes before calling the empty close() hook.
 */
package gun.nic.game.box;

import gun.nic.game.Fonts;
import gun.nic.game.PButton;
import gun.nic.game.PDProperties;
import gun.nic.game.Records;
import gun.nic.game.Sounds;
import gun.nic.game.entity.object.Tutorial;

import nic.input.Input;
import nic.media.SoundStore;
import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.ui.Label;
import nic.window.Screen;

import org.lwjgl.opengl.GL11;

public class BoxOptions extends Box {
	
	private PButton b_back;
	
	private Texture sound_off, sound_pointer, sound_on;
	private Texture check_off, check_on;
	
	private boolean soundMove, musicMove;
	private int soundPos, musicPos;
	
	public BoxOptions() {
		super(0, 0, TextureStore.getTexture2D("res/images/dialogbox/480x360.png"));
		
		setX((Screen.get().w / 2) - (getW() / 2));
		setY((Screen.get().h / 2) - (getH() / 2));
		
		b_back = new PButton("RETOUR") {
			public void doAction() {
				
				Records.setSoundVolume(SoundStore.get().getSoundVolume());
				Records.setMusicVolume(SoundStore.get().getMusicVolume());
				
				BoxOptions.this.close();
				
			}
		};
		
		add(b_back, 5, 0, -10);
		
		add(new Label("OPTIONS", Fonts.TITLE_FONT), 4, 0, 20);
		
		add(new Label("VOLUME SONORE", Fonts.MEDIUM), 4, -Fonts.MEDIUM.getWidth("VOLUME SONORE") / 2 - 20, 80);
		add(new Label("VOLUME MUSIQUE", Fonts.MEDIUM), 4, -Fonts.MEDIUM.getWidth("VOLUME MUSIQUE") / 2 - 20, 140);
		
		add(new Label("PLEIN ECRAN", Fonts.MEDIUM), 4, -Fonts.MEDIUM.getWidth("PLEIN ECRAN") / 2 + 80, 200);
		add(new Label("DESACTIVER\nCONSEILS", Fonts.MEDIUM), 4, -Fonts.MEDIUM.getWidth("DESACTIVER\nCONSEILS") / 2 + 80, 260);
		
		check_on = TextureStore.getTexture2D("res/images/buttons/check_on.png");
		check_off = TextureStore.getTexture2D("res/images/buttons/check_off.png");
		
		sound_pointer = TextureStore.getTexture2D("res/images/buttons/sound_pointer.png");
		sound_on = TextureStore.getTexture2D("res/images/buttons/sound_on.png");
		sound_off = TextureStore.getTexture2D("res/images/buttons/sound_off.png");
		
		// The saved hint setting is loaded at construction, so every reader of
		// PDProperties.turnOffHints starts from the stored value.
		PDProperties.turnOffHints = Records.getTipsTurnOffData();
		
		setVisible(false);
		
	}
	
	public void update(long delta) {
		
		super.update(delta);
		
		if(isVisible()) {

			if(Input.getMouseX() >= getX() + getW() / 2 && Input.getMouseX() <= getX() + getW() / 2 + 200 + 10) {
				if(Input.getMouseY() >= getY() + 60 + 10 && Input.getMouseY() <= getY() + 60 + 40 + 10) {

					soundMove = true;
					
					// Each step is 22 pixels wide. A mouse 100 pixels right of centre gives 100/22
					// = 4, and a click sets (4+1)/10 = 0.5. The far edge at 210 gives 9, which is
					// 1.0, so a click can set 0.1 to 1.0.
					soundPos = (Input.getMouseX() - (getX() + getW() / 2)) / 22;
					
					if(Input.isMousePressed(0)) {

						SoundStore.get().setSoundVolume((float) (soundPos + 1) / 10);

						Sounds.playSound(Sounds.pop);
						
					}
					
				} else soundMove = false;
			} else soundMove = false;

			if(Input.getMouseX() >= getX() + getW() / 2 && Input.getMouseX() <= getX() + getW() / 2 + 200 + 10) {
				// The music bar uses the same x span as the sound bar but sits 60 pixels lower, at
				// y 130..170 from the top; the sound bar covers 70..110.
				if(Input.getMouseY() >= getY() + 60 + 60 + 10 && Input.getMouseY() <= getY() + 60 + 60 + 40 + 10) {

					musicMove = true;
					
					musicPos = (Input.getMouseX() - (getX() + getW() / 2)) / 22;
					
					if(Input.isMousePressed(0)) {

						SoundStore.get().setMusicVolume((float) (musicPos + 1) / 10);

						Sounds.playSound(Sounds.pop);
						
					}
					
				} else musicMove = false;
			} else musicMove = false;
			
			// Both checkboxes share a 40-pixel column starting 110 pixels right of centre. The
			// fullscreen box covers y 195..235 and the hints box covers y 255..295.
			if(Input.getMouseX() >= getX() + getW() / 2 + 30 + 80 && Input.getMouseX() <= getX() + getW() / 2 + 30 + 40 + 80) {
				
				if(Input.getMouseY() >= getY() + 190 - 5 + 10 && Input.getMouseY() <= getY() + 190 - 5 + 40 + 10) {
					
					if(Input.isMousePressed(0)) {
						
						// The value saved is whatever pickFullScreen returns, not the requested
						// toggle.
						Records.setFullScreenData(Screen.get().pickFullScreen(!Screen.get().fullscreen));
						
					}
					
				}
				
			}
			
			if(Input.getMouseX() >= getX() + getW() / 2 + 30 + 80 && Input.getMouseX() <= getX() + getW() / 2 + 30 + 40 + 80) {
				
				if(Input.getMouseY() >= getY() + 190 + 55 + 10 && Input.getMouseY() <= getY() + 190 + 55 + 40 + 10) {
					
					if(Input.isMousePressed(0)) {
						
						PDProperties.turnOffHints = !PDProperties.turnOffHints;
						Records.setTipsTurnOffData(PDProperties.turnOffHints);

						if(PDProperties.turnOffHints) {

							Tutorial.on = false;

						} else {

							// Turning hints back on resets the tutorial; turning them off only
							// stops it.
							Tutorial.reset();

						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	public void render() {
		
		GL11.glPushMatrix();
		super.render();
		GL11.glPopMatrix();
		
		if(isVisible()) {
			
			GL11.glPushMatrix();
			
			// x at centre+130 lies inside the 110..150 hit column, and y at top+215 is the
			// midpoint of 195..235.
			GL11.glTranslatef(getX() + getW() / 2 + 50 + 80, getY() + 190 + 15 + 10, 0);
			
			// The empty box is always drawn, and the checked image is layered over it when the
			// setting is on.
			check_off.draw();
			if(Screen.get().fullscreen) check_on.draw();
			
			// Moving 60 down reaches top+275, the midpoint of the hints area at 255..295.
			GL11.glTranslatef(0, 60, 0);
			
			check_off.draw();
			if(PDProperties.turnOffHints) check_on.draw();
			
			// This returns to the centre x at top+95. Each loop step moves 20 before drawing, so
			// slot i sits at centre+20(i+1).
			GL11.glTranslatef(-130, -180, 0);
			
			for(int i = 0; i < 10; i++) {
				
				GL11.glTranslatef(20, 0, 0);
				sound_off.draw();
				
			}
			
			// Ten steps leave x at centre+200; -200 returns to the centre, and +60 drops to the
			// music row.
			GL11.glTranslatef(-200, 60, 0);
			
			for(int i = 0; i < 10; i++) {
				
				GL11.glTranslatef(20, 0, 0);
				sound_off.draw();
				
			}
			
			GL11.glTranslatef(-200, -60, 0);
			
			// The number of lit slots is the volume times ten, truncated: 0.5 gives 5 lit slots
			// over the 10 dark ones.
			for(int i = 0; i < (int) (SoundStore.get().getSoundVolume() * 10); i++) {
				
				GL11.glTranslatef(20, 0, 0);
				sound_on.draw();
				
			}
			
			// This undoes exactly the lit sound slots just drawn, then moves down to the music
			// row.
			GL11.glTranslatef(-20 * (int) (SoundStore.get().getSoundVolume() * 10), 60, 0);
			
			for(int i = 0; i < (int) (SoundStore.get().getMusicVolume() * 10); i++) {
				
				GL11.glTranslatef(20, 0, 0);
				sound_on.draw();
				
			}
			
			if(soundMove) {
				// x is currently past the music row's lit slots. Subtracting those and adding
				// 20(soundPos+1) puts the pointer on the hovered sound slot, 60 pixels up.
				GL11.glTranslatef(-20 * (int) (SoundStore.get().getMusicVolume() * 10) + 20 + soundPos * 20, -60, 0);
				sound_pointer.draw();
			}
			
			// The two hover y ranges do not overlap, so at most one flag is set, and this
			// translation starts from the same point as the sound case.
			if(musicMove) {
				GL11.glTranslatef(-20 * (int) (SoundStore.get().getMusicVolume() * 10) + 20 + musicPos * 20, 0, 0);
				sound_pointer.draw();
			}
			
			GL11.glPopMatrix();
			
		}
		
	}
	
	public void open() {}
	public void close() {}
	
}
