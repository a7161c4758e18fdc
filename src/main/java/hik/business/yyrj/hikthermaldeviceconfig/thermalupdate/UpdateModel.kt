/*
 * Mutable snapshot of an upgrade run, holding two status enums and a raw handle value.
 */
package hik.business.yyrj.hikthermaldeviceconfig.thermalupdate

import androidx.annotation.Keep

@Keep
class UpdateModel(
    var isFinished: Boolean,
    var updateProgress: Int,
    var updateStatus: UpdateStatus,
    var upgradeStepStatus: UpgradeStepStatus,
    var upgradeHandler: Int
)
