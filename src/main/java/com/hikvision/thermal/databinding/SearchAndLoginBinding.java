/*
 * Binds a LoginViewModel to a login form with two-way text binding for an account input and a
 * password input, plus an enabled state and a visibility switch. executeBindings registers four
 * observables from the model under local ids 0 to 3, so their change callbacks set bits 0x1 to 0x8
 * in mDirtyFlags. Replacing the model sets 0x10, and a full invalidate sets 0x20. Text typed into
 * the inputs flows back into the model through the inverse listeners, and taps reach onItemClick
 * through IndexedClickListener ids 1 and 2.
 */
package com.hikvision.thermal.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.guardExpert.commercialvision.R;
import com.hikvision.thermal.click.IndexedClickListener;
import com.hikvision.thermal.presentation.searchandlogin.LoginViewModel;
import com.hikvision.thermal.presentation.widget.PasswordLevelView;

import hik.common.toast.uicommon.widget.PowerfulEditText;

public class SearchAndLoginBinding extends LoginFormBinding implements IndexedClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 7 to 9 are found by layout id. Slots 0 to 6 are found through binding tags, which the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topBar, 7);
        sViewsWithIds.put(R.id.passwordLevelView, 8);
        sViewsWithIds.put(R.id.passwordLevelText, 9);
    }


    /**
     * Copies the account input's current text into the model's serial number field, and does
     * nothing when the model or the field is null. Setting that field fires local field 1, which
     * rebinds the account text.
     */
    private androidx.databinding.InverseBindingListener ipInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);

            LoginViewModel viewModel = searchLoginViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> accountField = viewModel.getSerialNoField();
                if (accountField != null) {
                    accountField.set(text);
                }
            }
        }
    };
    /**
     * Takes the same path for the password input, writing the model's password field, which is
     * registered as local field 0.
     */
    private androidx.databinding.InverseBindingListener passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = searchLoginViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> passwordField = viewModel.getPasswordField();
                if (passwordField != null) {
                    passwordField.set(text);
                }
            }
        }
    };
    // Bit 0x20 requests the initial full binding pass.
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView statusText;

    /**
     * Both click listeners are built once, in the constructor. Their ids, 2 and 1, select the
     * branch taken in onItemClick.
     */
    private final View.OnClickListener loginClickListener;

    private final View.OnClickListener backClickListener;


    public SearchAndLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchAndLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 4
                , (Button) bindings[6]
                , (ImageButton) bindings[1]
                , (PowerfulEditText) bindings[5]
                , (PowerfulEditText) bindings[2]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[9]
                , (PasswordLevelView) bindings[8]
                , (FrameLayout) bindings[7]
        );
        this.submitButton.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.inputContainer.setTag(null);
        setRootTag(root);
        // Both listeners are built before invalidateAll, so they exist when the first pass
        // attaches them to the buttons.
        loginClickListener = new IndexedClickListener(this, 2);

        backClickListener = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local id used by updateRegistration in executeBindings: 0 is the
        // password field, 1 the serial number field, 2 the getPasswordVisible flag and 3 the
        // getIpVisible flag.
        switch (localFieldId) {
            case 0:
                return onUsernameChanged(
                        (androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onPasswordChanged(
                        (androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onLoginEnabledChanged(
                        (androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onVisibilityChanged(
                        (androidx.databinding.ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onUsernameChanged(androidx.databinding.ObservableField<String> field, int fieldId) {
        // Only field id 0 counts. It sets 0x1, which the 0x31 mask turns into a fresh read of the
        // password field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordChanged(androidx.databinding.ObservableField<String> field, int fieldId) {
        // Sets 0x2, so mask 0x32 rereads the serial number field and rewrites the account text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoginEnabledChanged(androidx.databinding.ObservableBoolean enabled, int fieldId) {
        // Sets 0x4, so mask 0x34 recomputes the submit button background and enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean visibility, int fieldId) {
        // Sets 0x8, so mask 0x38 recomputes the two visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which matches every group mask and also the step that
            // attaches listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the id the setter reports through notifyPropertyChanged. Any other id returns
        // false.
        if (14 == variableId) {
            setSearchLoginViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchLoginViewModel(LoginViewModel ViewModel) {
        // Unlike the fields read in executeBindings, the model itself is not registered. Bit 0x10
        // makes the next pass reread all four observables and move their registrations to the new
        // model's fields.
        this.searchLoginViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // written sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String passwordValue = null;
        LoginViewModel viewModel = searchLoginViewModel;
        String accountValue = null;
        Drawable submitBackground = null;
        boolean submitEnabled = false;
        int statusVisibility = 0;
        int inputVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means a password change, a new model or a full invalidate.
            // updateRegistration runs even when the field is null, so a new model's field replaces
            // the old registration and a null field drops it.
            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.getPasswordField()
                androidx.databinding.ObservableField<String> passwordField = null;
                if (viewModel != null) {
                    passwordField = viewModel.getPasswordField();
                }
                updateRegistration(0, passwordField);


                if (passwordField != null) {
                    passwordValue = passwordField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.getSerialNoField()
                androidx.databinding.ObservableField<String> accountField = null;
                if (viewModel != null) {
                    accountField = viewModel.getSerialNoField();
                }
                updateRegistration(1, accountField);


                if (accountField != null) {
                    accountValue = accountField.get();
                }
            }
            // getPasswordVisible supplies the enabled state. A null model or field leaves
            // submitEnabled false, so the button shows btn_disable_bg and stays disabled.
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.getPasswordVisible()
                androidx.databinding.ObservableBoolean submitEnabledField = null;
                if (viewModel != null) {
                    submitEnabledField = viewModel.getPasswordVisible();
                }
                updateRegistration(2, submitEnabledField);


                if (submitEnabledField != null) {
                    submitEnabled = submitEnabledField.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (submitEnabled) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                submitBackground = ViewDataBinding.getDrawableFromResource(this.submitButton, submitEnabled ? R.drawable.btn_enable_bg : R.drawable.btn_disable_bg);
            }
            // A null model or field leaves showInput false.
            if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.getIpVisible()
                androidx.databinding.ObservableBoolean showInputField = null;
                if (viewModel != null) {
                    showInputField = viewModel.getIpVisible();
                }
                updateRegistration(3, showInputField);


                boolean showInput = false;
                if (showInputField != null) {
                    showInput = showInputField.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (showInput) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // 8 and 0 are View.GONE and View.VISIBLE. Example: showInput true hides statusText
                // and shows inputContainer, and false does the reverse.
                statusVisibility = showInput ? 8 : 0;
                inputVisibility = showInput ? 0 : 8;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, submitBackground);
            this.submitButton.setEnabled(submitEnabled);
        }
        // Only a full invalidate reaches this step, so listeners and text watchers are attached
        // once per invalidateAll, not on each field change. The watchers call the inverse
        // listeners whenever the input text changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(loginClickListener);
            this.togglePasswordButton.setOnClickListener(backClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, ipInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.statusText.setVisibility(statusVisibility);
            this.inputContainer.setVisibility(inputVisibility);
        }
        // Account text is rewritten only when its own field, the model or a full invalidate is
        // dirty, so editing the password leaves the account input untouched.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, accountValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Case 2 comes from the submit button's loginClickListener, and case 1 from the toggle
        // button's backClickListener, which passes the tapped view on to onSwitchClick. With no
        // model set, a tap does nothing.
        switch (sourceId) {
            case 2: {
                LoginViewModel viewModel = searchLoginViewModel;
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.notifyActivated();
                }
                break;
            }
            case 1: {
                LoginViewModel viewModel = searchLoginViewModel;
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onSwitchClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
