/*
 * Overlays up to three named, resizable measurement boxes and any number of draggable thermal
 * point views on a RelativeLayout, and draws each box's max/min temperature markers itself. addBox
 * creates a ResizeBoxView and a text label and records them by generated view id. It reports the
 * box's pixel rectangle through sonGuKuInterface and hands later drags to BoxDragListener, which
 * repositions the label through positionLabel. Box names come from a queue seeded with boxNames
 * and are put back on removal, and updateBoxRange supplies the marker points that onDraw paints.
 * Stored box positions are fractions of this container's width and height, which are zero before
 * the first layout pass.
 */
package hik.business.yyrj.offlinethermal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.ColorIds
import app.databinding.DrawableIds
import app.log.Logger
import app.resizebox.BoxData
import app.resizebox.BoxDefaults
import app.resizebox.BoxItem
import app.resizebox.BoxKind
import app.resizebox.ResizeBoxView
import hik.business.yyrj.offlinethermal.presentation.offline.ThermalPointPosition
import hik.business.yyrj.offlinethermal.presentation.offline.TempPointRange
import hik.business.yyrj.offlinethermal.presentation.offline.ThermalAreaSettings
import hik.business.yyrj.offlinethermal.presentation.offline.ThermalPointInfo
import hik.business.yyrj.offlinethermal.presentation.offline.ThermalPointType
import java.util.LinkedList
import widget.util.dpToPx

