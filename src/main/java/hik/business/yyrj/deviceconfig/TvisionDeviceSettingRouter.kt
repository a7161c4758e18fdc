/*
 * Route and key constants, kept by @Keep from code shrinking.
 */
package hik.business.yyrj.deviceconfig

import androidx.annotation.Keep

@Keep
object TvisionDeviceSettingRouter {
    const val TO_MAIN: String = "app://mainFragment"
    const val MAINFRAGMENT_ID = "mainFragmentId"
}
