// Stand-in for the game's world, which this source does not hold: it names the area and takes the
// keys that lead to the rest of the game (pause, end of the area).
package game.scene;

import engine.ui.toolkit.UIScene;
import lib.engine.core.gfx.Painter;
import lib.engine.core.ui.Scene;

import app.shop.ShopScene;
import dkii.data.Areas;
import dkii.data.GameData;

public final class GameStage extends GameScene {
  public GameStage(int entry, int spawn) {
  }

  protected final void paintScene(Painter painter) {
    painter.setColor(0x203020);
    painter.fillRect(0, 0, getWidth(), getHeight());
    painter.setColor(16245951);
    painter.drawString(Areas.entries[GameData.getArea().getId()].name, getWidth() >> 1, 40, 17);
    painter.drawString("0: Kết thúc khu vực", 8, 100, 20);
    painter.drawString("Phím mềm phải: Tạm dừng", 8, 120, 20);
    painter.drawString("5: Cửa hàng", 8, 140, 20);
  }

  public final boolean keyPressed(int type, int key) {
    Scene overlay = getOverlay();
    if (overlay != null && overlay.isVisible()) {
      return overlay.keyPressed(type, key);
    }
    if (type == 1 && key == 64) {
      push(new PauseScene());
    } else if (type == 1 && (key == 16 || key == 16384)) {
      UIScene shop = new UIScene();
      push(shop);
      shop.show(new ShopScene());
    } else if (type == 1 && key == 512) {
      push(new SceneChange(new OpeningScene()));
    }
    return false;
  }
}
