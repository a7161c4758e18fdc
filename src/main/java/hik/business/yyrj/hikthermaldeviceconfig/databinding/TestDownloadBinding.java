/*
 * Holds the container and the test download button from the inflated layout for its subclass; it
 * declares no bindable variables, so callers only read the two final view fields.
 */
package hik.business.yyrj.hikthermaldeviceconfig.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TestDownloadBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Button testDownloadButton;

  protected TestDownloadBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button testDownloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.testDownloadButton = testDownloadButton;
  }
}
