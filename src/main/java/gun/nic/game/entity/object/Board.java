/*
 * Runs one match-three puzzle board of 8×8 topings as a per-frame state machine, driven by
 * `update` and drawn by the render methods. Topings fall into place during START. A player's
 * rotator action in PLAY spins a 2×2 block clockwise, which either reverts on ice or leads to a
 * match check. Matched groups then pass through power-up expansion, sound, scoring and a shake
 * animation before being respawned above the board. `selectedTopings` carries the topings to
 * re-check from one state to the next, so a landing cascade loops back into CHECKWIN until nothing
 * matches.
 */
package gun.nic.game.entity.object;

import gun.nic.game.Fonts;
import gun.nic.game.PDProperties;
import gun.nic.game.Sounds;
import gun.nic.game.entity.object.beverage.CoffeeMaker;
import gun.nic.game.entity.object.beverage.SaladBar;
import gun.nic.game.entity.object.order.OrderList;
import gun.nic.game.entity.object.order.RecipeToping;

import java.util.ArrayList;
import java.util.LinkedList;

import nic.texture.Texture;
import nic.texture.TextureStore;
import nic.util.MathUtil;

import static org.lwjgl.opengl.GL11.*;

public class Board {

	/**
	 * Loads the textures and creates the 18 reusable match buckets. Setting `newgame` makes the
	 * first `enter` build a fresh set of 64 topings.
	 */
	public Board() {
		boardTexture = TextureStore
				.getTexture2D("res/images/gameplay/board.png");

		borderTexture = TextureStore
				.getTexture2D("res/images/gameplay/board_border.png");

		bgrTexture = TextureStore
				.getTexture2D("res/images/gameplay/background2.jpg");

		// The rotator's own col and row give the top-left cell of the 2×2 block. Its action is
		// ignored unless the board is idle in PLAY.
		rotator = new Rotator(){
			public void doAction () {
				if (Board.getStatus() == PLAY) {
					selectedTopings.clear();
					// Fills selectedTopings in a fixed order: 0 top-left, 1 top-right, 2
					// bottom-left, 3 bottom-right. ROTATE and REVERSE move each index by that
					// position. Cell centres are x = 405 + col*50 and y = 50 + row*50.
					selectedTopings.add(Board.this.get(LEFT + CELL_SIZE / 2 + col * CELL_SIZE,
							HEIGHT / 4 + row * CELL_SIZE));
					selectedTopings.add(Board.this.get(LEFT + CELL_SIZE / 2 + (col + 1)
							* CELL_SIZE, HEIGHT / 4 + row * CELL_SIZE));
					selectedTopings.add(Board.this.get(LEFT + CELL_SIZE / 2 + col * CELL_SIZE,
							HEIGHT / 4 + (row + 1) * CELL_SIZE));
					selectedTopings.add(Board.this.get(
							LEFT + CELL_SIZE / 2 + (col + 1) * CELL_SIZE, HEIGHT / 4
									+ (row + 1) * CELL_SIZE));

					status = ROTATE;
				}
			}
		};

		for (int i = 0; i < topingTextures.length; i++) {
			topingTextures[i] = TextureStore
					.getTexture2D("res/images/gameplay/topings/" + (i) + ".png");
		}

		// One bucket is created per index 0..17. getWinType later finds a bucket by its type
		// field.
		for (int i = 0; i < 18; i++) {
			winningTypes.add(new WinType(i));
		}

		newgame = true;
	}

