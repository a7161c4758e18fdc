/*
 * Builds a centered, dimmed message dialog with an optional title, details text, image or
 * caller-supplied view and up to two buttons, animated in and out. Content setters store values,
 * turn on has-flags and write to views only once they are bound; onCreate binds the layout, calls
 * onInitialized, then updateViews replays the stored content, so configuration may happen before
 * show. Animated cancel, and clicks on buttons without listeners, go through dismissWithAnimation,
 * which records the cancelled flag and starts the closing animations; when the hide animation
 * ends, its listener finishes through finishCancel or finishDismiss according to that flag.
 */
package hik.pm.widget.sweetdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 自定义消息提示对话框。
 */
public class SweetDialog extends Dialog implements View.OnClickListener {

    /** view fields */
    private LinearLayout backgroundLayout;

    private LinearLayout contentLayout;

    private TextView titleView;

    private TextView detailsView;

    /**
     * Caller-supplied content; held here until updateViews appends it to contentLayout.
     */
    private View customView;

    // content view
    protected View contentView;

    protected FrameLayout imageFrame;

    protected ImageView customImage;

    private LinearLayout buttonLayout;
    private View buttonDivider;
    private Button leftButton;
    private Button rightButton;

    // layout properties
    private boolean hasLeftButton = false;
    /**
     * The has-flags record which parts were set; updateViews turns them into visibility before
     * replaying texts, and every text or image setter turns its flag on.
     */
    private boolean hasRightButton = false;
    private boolean hasTitle = false;
    private boolean hasDetails = false;
    private boolean hasImage = false;

    /**
     * Passed to Dialog.setCancelable only in onCreate, so it must be settled before the dialog is
     * first shown.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = false;
    private boolean showAnimationEnabled = true;
    /**
     * While true, cancel() routes through the closing animations and the real cancel happens in
     * finishCancel once they end.
     */
    private boolean animateOnCancel = true;
    /**
     * Read once by the constructor to load the show animation, so that animation is fixed when the
     * dialog is built.
     */
    private int showAnimRes = AnimationResources.widget_sd_dialog_in;
    // radius in dp-unit.
    protected float cornerRadiusDp = 6f;
    // padding for non-button layout, in dp-unit.
    protected float contentPaddingDp = 10f;

    /**
     * Holds a color resource id, not a color value; bindViews resolves it with
     * ContextCompat.getColor, so setBackgroundColor must be given a resource id.
     */
    private int backgroundColor = ColorResources.widget_sd_dialog_bg_color;

    /**
     * Strength of the dim applied behind the window in onCreate, from 0 for none to 1 for full.
     */
    private float dimAmount = 0.5f;

    // listeners.
    private ButtonClickListener leftButtonListener;
    /**
     * A null listener means a click on that button closes the dialog itself.
     */
    private ButtonClickListener rightButtonListener;

    // animations.
    private AnimationSet showAnimation;
    /**
     * Its listener hides the content view when it ends and then finishes the dialog, so this
     * animation is what actually closes it.
     */
    private AnimationSet hideAnimation;
    /**
     * Runs for 120 ms beside the hide animation and fades the whole window, not just the view it
     * is started on.
     */
    private Animation fadeOutAnimation;

    // internal data model
    boolean cancelled;
    /**
     * Kept for resolving the resource ids passed to the setters.
     */
    protected final Context context;

    /** text color fields */
    private int normalTextColor;
    private int highlightTextColor;

    // default text fields.
    private String defaultTitle;
    private String defaultDetails;
    private String defaultLeftText;
    private String defaultRightText;

    private Drawable defaultImage;

    // dialog flexible data.
    private String titleText;
    private String detailsText;
    private String leftText;
    private String rightText;
    private Drawable imageDrawable;
    private int leftTextColor;
    private int rightTextColor;

