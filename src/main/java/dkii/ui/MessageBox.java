/*
 * The constructor shows the widget at once, so a new instance is ready to display.
 */
package dkii.ui;

import engine.ui.toolkit.UIScene;

/**
 * The message box as a scene of its own: a window host showing one dkii.widget.MessageBox, gone
 * once that is closed.
 */
public final class MessageBox extends UIScene {

  public MessageBox(String [] lines) {
    show(new dkii.widget.MessageBox(lines));
  }
}
