/*
 * Binds an OnlineViewModel to the online fragment's layout: it takes 25 views from the layout into
 * the superclass fields, watches three observables on the model, and on each rebind pushes timer
 * text, a mode-dependent drawable, text colors and selected states onto the title, subtitle and
 * hint views. Observable callbacks and setModel only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * refreshes only the view groups whose bits are set. The constructor ends with invalidateAll so
 * the first pass binds everything.
 */
package app.offline.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding.ColorIds;
import app.databinding.DrawableIds;
import app.databinding.LayoutTypes;
import hik.business.yyrj.offlinethermal.presentation.online.OnlineViewModel;

public class OnlineFragmentBinding extends OnlinePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slot in the array filled by mapBindings; slots 0 to 4 are
     * not listed because those views are found through their layout tags, which the constructor
     * then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.databinding.ResourceIds.pseudoModeContainer, 5);
        sViewsWithIds.put(app.databinding.ResourceIds.topBar, 6);
        sViewsWithIds.put(app.databinding.ResourceIds.closeOnlineFragment, 7);
        sViewsWithIds.put(app.databinding.ResourceIds.alarmLight, 8);
        sViewsWithIds.put(app.databinding.ResourceIds.deviceSettingBtn, 9);
        sViewsWithIds.put(app.databinding.ResourceIds.liveViewWindow, 10);
        sViewsWithIds.put(app.databinding.ResourceIds.rectangleContainer, 11);
        sViewsWithIds.put(app.databinding.ResourceIds.animationImage, 12);
        sViewsWithIds.put(app.databinding.ResourceIds.refreshBtn, 13);
        sViewsWithIds.put(app.databinding.ResourceIds.bottomActionContainer, 14);
        sViewsWithIds.put(app.databinding.ResourceIds.picturePreviewBtn, 15);
        sViewsWithIds.put(app.databinding.ResourceIds.pseudoBtn, 16);
        sViewsWithIds.put(app.databinding.ResourceIds.takePictureOrVideoBtn, 17);
        sViewsWithIds.put(app.databinding.ResourceIds.centerActionParent, 18);
        sViewsWithIds.put(app.databinding.ResourceIds.actionThermalRuleBtn, 19);
        sViewsWithIds.put(app.databinding.ResourceIds.actionImagingBtn, 20);
        sViewsWithIds.put(app.databinding.ResourceIds.actionMicPhoneBtn, 21);
        sViewsWithIds.put(app.databinding.ResourceIds.actionAdjustBtn, 22);
        sViewsWithIds.put(app.databinding.ResourceIds.actionSettingBtn, 23);
        sViewsWithIds.put(app.databinding.ResourceIds.secondMenu, 24);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id the observable was registered under in executeBindings
        // (0 for the timer text, 1 and 2 for the picture-mode flag); an unknown id returns false
        // so no rebind is queued.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField)object, fieldId);
            case 1 :
                return onChangeModeFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only a change reported with fieldId equal to LayoutTypes.LAYOUT_NONE marks bit 0x1; any
        // other field id is ignored and returns false.
        if (fieldId == LayoutTypes.LAYOUT_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeTitle, marking bit 0x2, which selects the drawable and color block
     * in executeBindings.
     */
    private boolean onChangeModeFlag(ObservableBoolean ModelModeFlag, int fieldId) {
        if (fieldId == LayoutTypes.LAYOUT_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which selects only the block that sets the subtitle and hint selected states.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean ModelSelectedFlag, int fieldId) {
        if (fieldId == LayoutTypes.LAYOUT_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public OnlineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the root view tree once and fills an array of 25 views, indexed by sViewsWithIds
        // and the layout tags, before handing it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OnlineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable registrations, matching ids 0 to 2 in
        // onFieldChange; each array index is cast to the view type the superclass expects, so the
        // argument order must match the superclass constructor.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[5]
            , (hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (hik.business.yyrj.offlinethermal.presentation.online.SecondMenuContainer) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the layout tags that mapBindings used to find these views; setRootTag then stores
        // this binding on the root view.
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.touchRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs all three view groups.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every block mask (0x19, 0x1a, 0x1c), so it alone forces a
                // full rebind; plain assignment drops other pending bits, which 0x10 already
                // covers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll, setModel or an observable callback, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only LAYOUT_FRAGMENT_OFF_LINE is accepted; any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (app.databinding.LayoutTypes.LAYOUT_FRAGMENT_OFF_LINE == variableId) {
            setModel((OnlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(OnlineViewModel Model) {
        // Bit 0x8 is in every block mask, so a new model re-reads and re-registers all three
        // observables on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.databinding.LayoutTypes.LAYOUT_FRAGMENT_OFF_LINE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives mid-binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> modelTitle1 = null;
        java.lang.String modelTitleGet = null;
        boolean modelModeFlagGet = false;
        ObservableBoolean ModelModeFlag1 = null;
        boolean modelSelectedFlagGet = false;
        ObservableBoolean ModelSelectedFlag1 = null;
        OnlineViewModel model = mModel;
        boolean modelSelectedFlag1 = false;
        int modelModeFlagTextColorLive = 0;
        int modelModeFlagTextColorLiveText210 = 0;
        android.graphics.drawable.Drawable modelIsScanningRecord = null;

        // 0x1f covers bits 0 to 4; for example a text-only change gives 0x1, which enters here and
        // then runs only the 0x19 block.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {


                    if (model != null) {
                        // read model.title
                        modelTitle1 = model.getTimerText();
                    }
                    // Registering under local id 0 is what routes later changes of this observable
                    // to onChangeTitle and bit 0x1.
                    updateRegistration(0, modelTitle1);


                    if (modelTitle1 != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle1.get();
                    }
            }
            // Runs on bit 0x2 (flag changed), 0x8 (new model) or 0x10 (full invalidation); a null
            // model or flag leaves modelModeFlagGet false, so the false-side resources are
            // applied.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (model != null) {
                        // read model.modeFlag
                        ModelModeFlag1 = model.getPictureMode();
                    }
                    updateRegistration(1, ModelModeFlag1);


                    if (ModelModeFlag1 != null) {
                        // read model.modeFlag.get()
                        modelModeFlagGet = ModelModeFlag1.get();
                    }
                // Records which side of each ternary below is taken: true sets 0x40, 0x100 and
                // 0x400, false sets 0x20, 0x80 and 0x200, in the local copy only.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(modelModeFlagGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read model.modeFlag.get() ? @color/white : @color/video_text_color
                modelModeFlagTextColorLive = (modelModeFlagGet) ? ViewDataBinding.getColorFromResource(subtitleText, ColorIds.white) : ViewDataBinding.getColorFromResource(subtitleText, ColorIds.video_text_color);
                // read model.modeFlag.get() ? null : @drawable/record
                modelIsScanningRecord = (modelModeFlagGet) ? null : ViewDataBinding.getDrawableFromResource(titleText, DrawableIds.record);
                // read model.modeFlag.get() ? @color/video_text_color : @color/white
                modelModeFlagTextColorLiveText210 = (modelModeFlagGet) ? ViewDataBinding.getColorFromResource(hintText, ColorIds.video_text_color) : ViewDataBinding.getColorFromResource(hintText, ColorIds.white);

            }
            // Registration 2 also reads getPictureMode, so the selected states follow the same
            // flag as the colors, but through a separate registration and bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (model != null) {
                        // read model.modeFlag
                        ModelSelectedFlag1 = model.getPictureMode();
                    }
                    updateRegistration(2, ModelSelectedFlag1);


                    if (ModelSelectedFlag1 != null) {
                        // read model.modeFlag.get()
                        modelSelectedFlagGet = ModelSelectedFlag1.get();
                    }


                    // read !model.modeFlag.get()
                    modelSelectedFlag1 = !modelSelectedFlagGet;

            }
        }
        // Example: with the flag true, titleText loses its start drawable, subtitle turns white
        // and hint takes video_text_color; with it false, the title gets the record drawable, the
        // subtitle video_text_color and the hint white.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleText, modelIsScanningRecord);
            this.subtitleText.setTextColor(modelModeFlagTextColorLive);
            this.hintText.setTextColor(modelModeFlagTextColorLiveText210);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or a null observable leaves modelTitleGet null, and null is what gets
            // passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Subtitle and hint always get opposite selected states, for example flag true selects
            // the subtitle and deselects the hint.
            this.subtitleText.setSelected(modelSelectedFlagGet);
            this.hintText.setSelected(modelSelectedFlag1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.modeFlag (registration 1)
        flag 2 (0x4L): model.modeFlag (registration 2)
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flags 5-10 (0x20L-0x400L): branches of the model.modeFlag.get() ternaries
    flag mapping end*/
}
