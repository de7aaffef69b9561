// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.media;

import org.newdawn.slick.openal.Audio;

/** A loaded sound. Without audio it holds nothing and plays nothing. */
public class Sound {

	private final Audio audio;

	Sound(Audio audio) {
		this.audio = audio;
	}

	public void playAsSoundEffect(float pitch, float gain) {
		if (audio != null) {
			audio.playAsSoundEffect(pitch, gain, false);
		}
	}

	/** Loops this sound in place of the music playing. */
	public void playAsMusic(float pitch, float gain) {
		if (audio != null) {
			audio.playAsMusic(pitch, gain, true);
			// slick's playAsMusic leaves the music source's gain as it was; this sets it.
			org.newdawn.slick.openal.SoundStore.get().setCurrentMusicVolume(gain);
		}
	}
}
