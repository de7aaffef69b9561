package gun.nic.game;

/**
 * One row of the high score table, as Records reads it and BoxHighScores shows it.
 */
public class PlayerScore {
	public int id;
	public String name;
	public int score;

	public PlayerScore(int id, String name, int score) {
		this.id = id;
		this.name = name;
		this.score = score;
	}
}
