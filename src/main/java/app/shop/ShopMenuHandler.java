/*
 * Option menu owned by a ShopScene that acts on each button label. Leaving closes the shop, and
 * talking advances or restarts its dialog. The other listed labels open a matching screen through
 * the scene and close the shop. Keys are handled only while the owner's state is 1, and the back
 * key closes the owner before the normal menu handling runs.
 */
package app.shop;

import dkii.data.GameData;
import dkii.widget.MessageBox;
import dkii.widget.OptionMenu;
import engine.ui.toolkit.util.RandomUtil;

public final class ShopMenuHandler extends OptionMenu {

  public ShopMenuHandler(ShopScene shop,
      String [] options, int orientation, int width) {
    super(shop, options, orientation, width);
  }

  public final void onButtonPressed(String option) {
    final ShopScene shop = (ShopScene) getOwner();
    // Labels not listed in this chain do nothing.
    if (option.equals("Rời đi")) {
      shop.close();
    } else if (option.equals("Đối thoại")) {
      // once the dialog has run out, show a random line
      if (ShopScene.dialogOf(shop).isFinished()) {
        ShopScene.dialogOf(shop).setText(ShopScene.dialogLines[
            RandomUtil.nextInt(ShopScene.dialogLines.length)]);
      } else {
        ShopScene.dialogOf(shop).nextPage();
      }
    } else if (option.equals("Mở rương chứa đồ")) {
      // This branch closes the shop before showing the screen, while the other screen branches
      // show the screen first and close afterwards.
      shop.close();
      ShopScene.sceneOf(shop).show(new StorageScreen());
    } else if (option.equals("Trang bị cường hóa")) {
      ShopScene.sceneOf(shop).show(new EnhanceScreen());
      shop.close();
    } else if (option.equals("Mua dược phẩm")) {
      // With no free potion room a message box is shown instead of the buy screen; the shop closes
      // either way.
      if (GameData.getPotionCount() >= GameData.getPotionCapacity()) {
        ShopScene.sceneOf(shop).show(
          new MessageBox("Đã đủ, không cần mua thêm"));
      } else {
        ShopScene.sceneOf(shop).show(new BuyConsumableScreen());
      }
      shop.close();
    } else if (option.equals("Mua bán trang bị")) {
      ShopScene.sceneOf(shop).show(new BuyEquipmentScreen());
      shop.close();
    } else if (option.equals("Trang bị giám định")) {
      ShopScene.sceneOf(shop).show(new AppraiseScreen());
      shop.close();
    } else if (option.equals("Mua sắm bảo vật")) {
      ShopScene.sceneOf(shop).show(new BuyRelicScreen());
      shop.close();
    } else if (option.equals("Trang bị cá độ")) {
      ShopScene.sceneOf(shop).show(new GambleScreen());
      shop.close();
    } else if (option.equals("Cứu cực cường hóa")) {
      ShopScene.sceneOf(shop).show(new UltimateEnhanceScreen());
      shop.close();
    }
  }

  public final boolean handleKey(int type, int code) {
    if (getOwner().getState() == 1) {
      switch (type) {
      case 1:
        switch (code) {
        // back
        case 64:
          getOwner().close();
          return super.handleKey(type, code);
        }
        return super.handleKey(type, code);
      }
    } else {
      // In any other owner state, keys are neither consumed here nor handed on to OptionMenu.
      return false;
    }
    return super.handleKey(type, code);
  }

}
