/*
 * Holds the video page's views, which the layout finds and passes once to the constructor, plus
 * the view model field that a subclass sets and reads when binding. The views are public and
 * final, so other code reaches the player surface, buttons, time labels, seek bar and thumbnail
 * through them while the subclass keeps them up to date.
 */
package app.databinding.albumhorizon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay;
import hik.service.thermalalbum.presentation.AlbumItemViewModel;
import hik.service.yyrj.thermalalbum.util.ThermalSeekbar;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
    public final AugustusWindowDisplay windowDisplay;
    public final ImageView playButton;
    public final TextView currentTimeText;
    public final ImageView fullscreenButton;
    public final ThermalSeekbar progressSeekbar;
    public final ImageView shareButton;
    public final TextView totalTimeText;
    public final RelativeLayout controlLayout;
    public final ImageView thumbnailImage;
    protected AlbumItemViewModel viewModel;

    /**
     * Only stores the references; nothing is bound until the subclass schedules its first pass.
     */
    protected VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AugustusWindowDisplay windowDisplay
        , ImageView playButton
        , TextView currentTimeText
        , ImageView fullscreenButton
        , ThermalSeekbar progressSeekbar
        , ImageView shareButton
        , TextView totalTimeText
        , RelativeLayout controlLayout
        , ImageView thumbnailImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.windowDisplay = windowDisplay;
        this.playButton = playButton;
        this.currentTimeText = currentTimeText;
        this.fullscreenButton = fullscreenButton;
        this.progressSeekbar = progressSeekbar;
        this.shareButton = shareButton;
        this.totalTimeText = totalTimeText;
        this.controlLayout = controlLayout;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * Null until a subclass stores a model.
     */
    public AlbumItemViewModel getViewModel() {
        return viewModel;
    }
}
