/*
 * Holds one box region's id, mode and rectangle; boxId is private.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.RectF

class BoxRegion(
    private var boxId: Int,
    var boxMode: Int,
    var boxRect: RectF
)
