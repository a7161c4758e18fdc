package com.hikvision.thermal.presentation.searchandlogin

import androidx.databinding.p
import androidx.lifecycle.t
import app.res.Event
import app.offline.resource.Resource2
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.BuildConfig
import com.hikvision.thermal.data.search.SearchDeviceRepository
import com.hikvision.thermal.presentation.binding.EternalRippleViewModel
import com.hikvision.thermal.presentation.widget.RippleState
import hik.common.yyrj.businesscommon.login.SADPDevice

class SearchViewModel(private val deviceRepository: SearchDeviceRepository) :
    EternalRippleViewModel() {
    internal val disposables = g.a.b.a_2()
    var deviceList: List<DeviceItem> = mutableListOf()
        set(value) {
            field = value
            // data binding id of hasDevices
            notifyPropertyChanged(16)
        }

    val deviceNameField = p<String>()

    private val deviceResultLiveData = t<Resource2<Pair<SADPDevice, Int>>>()

    val stopResultLiveData = t<Event<Resource2<Boolean>>>()

    var searchState: RippleState = RippleState.Searching
        set(value) {
            field = value
            // Refreshes every bound property, because colours, icon, hint, hasDevices and the
            // failed flags all derive from searchState.
            notifyChange()
        }
    /**
     * Searching uses the flavour colour; Success and Failed share the result colour.
     */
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
    /**
     * No else branch, so a new RippleState value will not compile here until it gets an icon.
     */
    val iconRes: Int
        get() = when (searchState) {
            RippleState.Success -> R.drawable.img_correct
            RippleState.Searching -> R.drawable.icon_search
            RippleState.Failed -> R.drawable.img_fauls
        }
    val hintRes: Int
        get() = if (searchState == RippleState.Searching) {
            R.string.MakeSureYourPhoneIsProperlyConnectedToTheDeviceHotspot
        } else {
            R.string.SearchAgain
        }

    val isBaseline: Boolean
        get() = BuildConfig.isBaseline

    /**
     * True only while Searching or Success with a non-empty list; in Failed the devices stay
     * hidden even if the list still holds some.
     */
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

    fun startSearch(bool: Boolean) = deviceRepository.start(bool)

    /**
     * Completion publishes nothing; only a failure reaches stopResultLiveData, through
     * StopSearchObserver.
     */
    fun stopSearch() {
        deviceRepository.stopSADP()
            .b(g.a.h.b_2.b())
            .a(g.a.a.b.b_2.a())
            .a(StopSearchObserver(this))
    }

    companion object
}
