/*
 * Binds the device setting layout: views are resolved once from the inflated tree, then presenter
 * and viewModel values are pushed into them whenever a bit in dirtyFlags says they are stale.
 * Setters, observable change callbacks and invalidateAll only set bits and call requestRebind.
 * executeBindings later takes and clears the bits under the object lock and refreshes just the
 * views whose bits are set. Edits to deviceNameInput flow back through
 * DeviceNameInverseBindingListener, and clicks on subtitleLabel and saveButtonContainer return
 * through onItemClick, which forwards them to presenter or viewModel.
 */
package hik.business.yyrj.hikthermaldeviceconfig.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public class DeviceSettingBindingImpl extends DeviceSettingBinding implements hik.business.yyrj.hikthermaldeviceconfig.listener.DeviceSettingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, keyed by id resource to their slot in
        // the array mapBindings fills; slots 10 to 17 match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.topBar, 10);
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.backButton, 11);
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.innerContainer, 12);
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.deviceTypeContainer, 13);
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.deviceSerialContainer, 14);
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.deviceSoftwareVersionContainer, 15);
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.deviceFPGAVersionContainer, 16);
        sViewsWithIds.put(hik.business.yyrj.hikthermaldeviceconfig.IdResources.deviceNameContainer, 17);
    }
    // listeners
    private final android.view.View.OnClickListener loginClickListener;
    /**
     * Both click listeners are created once in the constructor and attached to views only during a
     * full rebind (bit 0x40).
     */
    private final android.view.View.OnClickListener deviceUpdateClickListener;
    // views
    private final android.widget.ImageView deviceTypeIcon;
    /**
     * Bit map: 0x1 port, 0x2 upgradeAvailable, 0x4 ipAddress, 0x8 deviceName, 0x10 viewModel, 0x20
     * presenter, 0x40 full rebind. Starting at -1 keeps hasPendingBindings true until the first
     * pass; the constructor's invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (hik.business.yyrj.hikthermaldeviceconfig.LayoutType.FRAGMENT == variableId) {
            setViewModel((hik.business.yyrj.hikthermaldeviceconfig.devicesetting.FirmwareUpdateViewModel) variable);
        }
        else if (hik.business.yyrj.hikthermaldeviceconfig.LayoutType.ACTIVITY == variableId) {
            setPresenter((hik.business.yyrj.hikthermaldeviceconfig.devicesetting.DeviceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(hik.business.yyrj.hikthermaldeviceconfig.devicesetting.FirmwareUpdateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(hik.business.yyrj.hikthermaldeviceconfig.LayoutType.FRAGMENT);
        super.requestRebind();
    }
    @Override
    public void setPresenter(hik.business.yyrj.hikthermaldeviceconfig.devicesetting.DeviceSettingViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(hik.business.yyrj.hikthermaldeviceconfig.LayoutType.ACTIVITY);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * mapBindings fills 18 slots: 0 to 9 are the bound views, 10 to 17 come from sViewsWithIds.
     */
    public DeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots registered in executeBindings, matching cases 0 to 3
        // of onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (hik.common.toast.uicommon.widget.PowerfulEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the tags of the bound views once they are held in fields; deviceTypeIcon is kept
        // only here because the base class declares no field for it.
        this.headerContainer.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.deviceNameInput.setTag(null);
        this.softwareVersionText.setTag(null);
        this.fpgaVersionText.setTag(null);
        this.deviceNameLabel.setTag(null);
        this.saveButtonContainer.setTag(null);
        this.deviceTypeText.setTag(null);
        this.deviceTypeIcon = (android.widget.ImageView) bindings[8];
        this.deviceTypeIcon.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new hik.business.yyrj.hikthermaldeviceconfig.listener.DeviceSettingClickListener(this, 2);
        deviceUpdateClickListener = new hik.business.yyrj.hikthermaldeviceconfig.listener.DeviceSettingClickListener(this, 1);
        // Runs after the listeners exist; the deviceNameListener initializer has also run, since
        // field initializers execute right after super returns.
        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSoftwareVersionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onDeviceNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, presenter.port; only a whole-value change (fieldId equal to LayoutType.NONE)
     * sets bit 0x1, which refreshes titleLabel alone.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> PresenterPort, int fieldId) {
        if (fieldId == hik.business.yyrj.hikthermaldeviceconfig.LayoutType.NONE) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, viewModel.upgradeAvailable; bit 0x2 lands in mask 0x52 and re-evaluates the
     * visibility of deviceTypeText and deviceTypeIcon.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelUpgradeAvailable, int fieldId) {
        if (fieldId == hik.business.yyrj.hikthermaldeviceconfig.LayoutType.NONE) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, presenter.ipAddress; bit 0x4 matches mask 0x64 and refreshes fpgaVersionText.
     */
    private boolean onSoftwareVersionChanged(androidx.databinding.ObservableField<java.lang.String> PresenterSoftwareVersion, int fieldId) {
        if (fieldId == hik.business.yyrj.hikthermaldeviceconfig.LayoutType.NONE) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, presenter.deviceName; bit 0x8 matches mask 0x68 and writes the value into
     * deviceNameInput, including after the inverse listener stores typed text.
     */
    private boolean onDeviceNameChanged(androidx.databinding.ObservableField<java.lang.String> PresenterDeviceName, int fieldId) {
        if (fieldId == hik.business.yyrj.hikthermaldeviceconfig.LayoutType.NONE) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock, so a change arriving mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelUpgradeAvailableViewVISIBLEViewGONE = 0;
        java.lang.String presenterDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> presenterDeviceName = null;
        boolean viewModelUpgradeAvailableGet = false;
        java.lang.String presenterPortGet = null;
        androidx.databinding.ObservableBoolean viewModelUpgradeAvailable = null;
        androidx.databinding.ObservableField<java.lang.String> presenterPort = null;
        java.lang.String presenterIpAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> presenterIpAddress = null;
        java.lang.String presenterPasswordGet = null;
        hik.business.yyrj.hikthermaldeviceconfig.devicesetting.FirmwareUpdateViewModel viewModel = this.viewModel;
        java.lang.String presenterShortSerialNoGet = null;
        hik.business.yyrj.hikthermaldeviceconfig.devicesetting.DeviceSettingViewModel presenter = this.presenter;

        // Example: upgradeAvailable true gives View.VISIBLE for both device type views, false
        // gives View.GONE; a null viewModel or null field leaves the default false and so hides
        // them.
        if ((dirtyFlags & 0x52L) != 0) {



                if (viewModel != null) {
                    // read viewModel.upgradeAvailable
                    viewModelUpgradeAvailable = viewModel.getUpgradeAvailable();
                }
                // Re-registering slot 1 on every pass lets the current viewModel's field be the
                // one whose changes reach onEnabledChanged.
                updateRegistration(1, viewModelUpgradeAvailable);


                if (viewModelUpgradeAvailable != null) {
                    // read viewModel.upgradeAvailable.get()
                    viewModelUpgradeAvailableGet = viewModelUpgradeAvailable.get();
                }
            if((dirtyFlags & 0x52L) != 0) {
                if(viewModelUpgradeAvailableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.upgradeAvailable.get() ? View.VISIBLE : View.GONE
                viewModelUpgradeAvailableViewVISIBLEViewGONE = ((viewModelUpgradeAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6d is the union of the four presenter masks below, so a lone bit such as 0x10 skips
        // all presenter reads.
        if ((dirtyFlags & 0x6dL) != 0) {


            // Example: only port changed (0x1): 0x1 & 0x61 is nonzero while 0x60, 0x64 and 0x68
            // give zero, so only titleLabel is re-read and reset.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (presenter != null) {
                        // read presenter.port
                        presenterPort = presenter.getPort();
                    }
                    updateRegistration(0, presenterPort);


                    if (presenterPort != null) {
                        // read presenter.port.get()
                        presenterPortGet = presenterPort.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    // password and shortSerialNo are plain strings with no registration, so they
                    // refresh only when bit 0x20 or 0x40 is set.
                    if (presenter != null) {
                        // read presenter.password
                        presenterPasswordGet = presenter.getPassword();
                        // read presenter.shortSerialNo
                        presenterShortSerialNoGet = presenter.getShortSerialNo();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (presenter != null) {
                        // read presenter.ipAddress
                        presenterIpAddress = presenter.getIpAddress();
                    }
                    updateRegistration(2, presenterIpAddress);


                    if (presenterIpAddress != null) {
                        // read presenter.ipAddress.get()
                        presenterIpAddressGet = presenterIpAddress.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (presenter != null) {
                        // read presenter.deviceName
                        presenterDeviceName = presenter.getDeviceName();
                    }
                    updateRegistration(3, presenterDeviceName);


                    if (presenterDeviceName != null) {
                        // read presenter.deviceName.get()
                        presenterDeviceNameGet = presenterDeviceName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, presenterPortGet);
        }
        // Runs only on full rebinds; deviceNameListener becomes the text-change callback of
        // deviceNameInput so typed text reaches presenter.deviceName, and the save button gets the
        // throttled listener.
        if ((dirtyFlags & 0x40L) != 0) {

            this.subtitleLabel.setOnClickListener(this.loginClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceNameInput, null, null, null, deviceNameListener);
            app.ui.ids.ViewClickKt.setThrottledClickListener(this.saveButtonContainer, this.deviceUpdateClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameInput, presenterDeviceNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.softwareVersionText, presenterShortSerialNoGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameLabel, presenterPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fpgaVersionText, presenterIpAddressGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.deviceTypeText.setVisibility(viewModelUpgradeAvailableViewVISIBLEViewGONE);
            this.deviceTypeIcon.setVisibility(viewModelUpgradeAvailableViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // presenter
        hik.business.yyrj.hikthermaldeviceconfig.devicesetting.DeviceSettingViewModel presenter = this.presenter;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        hik.business.yyrj.hikthermaldeviceconfig.devicesetting.FirmwareUpdateViewModel viewModel = this.viewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickDeviceUpdateItem();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onLoginClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // writes edited device name text back to presenter.deviceName
    private InverseBindingListener deviceNameListener = new DeviceNameInverseBindingListener(this);

}