    /**
     * Loads both animation sets (the resources must hold sets because of the casts), wires the
     * hide listener, resolves colors, texts and the default image, then seeds each displayed value
     * with its default so updateViews has something to apply.
     */
    public SweetDialog(Context context) {
        super(context, StyleResources.widget_sd_dialog_style);
        this.context = context;
        showAnimation = (AnimationSet) AnimationLoader.load(getContext(), showAnimRes);
        hideAnimation = (AnimationSet) AnimationLoader.load(getContext(), AnimationResources.widget_sd_dialog_out);
        hideAnimation.setAnimationListener(new DialogAnimationListener(this));
        fadeOutAnimation = new FadeOutAnimation(this);
        fadeOutAnimation.setDuration(120L);
        normalTextColor = ContextCompat.getColor(context, ColorResources.widget_sd_button_text_normal);
        highlightTextColor = ContextCompat.getColor(context, ColorResources.widget_sd_button_text_hightlight);
        defaultTitle = context.getString(StringResources.widget_sd_default_title_text);
        defaultDetails = context.getString(StringResources.widget_sd_default_details_text);
        defaultLeftText = context.getString(StringResources.widget_sd_default_left_button_text);
        defaultRightText = context.getString(StringResources.widget_sd_default_right_button_text);
        defaultImage = ContextCompat.getDrawable(context, WidgetImageResources.widget_sd_default_image);
        titleText = defaultTitle;
        detailsText = defaultDetails;
        leftText = defaultLeftText;
        rightText = defaultRightText;
        leftTextColor = normalTextColor;
        rightTextColor = leftTextColor;
        imageDrawable = defaultImage;
    }

    /**
     * whether the dialog would be canceled when users tap the area outside
     * of the dialog window.
     * @param state
     * @return
     */
    public SweetDialog setCancelOnOutsideTouch(boolean state) {
        // Turning outside-touch cancel on also forces cancelable to true; turning it off leaves
        // cancelable unchanged. Both are applied only in onCreate.
        this.canceledOnTouchOutside = state;
        if(canceledOnTouchOutside) {
            this.cancelable = true;
        }
        return this;
    }

    /**
     * set the background color of the dialog.
     * @param color
     * @return
     */
    public SweetDialog setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /***************************************************************************************
     * internal configuration methods.
     **************************************************************************************/

    /**
     * 更新按钮的显示状态。
     * @return
     */
    private SweetDialog updateButtons() {
        // The button bar and divider show when at least one button is enabled; each button's
        // visibility then follows its own flag.
        setButtonsVisibility(hasLeftButton || hasRightButton);
        setLeftButtonVisibility(hasLeftButton);
        setRightButtonVisibility(hasRightButton);
        // Backgrounds match the corner shape: with both buttons, left and right get their own side
        // shapes; with only one, that button gets the single shape; with none, no background is
        // set.
        if(hasLeftButton && hasRightButton) {
            leftButton.setBackgroundResource(DrawableResources.widget_sd_button_bg_left);
            rightButton.setBackgroundResource(DrawableResources.widget_sd_button_bg_right);
        } else if(hasLeftButton) {
            leftButton.setBackgroundResource(DrawableResources.widget_sd_button_bg_single);
        } else if(hasRightButton) {
            rightButton.setBackgroundResource(DrawableResources.widget_sd_button_bg_single);
        }
        return this;
    }

