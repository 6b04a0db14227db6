/*
 * Builds the counter scene each time it is shown: a shopkeeper dialog three lines tall at the top,
 * with the ten shop options below it. Every key goes straight to the ShopMenuHandler. The
 * package-level dialogOf and sceneOf give other code in the package a shop's dialog and scene.
 */
package app.shop;

import dkii.widget.ScreenRenderer;
import engine.ui.toolkit.UIScene;
import engine.ui.toolkit.widget.Panel;
import lib.engine.core.gfx.Painter;
import lib.engine.core.ui.TextBox;

import javax.microedition.lcdui.Font;

/**
 * The shop counter: the shopkeeper's dialog over the menu of the shop's ten options.
 */
public final class ShopScene extends MenuScreen {

  static final String [] dialogLines = new String [] {
    "Hàng tốt giá phải chăng, cứ từ từ mà xem.",
    "Trang bị chưa giám định có khi lại là báu vật đấy.",
    "Rương chứa đồ giữ hộ ngươi những món chưa dùng tới.",
    "Cường hóa càng cao thì giá càng đắt, nhớ đấy."
  };

  private static final String [] options = new String [] {
    "Đối thoại", "Mua dược phẩm", "Mua bán trang bị", "Trang bị giám định", "Trang bị cường hóa",
    "Mua sắm bảo vật", "Mở rương chứa đồ", "Trang bị cá độ", "Cứu cực cường hóa", "Rời đi"
  };

  /** The shopkeeper's words, a page of three lines at a time. */
  static final class Dialog extends TextBox {

    Dialog(String text, int width, int height) {
      super(text, width, height);
      // Scrolling by the whole box height makes each scroll show a fresh page.
      setScrollSpeed(height);
    }

    boolean isFinished() {
      return isAtEnd();
    }

    void nextPage() {
      scroll();
    }
  }

  private Dialog dialog;

  private ShopMenuHandler handler;

  public ShopScene() {
    setSoftKeys("Chọn", "Rời đi");
  }

  protected final void buildLayout(Panel layout) {
    layout.add(new ScreenRenderer(0, 0, getWidth(), getHeight()));
    // The dialog is 16 px narrower than the screen, which leaves 8 px margins once it is placed at
    // x 8.
    dialog = new Dialog("Chào mừng lữ khách đến cửa hàng của ta! Dược phẩm, trang bị, bảo vật, "
      + "ở đây cái gì cũng có. Ngươi cần giám định hay cường hóa trang bị, ta cũng làm được. "
      + "Mà nếu muốn thử vận may, hãy thử trang bị cá độ xem sao.",
      getWidth() - 16, 3 * Font.getDefaultFont().getHeight());
    dialog.setPosition(8, 8);
    dialog.setColor(16245951);
    layout.add(handler = new ShopMenuHandler(this, options, 1, getWidth() - 16));
    // This places the options 8 px below the dialog, which itself starts at y 8.
    handler.moveTo(8, 16 + dialog.getHeight());
  }

  public final void paint(Painter painter) {
    super.paint(painter);
    // The dialog is not added to the layout, so it is painted here, over the children.
    dialog.paint(painter);
  }

  public final boolean handleKey(int type, int code) {
    // MenuScreen's back-key close is not reached from here; the handler's answer is the whole
    // result.
    return handler.handleKey(type, code);
  }

  static Dialog dialogOf(ShopScene shop) {
    return shop.dialog;
  }

  static UIScene sceneOf(ShopScene shop) {
    return shop.getScene();
  }
}
