/*
 * Modal screen for buying potions at 20 gold each. It shows current gold, the total price and a
 * quantity counter bounded by the free potion room, which is capacity minus count from GameData.
 * Direction keys change the quantity through setQuantity, which keeps the counter text and the
 * price in step. Confirm charges the gold and adds the potions, and back just hides the screen.
 * handleKey returns false on every path.
 */
package app.shop;

import dkii.data.GameData;
import dkii.data.view.NumberView;
import dkii.widget.MessageBox;
import dkii.widget.ScreenRenderer;
import engine.ui.toolkit.device.Device;
import engine.ui.toolkit.widget.Label;
import engine.ui.toolkit.widget.Panel;

public final class BuyConsumableScreen extends MenuScreen {
  
  private Panel panel;
  
  private NumberView costLabel;
  
  private int quantity;
  
  private Label quantityLabel;
  

  public BuyConsumableScreen() {
    setSoftKeys(null, "Quay lại");
    // The screen is full width and 100 pixels tall, centred vertically: for a 320-pixel screen, y
    // = (320 - 100) >> 1 = 110.
    setBounds(0, 
      (Device.getInstance().getScreenHeight() - 100) >> 1,
      Device.getInstance().getScreenWidth(), 100);
  }
  
  protected final void buildLayout(Panel layout) {
    super.buildLayout(layout);
    quantity = 0;
    add(panel = new Panel(0, 0, getWidth(), getHeight()));
    panel.add(new ScreenRenderer(
      0, 0, panel.getWidth(), panel.getHeight()));
    panel.add(new Label("Kim tệ", 12, 28, 36, 
      11227394, 16245951,
      true));
    panel.add(new NumberView(GameData.getGold(), 80, 26));
    panel.add(new Label("Mua sắm giá cả", 12, 48, 36, 
      11227394, 16245951,
      true));
    panel.add(costLabel = new NumberView(quantity*20, 80, 46));
    panel.add(new Label("Mua sắm số lượng", 12, 68, 36, 
      11227394, 16245951,
      true));
    // Text is "< quantity/room >", so a capacity of 10 with 3 potions held shows "< 0/7 >".
    panel.add(quantityLabel = new Label(
      "< " + quantity 
        + "/" + (GameData.getPotionCapacity() - GameData.getPotionCount()) 
        + " >", 
      120, 68, 33, 
      11227394, 16245951,
      true));
    setSoftKeys("Xác nhận", "Quay lại");
  }

  /**
   * Callers keep n within 0..room, because this method does no bounds check of its own.
   */
  private void setQuantity(int n) {
    quantity = n;
    quantityLabel.setText(
      "< " + quantity 
        + "/" + (GameData.getPotionCapacity() - GameData.getPotionCount()) 
        + " >");
    costLabel.setValue(quantity*20);
  }

  public final boolean handleKey(int type, int code) {
    switch (type) {
    case 1:
      switch (code) {
      // confirm: buy, then close
      case 16:
      case 32:
      case 16384:
        int cost = quantity*20;
        // With quantity 0 the cost is 0, so confirming closes the screen without buying anything.
        // With enough gold the case falls through into the back case and hides the screen; with
        // too little it shows a message and breaks, which leaves the screen open.
        if (GameData.getGold() >= cost) {
          GameData.spendGold(cost);
          GameData.setPotionCount(GameData.getPotionCount() + quantity);
        } else {
          getScene().show(new MessageBox("Kim tệ không đủ"));
          break;
        }
      // back
      case 64:
        setVisible(false);
        break;
      }
      break;
    case 2:
      switch (code) {
      // up: none
      case 1:
      case 2048:
        setQuantity(0);
        break;
      // down: as many as still fit
      case 2:
      case 131072:
        setQuantity(GameData.getPotionCapacity() - GameData.getPotionCount());
        break;
      // left
      case 4:
      case 8192:
        if (quantity > 0) setQuantity(quantity - 1);
        break;
      // right
      case 8:
      case 32768:
        if (quantity < (GameData.getPotionCapacity() - GameData.getPotionCount())) {
          setQuantity(quantity + 1);
        }
        break;
      }
      break;
    }
    return false;
  }

}
