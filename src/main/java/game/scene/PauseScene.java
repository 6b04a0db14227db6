/*
 * Full-screen pause overlay: paint draws a panel over the whole screen with a centred message and
 * two bottom labels. keyPressed hides the overlay on key 32, or has the owner switch to TitleScene
 * on key 64.
 */
package game.scene;

import lib.engine.core.gfx.Painter;
import lib.engine.core.gfx.Screen;
import lib.engine.core.ui.Scene;

import dkii.widget.ScreenRenderer;

public final class PauseScene extends Scene {
   public final void paint(Painter painter) {
      ScreenRenderer.drawPanel(painter, 0, 0, Screen.getInstance().getWidth(), Screen.getInstance().getHeight());
      painter.setColor(16777215);
      painter.drawString("Game paused", Screen.getInstance().getWidth() >> 1, Screen.getInstance().getHeight() >> 1, 3);
      painter.drawString("Tiếp tục", 0, Screen.getInstance().getHeight() - 2, 36);
      painter.drawString("Về menu", Screen.getInstance().getWidth() - 2, Screen.getInstance().getHeight() - 2, 40);
   }

   /**
    * Every path returns false, including unhandled keys and types.
    */
   public final boolean keyPressed(int type, int key) {
      switch(type) {
      case 1:
         switch(key) {
         case 32:
            this.setVisible(false);
            return false;
         case 64:
            this.getOwner().push(new SceneChange(new TitleScene()));
            return false;
         default:
            return false;
         }
      default:
         return false;
      }
   }
}
