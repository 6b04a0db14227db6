/*
 * Picks the difficulty and starts a game. start clamps the stored difficulty to the highest one
 * opened, the arrow codes move it between 0 and that limit, and a confirm code resets GameData,
 * stores the choice and pushes a SceneChange that replaces the title with the intro.
 */
package game.scene;

import lib.engine.core.gfx.Painter;
import lib.engine.core.ui.Scene;

import dkii.data.GameData;

/**
 * The title: left and right pick a difficulty among those opened, and confirm starts a new game
 * with the intro.
 */
public final class TitleScene extends GameScene {
  /**
   * Indexed by difficulty; the key handler never lets it pass 2.
   */
  private static final String[] difficultyNames = new String[]{"Độ khó bình thường", "Độ khó ác mộng", "Độ khó địa ngục"};
  private int difficulty;

  public final void start() {
    // A saved difficulty above the opened maximum falls back to the maximum: saved 2 with maximum
    // 1 gives 1.
    difficulty = Math.min(GameData.getDifficulty(), GameData.getMaxDifficulty());
  }

  protected final void paintScene(Painter painter) {
    painter.setColor(0);
    painter.fillRect(0, 0, getWidth(), getHeight());
    painter.setColor(16245951);
    painter.drawString("Chọn độ khó", getWidth() >> 1, (getHeight() >> 1) - 24, 17);
    painter.drawString("< " + difficultyNames[difficulty] + " >", getWidth() >> 1, getHeight() >> 1, 17);
    painter.setColor(16777215);
    painter.drawString("Bắt đầu", 2, getHeight() - 2, 36);
  }

  public final boolean keyPressed(int type, int key) {
    // A visible overlay, such as a message over the title, takes every key, and the title does
    // nothing with it.
    Scene overlay = getOverlay();
    if (overlay != null && overlay.isVisible()) {
      return overlay.keyPressed(type, key);
    }
    if (type == 1) {
      switch (key) {
      case 4:
      case 8192:
        difficulty = Math.max(0, difficulty - 1);
        break;
      case 8:
      case 32768:
        // The upper bound is the opened maximum, capped at 2: with maximum 0, a right press leaves
        // difficulty at 0.
        difficulty = Math.min(Math.min(2, GameData.getMaxDifficulty()), difficulty + 1);
        break;
      case 16:
      case 32:
      case 16384:
        // The difficulty is stored after newGame, so whatever newGame resets, the value kept is
        // the one picked.
        GameData.newGame();
        GameData.setDifficulty(difficulty);
        // The title stays until the SceneChange updates, and then IntroScene takes its place at
        // the bottom.
        push(new SceneChange(new IntroScene()));
        break;
      default:
        break;
      }
    }
    return false;
  }
}
