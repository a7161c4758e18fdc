package com.hikvision.thermal.click;

import android.view.View;

/**
 * listener 点击索引.
 */
public final class IndexedClickListener implements View.OnClickListener {
  /**
   * 点击索引回调.
   */
  public interface ItemClickCallback {
    /**
     * listener 点击回调.
     *
     * @param position listener 点击位置
     * @param view     被点击的 view
     */
    void onItemClick(int position, View view);
  }

  final ItemClickCallback callback;

  /**
   * listener 点击位置.
   */
  final int position;

  /**
   * The position is fixed when the listener is built, so a recycled view needs a new listener once
   * its position changes.
   */
  public IndexedClickListener(ItemClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Passes the stored position and the view that was clicked straight to the callback.
    callback.onItemClick(position, v);
  }
}