    private SweetDialog setLeftButtonVisibility(boolean vis) {
        if(leftButton != null) {
            leftButton.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    private SweetDialog setRightButtonVisibility(boolean vis) {
        if(rightButton != null) {
            rightButton.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    private SweetDialog setTitleVisibility(boolean vis) {
        if(titleView != null) {
            titleView.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    @Override
    public void cancel() {
        // The animated path ends in finishCancel, which calls Dialog.cancel directly so this
        // override is not entered again.
        if(animateOnCancel) {
            dismissWithAnimation(true);
        } else {
            super.cancel();
        }
    }

    /**
     * 设置右侧按钮的文本颜色
     * @param color
     * @return
     */
    public SweetDialog setRightButtonColor(int color) {
        hasRightButton = true;
        // The argument is a color resource id, resolved here; this also marks the right button as
        // shown for the next updateViews.
        rightTextColor = ContextCompat.getColor(context, color);
        applyRightTextColor();
        return this;
    }

    /**
     * 使用资源ID指定对话框的标题文本。
     * @param messageId
     */
    public SweetDialog setTitleResource(int messageId) {
        // Resolved to text at once, so the title then behaves exactly as if setDialogTitle had
        // been called.
        setDialogTitle(context.getString(messageId));
        return this;
    }

    /** button click listener implementation */
    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; a listener takes full charge of the click, including
        // closing the dialog, while no listener closes it with the cancelled flag cleared.
        if(v.getId() == IdResources.left_button) {
            if(leftButtonListener != null) {
                leftButtonListener.onButtonClick(this);
            } else {
                dismissWithoutAnimation();
            }
        } else if(v.getId() == IdResources.right_button) {
            if(rightButtonListener != null) {
                rightButtonListener.onButtonClick(this);
            } else {
                dismissWithoutAnimation();
            }
        }
    }

    /**
     * 初始化对话框
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content must be set before the decor's content view is looked up below and before
        // bindViews searches for ids.
        setContentView(LayoutResources.widget_sd_dialog_layout);

        setCancelable(cancelable);

        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        // contentView becoming non-null is what lets updateViews do anything, and it is the view
        // the show and hide animations run on.
        this.contentView = window.getDecorView()
                .findViewById(android.R.id.content);
        // A transparent window background lets the rounded GradientDrawable set in bindViews show
        // its corners.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FLAG_DIM_BEHIND is what makes dimAmount take effect; gravity then centers the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        bindViews();

        // Subclasses hook in here with views already bound but before stored values are applied.
        onInitialized();

        updateViews(true);
    }

    /**
     * start the show animation after the dialog shows.
     */
    @Override
    protected void onStart() {
        // Runs on every start, so each time the dialog is shown the content animates in again.
        contentView.startAnimation(showAnimation);
    }

    /**
     * set the rounded background of this dialog.
     * @param backgroundColor       the color of the background of the dialog.
     * @param cornerRadiusPixels    the corner radius in pixels-unit.
     */
    private void applyRoundedBackground(int backgroundColor, int cornerRadiusPixels) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadiusPixels);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        // setBackground exists from API 16 (JELLY_BEAN); older systems use the deprecated
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            backgroundLayout.setBackground(drawable);
        } else {
            backgroundLayout.setBackgroundDrawable(drawable);
        }
    }

    /***************************************************************************************
     * view finding and configuration methods.
     **************************************************************************************/
    private void bindViews() {

        /** ============================ background layout bindings ======================== */
        backgroundLayout = findViewById(IdResources.background);

        // Converted from dp to pixels and truncated; for example 6 dp gives 12 px at density 2.0
        // and 9 px at density 1.5.
        int corner = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp,
                getContext().getResources().getDisplayMetrics());
        // backgroundColor is a resource id, so it is resolved to a color before building the
        // drawable.
        applyRoundedBackground(ContextCompat.getColor(getContext(), backgroundColor), corner);

        /** ============================ content view layout bindings ======================== */
        contentLayout = findViewById(IdResources.non_button_layout);

        // Same conversion for padding, read only here: 10 dp at density 1.5 gives 15 px, applied
        // to all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, contentPaddingDp,
                getContext().getResources().getDisplayMetrics());
        contentLayout.setPadding(padding, padding, padding, padding);

        /** ============================ detail information view binds ======================== */
        titleView = findViewById(IdResources.title_text);
        detailsView = findViewById(IdResources.details_text);

        // 自定义View会在updateViews中被添加入contentLayout中。
        imageFrame = findViewById(IdResources.image_frame);
        customImage = findViewById(IdResources.custom_image);

        /** ============================ button layout bindings ======================== */
        buttonLayout = findViewById(IdResources.button_layout);
        buttonDivider = findViewById(IdResources.button_top_divider);
        leftButton = findViewById(IdResources.left_button);
        rightButton = findViewById(IdResources.right_button);

        // Both buttons report to onClick, which tells them apart by id.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    // append custom view into contentLayout.
    private void addCustomView() {
        // Does nothing until both the layout is bound and a custom view has been set.
        if(contentLayout != null && customView != null) {
            contentLayout.addView(customView);
        }
    }

    /**
     * Writes the stored color only if the button is bound; updateViews applies it again after
     * creation.
     */
    private void applyRightTextColor() {
        if(rightButton != null) {
            rightButton.setTextColor(rightTextColor);
        }
    }

    /**
     * 使用资源ID指定对话框左侧按钮的文本。
     * @param messageId
     */
    public SweetDialog setLeftButtonResource(int messageId) {
        setLeftButtonText(context.getString(messageId));
        return this;
    }

    public SweetDialog setLeftButtonText(String message) {
        // Marks the left button as shown for the next updateViews; on a live dialog the text
        // changes now, but visibility only changes when updateButtons runs.
        hasLeftButton = true;
        // null falls back to the default left text rather than clearing the button.
        this.leftText = message == null ? defaultLeftText : message;
        if(leftButton != null) {
            leftButton.setText(leftText);
        }
        return this;
    }

    private void applyLeftTextColor() {
        if(leftButton != null) {
            leftButton.setTextColor(leftTextColor);
        }
    }

    private SweetDialog setDetailsVisibility(boolean vis) {
        if(detailsView != null) {
            detailsView.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 直接指定对话框的标题文本。
     * @param dialogTitle
     */
    public SweetDialog setDialogTitle(String dialogTitle) {
        // Marks the title as set; after creation this updates the text but not the title's
        // visibility.
        hasTitle = true;
        // null falls back to the default title text.
        this.titleText = dialogTitle == null ? defaultTitle : dialogTitle;
        if(titleView != null) {
            titleView.setText(titleText);
        }
        return this;
    }

    private void setDividerVisibility(boolean vis) {
        if(buttonDivider != null) {
            buttonDivider.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 监听对话框右侧按钮事件。
     * @param listener
     */
    public SweetDialog setRightButtonListener(ButtonClickListener listener) {
        this.rightButtonListener = listener;
        return this;
    }

    /**
     * Needs bound views: leftButton and contentView are used directly, so calling this before
     * onCreate throws a NullPointerException.
     */
    public void dismissWithAnimation(boolean cancelled) {
        // Stored for AnimationEndRunnable, which reads it after the hide animation to choose
        // finishCancel or finishDismiss.
        this.cancelled = cancelled;
        // The fade is started on leftButton only as a carrier; it changes the window's alpha, not
        // the button.
        leftButton.startAnimation(fadeOutAnimation);
        contentView.startAnimation(hideAnimation);
    }

    /**
     * 使用资源ID指定对话框右侧按钮的文本。
     * @param messageId
     */
    public SweetDialog setRightButtonResource(int messageId) {
        setRightButtonText(context.getString(messageId));
        return this;
    }

    /**
     * The divider above the buttons is kept in step with the button bar.
     */
    private void setButtonsVisibility(boolean visible) {
        if(buttonLayout != null) {
            buttonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        setDividerVisibility(visible);
    }

    /**
     * 设置对话框边距大小。
     * @param contentPaddingDp
     */
    public SweetDialog setContentPadding(float contentPaddingDp) {
        // contentPaddingDp is read only in bindViews, so a value set after the dialog is created
        // is not applied.
        this.contentPaddingDp = contentPaddingDp;
        return this;
    }

    /**
     * update the views of dialog.
     */
    protected void updateViews(boolean firstTime) {
        // Does nothing before onCreate has set contentView; afterwards it pushes each stored value
        // into the views.
        if(contentView != null) {
            // application for visibility of fields.
            // whether to display title text view in current layout.
            setTitleVisibility(hasTitle);

            // title text message for the dialog.
            setDialogTitle(this.titleText);

            setDetailsVisibility(hasDetails);

            setDetails(this.detailsText);

            // whether to display image in current layout.
            setImageVisibility(hasImage);
            setImage(this.imageDrawable);

            addCustomView();

            // Buttons are shown or hidden here, before the text setters below mark both buttons as
            // enabled.
            updateButtons();

            setLeftButtonText(this.leftText);
            setRightButtonText(this.rightText);

            // color applications.
            applyLeftTextColor();
            applyRightTextColor();
        }
    }

    private SweetDialog setImageVisibility(boolean vis) {
        if(imageFrame != null) {
            imageFrame.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 设置自定义内容View
     * <p>
     * 若设置此属性，则除去按钮之外的其他属性设置都将失效，
     * 并会销毁之前的自定义内容。
     *
     * @param view
     * @return
     */
    public SweetDialog setCustomView(View view) {
        // when set the custom view, these fields assigning value would be ignored.
        this.hasTitle = false;
        // A custom view replaces the built-in title, details and image, so their flags are cleared
        // and the next updateViews hides them.
        this.hasDetails = false;
        this.hasImage = false;
        // A previous custom view already in the layout is removed; the new one is only attached by
        // addCustomView during updateViews.
        if(contentLayout != null && this.customView != null) {
            contentLayout.removeView(this.customView);
        }
        this.customView = view;
        return this;
    }

    public SweetDialog setDetailsResource(int detailsTextId) {
        setDetails(context.getString(detailsTextId));
        return this;
    }

    /**
     * 直接指定对话框右侧按钮的文本。
     * @param message
     */
    public SweetDialog setRightButtonText(String message) {
        hasRightButton = true;
        // null falls back to the default right text.
        this.rightText = message == null ? defaultRightText : message;
        if(rightButton != null) {
            rightButton.setText(rightText);
        }
        return this;
    }

    /**
     * 直接指定对话框的内容文本。
     *
     * @param detailsText   the text message.
     * @return the sweetDialog itself.
     */
    public SweetDialog setDetails(String detailsText) {
        hasDetails = true;
        // null falls back to the default details text instead of clearing the view.
        this.detailsText = detailsText == null ? defaultDetails : detailsText;
        if(detailsView != null) {
            detailsView.setText(this.detailsText);
        }
        return this;
    }

    public SweetDialog setImage(Drawable imageDrawable) {
        hasImage = true;
        // null falls back to the image loaded in the constructor.
        this.imageDrawable = imageDrawable == null ? defaultImage : imageDrawable;
        if(customImage != null) {
            customImage.setImageDrawable(this.imageDrawable);
        }
        return this;
    }

    /**
     * 监听对话框左侧按钮事件。
     * @param listener
     */
    public SweetDialog setLeftButtonListener(ButtonClickListener listener) {
        this.leftButtonListener = listener;
        return this;
    }

    /**
     * dismiss the dialog directly with the animation.
     */
    public void dismissWithoutAnimation() {
        // Still animated: it takes the same closing path as cancel, only with the cancelled flag
        // false so it ends in finishDismiss.
        dismissWithAnimation(false);
    }

    /**
     * Empty hook, called by onCreate after bindViews and before updateViews, so an override sees
     * bound views and can still change values that updateViews applies.
     */
    protected void onInitialized() {

    }

    // cancels through Dialog itself, bypassing the animated cancel().
    void finishCancel() {
        super.cancel();
    }

    // dismisses through Dialog itself once the closing animation has ended.
    void finishDismiss() {
        super.dismiss();
    }

    /**
     * Receives the dialog itself; once a listener is set for a button, that button no longer
     * closes the dialog on its own.
     */
    public interface ButtonClickListener {
        void onButtonClick(SweetDialog dialog);
    }
}
