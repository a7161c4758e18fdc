/*
 * Rx map step that hands each picture info to the presenter's buildInitData and then emits the
 * same object, so downstream receives it after that call.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import com.dalsabex.thermallib.OfflinePicInfoV2
import io.reactivex.functions.Function

internal class PicInfoHandler constructor(private val presenter: PictureSaver) : Function<OfflinePicInfoV2, OfflinePicInfoV2> {
    fun saveInfo(info: OfflinePicInfoV2): OfflinePicInfoV2 {
        presenter.buildInitData(info)
        return info
    }

    override fun apply(info: OfflinePicInfoV2): OfflinePicInfoV2 {
        return saveInfo(info)
    }
}
