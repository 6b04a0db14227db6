/*
 * Shows an int as a label styled like GridScreen's gold caption, 2 px below y; setValue replaces
 * its text.
 */
package dkii.data.view;

import engine.ui.toolkit.widget.Label;

/**
 * A number shown as an outlined label.
 */
public final class NumberView extends Label {

  public NumberView(int value, int x, int y) {
    super(String.valueOf(value), x, y + 2, 36, 11227394, 16245951, true);
  }

  public Label getLabel() {
    return this;
  }

  public void setValue(int value) {
    setText(String.valueOf(value));
  }
}