class SonGoKuBoxContainer @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    // Box view id to box model; style is refreshed from the live view only when getBoxInfos runs.
    val boxMap = LinkedHashMap<Int, BoxData>()
    // Box view id to max/min marker positions in container pixels; an entry whose four coordinates
    // are all zero is skipped when drawing.
    private val boxLines = SparseArray<TempPointRange>()
    // Label view id to label model; the model's getPosition() holds the owning box id, and
    // BoxData.offset holds this key in return.
    internal val boxDelBtnDescriptionMap = LinkedHashMap<Int, BoxItem>()
    // Keyed by ThermalPointInfo.index, which addThermalPoint also uses as the point view's id.
    internal val thermalPointMap = LinkedHashMap<Int, ThermalPointInfo>()
    private val boxExtraInfos = LinkedHashMap<Int, BoxDefaults>()
    internal val boxNames = listOf("S1", "S2", "S3")
    // Free box names; taken from the head by getAvailableBoxName and refilled by giveBackBoxName,
    // removeAllBoxes and reset.
    private val nameQueue = LinkedList<String>()
    internal var sonGuKuInterface: BoxEventCallback? = null

    init {
        // ViewGroups skip onDraw by default, so without this drawPointLines would never paint the
        // markers.
        setWillNotDraw(false)
        nameQueue.addAll(boxNames)
    }

    fun setSonGuKuInterface(sonGuKuInterface: BoxEventCallback) {
        this.sonGuKuInterface = sonGuKuInterface
    }

    var sonGoKuBoxPointInterface: SonGoKuBoxPointListener? = null

    // Inner dot colours: pointColorStart for each max point, pointColorEnd for each min point.
    private val pointColorStart = 0xFFFB2A2A.toInt()
    private val pointColorEnd = 0xFF30D4C5.toInt()

    private val paint = Paint()


    // The delete callback is bound to this particular view, while the drag callback only needs the
    // container.
    private fun setThermalPointViewMoveOrChangeListener(view: ThermalPointView) {
        view.onDeleteBtnClicked = RemoveBoxAction(this, view)

        view.onPointDragged = BoxPointChangeAction(this)
    }


    // Removes the name from the queue, so it stays unavailable until the box is removed or the
    // boxes are reset.
    fun getAvailableBoxName(): String {
        return nameQueue.pollFirst()
    }

    // Rewrites each model's style from its view's current bounds and returns the live map itself,
    // so callers see later changes too.
    fun getBoxInfos(): LinkedHashMap<Int, BoxData> {
        boxMap.forEach {
            val boxModel = it.value
            val boxId = it.key
            val boxView = findViewById<View>(boxId)
            boxView?.run {
                boxModel.style = this.getRelativeRect()
            }
        }
        return boxMap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPointLines(canvas)
        Logger.debug(TAG, "onDraw() called with: canvas = [ $canvas ]")
    }

    // Showing resets every box's status flag to false and leaves labels untouched; hiding also
    // hides each label whose getPosition() matches the box id.
    fun setAllBoxVisibility(visible: Boolean) {
        boxMap.forEach {
            val sonGoKuId = it.key
            val boxView = findViewById<ResizeBoxView>(sonGoKuId)

            if (visible) {
                boxView?.visibility = VISIBLE
                boxView?.setShowStatus(false)
            } else {
                boxView?.visibility = INVISIBLE
                boxDelBtnDescriptionMap.forEach {
                    if (it.value.getPosition() == sonGoKuId) {
                        findViewById<View>(it.key)?.visibility = INVISIBLE
                    }
                }
            }

        }
    }

    // Teardown order: box view, model, marker entry, name, then label. An id not in boxMap only
    // triggers a redraw, and a missing view returns before any map is changed.
    fun removeBox(boxId: Int) {
        val boxModel = boxMap[boxId]
        if (boxModel != null) {
            val boxView = findViewById<View>(boxId)
            if (boxView == null) {
                Logger.error(TAG, "boxView is null")
                return
            }
            removeView(boxView)
            boxMap.remove(boxId)

            boxLines.remove(boxId)

            giveBackBoxName(boxModel.boxName)
            // offset was set to the label's view id in addBox, so this finds and removes that
            // box's label.
            if (boxDelBtnDescriptionMap[boxModel.offset] != null) {
                removeView(findViewById(boxModel.offset))
                boxDelBtnDescriptionMap.remove(boxModel.offset)
            }
        }
        invalidate()
    }

    fun removeThermalPoint(pointId: Int) {
        val view = findViewById<View>(pointId)
        removeView(view)
        thermalPointMap.remove(pointId)
    }

    // Returns the new box view id, which keys boxMap and boxLines and is stored in the label
    // model. With force, the box is moved a further 10 px up and left. Example: style.top 0.25,
    // height 800 and margin 12 give topMargin 200 − 12 = 188, or 178 with force.
    fun addBox(sonGoKuModel: BoxData, sonGoKuDescription: BoxItem, extraInfo: BoxDefaults? = null, force: Boolean = false): Int {
        val viewId = generateViewId()
        boxMap[viewId] = sonGoKuModel

        val boxView = ResizeBoxView(context)
        boxView.isFocusable = true
        boxView.isClickable = true
        boxView.adjustViewBounds = true

        boxView.boxName = sonGoKuModel.boxName
        boxView.setImageResource(DrawableIds.bg_dashgap)
        boxView.setPadding(sonGoKuModel.margin, sonGoKuModel.margin, sonGoKuModel.margin, sonGoKuModel.margin)
        boxView.setBoxPaddingSize(sonGoKuModel.margin)


        val boxLP = LayoutParams(
            sonGoKuModel.width,
            sonGoKuModel.height
        )

        boxView.id = viewId

        // Subtracting the margin puts the padded view so that its inner area starts at the stored
        // fraction.
        sonGoKuModel.style?.let {
            var extra = if (force) {
                10
            } else {
                0
            }
            boxLP.topMargin = (it.top * height).toInt() - sonGoKuModel.margin - extra
            boxLP.leftMargin = (it.left * width).toInt() - sonGoKuModel.margin - extra

            Logger.debug(TAG, "height: $height;topMargin: ${boxLP.topMargin};leftMargin: ${boxLP.leftMargin}")
        } ?: run {
            boxView.setShowStatus(true)
            boxLP.addRule(CENTER_IN_PARENT)
        }

        addView(boxView, boxLP)

        val descriptionView = AppCompatTextView(context)
        descriptionView.run {
            id = generateViewId()
            isSingleLine = true
            text = sonGoKuDescription.getDescription()
            gravity = Gravity.CENTER
            setBackgroundResource(DrawableIds.round_corner_bg)
            visibility = if (sonGoKuDescription.isEnabled()) VISIBLE else INVISIBLE
            setTextColor(resources.getColor(ColorIds.white))
        }

        val descriptionLP =
            getLabelLayoutParams(sonGoKuModel, sonGoKuDescription, viewId)

        // Links the label to its box id; the visibility loops match labels to boxes through this
        // value.
        sonGoKuDescription.setPosition(viewId)
        boxDelBtnDescriptionMap[descriptionView.id] = sonGoKuDescription

        sonGoKuModel.offset = descriptionView.id

        descriptionView.width = sonGoKuDescription.getWidth()
        descriptionView.height = sonGoKuDescription.getHeight()

        descriptionView.maxLines = 1
        descriptionView.textSize = 10f
        addView(descriptionView, descriptionLP)



        descriptionView.setOnClickListener(
            BoxItemClickListener(this, sonGoKuDescription, viewId, descriptionView, sonGoKuModel)
        )

        // Markers start at (0,0), which drawPointLines skips, so nothing is drawn until
        // updateBoxRange supplies real points.
        val maxPoint = ThermalPointPosition(0f, 0f)
        val minPoint = ThermalPointPosition(0f, 0f)
        boxLines.put(viewId, TempPointRange(viewId, maxPoint, minPoint))


        sonGoKuModel.style?.run {
            // boxNames.indexOf gives 0 to 2 for the known names and −1 for any other name; the
            // rectangle is the style fractions scaled to container pixels.
            sonGuKuInterface?.onBoxResized(viewId,boxNames.indexOf(sonGoKuModel.boxName),nameQueue,RectF(
                    this.left * width,
                    this.top * height,
                    this.right * width,
                    this.bottom * height
                )
            )
        } ?: run {
            // For a centred box, the rectangle is its centred bounds inset by margin + 10 on every
            // side. Example: container 1000×800, box 200×150, margin 12 give left 500 − 100 + 22 =
            // 422, right 578, top 347 and bottom 453.
            sonGuKuInterface?.onBoxResized(
                viewId,boxNames.indexOf(sonGoKuModel.boxName),nameQueue, RectF(
                    width.toFloat() / 2 - sonGoKuModel.width / 2f + sonGoKuModel.margin + 10,
                    height.toFloat() / 2 - sonGoKuModel.height / 2f + sonGoKuModel.margin + 10,
                    sonGoKuModel.width + width.toFloat() / 2 - sonGoKuModel.width / 2f + sonGoKuModel.margin + 10 - (sonGoKuModel.margin + 10) * 2,
                    sonGoKuModel.height + height.toFloat() / 2 - sonGoKuModel.height / 2f + sonGoKuModel.margin + 10 - (sonGoKuModel.margin + 10) * 2
                )
            )
        }

        // Drag and resize events from the box go to BoxDragListener, which receives both the box
        // and its label.
        bindBoxChangeListener(boxView, descriptionView)

        return viewId
    }

    // Removes box and label views and resets the name queue to all three names; thermal points and
    // their map are left in place.
    fun removeAllBoxes() {
        boxMap.forEach { entry ->
            val boxView = findViewById<View>(entry.key)
            if (boxView == null) {
                Logger.error(TAG, "boxView is null")
                return
            }
            removeView(boxView)
        }
        boxDelBtnDescriptionMap.forEach { entry ->
            val descriptionView = findViewById<View>(entry.key)
            if (descriptionView == null) {
                Logger.error(TAG, "descriptionView is null")
                return
            }
            removeView(descriptionView)
        }
        boxLines.clear()
        boxMap.clear()
        boxDelBtnDescriptionMap.clear()
        nameQueue.clear()
        nameQueue.addAll(boxNames)
        invalidate()
    }

    // The point view's id is the model index, so removeThermalPoint and setTemperatureLabel look
    // it up by that index.
    fun addThermalPoint(thermalPointModel: ThermalPointInfo) {
        thermalPointMap[thermalPointModel.index] = thermalPointModel
        val pointView = ThermalPointView(context)
        pointView.id = thermalPointModel.index//PointView id 即 thermalPointModel.index
        pointView.setCustomPointStatus(thermalPointModel.type == ThermalPointType.Custom)

        pointView.triggerOffset = thermalPointModel.distance
        pointView.setTemperature(thermalPointModel.temperature)
        pointView.setSelectedState(thermalPointModel.selected)

        val pointLP = LayoutParams(
            thermalPointModel.boxIndex,
            thermalPointModel.pointIndex
        )
        thermalPointModel.position?.run {
            // The horizontal margin comes from the view's own computeLabelOffset, given the saved
            // x and the container width.
            pointLP.leftMargin = pointView.computeLabelOffset(this.x, this@SonGoKuBoxContainer.width)
            var topOffset = pointView.centerOffsetOf(this.y)

            Logger.debug(TAG, "pointLP.topMargin " + topOffset)
            // The view is kept inside the container vertically, and the leftover offset goes to
            // setPointAndLinePosition so the dot still lands on the saved y. Example: height 800
            // and 20 dp = 60 px give topOffset 770 → topMargin 740 and inner offset 30.
            if (topOffset < 0) {
                pointLP.topMargin = 0
                pointView.setPointAndLinePosition(topOffset)
            } else if (topOffset > this@SonGoKuBoxContainer.height - this@SonGoKuBoxContainer.dpToPx(20)) {
                pointLP.topMargin = this@SonGoKuBoxContainer.height - this@SonGoKuBoxContainer.dpToPx(20)
                topOffset -= pointLP.topMargin
                Logger.debug(TAG, "pointLP.topMargin offset " + topOffset)
                pointView.setPointAndLinePosition(topOffset)
            } else {
                pointLP.topMargin = topOffset
            }
            Logger.debug(TAG, "exactMarginTop " + (this@SonGoKuBoxContainer.height - this@SonGoKuBoxContainer.dpToPx(20)))
            addView(pointView, pointLP)

        } ?: run {

            pointLP.addRule(CENTER_HORIZONTAL)

            // With no saved position, the point is centred horizontally 40 dp above the middle.
            // The derived position (the dot's centre, where a drag reads it too) is written back so
            // later code can rely on it being non-null.
            pointLP.topMargin = height / 2 - this@SonGoKuBoxContainer.dpToPx(40)

            // Example at 3 px per dp with width 1080: x = 540 − 150 + 15 = 405; y is the top
            // margin plus 30.
            val x = width / 2 - this@SonGoKuBoxContainer.dpToPx(100) / 2 + this@SonGoKuBoxContainer.dpToPx(10).toFloat() / 2
            val y = pointLP.topMargin.toFloat() + this@SonGoKuBoxContainer.dpToPx(20) / 2

            thermalPointModel.position = ThermalPointPosition(x, y)
            addView(pointView, pointLP)
        }

        setThermalPointViewMoveOrChangeListener(pointView)

        // Custom points fire their own drag callback once with their starting position, so
        // listeners get coordinates without a real drag. position is non-null here because both
        // branches above set it.
        if (thermalPointModel.type == ThermalPointType.Custom) {
            val dragListener = pointView.onPointDragged
            val pos = thermalPointModel.position!!
            val point = ThermalPointPosition(pos.x, pos.y)
            dragListener?.invoke(thermalPointModel.index, point, true)
        }
    }

    // Computes the label's first placement from the stored fractions, using the same three cases
    // that positionLabel later applies to live bounds.
    private fun getLabelLayoutParams(
        boxModel: BoxData, boxDescription: BoxItem, boxId: Int
    ): LayoutParams {

        val rect = boxModel.style

        val labelLP = LayoutParams(boxDescription.getWidth(), boxDescription.getHeight())
        rect?.let {
            val positionTop = (it.top * height).toInt() - boxModel.margin
            val positionLeft = (it.left * width).toInt() - boxModel.margin
            val xPositionLabel =
                (positionLeft + positionLeft + boxModel.width) / 2 - boxDescription.getWidth() / 2
            val bottomSpace = height - positionTop - boxModel.height

            // Example with label height 30: positionTop 10 and bottomSpace 500 choose the second
            // branch (below the box). When bottomSpace equals the label height exactly, neither of
            // the first two conditions holds and the label goes above.
            if (bottomSpace < boxDescription.getHeight() && positionTop < boxDescription.getHeight()) {//label inside the box
                labelLP.topMargin = positionTop + boxDescription.getHeight()
                labelLP.leftMargin = positionLeft + boxDescription.getWidth() / 2
            } else if (positionTop < boxDescription.getHeight() && bottomSpace > boxDescription.getHeight()) {//label at bottom of box
                labelLP.topMargin = positionTop + boxModel.height
                labelLP.leftMargin = xPositionLabel
            } else {//label to top of box
                labelLP.topMargin = positionTop - boxDescription.getHeight()
                labelLP.leftMargin = xPositionLabel
            }
            return labelLP
        }
        // A box without style is centred, so its label is centred horizontally and placed just
        // above it by layout rules.
        labelLP.addRule(CENTER_HORIZONTAL)
        labelLP.addRule(ABOVE, boxId)
        return labelLP
    }

    // Uses paddingStart for all four sides, matching addBox, which pads the box evenly by its
    // margin. Example: left 100, padding 10 and width 1000 give 0.11.
    private fun View.getRelativeRect(): BoxKind {
        val startCoordinate = this.paddingStart
        val left = (this.left + startCoordinate).toFloat() / this@SonGoKuBoxContainer.width
        val top = (this.top + startCoordinate).toFloat() / this@SonGoKuBoxContainer.height
        val right = (this.right - startCoordinate).toFloat() / this@SonGoKuBoxContainer.width
        val bottom = (this.bottom - startCoordinate).toFloat() / this@SonGoKuBoxContainer.height
        return BoxKind(left, top, right, bottom)
    }

    private fun bindBoxChangeListener(boxView: ResizeBoxView, label: View) {
        boxView.setOnSonGoKuBoxChangeListener(BoxDragListener(this, label, boxView))
    }

    // Calls layout() directly so the label follows a drag at once, without waiting for a new
    // layout pass. The label is made visible first, because hiding boxes leaves it INVISIBLE.
    internal fun positionLabel(boxView: View, label: View) {
        label.visibility = VISIBLE

        // Centres the label horizontally over the box for the below and above cases.
        val marginLeft = (boxView.left + boxView.right) / 2 - label.width / 2

        when {
            this.height - boxView.bottom < label.height && boxView.top < label.height -> {
                //inside the box
                label.layout(
                    boxView.left + (label.width / 2),
                    boxView.top + label.height,
                    boxView.left + label.width + (label.width / 2),
                    label.height + boxView.top + label.height
                )
            }
            boxView.top < label.height && this.height - boxView.bottom > label.height -> {
                //bottom of box
                label.layout(marginLeft, boxView.bottom, marginLeft + label.width, boxView.bottom + label.height)
            }
            else -> {
                //top of box
                label.layout(marginLeft, boxView.top - label.height, marginLeft + label.width, boxView.top)
            }
        }

        label.invalidate()
    }

    // The same exceptIndex is compared with box ids and with point ids, so the matching box or
    // point is left unchanged. Labels follow their box's visibility.
    fun setBoxesShowStatus(visible: Boolean, exceptIndex: Int? = null) {
        boxMap.forEach { entry ->
            val boxId = entry.key

            if (boxId == exceptIndex) {
                return@forEach
            }

            val boxView = findViewById<ResizeBoxView>(boxId)
            boxView?.setShowStatus(visible)
            boxDelBtnDescriptionMap.forEach {
                if (it.value.getPosition() == boxId) {
                    findViewById<View>(it.key)?.visibility = if (visible) VISIBLE else INVISIBLE
                }
            }
        }
        thermalPointMap.forEach {
            val thermalPointId = it.key
            if (thermalPointId == exceptIndex) {
                return@forEach
            }
            val pView = findViewById<ThermalPointView>(thermalPointId)
            // Point selection state is set to the same flag as the boxes' show status.
            pView.setSelectedState(visible)
        }
    }

    // Hides every other box and its label; the chosen box's label visibility is not changed.
    fun showOnlyBox(specificBoxId: Int) {
        boxMap.forEach { entry ->
            val boxId = entry.key
            val boxView = findViewById<View>(boxId)
            if (specificBoxId == boxView.id) {
                boxView.visibility = VISIBLE
            } else {
                boxView.visibility = INVISIBLE
                boxDelBtnDescriptionMap.forEach {
                    if (it.value.getPosition() == boxId) {
                        findViewById<View>(it.key)?.visibility = INVISIBLE
                    }
                }
            }
        }
    }

    // Re-sorting with BoxNameComparator makes pollFirst follow that comparator's order rather than
    // the order in which names were returned.
    private fun giveBackBoxName(name: String) {
        nameQueue.add(name)
        nameQueue.sortWith(BoxNameComparator(this))
        Logger.debug(TAG, "giveBackBoxName() called with: name = [ $nameQueue ]")
    }

    // Readings below −30 are shown as −30.0. Example: −42.3 with prefix "Max" and a fault gives
    // "Max!-30.0℃".
    fun setTemperatureLabel(pointId: Int, temperature: Float, prefix: String, isOverTemperatureFault: Boolean) {
        val extraPrefix = if (isOverTemperatureFault) "!" else ""
        var fixedTemp = temperature
        if (temperature < -30f) {
            fixedTemp = -30f
        }
        val theTemperature = String.format("$prefix$extraPrefix%.1f℃", fixedTemp)
        findViewById<ThermalPointView>(pointId).setTemperature(theTemperature)
    }

    /**
     * Draw all box thermal-point max&min-point
     * */
    private fun drawPointLines(canvas: Canvas) {
        // SparseArray is walked by index, using keyAt and valueAt to get each box id and its
        // marker range.
        for (i in 0 until boxLines.size()) {
            val boxId = boxLines.keyAt(i)
            val lines = boxLines.valueAt(i)
            if (lines.maxPoint.x == 0f && lines.maxPoint.y == 0f && lines.minPoint.x == 0f && lines.minPoint.y == 0f) {
                continue
            }
            // Each marker is a 5 dp white disc with a 3 dp coloured dot drawn over it; the white
            // discs must be drawn first or they would cover the dots.
            paint.color = Color.WHITE
            canvas.drawCircle(
                lines.maxPoint.x,
                lines.maxPoint.y,
                this.dpToPx(5).toFloat(),
                paint
            )
            canvas.drawCircle(
                lines.minPoint.x,
                lines.minPoint.y,
                this.dpToPx(5).toFloat(),
                paint
            )

            paint.color = pointColorStart
            canvas.drawCircle(
                lines.maxPoint.x,
                lines.maxPoint.y,
                this.dpToPx(3).toFloat(),
                paint
            )
            paint.color = pointColorEnd
            canvas.drawCircle(
                lines.minPoint.x,
                lines.minPoint.y,
                this.dpToPx(3).toFloat(),
                paint
            )
        }
    }

    // Replaces both marker points of the box whose id is areaId and redraws so onDraw paints them.
    fun updateBoxRange(boxChangeNotifyInfo: ThermalAreaSettings) {
        boxLines[boxChangeNotifyInfo.areaId].maxPoint = boxChangeNotifyInfo.maxPoint
        boxLines[boxChangeNotifyInfo.areaId].minPoint = boxChangeNotifyInfo.minPoint
        invalidate()
    }

    // Unlike removeAllBoxes, this also clears thermal points and removes every child view.
    // Listeners are told through onStateReset before the views go.
    fun reset(){
        boxLines.clear()
        boxMap.clear()
        boxDelBtnDescriptionMap.clear()
        thermalPointMap.clear()
        nameQueue.clear()
        nameQueue.addAll(boxNames)
        sonGuKuInterface?.onStateReset()
        removeAllViews()
        invalidate()
    }

    companion object {
        private const val TAG = "SonGoKuBoxContainer"
    }

}
