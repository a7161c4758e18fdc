/*
 * Binds the About screen's views to an AboutViewModel and an AppTypeViewModel, recording what
 * changed as bits in a single dirty-flag word. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, and registers observers on the observables it
 * reads. It then writes only the view properties whose inputs changed. Clicks on the back button,
 * user-agreement text and privacy-policy text come back through onItemClick and are passed to the
 * settings model when one is set.
 */
package com.hikvision.thermal.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.thermal.click.IndexedClickListener;
import com.hikvision.thermal.presentation.login.AppTypeViewModel;
import com.hikvision.thermal.presentation.setting.AboutViewModel;
import com.hikvision.thermal.presentation.setting.update.UpdateViewModel;

import app.ui.util.ViewUtilsKt;

public class FragmentAboutBindingImpl extends FragmentAboutBindingBase implements IndexedClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 7 to 11 in the bindings array;
        // slots 0 to 6 are filled from the views tagged for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.guardExpert.commercialvision.R.id.topBar, 7);
        sViewsWithIds.put(com.guardExpert.commercialvision.R.id.icon, 8);
        sViewsWithIds.put(com.guardExpert.commercialvision.R.id.iconTitle, 9);
        sViewsWithIds.put(com.guardExpert.commercialvision.R.id.versionContainerTvision, 10);
        sViewsWithIds.put(com.guardExpert.commercialvision.R.id.versionContainer, 11);
    }
    // views
    private final android.widget.LinearLayout rootContainer;
    // listeners
    private final View.OnClickListener userAgreementClickListener;
    private final View.OnClickListener privacyClickListener;
    private final View.OnClickListener backClickListener;

    public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the view tree into a 12-slot array, one entry for each slot 0 to 11,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, used by updateRegistration. The remaining
        // arguments are matched to the base constructor by position, not by name, e.g. bindings[4]
        // becomes versionUpdateText and bindings[2] becomes actionText.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            );
        // The binding tags are cleared once the views are captured, and setRootTag then records
        // this binding on the root view.
        this.backButton.setTag(null);
        this.divider.setTag(null);
        this.userAgreementText.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.privacyPolicyText.setTag(null);
        this.versionUpdateText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        userAgreementClickListener = new IndexedClickListener(this, 2);
        // Each listener carries the source id that onItemClick switches on: 1 for back, 2 for the
        // user agreement, 3 for the privacy policy.
        privacyClickListener = new IndexedClickListener(this, 3);
        backClickListener = new IndexedClickListener(this, 1);
        // runs the very first time
        invalidateAll();
    }
    // Invalidate and rebind all dirty expressions.
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once here so every expression in this pass sees the same instance.
        AboutViewModel settingViewModel = this.settingViewModel;
        AppTypeViewModel loginViewModel = this.loginViewModel;
        java.lang.String settingViewModelInstalledVersionNameGet;
        boolean settingViewModelHasUpdateGet;
        Drawable actionTextDrawable;
        Drawable versionUpdateTextDrawable;
        int versionUpdateTextColor;

        // 0x97 is the union of every bit that feeds the settings expressions: 0x80 invalidateAll,
        // 0x10 model, 0x4 hasUpdate, 0x2 installedVersionName and 0x1 latestVersionName.
        if ((dirtyFlags & 0x97L) != 0) {
            // 0x92 means installedVersionName, the model, or invalidateAll changed.
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<String> settingViewModelInstalledVersionName = null;
                if (settingViewModel != null) {
                    // read settingViewModel.installedVersionName
                    settingViewModelInstalledVersionName = settingViewModel.getInstalledVersionName();
                }
                // Slot 1 observes installedVersionName. Passing null unregisters any previous
                // observable.
                updateRegistration(1, settingViewModelInstalledVersionName);

                if (settingViewModelInstalledVersionName != null) {
                    // read settingViewModel.installedVersionName.get()
                    settingViewModelInstalledVersionNameGet = settingViewModelInstalledVersionName.get();
                } else {
                    settingViewModelInstalledVersionNameGet = null;
                }
            } else {
                settingViewModelInstalledVersionNameGet = null;
            }
            // 0x95 covers hasUpdate, the model, invalidateAll, and latestVersionName, because the
            // text choice depends on it.
            if ((dirtyFlags & 0x95L) != 0) {
                ObservableBoolean settingViewModelHasUpdate = null;
                if (settingViewModel != null) {
                    // read settingViewModel.hasUpdate
                    settingViewModelHasUpdate = settingViewModel.getHasUpdate();
                }
                // Slot 2 observes hasUpdate, so setting it later raises 0x4 through
                // onChangeSettingViewModelHasUpdate.
                updateRegistration(2, settingViewModelHasUpdate);

                if (settingViewModelHasUpdate != null) {
                    // read settingViewModel.hasUpdate.get()
                    settingViewModelHasUpdateGet = settingViewModelHasUpdate.get();
                } else {
                    // A missing model or observable counts as no update, which selects the
                    // fallback text, the fallback colour and no drawables.
                    settingViewModelHasUpdateGet = false;
                }
                // 0x94 leaves out 0x1, because a change to latestVersionName alone does not alter
                // the drawables or the colour.
                if((dirtyFlags & 0x94L) != 0) {
                    if(settingViewModelHasUpdateGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // 0x8000 requests a read of latestVersionName further down, but only when hasUpdate
                // is true.
                if((dirtyFlags & 0x95L) != 0) {
                    if(settingViewModelHasUpdateGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // When hasUpdate is true, both texts get the next_nor end drawable and
                // versionUpdateText turns storage_red_text. When it is false, neither text gets a
                // drawable and the colour is version_update_text_color.
                if ((dirtyFlags & 0x94L) != 0) {
                    // read settingViewModel.hasUpdate.get() ? @drawable/next_nor : null
                    actionTextDrawable = ((settingViewModelHasUpdateGet) ? getDrawableFromResource(actionText, com.guardExpert.commercialvision.R.drawable.next_nor) : null);
                    // read settingViewModel.hasUpdate.get() ? @drawable/next_nor : null
                    versionUpdateTextDrawable = ((settingViewModelHasUpdateGet) ? getDrawableFromResource(versionUpdateText, com.guardExpert.commercialvision.R.drawable.next_nor) : null);
                    // read settingViewModel.hasUpdate.get() ? @color/storage_red_text : @color/version_update_text_color
                    versionUpdateTextColor = getColorFromResource(versionUpdateText, ((settingViewModelHasUpdateGet) ? com.guardExpert.commercialvision.R.color.storage_red_text : com.guardExpert.commercialvision.R.color.version_update_text_color));
                } else {
                    // Here bit 0x1 is the only one set within 0x95, so these values are
                    // placeholders; the apply step guarded by 0x94 is skipped as well.
                    versionUpdateTextDrawable = null;
                    actionTextDrawable = null;
                    versionUpdateTextColor = 0;
                }
            } else {
                // Reached when, within 0x97, only installedVersionName changed (0x2), so nothing
                // that depends on hasUpdate is needed in this pass.
                settingViewModelHasUpdateGet = false;
                versionUpdateTextDrawable = null;
                actionTextDrawable = null;
                versionUpdateTextColor = 0;
            }
        }
        else {
            // No settings bit is set. These defaults only satisfy Java's definite-assignment rule,
            // and none of the apply steps below run with them.
            settingViewModelInstalledVersionNameGet = null;
            settingViewModelHasUpdateGet = false;
            versionUpdateTextDrawable = null;
            actionTextDrawable = null;
            versionUpdateTextColor = 0;
        }

        // 0xc8 combines invalidateAll (0x80), a new login model (0x8) and 0x40, which
        // onChangeLoginViewModel sets for field id 11.
        long loginViewModelDirtyFlags = dirtyFlags & 0xc8L;
        int dividerVisibility;
        if (loginViewModelDirtyFlags != 0) {
                // With no login model the value counts as not baseline, so the divider stays
                // visible.
                boolean loginViewModelIsBaseline = false;
                if(loginViewModel != null) {
                    // read loginViewModel.isBaseline
                    loginViewModelIsBaseline = loginViewModel.isBaseline();
                }
            if(loginViewModelDirtyFlags != 0) {
                if(loginViewModelIsBaseline) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read loginViewModel.isBaseline ? View.GONE : View.VISIBLE
                dividerVisibility = loginViewModelIsBaseline ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // Placeholder only: the divider is written only when a 0xc8 bit is set.
            dividerVisibility = android.view.View.VISIBLE;
        }
        // This stays null when hasUpdate is false; that case uses the NoNewVersion string instead.
        java.lang.String settingViewModelLatestVersionNameGet = null;
        // latestVersionName is read and observed only when hasUpdate is true. Otherwise slot 0
        // keeps its previous registration.
        if ((dirtyFlags & 0x8000L) != 0) {
                ObservableField<String> settingViewModelLatestVersionName = null;
                if (settingViewModel != null) {
                    // read settingViewModel.latestVersionName
                    settingViewModelLatestVersionName = settingViewModel.getLatestVersionName();
                }
                // While an update is shown, slot 0 tracks latestVersionName, so later edits to it
                // raise 0x1 and refresh the text.
                updateRegistration(0, settingViewModelLatestVersionName);

                if (settingViewModelLatestVersionName != null) {
                    // read settingViewModel.latestVersionName.get()
                    settingViewModelLatestVersionNameGet = settingViewModelLatestVersionName.get();
                }
        }
        // The text is recomputed when hasUpdate, latestVersionName, the model or invalidateAll
        // changed. For example, with hasUpdate true the latest version name is shown; with
        // hasUpdate false the NoNewVersion resource is shown.
        long versionUpdateTextDirtyFlags = dirtyFlags & 0x95L;
        java.lang.String versionUpdateTextValue = null;
        if (versionUpdateTextDirtyFlags != 0) {
                if(settingViewModelHasUpdateGet) {
                    // read settingViewModel.latestVersionName.get()
                    versionUpdateTextValue = settingViewModelLatestVersionNameGet;
                }
                else {
                    versionUpdateTextValue = versionUpdateText.getResources().getString(com.guardExpert.commercialvision.R.string.NoNewVersion);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on the full pass started by invalidateAll, because the
            // listener fields are final and never change.
            ViewUtilsKt.setDebouncedClickListener(this.backButton, backClickListener);
            ViewUtilsKt.setDebouncedClickListener(this.userAgreementText, userAgreementClickListener);
            ViewUtilsKt.setDebouncedClickListener(this.privacyPolicyText, privacyClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        // The drawables and the colour are written together so the row's look always matches the
        // current hasUpdate value.
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.versionUpdateText, versionUpdateTextDrawable);
            this.versionUpdateText.setTextColor(versionUpdateTextColor);
            TextViewBindingAdapter.setDrawableEnd(this.actionText, actionTextDrawable);
        }
        if (versionUpdateTextDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.versionUpdateText, versionUpdateTextValue);
        }
        // actionText receives the installed version name, or null when the model or its observable
        // is absent.
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, settingViewModelInstalledVersionNameGet);
        }
    }

    /**
     * Returns true while any change is waiting for executeBindings; the flags are read under the
     * same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned instead of OR-ed because every mask executeBindings tests
            // includes 0x80, except 0x8000, which that method derives itself, so pending bits are
            // covered.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Serves slot 0, which is latestVersionName, and sets flag 0x1.
     */
    private boolean onChangeSettingViewModelLatestVersionName(ObservableField<String> settingViewModelLatestVersionName, int fieldId) {
        // ObservableField and ObservableBoolean report a set() with field id 0; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 1, installedVersionName, and sets 0x2, which the 0x92 mask picks up to refresh
     * actionText.
     */
    private boolean onChangeSettingViewModelInstalledVersionName(ObservableField<String> settingViewModelInstalledVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 2, hasUpdate, and sets 0x4, which pulls in the drawables, the colour and the
     * text under the 0x94 and 0x95 masks.
     */
    private boolean onChangeSettingViewModelHasUpdate(ObservableBoolean settingViewModelHasUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 3, the login model itself. Field id 0 sets 0x8 and field id 11 sets 0x40; both
     * fall inside the 0xc8 mask that drives the divider, and any other id is ignored.
     */
    private boolean onChangeLoginViewModel(AppTypeViewModel loginViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Routes an observable callback by the slot it was registered under in updateRegistration;
     * each cast relies on the slot holding only its own type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingViewModelLatestVersionName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSettingViewModelInstalledVersionName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSettingViewModelHasUpdate((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoginViewModel((AppTypeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Ids 3, 15 and 12 select the settings model, settingItem and the login model; any other id
     * returns false to report that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setSettingViewModel((AboutViewModel) variable);
        }
        else if (15 == variableId) {
            setSettingItem((UpdateViewModel) variable);
        }
        else if (12 == variableId) {
            setLoginViewModel((AppTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only 0x10 is set here. The model's observables are re-registered in executeBindings, which
     * reads them again under masks that include 0x10.
     */
    @Override
    public void setSettingViewModel(AboutViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the value without marking anything dirty or requesting a rebind.
     */
    public void setSettingItem(UpdateViewModel settingItem) {
        this.settingItem = settingItem;
    }
    public void setLoginViewModel(AppTypeViewModel loginViewModel) {
        // Unlike the settings model, the login model itself is observed in slot 3, so its
        // notifications reach onChangeLoginViewModel.
        updateRegistration(3, loginViewModel);
        this.loginViewModel = loginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Receives clicks from the three IndexedClickListeners by source id; a click made while no
     * settings model is set does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // ViewModel settingViewModel
                AboutViewModel settingViewModel = this.settingViewModel;
                // ViewModel != null
                boolean settingViewModelJavaLangObjectNull = false;

                settingViewModelJavaLangObjectNull = (settingViewModel) != (null);
                if (settingViewModelJavaLangObjectNull) {

                    settingViewModel.openDocumentHelp(callbackArg_0);
                }
                break;
            }
            case 3: {
                // ViewModel settingViewModel
                AboutViewModel settingViewModel = this.settingViewModel;
                // ViewModel != null
                boolean settingViewModelJavaLangObjectNull = false;

                settingViewModelJavaLangObjectNull = (settingViewModel) != (null);
                if (settingViewModelJavaLangObjectNull) {

                    settingViewModel.openPrivacyPolicy(callbackArg_0);
                }
                break;
            }
            case 1: {
                // ViewModel settingViewModel
                AboutViewModel settingViewModel = this.settingViewModel;
                // ViewModel != null
                boolean settingViewModelJavaLangObjectNull = false;

                settingViewModelJavaLangObjectNull = (settingViewModel) != (null);
                if (settingViewModelJavaLangObjectNull) {

                    settingViewModel.navigateUp(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingViewModel.latestVersionName
        flag 1 (0x2L): settingViewModel.installedVersionName
        flag 2 (0x4L): settingViewModel.hasUpdate
        flag 3 (0x8L): loginViewModel
        flag 4 (0x10L): settingViewModel
        flag 6 (0x40L): loginViewModel.isBaseline
        flag 7 (0x80L): invalidateAll
      flag mapping end*/
}
