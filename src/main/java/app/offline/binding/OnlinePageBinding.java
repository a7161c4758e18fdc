/*
 * Abstract binding for the online page that holds final references to twenty-five views, all
 * assigned once in the constructor. It also keeps two protected OnlineViewModel fields, model and
 * mModel, for subclasses, and leaves setModel abstract.
 */
package app.offline.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import hik.business.yyrj.offlinethermal.presentation.online.OnlineViewModel;
import hik.business.yyrj.offlinethermal.presentation.online.SecondMenuContainer;
import hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL;
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer;
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay;

public abstract class OnlinePageBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final FrameLayout bottomLayout;
    public final ImageView backImage;
    public final SonGoKuBoxContainer boxContainer;
    public final AugustusWindowDisplay augustusDisplay;
    public final FrameLayout overlayLayout;
    public final View divider;
    public final ImageView closeIcon;
    public final ImageView expandImage;
    public final TextView hintText;
    protected OnlineViewModel model;
    public final ImageView deleteImage;
    public final ImageView menuImage;
    public final ImageView modeImage;
    public final TextView subtitleText;
    public final InteruptTouchEventRL touchRootLayout;
    public final TextView titleText;
    public final ImageView pictureImage;
    public final RoundedImageView roundedImage;
    public final ImageView screenshotImage;
    public final SecondMenuContainer secondMenu;
    public final ImageView refreshImage;
    public final FrameLayout topLayout;
    public final TextView tempText;
    public final LinearLayout toolbarLayout;
    public final ImageView shareImage;

    /**
     * A second OnlineViewModel field alongside model; the constructor assigns neither, so both
     * start null.
     */
    protected OnlineViewModel mModel;

    /**
     * Arguments are matched by position, and their numbering does not follow field order.
     * imageView1 to imageView11 become the avatar, back, expand, delete, menu, mode, picture,
     * screenshot, share, close and refresh images. textView1 to textView4 become the hint,
     * subtitle, title and temp texts. frameLayout, frameLayout2 and frameLayout3 become the
     * bottom, overlay and top layouts; linearLayout is the toolbar and view the divider.
     */
    protected OnlinePageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,ImageView imageView1, ImageView imageView2,
                               ImageView imageView3,ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
                                FrameLayout frameLayout,FrameLayout frameLayout2,LinearLayout linearLayout, ImageView imageView8, ImageView imageView9,
                                AugustusWindowDisplay augustusWindowDisplay, TextView textView1, InteruptTouchEventRL interuptTouchEventRL, RoundedImageView roundedImageView,
                            TextView textView2, ImageView imageView10, View view, SonGoKuBoxContainer sonGoKuBoxContainer, TextView textView3,
                                SecondMenuContainer secondMenuContainer,ImageView imageView11, FrameLayout frameLayout3, TextView textView4) {
        // _localFieldCount is passed through unchanged; it sizes the observable slots a subclass
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = imageView1;
        this.bottomLayout = frameLayout;
        this.backImage=imageView2;
        this.boxContainer=sonGoKuBoxContainer;
        this.augustusDisplay = augustusWindowDisplay;
        this.overlayLayout=frameLayout2;
        this.divider= view;
        this.closeIcon=imageView10;
        this.expandImage=imageView3;
        this.hintText=textView1;
        this.deleteImage=imageView4;
        this.menuImage=imageView5;
        this.modeImage=imageView6;
        this.subtitleText=textView2;
        this.touchRootLayout=interuptTouchEventRL;
        this.titleText=textView3;
        this.pictureImage=imageView7;
        this.roundedImage=roundedImageView;
        this.screenshotImage=imageView8;
        this.secondMenu=secondMenuContainer;
        this.refreshImage=imageView11;
        this.topLayout=frameLayout3;
        this.tempText=textView4;
        this.toolbarLayout=linearLayout;
        this.shareImage=imageView9;
    }

    /**
     * Declared abstract, so this class stores no model on its own.
     */
    public abstract void setModel(OnlineViewModel onlineViewModel);
}
