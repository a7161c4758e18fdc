/*
 * Binds one fixed position to a click, so a single OnPositionClick handler can serve many views
 * and tell them apart by position.
 */
package app.ui.click;

import android.view.View;

/**
 * @功能 带参数的单击事件
 */
public final class PositionClickListener implements View.OnClickListener {

  final OnPositionClick listener;
  final int position;

  public PositionClickListener(OnPositionClick listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Passes the position stored at construction along with the view that was clicked.
    listener.onPositionClick(position, v);
  }

  public interface OnPositionClick {

    void onPositionClick(int position, View view);
  }
}
