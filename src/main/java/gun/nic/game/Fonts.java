/*
 * Holds the game's shared TrueTypeFont instances as public static fields. All fourteen are built
 * when the class is first initialised, so the first access to any one of them loads every font
 * from the res/fonts files.
 */
package gun.nic.game;

import nic.caf.attribute.Color4f;
import nic.ui.font.TrueTypeFont;

public class Fonts {
	/**
	 * The fields are not final, so any caller can swap a font for every place that uses it at
	 * once.
	 */
	public static TrueTypeFont GOAL_FONT = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 42, Color4f.YELLOW, Color4f.ORANGE, 5,
			Color4f.BLACK);
	public static TrueTypeFont SCORE_FONT = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 22, Color4f.YELLOW, Color4f.ORANGE, 3, Color4f.BLACK);
	public static TrueTypeFont TITLE_FONT = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 32, Color4f.YELLOW, Color4f.GREEN, 5, Color4f.BLACK);
	public static TrueTypeFont MEDIUM = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 22, Color4f.YELLOW, Color4f.GREEN, 3, Color4f.BLACK);
	public static TrueTypeFont SMALL = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 18, Color4f.YELLOW, Color4f.GREEN, 2, Color4f.BLACK);
	public static TrueTypeFont TINY_GREY = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 12, Color4f.LIGHT_GREY, Color4f.DARK_GREY, 0, Color4f.LIGHT_GREY);
	public static TrueTypeFont TINY = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 12, Color4f.YELLOW, Color4f.GREEN, 1, Color4f.BLACK);
	/**
	 * The comic.ttf fonts serve body text; TEXT_FONT and TEXT_FONT_GREEN pass the same color in
	 * all three color slots.
	 */
	public static TrueTypeFont TEXT_FONT = new TrueTypeFont(
			"res/fonts/comic.ttf",
			TrueTypeFont.PLAIN, 18, Color4f.WHITE, Color4f.WHITE, 0, Color4f.WHITE);
	public static TrueTypeFont TEXT_SMALL_FONT = new TrueTypeFont(
			"res/fonts/comic.ttf",
			TrueTypeFont.PLAIN, 14, Color4f.YELLOW, Color4f.WHITE, 0, Color4f.BLACK);
	public static TrueTypeFont TEXT_FONT_YELLOW = new TrueTypeFont(
			"res/fonts/comic.ttf",
			TrueTypeFont.PLAIN, 18, Color4f.YELLOW, Color4f.GREEN, 0, Color4f.YELLOW);
	public static TrueTypeFont TEXT_FONT_GREEN = new TrueTypeFont(
			"res/fonts/comic.ttf",
			TrueTypeFont.PLAIN, 18, Color4f.GREEN, Color4f.GREEN, 0, Color4f.GREEN);
	/**
	 * The three button fonts share size 20 and differ only in their second color. PButton switches
	 * between NORMAL and ENTER on hover, and PFocusButton uses FOCUS after the mouse leaves a
	 * focused button.
	 */
	public static TrueTypeFont BUTTON_FONT_NORMAL = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 20, Color4f.WHITE, Color4f.YELLOW, 3, Color4f.BLACK);
	public static TrueTypeFont BUTTON_FONT_ENTER = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 20, Color4f.YELLOW, Color4f.RED, 3, Color4f.BLACK);
	public static TrueTypeFont BUTTON_FONT_FOCUS = new TrueTypeFont(
			"res/fonts/Black Wolf.ttf",
			TrueTypeFont.PLAIN, 20, Color4f.YELLOW, Color4f.PURPLE, 3, Color4f.BLACK);
}