	/**
	 * Advances the state machine one step per call, then updates the rotator and every toping, and
	 * drifts and fades the combo label. Movement is counted in frames, 10 px per call, so delta
	 * only reaches Toping.update.
	 */
	public void update(long delta) {
		switch (status) {
		case START:
			// Each toping falls 10 px per frame until the cell 50 px below it is occupied. A
			// toping leaves topingDrops once it lands on another toping or reaches the floor.
			for (int i = 0; i < topings.size(); i++) {
				Toping t = get(((Toping) topings.get(i)).x,
						((Toping) topings.get(i)).y + CELL_SIZE);
				if (t == null) {
					((Toping) topings.get(i)).y += 10;

					// The bottom row sits at y = 400. Falling from 400 to 410 finds nothing below,
					// so the toping is clamped back to 400 and counts as landed.
					if (((Toping) topings.get(i)).y > HEIGHT * 2) {
						((Toping) topings.get(i)).y = HEIGHT * 2;
						topingDrops.remove(topings.get(i));
					}
				} else {
					// Only a toping already on the board (y ≥ 25) snaps on top of the one below
					// it. Topings still in the spawn area keep waiting.
					if (((Toping) topings.get(i)).y >= HEIGHT / 8) {
						topingDrops.remove(topings.get(i));
						((Toping) topings.get(i)).y = t.y - CELL_SIZE;
					}
				}
			}

			// An empty selection means a fresh deal or a settled board, so input resumes.
			// Otherwise the topings that moved are checked for cascade matches.
			if (topingDrops.isEmpty()) {
				if (selectedTopings.isEmpty()) {
					chain = 0;

					status = PLAY;
				} else {
					contructNeighbor();
					status = CHECKWIN;
				}
			}
			break;
		case ROTATE:
			// Five frames of 10 px cover one 50 px cell and rotate the block clockwise. Top-left
			// moves right, top-right moves down, bottom-left moves up and bottom-right moves left.
			// Because the steps are exact, positions land on the grid and `get`'s exact comparison
			// still finds them.
			rotation += 10;
			((Toping) selectedTopings.get(0)).x += 10;
			((Toping) selectedTopings.get(1)).y += 10;
			((Toping) selectedTopings.get(2)).y -= 10;
			((Toping) selectedTopings.get(3)).x -= 10;
			if (rotation >= CELL_SIZE) {
				rotation = 0;

				// a frozen toping (effect 18) makes the rotation revert
				if (((Toping) selectedTopings.get(0)).effectType != Toping.ICE
						&& ((Toping) selectedTopings.get(1)).effectType != Toping.ICE
						&& ((Toping) selectedTopings.get(2)).effectType != Toping.ICE
						&& ((Toping) selectedTopings.get(3)).effectType != Toping.ICE) {
					// Neighbours must be rebuilt here because four topings changed cells.
					// isWinning relies on them.
					contructNeighbor();
					status = CHECKWIN;
				} else {
					Sounds.playSound(Sounds.ice);
					status = REVERSE;
				}
			}
			break;
		// Replays the same four moves in the opposite direction. The block returns to where it
		// started and no match check runs.
		case REVERSE:
			rotation += 10;
			((Toping) selectedTopings.get(0)).x -= 10;
			((Toping) selectedTopings.get(1)).y -= 10;
			((Toping) selectedTopings.get(2)).y += 10;
			((Toping) selectedTopings.get(3)).x += 10;
			if (rotation >= CELL_SIZE) {
				rotation = 0;
				status = PLAY;
			}
			break;
		case CHECKWIN:
			if (isWinning()) {
				chain++;
				// Caps chain at 7 so that PLAYSOUND's Sounds.match[chain - 1] stays within indexes
				// 0..6.
				if (chain > 7)
					chain = 7;

				for (int i = 0; i < winningTypes.size(); i++) {
					if (!((WinType) winningTypes.get(i)).isEmpty())
						matchedWins.add(winningTypes.get(i));
				}

				status = CHECKPOWERUP;
			} else {
				chain = 0;
				combo = 0;

				status = PLAY;
			}
			break;
		case CHECKPOWERUP:
			// The buckets whose type equals the bomb, fire and special constants are emptied and
			// reused to collect blast areas. matchedWins holds references to the same bucket
			// objects that isWinning filled.
			WinType bombs = getWinType(Toping.BOMB);
			bombs.clear();

			WinType fires = getWinType(Toping.FIRE);
			fires.clear();

			WinType specials = getWinType(Toping.SPECIAL);
			specials.clear();

			for (int i = 0; i < matchedWins.size(); i++) {
				WinType winType = (WinType) matchedWins.get(i);
				for (int j = 0; j < winType.size(); j++) {
					checkBomb((Toping) winType.get(j));
					checkFire((Toping) winType.get(j));
					checkSpecial((Toping) winType.get(j));
				}
			}

			// Removes blast topings from every earlier group so each toping ends up in one group
			// only. Fire runs after bomb and special after fire, so a toping caught by several
			// blasts stays in the last one added.
			if (!bombs.isEmpty()) {
				for (int j = 0; j < matchedWins.size(); j++) {
					WinType wt = (WinType) matchedWins.get(j);
					for (int i = 0; i < bombs.size(); i++) {
						Toping bt = (Toping) bombs.get(i);
						if (wt.contains(bt))
							wt.remove(bt);
					}
				}
				matchedWins.add(bombs);
			}

			if (!fires.isEmpty()) {

				for (int j = 0; j < matchedWins.size(); j++) {
					WinType wt = (WinType) matchedWins.get(j);
					for (int i = 0; i < fires.size(); i++) {
						Toping ft = (Toping) fires.get(i);
						if (wt.contains(ft))
							wt.remove(ft);
					}
				}
				matchedWins.add(fires);
			}

			if (!specials.isEmpty()) {

				for (int j = 0; j < matchedWins.size(); j++) {
					WinType wt = (WinType) matchedWins.get(j);
					for (int i = 0; i < specials.size(); i++) {
						Toping st = (Toping) specials.get(i);
						if (wt.contains(st))
							wt.remove(st);
					}
				}
				matchedWins.add(specials);
			}

			pendingWins.clear();
			for (int i = 0; i < matchedWins.size(); i++) {
				if (!((WinType) matchedWins.get(i)).isEmpty())
					pendingWins.add(matchedWins.get(i));
			}
			matchedWins.clear();

			// winningCount is used as a countdown index. Groups are processed from the end of
			// pendingWins back to index 0, one per PLAYSOUND/ANIMATE pair.
			winningCount = pendingWins.size();
			if (pendingWins.isEmpty()) {
				chain = 0;
				combo = 0;

				status = PLAY;
			} else {
				status = PLAYSOUND;
			}
			break;
		case PLAYSOUND:
			// chain is at least 1 here because CHECKWIN incremented it before any group reached
			// this state.
			Sounds.playSound(Sounds.match[chain - 1]);
			WinType tempWinTypes = (WinType) pendingWins.get(winningCount - 1);
			for (int i = 0; i < tempWinTypes.size(); i++) {
				switch (((Toping) tempWinTypes.get(i)).effectType) {
				case Toping.COIN:
					Sounds.playSound(Sounds.coin);
					// Each coin toping in a matched group adds one to the day's coin count.
					Scoring.todayCoin++;
					
					((Toping) tempWinTypes.get(i)).animate(Toping.COIN);
					break;
				case Toping.BOMB:
					Sounds.playSound(Sounds.bomb);

					((Toping) tempWinTypes.get(i)).animate(Toping.BOMB);
					break;
				case Toping.FIRE:
					Sounds.playSound(Sounds.fire);

					((Toping) tempWinTypes.get(i)).animate(Toping.FIRE);
					break;
				case Toping.SPECIAL:
					Sounds.playSound(Sounds.sparkle);
					break;
				case Toping.ICE:
					Sounds.playSound(Sounds.ice_break);

					((Toping) tempWinTypes.get(i)).animate(Toping.ICE);
					break;
				}

				if (tempWinTypes.type == Toping.SPECIAL) {
					for (int j = 0; j < tempWinTypes.size(); j++) {
						((Toping) tempWinTypes.get(i))
								.animate(Toping.SPECIAL);
					}
				}
			}

			// Score and the combo label are only produced while customers are waiting.
			if (!OrderList.customers.isEmpty()) {
				comboX = ((Toping) tempWinTypes.get(0)).x;
				// Keeps the label away from the board edges. For example, column 0 (x = 405) moves
				// to 455 and column 6 (x = 705) moves to 655.
				if (comboX > LEFT + CELL_SIZE * 3)
					comboX -= CELL_SIZE;
				else if(comboX < LEFT + CELL_SIZE)
					comboX += CELL_SIZE;
					
				comboY = ((Toping) tempWinTypes.get(0)).y;
				// At a fade of 0.02 per frame, the label stays fully opaque for about 20 frames,
				// because GL clamps colour to 1. It then fades out over about 50 more frames.
				comboAlpha = 1.4f;

				combo = tempWinTypes.size();
				Scoring.addComboScore(combo);
				if (chain > 1)
					Scoring.addChainScore(chain);
			}

			status = ANIMATE;
			break;
		case ANIMATE:
			// Every third frame, the shake offset flips between 2 and -2. Only topings on the
			// board (y ≥ 25) are shaken.
			if (animationTimer % 3 == 0) {
				if (shake <= 0)
					shake = 2;
				else if (shake > 0)
					shake = -2;

				WinType tempWinType = (WinType) pendingWins.get(winningCount - 1);
				for (int i = 0; i < tempWinType.size(); i++) {
					if (((Toping) tempWinType.get(i)).y >= HEIGHT / 8)
						((Toping) tempWinType.get(i)).shake = shake;
				}
			}

			// After 30 frames the current group is cleared.
			if (++animationTimer >= 30) {
				int numSpawnCoin = 0;
				int numSpawnBomb = 0;
				int numSpawnFire = 0;
				int numSpawnSpecial = 0;
				int numSpawnFreeze = 0;

				animationTimer = 0;

				WinType tempWinType = (WinType) pendingWins.get(winningCount - 1);
				
				// Power-ups are chosen by group size. For example, 5 topings give a coin and a
				// bomb, 7 give coin, bomb, fire and special, and 8 give coin, bomb and special.
				// Fire only applies to sizes 6 and 7.
				if (tempWinType.size() > 3) {
					numSpawnCoin++;
				}

				if (tempWinType.size() > 4) {
					numSpawnBomb++;
				}

				if (tempWinType.size() > 5 && tempWinType.size() < 8) {
					numSpawnFire++;
				}
				
				if (tempWinType.size() > 6) {
					numSpawnSpecial++;
				}

				// Each counter is at most 1 here, so only the special condition can be true. A
				// freeze therefore appears exactly when the group has more than 6 topings.
				if (numSpawnCoin > 3 || numSpawnBomb > 2 || numSpawnFire > 1
						|| numSpawnSpecial > 0) {
					numSpawnFreeze++;
				}
				
				for (int i = 0; i < tempWinType.size(); i++) {
					((Toping) tempWinType.get(i)).shake = 0;
										
					// Finds the lowest free slot in this column above the board (y = 0, -50, …).
					// For example, the second cleared toping in the same column goes to -50
					// because the first already took 0.
					int y = 0;
					for (int k = 0; k < 8; k++) {
						Toping prev = get(((Toping) tempWinType
								.get(i)).x, 0
								- (k * CELL_SIZE));
						if (prev == null) {
							y = k;
							break;
						}
					}
					// Adding the toping to the selection makes it a seed for the cascade check
					// after it falls back in.
					if (!selectedTopings.contains(tempWinType.get(i)))
						selectedTopings.add(tempWinType.get(i));
					
					RecipeToping rt = OrderList
							.getUnfinishedToping(((Toping) tempWinType
									.get(i)).type);
					if (rt != null)
						((Toping) tempWinType.get(i)).showMover(rt);
					
					CoffeeMaker.addCoffeePercentage();
					SaladBar.addSaladPercentage();
					
					((Toping) tempWinType.get(i)).y = 0 - CELL_SIZE * y;
					((Toping) tempWinType.get(i))
							.setTopingType(getRandomToping());
				}

				// The spawn counters are locals reset on each pass. Only the counts from the group
				// finished last (index 0) reach spawnPowerUp.
				winningCount--;
				if (winningCount <= 0) {
					winningCount = 0;

					shake = 0;

					pendingWins.clear();
					
					spawnPowerUp(Toping.COIN, numSpawnCoin);
					spawnPowerUp(Toping.BOMB, numSpawnBomb);
					spawnPowerUp(Toping.FIRE, numSpawnFire);
					spawnPowerUp(Toping.SPECIAL, numSpawnSpecial);
					spawnPowerUp(Toping.ICE, numSpawnFreeze);
					
					status = CLEARWIN;
				} else {
					status = PLAYSOUND;
				}
			}
			break;
		case CLEARWIN:
			// For each column, it scans upward from the bottom row to the first empty cell. Every
			// toping above that cell is marked for re-checking, because it will fall.
			for (int j = 0; j < 8; j++) {
				for (int i = 8 - 1; i >= 0; i--) {
					Toping t = get(LEFT + CELL_SIZE / 2 + j * CELL_SIZE, HEIGHT / 4 + i
							* CELL_SIZE);
					if (t == null) {
						for (int k = i - 1; k >= 0; k--) {
							Toping t2 = get(LEFT + CELL_SIZE / 2 + j * CELL_SIZE, HEIGHT / 4
									+ k * CELL_SIZE);
							if (t2 != null && !selectedTopings.contains(t2)) {
								selectedTopings.add(t2);
							}
						}
						break;
					}
				}
			}

			// Every toping is queued for the drop. Those already resting stop at once in START,
			// because a toping is below them.
			for (int i = 0; i < topings.size(); i++)
				topingDrops.add(topings.get(i));

			status = START;
			break;
		}

		// The rotator and topings update in every state, including during animations.
		rotator.update();

		for (int i = 0; i < topings.size(); i++) {
			Toping t = (Toping) topings.get(i);
			t.update(delta);
		}

		if(combo > 2){
			comboY -= 2;
		}
		
		if(comboAlpha > 0)
			comboAlpha -= 0.02f;
	}

