/*
 * Abstract binding for the offline menu screen. It holds final references to thirteen views,
 * assigned once by the subclass constructor, and a protected OfflineViewModel that setModel stores
 * so the subclass can bind its title into titleText.
 */
package app.offline.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hik.business.yyrj.offlinethermal.presentation.offline.FunctionMenu;
import hik.business.yyrj.offlinethermal.presentation.offline.OfflineViewModel;
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer;

public abstract class OfflineMenuBinding extends ViewDataBinding {

    public final TextView box1Text;
    public final TextView box2Text;
    public final TextView box3Text;
    public final TextView cancelText;
    public final FunctionMenu functionMenu;
    public final TextView saveButton;
    /**
     * Written by setModel; while it is null, the implementation's bind pass clears titleText.
     */
    protected OfflineViewModel model;
    public final ImageView testImage;
    public final ImageView thermalImage;
    public final TextView titleText;
    public final LinearLayout boxTempContainer;
    public final FrameLayout mainLayout;
    public final FrameLayout topBarLayout;
    public final SonGoKuBoxContainer rectangleContainer;

    /**
     * Arguments are matched by position, not field order. textView to textView3 become the three
     * box texts, textView4 becomes cancelText, textView5 titleText and textView6 saveButton.
     * frameLayout becomes mainLayout and frameLayout2 topBarLayout. imageView becomes testImage
     * and imageView2 thermalImage.
     */
    protected OfflineMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView textView, TextView textView2,
                                 TextView textView3, LinearLayout linearLayout, TextView textView4, FunctionMenu functionMenu,
                                 TextView textView5, FrameLayout frameLayout,SonGoKuBoxContainer sonGoKuBoxContainer,TextView textView6, ImageView imageView,
                                 ImageView imageView2,FrameLayout frameLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.box1Text = textView;
        this.box2Text = textView2;
        this.box3Text = textView3;
        this.boxTempContainer = linearLayout;
        this.cancelText = textView4;
        this.functionMenu = functionMenu;
        this.titleText = textView5;
        this.mainLayout = frameLayout;
        this.rectangleContainer = sonGoKuBoxContainer;
        this.saveButton = textView6;
        this.testImage = imageView;
        this.thermalImage = imageView2;
        this.topBarLayout = frameLayout2;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(OfflineViewModel offlineViewModel);
}
