/*
 * Declares the typed handle for the player layout: each view the layout exposes is a public final
 * field filled once by the constructor, and the OnlineViewModel those views read from sits in a
 * protected field that a concrete subclass fills through setViewModel and then uses for text,
 * visibility, button states and click handling.
 */
package app.tvonline.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import hik.business.yyrj.tvisiononline.presentation.OnlineViewModel;
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

  public final ImageView captureButton;

  public final ImageView recordButton;

  public final ImageView zoomInButton;

  public final ImageView fullscreenButton;

  public final ImageView ptzButton;

  public final ImageView reserveButton;

  public final ImageView backButton;

  public final ImageView switchButton;

  public final AugustusWindowDisplay windowDisplay;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public final RoundedImageView previewImage;

  public final TextView subtitleText;

  public final TextView moreText;

  public final FrameLayout bottomBar;

  public final ImageView liveButton;

  public final FrameLayout liveViewWindow;

  public final ImageView closeButton;

  /**
   * Starts null; the implementation's bindings and click handlers each treat a null model as
   * nothing to read or call.
   */
  protected OnlineViewModel viewModel;

  /**
   * Takes views the subclass has already located and stores them as given; localFieldCount goes to
   * ViewDataBinding, which sizes the observer slots with it (the implementation passes 13, for
   * slots 0 to 12).
   */
  protected PlayerLayoutBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView captureButton, ImageView recordButton,
      ImageView zoomInButton, ImageView fullscreenButton, ImageView ptzButton,
      ImageView reserveButton, ImageView backButton, ImageView switchButton,
      AugustusWindowDisplay windowDisplay, TextView titleText, ConstraintLayout rootLayout,
      RoundedImageView previewImage, TextView subtitleText, TextView moreText,
      FrameLayout bottomBar, ImageView liveButton, FrameLayout liveViewWindow,
      ImageView closeButton) {
    super(bindingComponent, root, localFieldCount);
    this.captureButton = captureButton;
    this.recordButton = recordButton;
    this.zoomInButton = zoomInButton;
    this.fullscreenButton = fullscreenButton;
    this.ptzButton = ptzButton;
    this.reserveButton = reserveButton;
    this.backButton = backButton;
    this.switchButton = switchButton;
    this.windowDisplay = windowDisplay;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.previewImage = previewImage;
    this.subtitleText = subtitleText;
    this.moreText = moreText;
    this.bottomBar = bottomBar;
    this.liveButton = liveButton;
    this.liveViewWindow = liveViewWindow;
    this.closeButton = closeButton;
  }

  /**
   * An implementation must store the model and schedule a rebind so the views pick up the model's
   * observables.
   */
  public abstract void setViewModel(OnlineViewModel viewModel);
}
