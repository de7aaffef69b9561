// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.newdawn.slick.opengl.TextureLoader;

/**
 * Loads PNG and JPG images from the classpath, once per path.
 */
public class TextureStore {
	private static final HashMap<String, Texture> textures = new HashMap<String, Texture>();

	public static Texture getTexture2D(String path) {
		Texture texture = textures.get(path);
		if (texture == null) {
			String format = path.substring(path.lastIndexOf('.') + 1).toUpperCase();
			try (InputStream in = TextureStore.class.getClassLoader().getResourceAsStream(path)) {
				if (in == null)
					throw new IOException("no such resource");
				texture = new Texture(TextureLoader.getTexture(format, in));
			} catch (IOException e) {
				throw new RuntimeException("Cannot load texture " + path, e);
			}
			textures.put(path, texture);
		}
		return texture;
	}
}
