/*
 * Here value is not the ordinal: UPGRADING is 2, SUCCESS is 1 and FAIL is 3.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.annotation.Keep

@Keep
enum class UpdateStatus(val value: Int) {
    NETSDK_UPGRADING(2),
    NETSDK_UPGRADE_SUCCESS(1),
    NETSDK_UPGRADE_FAIL(3),
}
