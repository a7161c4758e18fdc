/*
 * Binds the player layout to an OnlineViewModel. The constructor locates the views, creates eleven
 * numbered click listeners and calls invalidateAll; from then on everything runs through the
 * mDirtyFlags bit set, where setViewModel and each of the thirteen observable slots (0 to 12) set
 * their own bit and requestRebind schedules a pass. executeBindings takes and clears the bits,
 * re-reads only the observables whose slot bit, new-model bit or full-refresh bit is set,
 * re-registers them with updateRegistration, then pushes text, visibility, backgrounds and button
 * states into the views. Clicks come back through onPositionClick, which routes by listener number
 * to a handler that calls the current view-model.
 */
package app.tvonline.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.resources3.BindingVariables;
import app.resources3.DrawableIds;
import app.resources3.ViewIds;
import app.ui.click.PositionClickListener;
import app.ui.util.ViewUtilsKt;

import hik.business.yyrj.tvisiononline.presentation.OnlineViewModel;
import hik.business.yyrj.tvisiononline.presentation.RecordState;
import hik.business.yyrj.tvisiononline.presentation.ViewStatusKt;

/**
 * Acts as the click target for its own PositionClickListener instances, so the listeners built in
 * the constructor report back to onPositionClick here.
 */
public class PlayerLayoutBindingImpl extends PlayerLayoutBinding implements PositionClickListener.OnPositionClick {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by binding tag; each value is the slot of the bindings array
   * mapBindings fills, so slots 16 to 19 hold topBar, liveViewWindow, animationImage and
   * secondMenu.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.topBar, 16);
    sViewsWithIds.put(ViewIds.liveViewWindow, 17);
    sViewsWithIds.put(ViewIds.animationImage, 18);
    sViewsWithIds.put(ViewIds.secondMenu, 19);
  }

  // views
  private final LinearLayout controlBar;
  /**
   * controlBar (slot 4) and footerImage (slot 5) are held only here because the base class has no
   * fields for them; executeBindings drives only their visibility.
   */
  private final ImageView footerImage;
  // listeners
  private final android.view.View.OnClickListener mCallback9;
  /**
   * One listener per click source numbered 1 to 11, each created once in the constructor and kept
   * across every rebind.
   */
  private final android.view.View.OnClickListener mCallback7;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback10;
  private final android.view.View.OnClickListener mCallback8;
  private final android.view.View.OnClickListener mCallback6;
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback11;
  private final android.view.View.OnClickListener mCallback2;

  /**
   * One bit per pending change: 0x1 to 0x1000 for observable slots 0 to 12, 0x2000 for a new
   * view-model and 0x4000 for a full invalidate; executeBindings clears it, and the -1 start is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public PlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 20-slot array with the views found under root, using sViewsWithIds for
    // slots 16 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private PlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 13 sizes the observer slots used by updateRegistration and onFieldChange; each array
    // index cast here must match the slot mapBindings filled, e.g. slot 0 is the ConstraintLayout
    // root and slot 17 the AugustusWindowDisplay.
    super(bindingComponent, root, 13
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.ImageView) bindings[9]
        );
    // Clears the tag each view carried for mapBindings now that the lookup is done; the id-only
    // views from slots 16 to 19 are left as they are.
    this.captureButton.setTag(null);
    this.recordButton.setTag(null);
    this.zoomInButton.setTag(null);
    this.fullscreenButton.setTag(null);
    this.ptzButton.setTag(null);
    this.backButton.setTag(null);
    this.switchButton.setTag(null);
    this.controlBar = (android.widget.LinearLayout) bindings[4];
    this.controlBar.setTag(null);
    this.footerImage = (android.widget.ImageView) bindings[5];
    this.footerImage.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout.setTag(null);
    this.previewImage.setTag(null);
    this.subtitleText.setTag(null);
    this.moreText.setTag(null);
    this.liveButton.setTag(null);
    this.closeButton.setTag(null);
    // Stores this binding on the root view so it can be recovered from that view later.
    setRootTag(root);
    // listeners
    mCallback9 = new PositionClickListener(this, 9);
    // The number given to each listener is the flag onPositionClick switches on; it is not the
    // order executeBindings attaches them in, e.g. mCallback9 goes on captureButton.
    mCallback7 = new PositionClickListener(this, 7);
    mCallback5 = new PositionClickListener(this, 5);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback10 = new PositionClickListener(this, 10);
    mCallback8 = new PositionClickListener(this, 8);
    mCallback6 = new PositionClickListener(this, 6);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback11 = new PositionClickListener(this, 11);
    mCallback2 = new PositionClickListener(this, 2);
    // Called last, once every field and listener exists, because it schedules the first
    // executeBindings pass, which attaches the listeners and reads the whole model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs; since every block in executeBindings tests a mask that
            // includes 0x4000, the next pass redoes everything, listener wiring included.
            mDirtyFlags = 0x4000L;
    }
    // Setting the flags alone does not run a pass; this schedules it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including 0x2000 left by setViewModel before its pass has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The only variable this layout takes is the one under BindingVariables.BINDING_COUNT; the
      // cast throws ClassCastException if the value is not an OnlineViewModel.
      if (BindingVariables.BINDING_COUNT == variableId) {
        setViewModel((OnlineViewModel) variable);
      }
      else {
        // Any other id returns false so the caller knows the value was not applied here.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(OnlineViewModel ViewModel) {
    // Written before the flag so the pass scheduled below reads the new model; the old model's
    // observables stay registered until that pass calls updateRegistration with the new ones.
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2000 is part of every per-slot mask (0x6001 through 0x7000), so a new model re-reads all
      // thirteen observables but, without 0x4000, does not re-attach click listeners.
      mDirtyFlags |= 0x2000L;
    }
    // Lets anything observing this binding as an Observable hear that its view-model property
    // changed.
    notifyPropertyChanged(BindingVariables.BINDING_COUNT);
    super.requestRebind();
  }

  /**
   * Called by ViewDataBinding when an observable registered under localFieldId reports a change;
   * the slot numbers are the ones executeBindings passes to updateRegistration, and a true result
   * means a rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePlayVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangePseudoBgState((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeLiveState((androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState>) object, fieldId);
      case 4 :
        return onChangeFooterVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeRecordState((androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState>) object, fieldId);
      case 6 :
        return onChangePtzState((androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState>) object, fieldId);
      case 7 :
        return onChangeMoreVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeZoomState((androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState>) object, fieldId);
      case 9 :
        return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 10 :
        return onChangeCaptureState((androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState>) object, fieldId);
      case 11 :
        return onChangeCloseState((androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState>) object, fieldId);
      case 12 :
        return onChangeFullscreenState((androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState>) object, fieldId);
    }
    // A slot outside 0 to 12 reports no change.
    return false;
  }
  private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
    // Only a change reported for the whole observable (BindingVariables.ALL) marks slot 0,
    // getTitleText, dirty with bit 0x1; any other fieldId is ignored and returns false.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlayVisibility(androidx.databinding.ObservableBoolean ViewModelPlayVisibility, int fieldId) {
    // Slot 1, bit 0x2: the observable registered here is the one getManualControlSupported
    // returned.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePseudoBgState(androidx.databinding.ObservableBoolean ViewModelPseudoBgState, int fieldId) {
    // Slot 2, bit 0x4: watches getPseudoColorSupported, which picks fullscreenButton's background.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveState(androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState> ViewModelLiveState, int fieldId) {
    // Slot 3, bit 0x8: watches getPresetState, which feeds liveButton.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterVisibility(androidx.databinding.ObservableBoolean ViewModelFooterVisibility, int fieldId) {
    // Slot 4, bit 0x10: watches getActionsEnabled, which sets footerImage's visibility.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecordState(androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState> ViewModelRecordState, int fieldId) {
    // Slot 5, bit 0x20: watches getCaptureState, which feeds recordButton.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePtzState(androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState> ViewModelPtzState, int fieldId) {
    // Slot 6, bit 0x40: watches getFocusState, which feeds ptzButton.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMoreVisibility(androidx.databinding.ObservableBoolean ViewModelMoreVisibility, int fieldId) {
    // Slot 7, bit 0x80: watches getRefreshing.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeZoomState(androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState> ViewModelZoomState, int fieldId) {
    // Slot 8, bit 0x100: watches getZoomState, which feeds zoomInButton.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
    // Slot 9, bit 0x200: watches getTimeText, which fills subtitleText.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCaptureState(androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState> ViewModelCaptureState, int fieldId) {
    // Slot 10, bit 0x400: watches getIrisState for captureButton.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCloseState(androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState> ViewModelCloseState, int fieldId) {
    // Slot 11, bit 0x800: watches getPlayState, which drives controlBar and closeButton.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFullscreenState(androidx.databinding.ObservableField<hik.business.yyrj.tvisiononline.presentation.RecordState> ViewModelFullscreenState, int fieldId) {
    // Slot 12, bit 0x1000: watches the getIrisState observable again, for fullscreenButton.
    if (fieldId == BindingVariables.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits under the lock means a change arriving mid-pass sets fresh bits
    // and schedules another pass instead of being wiped by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses one model; when it is null every getter is
    // skipped, each slot is registered with null, and the defaults below reach the views (null
    // text, false flags, null states).
    OnlineViewModel vm = viewModel;
    java.lang.String ViewModelTitleTextGet = null;
    int viewModelPlayVisibilityViewVISIBLEViewGONE = 0;
    Drawable fullscreenButtonBackground = null;
    RecordState ViewModelLiveStateGet = null;
    int viewModelFooterVisibilityViewVISIBLEViewINVISIBLE = 0;
    RecordState ViewModelRecordStateGet = null;
    RecordState ViewModelPtzStateGet = null;
    int viewModelMoreVisibilityViewVISIBLEViewGONE = 0;
    RecordState ViewModelZoomStateGet = null;
    java.lang.String ViewModelSubtitleTextGet = null;
    RecordState ViewModelCaptureStateGet = null;
    RecordState ViewModelCloseStateGet = null;
    int viewModelCloseStateVisibilityViewVISIBLEViewGONE = 0;
    RecordState ViewModelFullscreenStateGet = null;

    // 0x7fff covers bits 0x1 to 0x4000, so this section is skipped only when nothing is pending.
    if ((dirtyFlags & 0x7fffL) != 0) {

      // Each block runs when its own slot bit, the new-model bit 0x2000 or the full bit 0x4000 is
      // set; e.g. a title-only change leaves 0x1, which matches 0x6001 and no other mask, so only
      // this block and the matching setText run.
      if ((dirtyFlags & 0x6001L) != 0) {
        ObservableField<java.lang.String> ViewModelTitleText = null;
        if (vm != null) {
          ViewModelTitleText = vm.getTitleText();
        }
        // Points slot 0 at the current observable, or drops the old registration when it is null,
        // so later changes reach onChangeTitleText.
        updateRegistration(0, ViewModelTitleText);
        if (ViewModelTitleText != null) {
          ViewModelTitleTextGet = ViewModelTitleText.get();
        }
      }
      if ((dirtyFlags & 0x6002L) != 0) {
        ObservableBoolean ViewModelPlayVisibility = null;
        if (vm != null) {
          ViewModelPlayVisibility = vm.getManualControlSupported();
        }
        updateRegistration(1, ViewModelPlayVisibility);
        boolean ViewModelPlayVisibilityGet = false;
        if (ViewModelPlayVisibility != null) {
          ViewModelPlayVisibilityGet = ViewModelPlayVisibility.get();
        }
        if(ViewModelPlayVisibilityGet) {
              dirtyFlags |= 0x10000L;
        }
        else {
              dirtyFlags |= 0x8000L;
        }
        // False, including a null model or observable, gives GONE for moreText.
        viewModelPlayVisibilityViewVISIBLEViewGONE = ViewModelPlayVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x6004L) != 0) {
        ObservableBoolean ViewModelPseudoBgState = null;
        if (vm != null) {
          ViewModelPseudoBgState = vm.getPseudoColorSupported();
        }
        updateRegistration(2, ViewModelPseudoBgState);
        boolean ViewModelPseudoBgStateGet = false;
        if (ViewModelPseudoBgState != null) {
          ViewModelPseudoBgStateGet = ViewModelPseudoBgState.get();
        }
        if(ViewModelPseudoBgStateGet) {
              dirtyFlags |= 0x40000L;
        }
        else {
              dirtyFlags |= 0x20000L;
        }
        // True gives fullscreenButton the yyrj_tvisiononline_selectable_pseudo_bg drawable; false,
        // or a null model, gives the fuse one, resolved through getDrawableFromResource against
        // that button.
        fullscreenButtonBackground = getDrawableFromResource(this.fullscreenButton,
            ViewModelPseudoBgStateGet ? DrawableIds.yyrj_tvisiononline_selectable_pseudo_bg : DrawableIds.yyrj_tvisiononline_selectable_fuse_bg);
      }
      // Slot 3 reads getPresetState; its value becomes liveButton's status.
      if ((dirtyFlags & 0x6008L) != 0) {
        ObservableField<RecordState> ViewModelLiveState = null;
        if (vm != null) {
          ViewModelLiveState = vm.getPresetState();
        }
        updateRegistration(3, ViewModelLiveState);
        if (ViewModelLiveState != null) {
          ViewModelLiveStateGet = ViewModelLiveState.get();
        }
      }
      if ((dirtyFlags & 0x6010L) != 0) {
        ObservableBoolean ViewModelFooterVisibility = null;
        if (vm != null) {
          ViewModelFooterVisibility = vm.getActionsEnabled();
        }
        updateRegistration(4, ViewModelFooterVisibility);
        boolean ViewModelFooterVisibilityGet = false;
        if (ViewModelFooterVisibility != null) {
          ViewModelFooterVisibilityGet = ViewModelFooterVisibility.get();
        }
        if(ViewModelFooterVisibilityGet) {
              dirtyFlags |= 0x1000000L;
        }
        else {
              dirtyFlags |= 0x800000L;
        }
        // INVISIBLE rather than GONE, so footerImage keeps its space in the layout while
        // getActionsEnabled is false.
        viewModelFooterVisibilityViewVISIBLEViewINVISIBLE = ViewModelFooterVisibilityGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
      }
      // Slot 5 reads getCaptureState for recordButton's status.
      if ((dirtyFlags & 0x6020L) != 0) {
        ObservableField<RecordState> ViewModelRecordState = null;
        if (vm != null) {
          ViewModelRecordState = vm.getCaptureState();
        }
        updateRegistration(5, ViewModelRecordState);
        if (ViewModelRecordState != null) {
          ViewModelRecordStateGet = ViewModelRecordState.get();
        }
      }
      // Slot 6 reads getFocusState for ptzButton's status.
      if ((dirtyFlags & 0x6040L) != 0) {
        ObservableField<RecordState> ViewModelPtzState = null;
        if (vm != null) {
          ViewModelPtzState = vm.getFocusState();
        }
        updateRegistration(6, ViewModelPtzState);
        if (ViewModelPtzState != null) {
          ViewModelPtzStateGet = ViewModelPtzState.get();
        }
      }
      // Slot 7 is registered on getRefreshing so its changes reach onChangeMoreVisibility and
      // start a pass.
      if ((dirtyFlags & 0x6080L) != 0) {
        ObservableBoolean ViewModelMoreVisibility = null;
        if (vm != null) {
          ViewModelMoreVisibility = vm.getRefreshing();
        }
        updateRegistration(7, ViewModelMoreVisibility);
        boolean ViewModelMoreVisibilityGet = false;
        if (ViewModelMoreVisibility != null) {
          ViewModelMoreVisibilityGet = ViewModelMoreVisibility.get();
        }
        if(ViewModelMoreVisibilityGet) {
              dirtyFlags |= 0x100000L;
        }
        else {
              dirtyFlags |= 0x80000L;
        }
        viewModelMoreVisibilityViewVISIBLEViewGONE = ViewModelMoreVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      // Slot 8 reads getZoomState for zoomInButton's status.
      if ((dirtyFlags & 0x6100L) != 0) {
        ObservableField<RecordState> ViewModelZoomState = null;
        if (vm != null) {
          ViewModelZoomState = vm.getZoomState();
        }
        updateRegistration(8, ViewModelZoomState);
        if (ViewModelZoomState != null) {
          ViewModelZoomStateGet = ViewModelZoomState.get();
        }
      }
      // Slot 9 feeds subtitleText from getTimeText.
      if ((dirtyFlags & 0x6200L) != 0) {
        ObservableField<java.lang.String> ViewModelSubtitleText = null;
        if (vm != null) {
          ViewModelSubtitleText = vm.getTimeText();
        }
        updateRegistration(9, ViewModelSubtitleText);
        if (ViewModelSubtitleText != null) {
          ViewModelSubtitleTextGet = ViewModelSubtitleText.get();
        }
      }
      // Slot 10 reads getIrisState for captureButton's status.
      if ((dirtyFlags & 0x6400L) != 0) {
        ObservableField<RecordState> ViewModelCaptureState = null;
        if (vm != null) {
          ViewModelCaptureState = vm.getIrisState();
        }
        updateRegistration(10, ViewModelCaptureState);
        if (ViewModelCaptureState != null) {
          ViewModelCaptureStateGet = ViewModelCaptureState.get();
        }
      }
      if ((dirtyFlags & 0x6800L) != 0) {
        ObservableField<RecordState> ViewModelCloseState = null;
        if (vm != null) {
          ViewModelCloseState = vm.getPlayState();
        }
        updateRegistration(11, ViewModelCloseState);
        if (ViewModelCloseState != null) {
          ViewModelCloseStateGet = ViewModelCloseState.get();
        }

        // the control bar is only shown while the close state is Active
        boolean viewModelCloseStateNotActive = ViewModelCloseStateGet != RecordState.Active;
        // A null state, from a null model or observable, counts as not Active, so controlBar ends
        // up GONE.
        if(viewModelCloseStateNotActive) {
              dirtyFlags |= 0x400000L;
        }
        else {
              dirtyFlags |= 0x200000L;
        }
        viewModelCloseStateVisibilityViewVISIBLEViewGONE = viewModelCloseStateNotActive ? android.view.View.GONE : android.view.View.VISIBLE;
      }
      // Slot 12 registers the same getIrisState observable as slot 10 under its own bit 0x1000,
      // and its value drives fullscreenButton's status; the mask 0x7000 is 0x6000 plus that bit.
      if ((dirtyFlags & 0x7000L) != 0) {
        ObservableField<RecordState> ViewModelFullscreenState = null;
        if (vm != null) {
          ViewModelFullscreenState = vm.getIrisState();
        }
        updateRegistration(12, ViewModelFullscreenState);
        if (ViewModelFullscreenState != null) {
          ViewModelFullscreenStateGet = ViewModelFullscreenState.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4000L) != 0) {
      // Listeners are attached only on a full invalidate (0x4000), not on setViewModel, because
      // each handler reads the viewModel field at click time; e.g. recordButton gets mCallback11
      // and closeButton mCallback5.
      this.captureButton.setOnClickListener(mCallback9);
      this.recordButton.setOnClickListener(mCallback11);
      this.zoomInButton.setOnClickListener(mCallback10);
      this.fullscreenButton.setOnClickListener(mCallback8);
      this.ptzButton.setOnClickListener(mCallback7);
      this.backButton.setOnClickListener(mCallback1);
      this.switchButton.setOnClickListener(mCallback2);
      this.previewImage.setOnClickListener(mCallback4);
      this.moreText.setOnClickListener(mCallback3);
      // liveButton goes through ViewUtilsKt.setDebouncedClickListener instead of
      // setOnClickListener, still with mCallback6.
      ViewUtilsKt.setDebouncedClickListener(this.liveButton, mCallback6);
      this.closeButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      // applyViewStatus receives null here when the model or its observable is null.
      ViewStatusKt.applyViewStatus(this.captureButton, ViewModelCaptureStateGet);
    }
    if ((dirtyFlags & 0x6002L) != 0) {
      // the manual calibration button shows on a camera that supports manual calibration
      this.moreText.setVisibility(viewModelPlayVisibilityViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      ViewStatusKt.applyViewStatus(this.recordButton, ViewModelRecordStateGet);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      ViewStatusKt.applyViewStatus(this.zoomInButton, ViewModelZoomStateGet);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
      // Set in the same pass as, and before, the applyViewStatus call on this button below, since
      // both blocks fire on a new model or a full invalidate.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fullscreenButton, fullscreenButtonBackground);
    }
    if ((dirtyFlags & 0x7000L) != 0) {
      ViewStatusKt.applyViewStatus(this.fullscreenButton, ViewModelFullscreenStateGet);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
      ViewStatusKt.applyViewStatus(this.ptzButton, ViewModelPtzStateGet);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
      // controlBar's visibility and closeButton's status both come from the getPlayState value
      // read for slot 11.
      this.controlBar.setVisibility(viewModelCloseStateVisibilityViewVISIBLEViewGONE);
      ViewStatusKt.applyViewStatus(this.closeButton, ViewModelCloseStateGet);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      // Takes VISIBLE or INVISIBLE as computed from getActionsEnabled.
      this.footerImage.setVisibility(viewModelFooterVisibilityViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x6001L) != 0) {
      // A null title, from a null model or observable, goes to the adapter as null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelTitleTextGet);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitleTextGet);
    }
    // liveButton's status comes from slot 3, getPresetState.
    if ((dirtyFlags & 0x6008L) != 0) {
      ViewStatusKt.applyViewStatus(this.liveButton, ViewModelLiveStateGet);
    }
  }
  // Listener Stub Implementations
  private void _internalCallbackOnPositionClick(int sourceId , android.view.View callbackArg_0) {
    // Flag 3 (moreText) lands here; with no model the click does nothing, otherwise
    // activateSnapshot runs.
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    if (viewModelJavaLangObjectNull) {
          vm.activateSnapshot();
    }
  }
  /**
   * Flag 9 (captureButton) lands here and calls postDismiss when a model is set.
   */
  private void _internalCallbackOnPositionClick1(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    if (viewModelJavaLangObjectNull) {
          vm.postDismiss();
    }
  }
  /**
   * Flag 10 (zoomInButton): sends the clicked view's resource id to postModeIndex; a null model or
   * null view skips the call.
   */
  private void _internalCallbackOnPositionClick10(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // is callbackArg_0 != null
    boolean callbackArg0JavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
    if (viewModelJavaLangObjectNull) {
      if (callbackArg0JavaLangObjectNull) {
            // getId is the view's resource id, so the model can tell which button was pressed.
            vm.postModeIndex(callbackArg_0.getId());
      }
    }
  }
  /**
   * Flag 11 (recordButton): sends the clicked view's id to postModeIndex when both model and view
   * are present.
   */
  private void _internalCallbackOnPositionClick11(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // is callbackArg_0 != null
    boolean callbackArg0JavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
    if (viewModelJavaLangObjectNull) {
      if (callbackArg0JavaLangObjectNull) {
            vm.postModeIndex(callbackArg_0.getId());
      }
    }
  }
  /**
   * Flag 2 (switchButton): sends the clicked view's id to postSelectedIndex when both model and
   * view are present.
   */
  private void _internalCallbackOnPositionClick2(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // is callbackArg_0 != null
    boolean callbackArg0JavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
    if (viewModelJavaLangObjectNull) {
      if (callbackArg0JavaLangObjectNull) {
            vm.postSelectedIndex(callbackArg_0.getId());
      }
    }
  }
  /**
   * Flag 5 (closeButton) lands here and calls relogin when a model is set.
   */
  private void _internalCallbackOnPositionClick3(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    if (viewModelJavaLangObjectNull) {
          vm.relogin();
    }
  }
  /**
   * Flag 4 (previewImage): sends the clicked view's id to postSelectedIndex when both model and
   * view are present.
   */
  private void _internalCallbackOnPositionClick4(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // is callbackArg_0 != null
    boolean callbackArg0JavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
    if (viewModelJavaLangObjectNull) {
      if (callbackArg0JavaLangObjectNull) {
            vm.postSelectedIndex(callbackArg_0.getId());
      }
    }
  }
  /**
   * Flag 1 (backButton) lands here and calls toggleMode when a model is set.
   */
  private void _internalCallbackOnPositionClick5(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    if (viewModelJavaLangObjectNull) {
          vm.toggleMode();
    }
  }
  /**
   * Flag 6 (liveButton): sends the clicked view's id to postSelectedIndex when both model and view
   * are present.
   */
  private void _internalCallbackOnPositionClick6(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // is callbackArg_0 != null
    boolean callbackArg0JavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
    if (viewModelJavaLangObjectNull) {
      if (callbackArg0JavaLangObjectNull) {
            vm.postSelectedIndex(callbackArg_0.getId());
      }
    }
  }
  /**
   * Flag 7 (ptzButton): sends the clicked view's id to postModeIndex when both model and view are
   * present.
   */
  private void _internalCallbackOnPositionClick7(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // is callbackArg_0 != null
    boolean callbackArg0JavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
    if (viewModelJavaLangObjectNull) {
      if (callbackArg0JavaLangObjectNull) {
            vm.postModeIndex(callbackArg_0.getId());
      }
    }
  }
  /**
   * Flag 8 (fullscreenButton): sends the clicked view's id to postModeIndex when both model and
   * view are present.
   */
  private void _internalCallbackOnPositionClick8(int sourceId , android.view.View callbackArg_0) {
    OnlineViewModel vm = viewModel;
    // is viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // is callbackArg_0 != null
    boolean callbackArg0JavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (vm) != (null);
    callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
    if (viewModelJavaLangObjectNull) {
      if (callbackArg0JavaLangObjectNull) {
            vm.postModeIndex(callbackArg_0.getId());
      }
    }
  }
  /**
   * Receives the number each listener was built with in the constructor and routes it to a
   * handler; any flag outside 1 to 11 is ignored.
   */
  @Override
  public final void onPositionClick(int flag,android.view.View view) {
    // Handler suffixes equal the flag except for 9, 5, 3 and 1: e.g. flag 1 runs
    // _internalCallbackOnPositionClick5 (toggleMode) and flag 3 runs the unsuffixed handler
    // (activateSnapshot).
    switch(flag) {
      case 2: {
        _internalCallbackOnPositionClick2(flag, view);
        break;
      }
      case 9: {
        _internalCallbackOnPositionClick1(flag, view);
        break;
      }
      case 7: {
        _internalCallbackOnPositionClick7(flag, view);
        break;
      }
      case 5: {
        _internalCallbackOnPositionClick3(flag, view);
        break;
      }
      case 3: {
        _internalCallbackOnPositionClick(flag, view);
        break;
      }
      case 1: {
        _internalCallbackOnPositionClick5(flag, view);
        break;
      }
      case 10: {
        _internalCallbackOnPositionClick10(flag, view);
        break;
      }
      case 8: {
        _internalCallbackOnPositionClick8(flag, view);
        break;
      }
      case 6: {
        _internalCallbackOnPositionClick6(flag, view);
        break;
      }
      case 4: {
        _internalCallbackOnPositionClick4(flag, view);
        break;
      }
      case 11: {
        _internalCallbackOnPositionClick11(flag, view);
        break;
      }
    }
  }
}
