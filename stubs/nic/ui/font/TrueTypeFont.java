// Stand-in for the game's engine library nic.*, written from the game's calls (see README.md).
package nic.ui.font;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;

import nic.caf.attribute.Color4f;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.effects.GradientEffect;
import org.newdawn.slick.font.effects.OutlineEffect;

/**
 * A .ttf file from the classpath at one size. Letters are filled from top to bottom with a
 * gradient from the first colour to the second, and outlined in the third colour with the width
 * given before it. Text is drawn in the current OpenGL colour, so its alpha fades it.
 */
public class TrueTypeFont extends AbstractFont {
	public static final int PLAIN = Font.PLAIN;

	private static final FloatBuffer colour = BufferUtils.createFloatBuffer(16);

	private final UnicodeFont font;

	public TrueTypeFont(String path, int style, int size, Color4f top, Color4f bottom, int outline, Color4f outlineColour) {
		try (InputStream in = TrueTypeFont.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IOException("no such resource");
			font = new UnicodeFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(style, (float) size));
			if (outline > 0) {
				font.getEffects().add(new OutlineEffect(outline, awt(outlineColour)));
				font.setPaddingTop(outline);
				font.setPaddingBottom(outline);
				font.setPaddingLeft(outline);
				font.setPaddingRight(outline);
				font.setPaddingAdvanceX(-2 * outline);
			}
			font.getEffects().add(new GradientEffect(awt(top), awt(bottom), 1));
			font.addGlyphs(32, 255);
			font.addGlyphs("\u2019");
			font.loadGlyphs();
		} catch (IOException | FontFormatException | SlickException e) {
			throw new RuntimeException("Cannot load font " + path, e);
		}
	}

	private static java.awt.Color awt(Color4f c) {
		return new java.awt.Color(c.r, c.g, c.b);
	}

	/** Lines split at \n are stacked by getHeight(). */
	public void drawString(String text, int x, int y) {
		colour.clear();
		GL11.glGetFloat(GL11.GL_CURRENT_COLOR, colour);
		Color c = new Color(colour.get(0), colour.get(1), colour.get(2), colour.get(3));
		for (String line : text.split("\n", -1)) {
			font.drawString(x, y, line, c);
			y += getHeight();
		}
		GL11.glColor4f(c.r, c.g, c.b, c.a);
	}

	public int getWidth(String text) {
		int w = 0;
		for (String line : text.split("\n", -1))
			w = Math.max(w, font.getWidth(line));
		return w;
	}

	public int getHeight() {
		return font.getLineHeight();
	}
}
