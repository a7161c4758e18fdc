/*
 * Passes a view click on to the shared ClickHandler together with the list position captured at
 * construction, so one handler can tell which item was tapped.
 */
package hik.business.yyrj.hikthermaldeviceconfig.listener;

import android.view.View;

public final class DeviceSettingClickListener implements View.OnClickListener
{
  final ClickHandler handler;

  final int position;

  public DeviceSettingClickListener(ClickHandler handler, int position)
  {
    this.handler = handler;

    this.position = position;
  }

  @Override public void onClick(View view)
  {
    handler.onItemClick(position, view);
  }

  public interface ClickHandler
  {
    void onItemClick(int position, View view);
  }
}
