/*
 * Declares the alarm page binding contract: six view references, fixed once at construction, and a
 * protected AlarmViewModel slot. The subclass fills that slot through setAlarm and reads it when
 * it rebinds the texts.
 */
package app.offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmViewModel;
import hik.pm.widget.pageindicator.PageIndicatorsView;

public abstract class AlarmPageBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final ImageView deleteImage;
    protected AlarmViewModel alarm;
    public final PageIndicatorsView pageIndicator;
    public final ImageView registeredImage;
    public final TextView statusText;
    public final ViewPager pager;

    /**
     * Arguments are matched by position, not by field order: view1 becomes backImage, view2
     * deleteImage and view3 registeredImage. A caller must pass the views in exactly this
     * sequence.
     */
    protected AlarmPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView view1,
                               TextView textView, ImageView view2, PageIndicatorsView pageIndicatorsView,
                               ImageView view3, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = view1;
        this.statusText = textView;
        this.deleteImage = view2;
        this.pageIndicator = pageIndicatorsView;
        this.registeredImage = view3;
        this.pager = viewPager;
    }

    public abstract void setAlarm(AlarmViewModel alarmViewModel);
}
