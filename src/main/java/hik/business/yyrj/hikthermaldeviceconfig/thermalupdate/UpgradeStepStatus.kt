/*
 * Three upgrade steps whose value equals their ordinal, from 0 to 2.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.annotation.Keep

@Keep
enum class UpgradeStepStatus(val value: Int) {
    UPDATE_STEAP_0(0),
    UPDATE_STEAP_1(1),
    UPDATE_STEAP_2(2);
}
