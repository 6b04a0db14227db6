/*
 * Plays a four-page intro story before the first stage. start plays music and calls showPage(0),
 * which builds the one shared text box. update scrolls the text on pages 0 to 2 and steps a colour
 * fade on page 3. keyPressed moves through the pages, ends the fade, and finally pushes a
 * SceneChange to a GameStage, with the finished flag allowing only one such push from either the
 * confirm keys or key 64. start must run before any paint, update or key call, since they all use
 * textBox.
 */
package game.scene;

import lib.engine.core.gfx.Painter;
import lib.engine.core.ui.Scene;
import lib.engine.core.ui.TextBox;
import lib.engine.core.util.Colors;
import lib.engine.core.util.Resources;
import lib.engine.core.util.Sound;

import javax.microedition.lcdui.Image;

public final class IntroScene extends GameScene {
   private final String[] introTexts = new String[]{"Đó là thời đại của sự hỗn loạn, Thiên quốc Thánh Khiết Chi Linh cùng Địa Ngục Hỏa Vương bị cuốn vào một cuộc tranh đấu liên quan đến vận mệnh của cả nhân loại. Thánh Quang cùng lực lượng tà ác giao tranh ngày đêm, không ai biết rõ trận giao tranh này kéo dài bao lâu, thế giới hoàn toàn bị hủy diệt...", "Thẳng tiến đến Delano, Thần Quang Nghị Hội tham gia cuộc chiến, cùng thần linh đánh bại ác ma. Thắng lợi cuối cùng cũng nghiêng về họ và thần linh. Thế giới hỗn độn bị phá tan và xuất hiện một thế giới mới phồn vinh hơn. Thời gian trôi qua, sự việc này dần dần chìm vào quá khứ, cuối cùng trở thành một truyền thuyết mà nhiều người lãng quên...", "Nhưng mà, ác ma không dừng lại ở đó, bọn chúng ở dưới lòng đất. Trong màn đêm Hắc Ám, chúng chỉnh đốn lực lượng, đợi thời cơ... Nhưng may mắn thay, Thần Quang Nghị Hội trong truyền thuyết không bị giải tán, mà vẫn bí mật tồn tại, đang âm thầm bảo vệ sự phồn vinh không dễ gì đạt được này...", "Châm ngôn Delano: Ai có thể nhìn thấy thiên đường và địa ngục? Đừng bận tâm mà đi tìm hiểu điều đó. Đến lúc thích hợp, vận mệnh của ngươi sẽ chỉ hướng."};
   private Image image;
   private int pageIndex;
   /**
    * Built only on page 3 and null before that, so every read of fadeColors must come after a
    * pageIndex < 3 check.
    */
   private int[] fadeColors;
   private int fadeIndex;
   private TextBox textBox;
   private String label;
   private boolean finished;

   /**
    * Only pages 0 and 1 load an image, named from the page number. The text box is built on the
    * first call and only re-texted after that, so it keeps its earlier size and position unless
    * page 2 or 3 changes them.
    */
   private void showPage(int page) {
      this.pageIndex = page;
      if (this.pageIndex < 2) {
         this.image = Resources.loadImage("story" + page + ".img");
      } else {
         this.image = null;
      }

      if (this.textBox == null) {
         this.textBox = new TextBox(this.introTexts[page], this.getWidth() - 16, 80);
         this.textBox.setPosition(4 + 8, 120 + 34);
         this.textBox.setScrollSpeed(1);
         this.textBox.setColor(16245951);
         this.textBox.setAutoScroll(false);
      } else {
         this.textBox.setText(this.introTexts[page]);
      }

      if (page == 2) {
         this.textBox.setSize(this.getWidth() - 16, this.getHeight() - 16);
         this.textBox.setText(this.introTexts[page]);
         // Subtraction binds before the shift, so this is (screen height - box height) / 2. For a
         // 320-high screen and a 304-high box, the top lands at 8.
         this.textBox.setPosition(4 + 8, this.getHeight() - this.textBox.getHeight() >> 1);
      }

      if (page == 3) {
         // last page fades in from black
         this.fadeColors = Colors.gradient(0L, 16245951L, 64);
         this.textBox.setColor(0);
         this.textBox.fitToText();
         // fadeIndex has not moved before this page, so it is still 0 and indexes the first
         // gradient entry.
         this.textBox.setPosition(this.getWidth() >> 1, this.getHeight() - this.textBox.getHeight() >> 1);
         this.textBox.setAnchor(17);
      }

   }

   protected final void paintScene(Painter painter) {
      painter.setColor(0);
      painter.fillRect(0, 0, this.getWidth(), this.getHeight());
      if (this.image != null) {
         painter.drawImage(this.image, 0, 12, 0);
      }

      this.textBox.paint(painter);
      painter.setColor(16777215);
      painter.drawString(this.label, 2, this.getHeight() - 2, 36);
      painter.drawString("Skip", this.getWidth() - 2, this.getHeight() - 2, 40);
   }

   protected final void update() {
      // On a frame where auto-scroll is off, it is only switched on and nothing scrolls. On page 3
      // each frame moves one gradient step: with 64 colours, fadeIndex climbs from 0 to 63 over 63
      // frames, and after that the label becomes "End".
      if (this.textBox.isAutoScroll()) {
         if (this.pageIndex < 3) {
            this.textBox.scroll();
         } else if (this.fadeIndex < this.fadeColors.length - 1) {
            ++this.fadeIndex;
            this.textBox.setColor(this.fadeColors[this.fadeIndex]);
         } else {
            this.label = "End";
         }
      } else {
         this.textBox.setAutoScroll(true);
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
            // Keys 16, 32 and 16384 share one action. If the text is not at its end, pages 0 to 2
            // jump to the end. Once it is at the end, the page advances, an unfinished page-3 fade
            // jumps to its last colour, and a further press leaves the intro.
            if (this.textBox.isAtEnd()) {
               if (this.pageIndex < 3) {
                  this.showPage(this.pageIndex + 1);
               } else if (this.fadeIndex < this.fadeColors.length - 1) {
                  this.fadeIndex = this.fadeColors.length - 1;
                  this.textBox.setColor(this.fadeColors[this.fadeIndex]);
                  this.label = "End";
               } else if (!this.finished) {
                  this.finished = true;
                  this.getOwner().push(new SceneChange(new GameStage(-1, 0)));
               }
            } else if (this.pageIndex < 3) {
               this.textBox.scrollToEnd();
            }
            break;
         case 64:
            if (!this.finished) {
               this.finished = true;
               this.getOwner().push(new SceneChange(new GameStage(-1, 0)));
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
      Sound.playMusic("/res/music_world.mid");
      this.showPage(0);
      this.label = "Tua nhanh";
   }

   public final void release() {
      super.release();
   }
}
