/*
 * Shows a five-page closing story, fading each page of text in from black, waiting for a confirm
 * key, then fading it out and moving on. state drives update: 0 fades in, 1 waits and shows the
 * continue prompt, and 2 fades out and then advances. After the last page it raises the highest
 * unlocked difficulty and saves. It then pushes a SceneChange to TitleScene, followed by a
 * MessageBox when a new difficulty opened.
 */
package game.scene;

import lib.engine.core.gfx.Painter;
import lib.engine.core.ui.Scene;
import lib.engine.core.ui.TextBox;
import lib.engine.core.util.Colors;
import lib.engine.core.util.Sound;

import dkii.data.Areas;
import dkii.data.GameData;
import dkii.ui.MessageBox;

public final class OpeningScene extends GameScene {
   private final String[] storyTexts = new String[]{"Dũng sĩ Sora Dinh hy sinh chính mình, để cứu lấy nơi mà cậu yêu thương hết mực đang bị ác ma tàn phá. Cuối cùng hòa bình lại đến...", "Eather cùng Yiwen vì đau thương Sora Dinh, bắt đầu khởi hành đến hiệp trợ khắp nơi trong vương quốc. Chuyện về Sora Dinh cũng được Thần Quang Nghị Hội hết sức tán dương và kính trọng.", "Chắc chắn năm sau, Yiwen sẽ trở thành tân lãnh đạo Thần Quang Nghị Hội , và nàng Eather sẽ là trợ thủ đắc lực trung thành nhất với hội. Kế thừa Sora Dinh, cả hai người lặng lẽ bảo vệ sự phồn vinh không dễ gì có được...", "Nhân loại, bị thần linh cùng ác ma cho rằng chỉ là một sinh vật nhỏ bé. Nhưng với niềm tin của mình, họ lại một lần nữa tạo ra huyền thoại... Tuy nhiên, cán cân quyền lực dần dần bị ác ma phá vỡ.", "Thiên quốc lúc này đã truyền một tin khiến cho mọi người không thể tin vào tai mình được... Một chương mới lại bắt đầu"};
   private int state;
   private int pageIndex;
   private int[] fadeColors;
   private int fadeIndex;
   private TextBox textBox;
   private static final String[] difficultyNames = new String[]{"Độ khó bình thường", "Độ khó ác mộng", "Độ khó địa ngục"};

   /**
    * fadeIndex is not reset here. A fade-out leaves it at 0, so the next fade-in starts again
    * from black.
    */
   private void showPage(int page) {
      this.pageIndex = page;
      // The box is built once, on page 0, with a height of screen height minus 176; later pages
      // reuse it with new text.
      if (this.textBox == null) {
         this.textBox = new TextBox(this.storyTexts[this.pageIndex], this.getWidth() - 16, this.getHeight() - 176);
      } else {
         this.textBox.setText(this.storyTexts[this.pageIndex]);
      }

      // colour steps from black up to the text colour
      this.fadeColors = Colors.gradient(0L, 16245951L, 64);
      this.textBox.setColor(0);
      this.textBox.fitToText();
      this.textBox.setPosition(this.getWidth() >> 1, this.getHeight() - this.textBox.getHeight() >> 1);
      this.textBox.setAnchor(17);
   }

   protected final void paintScene(Painter painter) {
      painter.setColor(0);
      painter.fillRect(0, 0, this.getWidth(), this.getHeight());
      this.textBox.paint(painter);
      painter.setColor(16777215);
      if (this.state == 1) {
         painter.drawString("Tiếp tục", 2, this.getHeight() - 2, 36);
      }

   }

   protected final void update() {
      switch(this.state) {
      case 0:
         // With 64 gradient colours the fade-in takes 63 frames, as fadeIndex goes from 0 to 63,
         // and state becomes 1 on the frame after.
         if (this.fadeIndex < this.fadeColors.length - 1) {
            ++this.fadeIndex;
            this.textBox.setColor(this.fadeColors[this.fadeIndex]);
         } else {
            this.state = 1;
         }
         break;
      case 1:
         break;
      case 2:
         // The fade-out walks the same gradient back down to 0. showPage then builds a fresh
         // gradient for the next page, and state 0 fades it in.
         if (this.fadeIndex > 0) {
            --this.fadeIndex;
            this.textBox.setColor(this.fadeColors[this.fadeIndex]);
         } else if (this.pageIndex < this.storyTexts.length - 1) {
            this.showPage(this.pageIndex + 1);
            this.state = 0;
         } else {
            // the next difficulty opens when the current one is the highest reached
            boolean unlocked = GameData.getDifficulty() >= GameData.getMaxDifficulty() && GameData.getDifficulty() < 2;
            // Example: difficulty 1 with max 1 gives unlocked true and a new max of 2, and the
            // message names difficultyNames[2]. At difficulty 2, unlocked stays false, so
            // difficultyNames is never read past its end.
            GameData.setMaxDifficulty(Math.max(GameData.getMaxDifficulty(), GameData.getDifficulty() + 1));
            GameData.save();
            this.push(new SceneChange(new TitleScene()));
            if (unlocked) {
               this.push(new MessageBox(new String[]{"Bản ghi chép đã bảo tồn", Areas.entries[GameData.getArea().getId()].name + difficultyNames[GameData.getDifficulty() + 1] + " đã mở ra"}));
            }
         }
      }

   }

   public final boolean keyPressed(int type, int key) {
      Scene overlay;
      if ((overlay = this.getOverlay()) != null && overlay.isVisible()) {
         return overlay.keyPressed(type, key);
      }
      switch(type) {
      case 1:
         switch(key) {
         case 16:
         case 32:
         case 16384:
            // Keys only act in state 1, so presses during either fade are ignored.
            if (this.state == 1) {
               this.state = 2;
            }
            break;
         default:
            break;
         }
         break;
      default:
         break;
      }

      return false;
   }

   public final void start() {
      Sound.playMusic("/res/music_cover.mid");
      this.showPage(0);
   }
}