	/**
	 * The background and the 85%-alpha board are drawn first, both translated to (580, 225). Then
	 * come lower particles, topings and the rotator. The border is drawn last so it overlaps them.
	 */
	public void render() {
		glPushMatrix(); {
			glTranslatef(LEFT + WIDTH, TOP * 9, 0);

			glColor4f(1, 1, 1, 1);
			bgrTexture.draw();
			
			glColor4f(1, 1, 1, 0.85f);
			boardTexture.draw();			
		} glPopMatrix();

		for (int i = 0; i < topings.size(); i++) {
			((Toping) topings.get(i)).renderLowerParticle();
		}

		for (int i = 0; i < topings.size(); i++) {
			((Toping) topings.get(i)).render();
		}

		rotator.render();

		glPushMatrix(); {
			glTranslatef(LEFT + WIDTH, TOP * 9, 0);

			glColor4f(1, 1, 1, 1);
			borderTexture.draw();
		} glPopMatrix();
	}
	
	/**
	 * Only groups larger than 2 get a label. It shows a bonus of combo - 2 and, if chained, chain
	 * - 1. For example, a 5-toping match on a chain of 3 shows +$3 and +$2.
	 */
	public void renderCombo(){
		if(combo > 2){
			glColor4f(1, 1, 1, comboAlpha);
			
			String sc;
			int p;
			
			sc = "COMBO " + combo;
			Fonts.SCORE_FONT.drawString(
					sc, 
					comboX - Fonts.SCORE_FONT.getWidth(sc) / 2, 
					comboY);
			
			p = combo - 2;
			Fonts.SCORE_FONT.drawString(
					"+$" + String.valueOf(p),
					comboX - Fonts.SCORE_FONT.getWidth("$" + String.valueOf(p)) / 2, 
					comboY + Fonts.SCORE_FONT.getHeight());
			
			if(chain > 1){
				sc = "CHA\u00ceNE " + chain;
				Fonts.SCORE_FONT.drawString(
						sc, 
						comboX - Fonts.SCORE_FONT.getWidth(sc) / 2, 
						comboY + Fonts.SCORE_FONT.getHeight() * 2);
				
				p = chain - 1;
				Fonts.SCORE_FONT.drawString(
						"+$" + String.valueOf(p),
						comboX - Fonts.SCORE_FONT.getWidth("$" + String.valueOf(p)) / 2, 
						comboY + Fonts.SCORE_FONT.getHeight() * 3);
			}
			
			glColor4f(1, 1, 1, 1);	
		}
	}
	
