/*
 * Plays the game's loop end to end: title, intro, stage, pause and back. Ending an area runs the
 * opening, returns to the title and opens the next difficulty, and after a restart the opened
 * maximum is read back from the save. finishOpening confirms through the opening's pages.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dkii.data.GameData;
import game.scene.GameStage;
import game.scene.IntroScene;
import game.scene.OpeningScene;
import game.scene.PauseScene;
import game.scene.TitleScene;

import org.junit.Test;

public class StoryTest extends GameTestBase {

  @Test
  public void theStoryRunsFromTitleToStageAndBack() throws Exception {
    // Maximum 0 makes RIGHT on the title do nothing, so FIRE starts at difficulty 0.
    GameData.setMaxDifficulty(0);
    restart();
    assertTrue(scene(0) instanceof TitleScene);
    press(RIGHT, FIRE);
    assertEquals(0, GameData.getDifficulty());
    assertTrue(scene(0) instanceof IntroScene);
    int presses = 0;
    // Each intro step gets a FIRE and 80 frames. The loop counts the steps until the stage is at
    // the bottom, with no upper bound.
    while (!(scene(0) instanceof GameStage)) {
      press(FIRE);
      frames(80);
      presses++;
    }
    assertTrue("four pages, each scrolled then turned", presses >= 4);

    press(SOFT_RIGHT);
    assertTrue(scene(1) instanceof PauseScene);
    press(SOFT_LEFT);
    assertEquals(1, depth());
    assertTrue(scene(0) instanceof GameStage);

    // '0' ends the area. The first clear at difficulty 0 raises the maximum to 1 and stacks a
    // message over the title, hence depth 2.
    press('0');
    finishOpening();
    assertTrue(scene(0) instanceof TitleScene);
    assertEquals(1, GameData.getMaxDifficulty());
    assertEquals(2, depth());
    press(FIRE);
    frames(1);
    assertEquals("the message closes", 1, depth());

    // This time difficulty 0 is already below the opened maximum of 1, so no message appears and
    // the title stands alone.
    press(FIRE, SOFT_RIGHT, '0');
    finishOpening();
    assertEquals(0, GameData.getDifficulty());
    assertEquals("no message for a difficulty already open", 1, depth());

    // The maximum is reset to 0 in memory before the restart. Still getting difficulty 1 after
    // RIGHT shows that load restores the maximum from the save.
    GameData.setMaxDifficulty(0);
    restart();
    press(RIGHT, FIRE);
    assertEquals("the opened difficulty is read back", 1, GameData.getDifficulty());
  }

  private static void finishOpening() throws InterruptedException {
    assertTrue(scene(0) instanceof OpeningScene);
    // Five pages, each with two FIREs and 70 frames after each press.
    for (int page = 0; page < 5; page++) {
      press(FIRE);
      frames(70);
      press(FIRE);
      frames(70);
    }
  }
}
