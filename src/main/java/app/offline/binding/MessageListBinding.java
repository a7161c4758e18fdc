/*
 * Abstract binding for the message list page that holds final references to seven views, assigned
 * once in the constructor. It declares no binding variables, so subclasses only wire views.
 */
package app.offline.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageListBinding extends ViewDataBinding {

    public final ImageView backImage;

    public final TextView dateText;
    public final RecyclerView messageList;
    public final ImageView moreImage;
    public final RelativeLayout ovalLayout;
    public final LinearLayout suspensionBar;
    public final View timeDashLine;
    /**
     * Parameters are positional: moreImageView becomes moreImage, relativeLayout becomes
     * ovalLayout, linearLayout becomes suspensionBar and view becomes timeDashLine. Callers must
     * follow this order.
     */
    protected MessageListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView view1, TextView textView, RecyclerView recyclerView,
             ImageView moreImageView,RelativeLayout relativeLayout, LinearLayout linearLayout,View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = view1;
        this.dateText = textView;
        this.messageList = recyclerView;
        this.moreImage = moreImageView;
        this.ovalLayout = relativeLayout;
        this.suspensionBar=linearLayout;
        this.timeDashLine=view;
    }

}
