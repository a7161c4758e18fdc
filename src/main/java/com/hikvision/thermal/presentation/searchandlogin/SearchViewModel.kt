/*
 * Drives the search screen's ripple UI. searchState and deviceList are the shared state, and each
 * getter derives a color, icon, hint or visibility from them on demand. Setting searchState
 * notifies every bound property, while setting deviceList notifies only one binding id. Stopping
 * runs off the main thread and reports only failures, through stopResultLiveData.
 */
package com.hikvision.thermal.presentation.searchandlogin

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.res.Event
import app.offline.resource.Resource2
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.BuildConfig
import com.hikvision.thermal.data.search.SearchDeviceRepository
import com.hikvision.thermal.presentation.binding.EternalRippleViewModel
import com.hikvision.thermal.presentation.widget.RippleState
import hik.common.yyrj.businesscommon.login.SADPDevice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchViewModel(private val deviceRepository: SearchDeviceRepository) :
    EternalRippleViewModel() {
    /**
     * Internal so that StopSearchObserver can register its subscription here.
     */
    internal val disposables = CompositeDisposable()
    var deviceList: List<DeviceItem> = mutableListOf()
        set(value) {
            field = value
            // data binding id of hasDevices
            notifyPropertyChanged(16)
        }

    val deviceNameField = ObservableField<String>()

    private val deviceResultLiveData = MutableLiveData<Resource2<Pair<SADPDevice, Int>>>()

    val stopResultLiveData = MutableLiveData<Event<Resource2<Boolean>>>()

    var searchState: RippleState = RippleState.Searching
        set(value) {
            field = value
            // notifyChange refreshes all bindings, because every derived getter below reads
            // searchState.
            notifyChange()
        }
    val rippleColor: Int
        get() = when (searchState) {
            RippleState.Searching -> R.color.flavor_ripple_color
            else -> R.color.result_ripple_color
        }
    val rippleColorTint: Int
        get() = when (searchState) {
            RippleState.Searching -> R.color.flavor_ripple_color
            else -> R.color.result_ripple_color
        }
    val iconRes: Int
        get() = when (searchState) {
            RippleState.Success -> R.drawable.img_correct
            RippleState.Searching -> R.drawable.icon_search
            RippleState.Failed -> R.drawable.img_fauls
            RippleState.Transformed -> R.drawable.img_correct
        }
    val hintRes: Int
        get() = if (searchState == RippleState.Searching) {
            R.string.MakeSureYourPhoneIsProperlyConnectedToTheDeviceHotspot
        } else {
            R.string.SearchAgain
        }

    val isBaseline: Boolean
        get() = BuildConfig.isBaseline

    val hasDevices
        get() = (searchState == RippleState.Success || searchState == RippleState.Searching)
                && deviceList.size > 0

    val isFailed: Boolean
        get() {
            return searchState == RippleState.Failed
        }

    val isNotFailed: Boolean
        get() {
            return searchState != RippleState.Failed
        }

    fun startSearch(isBaseline: Boolean) = deviceRepository.start(isBaseline)

    fun stopSearch() {
        // The stop call runs on the io scheduler, and its result returns on the main thread, which
        // setValue in StopSearchObserver requires.
        deviceRepository.stopSADP()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StopSearchObserver(this))
    }

    companion object
}