	/**
	 * A separate pass lets the caller layer upper particles above other scene elements.
	 */
	public void renderUpper(){
		for (int i = 0; i < topings.size(); i++) {
			((Toping) topings.get(i)).renderUpperParticle();
		}
	}

	public void renderMover() {
		for (int i = 0; i < topings.size(); i++) {
			((Toping) topings.get(i)).renderMover();
		}
	}

	/**
	 * Resets the state for a new day and deals the board.
	 */
	public void enter() {
		status = START;
		
		selectedTopings.clear();
		topingDrops.clear();
		
		combo = 0;
		
		shake = 0;
		
		animationTimer = 0;
		
		winningCount = 0;
		chain = 0;
		
		rotation = 0;

		// The spawn range grows with the day. For example, day 12 gives 5 and day 60 gives 13.
		numOfTopingSpawn = 2; // DAY 1
		int day = PDProperties.profile.day;
		
		if(day >= 2)
			numOfTopingSpawn = 3;
		if (day >= 5)
			numOfTopingSpawn = 4;
		if (day >= 12)
			numOfTopingSpawn = 5;
		if (day >= 17)
			numOfTopingSpawn = 6;
		if (day >= 22)
			numOfTopingSpawn = 7;
		if (day >= 27)
			numOfTopingSpawn = 8;
		if (day >= 32)
			numOfTopingSpawn = 9;
		if (day >= 37)
			numOfTopingSpawn = 10;
		if (day >= 42)
			numOfTopingSpawn = 11;
		if (day >= 47)
			numOfTopingSpawn = 12;
		if (day >= 54)
			numOfTopingSpawn = 13;
		
		// The first call builds the 64 topings. Later calls re-deal the existing ones.
		construct(newgame);
	}

