// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.media;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads OGG sounds through slick's OpenAL SoundStore and holds the game's sound and music
 * volumes (0..1). slick's own volumes stay at 1, so the gain the game passes is the one heard.
 */
public class SoundStore {

	private static final SoundStore INSTANCE = new SoundStore();

	private final boolean works;
	private float soundVolume = 1;
	private float musicVolume = 1;

	private SoundStore() {
		boolean up;
		try {
			org.newdawn.slick.openal.SoundStore.get().init();
			up = org.newdawn.slick.openal.SoundStore.get().soundWorks();
		} catch (Throwable e) {
			// Missing LWJGL natives give an UnsatisfiedLinkError, which slick does not catch.
			System.err.println("No sound: " + e);
			up = false;
		}
		works = up;
	}

	public static SoundStore get() {
		return INSTANCE;
	}

	/** An OGG from the classpath; a silent Sound when audio did not come up. */
	public static Sound getSound(String path) {
		if (!INSTANCE.works) {
			return new Sound(null);
		}
		try (InputStream in = SoundStore.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new RuntimeException("Sound not found: " + path);
			}
			// slick's OggInputStream takes a read of 0 as the end of the data; the -1 of a plain
			// stream makes it fail on files small enough to be read in one go (under 4 KiB).
			InputStream endAsZero = new FilterInputStream(in) {
				public int read(byte[] b, int off, int len) throws IOException {
					return Math.max(super.read(b, off, len), 0);
				}
			};
			return new Sound(org.newdawn.slick.openal.SoundStore.get().getOgg(endAsZero));
		} catch (IOException e) {
			throw new RuntimeException("Cannot load sound " + path, e);
		}
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	/** Also applies to the music playing now. */
	public void setMusicVolume(float volume) {
		musicVolume = volume;
		if (works) {
			org.newdawn.slick.openal.SoundStore.get().setCurrentMusicVolume(volume);
		}
	}

	public float getSoundVolume() {
		return soundVolume;
	}

	public float getMusicVolume() {
		return musicVolume;
	}

	public boolean soundWorks() {
		return works;
	}
}
