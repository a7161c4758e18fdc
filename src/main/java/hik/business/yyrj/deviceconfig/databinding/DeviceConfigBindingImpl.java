/*
 * Copies values from DeviceSettingViewModel into the configuration screen's views and pushes user
 * edits back. The model's observable fields are registered in five numbered slots; a change in a
 * slot sets one bit in dirtyFlags, a rebind is requested, and executeBindings clears the flags and
 * rewrites only the views whose bits are set. Text edits and switch toggles flow back through
 * DeviceNameListener and SwitchCheckedListener, while clicks reach handleClick through
 * ClickListener with a numeric source id.
 */
package hik.business.yyrj.deviceconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hik.business.yyrj.deviceconfig.DeviceConfigIds;
import hik.business.yyrj.deviceconfig.DeviceModes;
import hik.business.yyrj.deviceconfig.DeviceSettingViewModel;
import hik.business.yyrj.deviceconfig.listeners.ClickListener;
import hik.common.toast.uicommon.widget.PowerfulEditText;

public class DeviceConfigBindingImpl extends DeviceConfigBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to indexes 9 to 17 of the bindings array; the lower indexes hold the views
     * whose tags the constructor clears, and mapBindings fills both kinds.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(DeviceConfigIds.topBar, 9);
        sViewsWithIds.put(DeviceConfigIds.backButton, 10);
        sViewsWithIds.put(DeviceConfigIds.swipeRefreshLayout, 11);
        sViewsWithIds.put(DeviceConfigIds.deviceIcon, 12);
        sViewsWithIds.put(DeviceConfigIds.deviceTypeContainer, 13);
        sViewsWithIds.put(DeviceConfigIds.deviceSerialContainer, 14);
        sViewsWithIds.put(DeviceConfigIds.deviceSoftwareVersionContainer, 15);
        sViewsWithIds.put(DeviceConfigIds.deviceFPGAVersionContainer, 16);
        sViewsWithIds.put(DeviceConfigIds.deviceNameContainer, 17);
    }

    /**
     * Created once per binding but attached to the views only in a pass where bit 0x40 is set.
     */
    private InverseBindingListener deviceNameListener = new DeviceNameListener(this);
    private InverseBindingListener switchListener = new SwitchCheckedListener(this);
    /**
     * Bits 0x1 to 0x10 mark a change in observable slots 0 to 4, 0x20 a new view model and 0x40 a
     * full refresh. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    /**
     * Index 6 of the bindings array has no public field; it is only shown or hidden from
     * isLoading.
     */
    private final FrameLayout deviceStatusContainer;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener backClickListener;

    public DeviceConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array, covering the tagged views and the nine id-mapped
        // ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DeviceConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[17]
                , (PowerfulEditText) bindings[5]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[9]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        rootContainer.setTag(null);
        deviceTypeText.setTag(null);
        deviceNameAction.setTag(null);
        deviceNameInput.setTag(null);
        deviceSerialText.setTag(null);
        deviceFpgaVersionText.setTag(null);
        deviceSoftwareVersionText.setTag(null);
        deviceEnableSwitch.setTag(null);
        this.deviceStatusContainer = (android.widget.FrameLayout) bindings[6];
        this.deviceStatusContainer.setTag(null);
        setRootTag(root);
        // Source id 2 leads to viewModel.onLaserOpenClick and id 1 to
        // viewModel.requestSwitchLaser; see handleClick.
        confirmClickListener = new ClickListener(this, 2);
        backClickListener = new ClickListener(this, 1);
        // Makes the first pass install listeners and write every view even with no model: texts
        // become null, the switch unchecked and the status container GONE.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDeviceNameChanged((ObservableField) object, fieldId);
            case 1:
                return onStatusChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSerialNumberChanged((ObservableField) object, fieldId);
            case 3:
                return onFpgaVersionChanged((ObservableField) object, fieldId);
            case 4:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        // Unknown slots cause no rebind.
        return false;
    }

    private boolean onDeviceNameChanged(ObservableField<String> p, int fieldId) {
        // Only a notification whose field id equals DeviceModes.MODE_OFF marks the slot dirty; the
        // other four handlers use the same test, each setting its own bit.
        if (fieldId == hik.business.yyrj.deviceconfig.DeviceModes.MODE_OFF) {
            // The lock pairs with the copy-and-clear in executeBindings, so a bit set at the same
            // moment is never lost.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(ObservableBoolean o, int fieldId) {
        if (fieldId == hik.business.yyrj.deviceconfig.DeviceModes.MODE_OFF) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSerialNumberChanged(ObservableField<String> p, int fieldId) {
        if (fieldId == hik.business.yyrj.deviceconfig.DeviceModes.MODE_OFF) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFpgaVersionChanged(ObservableField<String> p, int fieldId) {
        if (fieldId == hik.business.yyrj.deviceconfig.DeviceModes.MODE_OFF) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean o, int fieldId) {
        if (fieldId == hik.business.yyrj.deviceconfig.DeviceModes.MODE_OFF) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change that arrives while views are being written
        // sets a fresh bit for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSerialNoTail = null;
        ObservableField<String> viewModelDeviceName = null;
        java.lang.String viewModelDeviceNameGet = null;
        java.lang.String viewModelPassword = null;
        ObservableBoolean viewModelIsLoading = null;
        ObservableBoolean viewModelIsLaserOpen = null;
        boolean viewModelDeviceAddressGetIsChecked = false;
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelDeviceAddressGet = null;
        ObservableField<String> viewModelDeviceModel = null;
        int viewModelIsLoadingBooleanJavaLangObjectViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelDeviceAddress = null;
        java.lang.String viewModelDeviceModelGet = null;
        // Read once so the whole pass works against one model.
        DeviceSettingViewModel viewModel = this.mViewModel;

        // Each block below runs when its own slot bit, 0x20 or 0x40 is set. Example: setViewModel
        // sets 0x20, so 0x61, 0x60, 0x62, 0x64, 0x68 and 0x70 all match and every view reloads; a
        // change in slot 2 sets only 0x4, so only the 0x64 blocks run.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceAddress
                    viewModelDeviceAddress = viewModel.getDeviceAddress();
                }
                // Registering again on each pass moves the listener to whatever field the current
                // model returns; passing null drops the old listener.
                updateRegistration(0, viewModelDeviceAddress);

                if (viewModelDeviceAddress != null) {
                    // read viewModel.deviceAddress.get()
                    viewModelDeviceAddressGet = viewModelDeviceAddress.get();
                }
            }
            // serialNoTail and password are plain values with no observable slot, so they refresh
            // only on a new model or a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel.serialNoTail
                    viewModelSerialNoTail = viewModel.getSerialNoTail();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLaserOpen
                    viewModelIsLaserOpen = viewModel.getIsLaserOpen();
                }
                updateRegistration(1, viewModelIsLaserOpen);

                if (viewModelIsLaserOpen != null) {
                    // read viewModel.isLaserOpen.get()
                    viewModelDeviceAddressGetIsChecked = viewModelIsLaserOpen.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deviceModel
                    viewModelDeviceModel = viewModel.getDeviceModel();
                }
                updateRegistration(2, viewModelDeviceModel);

                if (viewModelDeviceModel != null) {
                    // read viewModel.deviceModel.get()
                    viewModelDeviceModelGet = viewModelDeviceModel.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                }
                updateRegistration(3, viewModelDeviceName);

                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.get()
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateRegistration(4, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelJavaLangObjectNull = viewModelIsLoading.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingBooleanJavaLangObjectViewGONEViewVISIBLE = ((viewModelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full refresh, since they read binding.mViewModel
        // themselves when fired.
        if ((dirtyFlags & 0x40L) != 0) {

            this.deviceNameAction.setOnClickListener(this.confirmClickListener);
            // Installs deviceNameListener as the text-change callback, so each edit is written
            // back into viewModel.getDeviceName().
            TextViewBindingAdapter.setTextWatcher(this.deviceNameInput, null, null, null
                    , this.deviceNameListener);
            // Tapping the switch also calls requestSwitchLaser through source id 1, besides the
            // checked-state write-back below.
            this.deviceEnableSwitch.setOnClickListener(this.backClickListener);
            // Each checked change calls switchListener, which copies isChecked into
            // viewModel.getIsLaserOpen().
            CompoundButtonBindingAdapter.setListeners(this.deviceEnableSwitch, null, this.switchListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter skips the update when the text is unchanged, so the value just written
            // back by DeviceNameListener doesn't reset the text.
            TextViewBindingAdapter.setText(this.deviceNameInput, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // serialNoTail fills the serial text and password fills the software version text.
            TextViewBindingAdapter.setText(this.deviceSerialText, viewModelSerialNoTail);
            TextViewBindingAdapter.setText(this.deviceSoftwareVersionText, viewModelPassword);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.deviceFpgaVersionText, viewModelDeviceModelGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.deviceTypeText, viewModelDeviceAddressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter only calls setChecked when the state differs, which stops the write-back
            // from SwitchCheckedListener from looping.
            CompoundButtonBindingAdapter.setChecked(this.deviceEnableSwitch, viewModelDeviceAddressGetIsChecked);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.deviceStatusContainer.setVisibility(viewModelIsLoadingBooleanJavaLangObjectViewGONEViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone satisfies every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only DeviceModes.MODE_ON is accepted; any other id leaves the binding untouched and
        // returns false.
        if (DeviceModes.MODE_ON == variableId) {
            setViewModel((DeviceSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeviceSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 makes the next pass reload every model value and register all five slots
            // again against the new model.
            dirtyFlags |= 0x20L;
        }
        // Notifies observers under the same id that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(DeviceModes.MODE_ON);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Read at click time, so a click while no model is set does nothing.
        DeviceSettingViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {

            // Comes from confirmClickListener on deviceNameAction; the clicked view is passed on.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLaserOpenClick(callbackArg_0);
                }
                break;
            }
            // Comes from backClickListener, which is attached to deviceEnableSwitch.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestSwitchLaser();
                }
                break;
            }
        }
    }
}