	/**
	 * Each draw is tried in turn: cheese, then ketchup, then the "others" roll. The "others" roll
	 * prefers a topping an order still needs. If that fails, it draws from the range
	 * numOfTopingSpawn..13.
	 */
	public int getRandomToping() {
		if (MathUtil.chance(PDProperties.CHEESE_DROP))
			return Toping.CHEESE;
		if (MathUtil.chance(PDProperties.KETCHUP_DROP))
			return Toping.KETCHUP;
		if (MathUtil.chance(PDProperties.OTHERS_DROP)) {
			if (!OrderList.customers.isEmpty()) {
				int num = OrderList.getRandomToping();
				if (num == -1) {
					return MathUtil.random(2, numOfTopingSpawn);
				} else {
					return num;
				}
			} else {
				return MathUtil.random(2, numOfTopingSpawn);
			}
		} else {
			return MathUtil.random(numOfTopingSpawn, 13);
		}
	}

	/**
	 * Deals the topings row by row above the board. Row 0 starts at y = 0 and row 7 at y = -350,
	 * so row 0 falls to the bottom row (y = 400) during START. A true argument recreates the list.
	 * Otherwise it reuses the 64 existing topings in order.
	 */
	private void construct(boolean empty) {
		if (empty)
			topings.clear();

		int col = 0;
		int row = 0;
		for (int i = 0; i < 8 * 8; i++) {
			Toping toping;

			if (empty) {
				toping = new Toping();
				topings.add(toping);
			} else {
				toping = (Toping) topings.get(i);
				toping.stopAnim();
			}
			toping.setTopingType(getRandomToping());
			toping.x = LEFT + CELL_SIZE / 2 + col * CELL_SIZE;
			toping.y = 0 - row * CELL_SIZE;

			topingDrops.add(toping);

			if (++col > 8 - 1) {
				col = 0;
				row++;
			}
		}

		newgame = false;
	}

	/**
	 * Links each toping to the ones exactly one cell to its right, left, above and below. Edge
	 * topings get fewer links. Must run after positions settle and before isWinning.
	 */
	private void contructNeighbor() {
		for (int i = 0; i < topings.size(); i++) {
			((Toping) topings.get(i)).neighbor.clear();
			((Toping) topings.get(i)).temp.clear();

			Toping r = get(((Toping) topings.get(i)).x + CELL_SIZE,
					((Toping) topings.get(i)).y);
			Toping l = get(((Toping) topings.get(i)).x - CELL_SIZE,
					((Toping) topings.get(i)).y);
			Toping t = get(((Toping) topings.get(i)).x,
					((Toping) topings.get(i)).y - CELL_SIZE);
			Toping b = get(((Toping) topings.get(i)).x,
					((Toping) topings.get(i)).y + CELL_SIZE);

			if (r != null)
				((Toping) topings.get(i)).addNeighbor(r);
			if (l != null)
				((Toping) topings.get(i)).addNeighbor(l);
			if (t != null)
				((Toping) topings.get(i)).addNeighbor(t);
			if (b != null)
				((Toping) topings.get(i)).addNeighbor(b);
		}
	}

	/**
	 * Finds a toping by linear search with exact coordinate equality. Returns null for an empty
	 * cell or an off-grid point.
	 */
	public Toping get(int x, int y) {
		for (int i = 0; i < topings.size(); i++) {
			Toping t = (Toping) topings.get(i);
			if (t.x == x && t.y == y) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Works through selectedTopings as a stack and empties it. Topings of the same type as a
	 * popped toping are pushed back. A t1-t2-t3 path of one type adds all three to that type's
	 * bucket.
	 */
	public boolean isWinning() {
		for (int i = 0; i < winningTypes.size(); i++) {
			((WinType) winningTypes.get(i)).clear();
		}

		while (!selectedTopings.isEmpty()) {
			Toping t1 = (Toping) selectedTopings.pop();
			// Each toping's temp list is popped until empty. A toping visited again therefore adds
			// nothing, which lets the loop end even though topings are pushed back onto the stack.
			while (!t1.temp.isEmpty()) {
				Toping t2 = (Toping) t1.temp.pop();

				if (t1.type == t2.type) {
					if (!selectedTopings.contains(t2)) {
						selectedTopings.add(t2);
					}

					for (int j = 0; j < t2.neighbor.size(); j++) {
						Toping t3 = (Toping) t2.neighbor.get(j);

						if (!t3.equals(t1) && t3.type == t1.type) {
							if (!selectedTopings.contains(t3)) {
								selectedTopings.add(t3);
							}

							for (int k = 0; k < winningTypes.size(); k++) {
								WinType w = (WinType) winningTypes.get(k);
								if (w.type == t1.type) {
									w.addToping(t1);
									w.addToping(t2);
									w.addToping(t3);
								}
							}
						}
					}
				}
			}
		}

		boolean win = false;

		for (int i = 0; i < winningTypes.size(); i++) {
			WinType w = (WinType) winningTypes.get(i);
			// A bucket with fewer than 3 topings is emptied so it cannot count as a win.
			if (w.size() < 3)
				w.clear();
			else {
				if (!win)
					win = true;
			}
		}
		return win;
	}

	/**
	 * Returns null when no bucket has that type. The callers dereference the result without
	 * checking.
	 */
	private WinType getWinType(int t) {
		for (int i = 0; i < winningTypes.size(); i++) {
			WinType elem = (WinType) winningTypes.get(i);
			if (elem.type == t)
				return elem;
		}
		return null;
	}

	/**
	 * A bomb's blast is itself plus its up to four orthogonal neighbours. A fire or special toping
	 * caught in the blast triggers its own blast, unless it is already in that blast's bucket.
	 */
	private void checkBomb(Toping elem) {
		if (elem.effectType == Toping.BOMB) {
			WinType bombs = getWinType(Toping.BOMB);
			bombs.addToping(elem);

			for (int i = 0; i < elem.neighbor.size(); i++) {
				Toping n = (Toping) elem.neighbor.get(i);
				bombs.addToping(n);

				if (n.effectType == Toping.FIRE) {
					WinType fires = getWinType(Toping.FIRE);
					if (!fires.contains(n))
						checkFire(n);
				}

				if (n.effectType == Toping.SPECIAL) {
					WinType specials = getWinType(Toping.SPECIAL);
					if (!specials.contains(n))
						checkSpecial(n);
				}
			}
		}
	}

	private void checkFire(Toping elem) {
		if (elem.effectType == Toping.FIRE) {
			WinType fires = getWinType(Toping.FIRE);
			fires.addToping(elem);

			for (int i = 0; i < topings.size(); i++) {
				Toping tt = (Toping) topings.get(i);
				// Compares row indexes by integer division. For example, y = 50..400 maps to rows
				// 0..7, so a fire clears its whole row.
				if (!tt.equals(elem)
						&& (tt.y - (HEIGHT / 8)) / CELL_SIZE == (elem.y - (HEIGHT / 8))
								/ CELL_SIZE) {
					fires.addToping(tt);

					if (tt.effectType == Toping.SPECIAL) {
						WinType specials = getWinType(Toping.SPECIAL);
						if (!specials.contains(tt)) {
							checkSpecial(tt);
						}
					}

					if (tt.effectType == Toping.BOMB) {
						WinType bombs = getWinType(Toping.BOMB);
						if (!bombs.contains(tt)) {
							checkBomb(tt);
						}
					}
				}
			}
		}
	}

	private void checkSpecial(Toping elem) {
		if (elem.effectType == Toping.SPECIAL) {
			WinType specials = getWinType(Toping.SPECIAL);
			specials.addToping(elem);

			for (int i = 0; i < topings.size(); i++) {
				Toping tt = (Toping) topings.get(i);
				// A special collects every on-board toping of its own type, anywhere on the grid.
				if (tt.y >= HEIGHT / 8 && !tt.equals(elem)
						&& tt.type == elem.type) {
					specials.addToping(tt);

					if (tt.effectType == Toping.BOMB) {
						WinType bombs = getWinType(Toping.BOMB);
						if (!bombs.contains(tt)) {
							checkBomb(tt);
						}
					}

					if (tt.effectType == Toping.FIRE) {
						WinType fires = getWinType(Toping.FIRE);
						if (!fires.contains(tt)) {
							checkFire(tt);
						}
					}
				}
			}
		}
	}

	/**
	 * Picks a random toping for each of the num power-ups and sets its effect. The same toping can
	 * be picked more than once, so fewer than num topings may change.
	 */
	private void spawnPowerUp(int type, int num) {
		while (num > 0) {
			Toping t = (Toping) topings.get(MathUtil.random(0,
					topings.size() - 1));
			t.effectType = type;
			
			switch(type){
			case Toping.COIN:
				Sounds.playSound(Sounds.plop);
				break;
			case Toping.BOMB:
				Sounds.playSound(Sounds.plop);
				break;
			case Toping.FIRE:
				Sounds.playSound(Sounds.plop);
				break;
			case Toping.SPECIAL:
				Sounds.playSound(Sounds.plop);
				break;
			case Toping.ICE:
				Sounds.playSound(Sounds.ice_appear);
				break;
			}
			
			num--;
		}
	}

	/**
	 * Static, so the rotator and other code can read the board state without a reference.
	 */
	public static int getStatus() {
		return status;
	}

	/**
	 * These are the state machine's states.
	 */
	public static final int START = 0, PLAY = 1, ROTATE = 2, REVERSE = 3,
			CHECKWIN = 4, CHECKPOWERUP = 5, PLAYSOUND = 6, ANIMATE = 7,
			CLEARWIN = 8, ENDED = 9;
	/**
	 * The grid geometry comes from these constants. Columns are centred at x = 405..755 and rows
	 * at y = 50..400. HEIGHT/8 = 25 separates on-board topings from the spawn area at y ≤ 0.
	 */
	public static final int LEFT = 380, TOP = 25, WIDTH = 200,
			HEIGHT = 200, CELL_SIZE = 50;

	private Texture boardTexture, borderTexture, bgrTexture;

	private Rotator rotator;

	private static int status;

	public static Texture[] topingTextures = new Texture[PDProperties.TOPING_MAX];

	/**
	 * These are static lists shared by every board. topings always holds the 64 board pieces.
	 * topingDrops holds those still falling in START.
	 */
	public static ArrayList topings = new ArrayList();
	public static ArrayList topingDrops = new ArrayList();

	/**
	 * Holds the four rotated pieces, or the cascade seeds for the next isWinning call.
	 */
	public static LinkedList selectedTopings = new LinkedList();

	private int rotation;

	public static ArrayList winningTypes = new ArrayList();
	private int chain, combo;

	/**
	 * pendingWins holds the non-empty groups awaiting animation. matchedWins is scratch space used
	 * only within CHECKPOWERUP.
	 */
	private ArrayList pendingWins = new ArrayList();
	private ArrayList matchedWins = new ArrayList();

	private int winningCount;

	private int animationTimer, shake;

	private int numOfTopingSpawn;
	
	private int comboX, comboY; private float comboAlpha;
	
	private static boolean newgame;
}
