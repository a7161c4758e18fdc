/*
 * Loads an offline thermal picture and turns its thermal and visible JPEGs, raw data and
 * calibration file into init data and a processing input for the thermal library. It then
 * publishes the processed output through LiveData on the main thread. Control runs buildInitData,
 * then olmtInit, which reads initData and picInfo, initializes the repository, records the thermal
 * size and starts processing on an IO thread. Later queries read temperatureMatrix row by row and
 * map between display pixels, thermal pixels and a 0 to 1000 grid, so the display size must be set
 * first. applyDisplayConfig writes edits back into picInfo for saveImage to store.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.util.SparseArray
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.log.Logger
import app.res.Event
import app.res.Resource
import app.resizebox.BoxData
import app.resizebox.BoxKind
import app.resizebox.BoxShape
import app.thermal.model.AgcType
import app.thermal.model.CalibrationMode
import app.thermal.model.CharacterSet
import app.thermal.model.DrawShape
import app.thermal.model.TempRangeType
import app.thermal.model.ThermometryUnitType
import app.thermal.offline.OfflineRepository
import format.util.floatFahrenheitToCelsius
import format.util.floatKelvinToCelsius
import com.dalsabex.thermallib.Nv16
import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OfflineSingleTempRuleCfg
import com.dalsabex.thermallib.OlmtInitData
import com.dalsabex.thermallib.OlmtInput
import com.dalsabex.thermallib.OlmtLib
import com.dalsabex.thermallib.OlmtOutput
import com.dalsabex.thermallib.Polygon
import com.dalsabex.thermallib.STOfflineTextInfo
import com.dalsabex.thermallib.VcaPoint
import hik.common.yyrj.businesscommon.entry.OfflineFileModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds the per-picture state that all its methods share; several lateinit and nullable fields
 * stay unset until loading and initialization have run, and many methods return early or return
 * null while picInfo, initData or olmtInput is still null.
 */
open class PictureSaver(application: Application, private val offlineRepository: OfflineRepository) :
    AndroidViewModel(application) {
    /**
     * Replaced by buildInitData with the crop aligned to the thermal frame; clear recycles it, so
     * it cannot be drawn after clear.
     */
    lateinit var visibleBitmap: Bitmap
    lateinit var firstTimeInitThermalImage: Bitmap
    var textRemark: String? = null
    var picInfo: OfflinePicInfoV2? = null
    /**
     * Set only by buildInitData; olmtInit and getBoxTemperature do nothing while it is null.
     */
    var initData: OlmtInitData? = null
        private set
    private var sourcePath: String? = null
    /**
     * Converts the decoded visible bitmap into the NV16 byte buffer that the init data carries as
     * its visible image.
     */
    internal val nv16Converter = Nv16()
    /**
     * Thermal frame size copied from initData in olmtInit; every index into temperatureMatrix uses
     * ifrWidth as the row stride.
     */
    private var ifrWidth: Int = 0
    private var ifrHeight: Int = 0
    val absoluteZero = -273.15f
    /**
     * Built in olmtInit from picInfo; both processing entry points skip silently while it is null,
     * and applyDisplayConfig copies its values back into picInfo.
     */
    var olmtInput: OlmtInput? = null
        private set
    val displayName = ObservableField<String>()
    val filePath = ObservableField<String>()
    /**
     * On-screen size of the picture view in pixels, the reference for every display coordinate
     * conversion below; it stays 0 until the setters run.
     */
    private var displayWidth: Int = 0
    private var displayHeight: Int = 0
    val olmtOutputLiveData = MutableLiveData<Event<Resource<OlmtOutput>>>()
    /**
     * Row-major temperatures, one per thermal pixel, read at index y * ifrWidth + x; it starts
     * empty, so a lookup before it is filled throws ArrayIndexOutOfBoundsException.
     */
    var temperatureMatrix: FloatArray = FloatArray(0)
    internal val compositeDisposable = CompositeDisposable()
    val exportVisibleResult = MutableLiveData<Event<Resource<OfflineFileModel>>>()
    val exportThermalResult = MutableLiveData<Event<Resource<OfflineFileModel>>>()
    val saveResult = MutableLiveData<Event<Resource<Boolean>>>()

    /**
     * These are mutated in place by updateKeyPoints rather than replaced, so references to them
     * stay current after each result.
     */
    val highPoint = KeyPointInfo()
    val lowPoint = KeyPointInfo()
    val centerPoint = KeyPointInfo()

    /**
     * Runs the library on the IO scheduler; TempCompensationMapper sits before observeOn, so its
     * work also stays off the main thread, and OlmProcessObserver gets the result on the main
     * thread.
     */
    private fun runOlmtProcess() {
        olmtInput?.let {
            offlineRepository.process(it)
                    .subscribeOn(Schedulers.io())
                    .map(TempCompensationMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .subscribe(OlmProcessObserver(this))
        }
    }

    /**
     * Needs initData from buildInitData and also picInfo; with only initData, the repository is
     * still initialized and the thermal size recorded, but no input is built and nothing is
     * processed.
     */
    internal fun olmtInit() {
        initData?.let {
            val startTime = System.currentTimeMillis()
            offlineRepository.initialize(it)
            ifrWidth = it.ifrWidth
            ifrHeight = it.ifrHeight
            Logger.info("OfflineViewModel", "olmtInit() costTime = ${(System.currentTimeMillis() - startTime)}")
            this.picInfo?.let { offlindCfg ->
                val amp = 25f
                Logger.info("OfflineViewModel", "amp: $amp")
                val humidityTemp = offlindCfg.tempCtrlCfg.humidityTemp.toFloat()
                val reflectTemp = offlindCfg.tempCtrlCfg.specialPointTemp.reflectTemp
                val distance = offlindCfg.tempCtrlCfg.specialPointTemp.distance
                val emissivity = offlindCfg.tempCtrlCfg.emissionRatio
                val deviationCorrectionTemp = offlindCfg.tempCtrlCfg.correctTemp.toFloat()
                // AGC mode byte 1 selects automatic linear stretching; any other value selects the
                // manual temperature range.
                val agcType = if (offlindCfg.agcParam.tempAgcMode.toInt() == 1) {
                    AgcType.OLMT_AGC_TYPE_AUTO_LINE.code
                } else {
                    AgcType.OLMT_AGC_TYPE_MANUAL_TEMP.code
                }
                // The AGC limits are stored in the picture's own unit and are converted here so
                // they enter the input in Celsius.
                val agcMinTemp =
                    convertToCelsius(offlindCfg.tempCtrlCfg.tempUnit, offlindCfg.agcParam.lowTemperature)
                val agcMaxTemp =
                    convertToCelsius(offlindCfg.tempCtrlCfg.tempUnit, offlindCfg.agcParam.highTemperature)
                val pseudoColorType = offlindCfg.paletteMode.toInt()
                val colorAlarmType = offlindCfg.tempCtrlCfg.colorInfo.colorType.toInt()
                val highAlarmTemp = offlindCfg.tempCtrlCfg.colorInfo.lowTemperature.toFloat()
                val lowAlarmTemp = offlindCfg.tempCtrlCfg.colorInfo.highTemperature.toFloat()
                val thermalMode = offlindCfg.dspFusionParams.tvfFusionParam.procMode
                val afBackgroundSelect = offlindCfg.dspFusionParams.tvfMatchParam.afBack
                val pipKpRatio = offlindCfg.dspFusionParams.tvfMatchParam.afCurRatio
                val pipScaleX = offlindCfg.dspFusionParams.tvfMatchParam.scaleHor
                val pipScaleY = offlindCfg.dspFusionParams.tvfMatchParam.scaleVer
                val pipOffsetX = offlindCfg.dspFusionParams.tvfMatchParam.offsetHor
                val pipOffsetY = offlindCfg.dspFusionParams.tvfMatchParam.offsetVer
                val pipAxisX = offlindCfg.dspFusionParams.tvfFusionParam.pipRect.axisX
                val pipAxisY = offlindCfg.dspFusionParams.tvfFusionParam.pipRect.axisY
                val pipWidth = offlindCfg.dspFusionParams.tvfFusionParam.pipRect.width
                val pipHeight = offlindCfg.dspFusionParams.tvfFusionParam.pipRect.height
                val gauEn = offlindCfg.dspFusionParams.tvfDenoiseParam.gauEn
                val gauK = offlindCfg.dspFusionParams.tvfDenoiseParam.gauC
                val blfilterEn = offlindCfg.dspFusionParams.tvfDenoiseParam.bilfilterEn
                val blfilterRad = offlindCfg.dspFusionParams.tvfDenoiseParam.bilfilterRad
                val edgeThr = offlindCfg.dspFusionParams.tvfDenoiseParam.edgeThr
                val lfcContrastInfo = offlindCfg.dspFusionParams.tvfFusionParam.shrinkThr
                val lfcMul = offlindCfg.dspFusionParams.tvfFusionParam.multiple
                val lfcMaxClip = offlindCfg.dspFusionParams.tvfFusionParam.clipMultiple
                val lfcExtraBit = offlindCfg.dspFusionParams.tvfFusionParam.lowInfoRatio
                val lfcLowPass = offlindCfg.dspFusionParams.tvfFusionParam.lfcLow
                val lfcHighPass = offlindCfg.dspFusionParams.tvfFusionParam.lfcHigh
                // Both stretching ratios are fixed constants rather than taken from the picture.
                val agcMinStretchingRatio = 100
                val agcMaxStretchingRatio = 50
                olmtInput = OlmtInput(
                    /*amp*/amp,
                    /*reflectTemp*/reflectTemp,
                    /*humidityTemp*/humidityTemp,
                    /*distance*/distance,
                    /*emissivity*/emissivity,
                    /*deviationCorrectionTemp*/deviationCorrectionTemp,
                    /*agcType*/agcType,
                    /*agcMinStretchingRatio*/agcMinStretchingRatio,
                    /*agcMaxStretchingRatio*/agcMaxStretchingRatio,
                    /*agcMinTemp*/agcMinTemp,
                    /*agcMaxTemp*/agcMaxTemp,
                    /*pseudoColorType*/pseudoColorType,
                    /*colorAlarmType*/colorAlarmType,
                    /*highAlarmTemp*/highAlarmTemp,
                    /*lowAlarmTemp*/lowAlarmTemp,
                    /*thermalMode*/thermalMode,
                    /*afBackgroundSelect*/afBackgroundSelect,
                    /*pipScaleX*/pipScaleX,
                    /*pipKpRatio*/pipKpRatio,
                    /*pipScaleY*/pipScaleY,
                    /*pipOffsetX*/pipOffsetX,
                    /*pipOffsetY*/pipOffsetY,
                    /*gauEn*/gauEn,
                    /*gauK*/gauK,
                    /*blfilterEn*/blfilterEn,
                    /*blfilterRad*/blfilterRad,
                    /*edgeThr*/edgeThr,
                    /*lfcContrastInfo*/lfcContrastInfo,
                    /*lfcMul*/lfcMul,
                    /*lfcMaxClip*/lfcMaxClip,
                    /*lfcExtraBit*/lfcExtraBit,
                    /*lfcLowPass*/lfcLowPass,
                    /*lfcHighPass*/lfcHighPass
                )

                // The picture-in-picture rectangle is not a constructor argument, so it is set on
                // the built input afterwards, before processing starts.
                olmtInput?.apply {
                    this.pipAxisX = pipAxisX//画中画相对可见光图片坐标系宽1000的位置X
                    this.pipAxisY = pipAxisY//画中画相对可见光图片坐标系宽1000的位置Y
                    this.pipWidth = pipWidth//画中画相对可见光图片坐标系宽1000的宽
                    this.pipHeight = pipHeight//画中画相对可见光图片坐标系宽1000的高
                }
                runOlmtProcess()
            }
        }
    }

    /**
     * Errors are logged, not thrown; an exception at any step skips the steps after it, and
     * recycling a lateinit bitmap that was never set also throws into this catch.
     */
    fun clear() {
        try {
            compositeDisposable.clear()
            visibleBitmap.recycle()
            firstTimeInitThermalImage.recycle()
            offlineRepository.release()
        } catch (e: Exception) {
            Logger.error("OfflineViewModel", "offlineViewModel clear $e")
        }
    }

    /**
     * Keeps the full path for replace saves and shows the segment after the first "$" as the name:
     * "x$photo$1" shows "photo"; a path without "$" leaves the old name in place.
     */
    fun setFilePath(path: String?) {
        sourcePath = path
        path?.split("$")?.let {
            if (it.size > 1) {
                displayName.set(it[1])
            }
        }
    }

    fun setDisplayWidth(width: Int) {
        this.displayWidth = width
    }

    fun setDisplayHeight(height: Int) {
        this.displayHeight = height
    }

    /**
     * Decodes both JPEGs, converts the full visible image to NV16 and fills initData with the same
     * sizes as current and original dimensions, plus the first calibration file and zero for
     * version and ratio. It then swaps visibleBitmap for the crop aligned to the thermal frame;
     * the NV16 buffer is taken before that crop, and olmtInit reads the result.
     */
    internal fun buildInitData(offlindCfg: OfflinePicInfoV2) {
        val startTime = System.currentTimeMillis()
        val thermalBitmap =
            BitmapFactory.decodeByteArray(offlindCfg.thermalJpeg.buf, 0, offlindCfg.thermalJpeg.length)
        val vislableBitmap =
            BitmapFactory.decodeByteArray(offlindCfg.visibleJpeg.buf, 0, offlindCfg.visibleJpeg.length)
        this.visibleBitmap = vislableBitmap
        val irwidth = thermalBitmap.width
        val ifrheight = thermalBitmap.height
        val vWidth = vislableBitmap.width
        val vHeight = vislableBitmap.height
        val nv16Bytes = nv16Converter.getNV16(vWidth, vHeight, vislableBitmap)
        val rawDataWidth = offlindCfg.rawData.ifrRawPackHeader.width
        val rawDataHeight = offlindCfg.rawData.ifrRawPackHeader.height
        // Only calibration file 0 is used; an empty calibration list throws here.
        val caliBufferSize = offlindCfg.calibrationInfo.calibrationFiles[0].calibrationFileLength
        val rawData = offlindCfg.rawData.rawDataBuf
        val caliBuffer = offlindCfg.calibrationInfo.calibrationFiles[0].calibrationFile
        initData = OlmtInitData(
                /*irWidth*/irwidth,
                /*irHeight*/ifrheight,
                /*vWidth*/vWidth,
                /*vHeight*/vHeight,
                /*oirWidth*/irwidth,
                /*oirHeight*/ifrheight,
                /*ovWidth*/vWidth,
                /*ovHeight*/vHeight,
                /*caliBufferSize*/caliBufferSize,
                /*vBuffer*/nv16Bytes,
                /*rawData*/rawData,
                /*caliBuffer*/caliBuffer,
                /*rawDataWidth*/rawDataWidth,
                /*rawDataHeight*/rawDataHeight,
                /*rawDataVersion*/0,
                /*ifrInitRatio*/0
        )
        Logger.info("OfflineViewModel", "setOlmtInitData() costTime = ${(System.currentTimeMillis() - startTime)}")
        cropVisibleBitmap(offlindCfg, irwidth, ifrheight)
    }

    /**
     * Scales the visible image by the picture's match factors in units of 1/128, then cuts a
     * thermal-sized window at the stored offsets so it lines up pixel for pixel with the thermal
     * image. Example: width 1920 with scaleHor 160 scales by 1.25 to 2400, and a 256-wide thermal
     * frame takes columns offsetHor to offsetHor + 255.
     */
    private fun cropVisibleBitmap(offlineCfg: OfflinePicInfoV2, thermalWidth: Int, thermalHeight: Int) {
        //裁剪可见光图片
        val vWidth = visibleBitmap.width
        val vHeight = visibleBitmap.height
        val scaleWidth =
            vWidth.toFloat() * offlineCfg.dspFusionParams.tvfMatchParam.scaleHor / 128f
        val scaleHeight =
            vHeight.toFloat() * offlineCfg.dspFusionParams.tvfMatchParam.scaleVer / 128f
        val matrix = Matrix()
        matrix.postScale(scaleWidth / vWidth, scaleHeight / vHeight)
        val scaledBitmap = Bitmap.createBitmap(visibleBitmap, 0, 0, vWidth, vHeight, matrix, false)
        // createBitmap can hand back its source unchanged, so the source is recycled only when a
        // new bitmap was made; recycling a shared one would leave the result unusable.
        if (scaledBitmap !== visibleBitmap) {
            visibleBitmap.recycle()
        }
        Logger.info(
            "OfflineViewModel", "cropVisibleBitmap() scaledBitmap = [ w:${scaledBitmap.width}" + ",h:" + "${scaledBitmap.height} ]   "
        )
        // The window must fit inside the scaled bitmap; createBitmap throws if offset plus thermal
        // size exceeds it.
        visibleBitmap = Bitmap.createBitmap(
            scaledBitmap,
            offlineCfg.dspFusionParams.tvfMatchParam.offsetHor,
            offlineCfg.dspFusionParams.tvfMatchParam.offsetVer,
            thermalWidth,
            thermalHeight,
            null,
            false
        )
        if (scaledBitmap !== visibleBitmap) {
            scaledBitmap.recycle()
        }

        Logger.info(
            "OfflineViewModel", "cropVisibleBitmap() 裁剪图片 = [ w:${visibleBitmap.width}" + ",h:" + "${visibleBitmap.height} ]"
        )
    }

    /**
     * Maps a display pixel to the 0 to 1000 grid used for rule regions, truncating: x 540 on a
     * 1080 view gives 500. The result is narrowed to Short.
     */
    private fun toVcaPoint(point: ThermalPointPosition): VcaPoint {
        val x = (point.x * 1000f / displayWidth).toInt()
        val y = ((point.y * 1000f) / displayHeight).toInt()
        return VcaPoint(x.toShort(), y.toShort())
    }

    /**
     * Converts the library's hottest and coldest thermal pixels to display coordinates, reads
     * their temperatures from temperatureMatrix and places the centre marker at the middle of the
     * view. Each marker is shown only when both its enable and show flags are 1; nothing changes
     * while picInfo is null.
     */
    internal fun updateKeyPoints(output: OlmtOutput) {
        picInfo?.let { offlineCfg ->
            val specialPointTemp = offlineCfg.tempCtrlCfg.specialPointTemp
            highPoint.point = toUiPoint(output.maxTempPointX, output.maxTempPointY, displayWidth, displayHeight)
            highPoint.isShow =
                specialPointTemp.maxPointParam.bEnable.toInt() == 1
                        && specialPointTemp.maxPointParam.bShow.toInt() == 1
            highPoint.temperature = temperatureMatrix[output.maxTempPointY * ifrWidth + output.maxTempPointX]
            lowPoint.point = toUiPoint(output.minTempPointX, output.minTempPointY, displayWidth, displayHeight)
            lowPoint.isShow =
                specialPointTemp.minPointParam.bEnable.toInt() == 1
                        && specialPointTemp.minPointParam.bShow.toInt() == 1
            lowPoint.temperature = temperatureMatrix[output.minTempPointY * ifrWidth + output.minTempPointX]
            centerPoint.point = ThermalPointPosition(displayWidth / 2f, displayHeight / 2f)
            centerPoint.isShow =
                specialPointTemp.centerPointParam.bEnable.toInt() == 1 && specialPointTemp.centerPointParam.bShow.toInt() == 1
            val rawTemperature = output.centerTemp
            // The centre temperature comes from the library's compensation of output.centerTemp,
            // not from the matrix like the other two.
            centerPoint.temperature = OlmtLib.getInstance().getBodyTemperatureCompensation(rawTemperature)
            Logger.info(
                "OfflineViewModel",
                "setKeyPoint() called highPoint: $highPoint" + " lowPoint:" + lowPoint + " centerpoint: " + centerPoint
            )
        }
    }

    /**
     * Scales a thermal pixel to the display: with a 256 by 192 frame on a 1080 by 810 view, (128,
     * 96) becomes (540, 405). It reads ifrWidth and ifrHeight, so it relies on olmtInit having
     * run.
     */
    private fun toUiPoint(maxPointX: Int, maxPointY: Int, displayWidth: Int, displayHeight: Int): ThermalPointPosition {
        val uiX = displayWidth * maxPointX.toFloat() / ifrWidth
        val uiY = displayHeight * maxPointY.toFloat() / ifrHeight
        return ThermalPointPosition(uiX, uiY)
    }

    /**
     * Inverse of toUiPoint: truncates to a thermal pixel and returns that pixel's temperature.
     */
    fun getTemperatureAt(pointPosition: ThermalPointPosition): Float {
        var x = (ifrWidth * pointPosition.x / displayWidth).toInt()
        var y = (ifrHeight * pointPosition.y / displayHeight).toInt()
        // A touch on the right or bottom edge maps exactly to ifrWidth or ifrHeight, one past the
        // last pixel; stepping back one keeps the index in the same row. Example: x 1080 on a 1080
        // view with width 256 gives 256, clamped to 255.
        if (x == ifrWidth) {
            x -= 1
        }
        if (y == ifrHeight) {
            y -= 1
        }
        return temperatureMatrix[ifrWidth * y + x]
    }

    /**
     * Anything below -20 is out of range. Above that, the limit depends on the picture's range
     * index: over 180 for the -20 to 150 range and over 650 for the 0 to 550 range; other ranges,
     * or a missing picInfo, have no upper limit.
     */
    fun isOutOfRange(temperature: Float): Boolean {
        if (temperature < -20) {
            return true
        }
        picInfo?.let { offlineCfg ->
            when (offlineCfg.tempCtrlCfg.tempRangeIdx) {
                TempRangeType.NEGATIVE20_TO_150.code -> return temperature > 180
                TempRangeType.POSITIVE0_TO_550.code -> return temperature > 650
                else -> return false
            }
        }
        return false
    }

    /**
     * Same pipeline as runOlmtProcess, but the mapper and observer also take the replay flag and
     * the callback, which receives the output and a bitmap; nothing runs while olmtInput is null.
     */
    fun runOlmtAsync(replay: Boolean, olmtOutputCallback: (OlmtOutput, Bitmap) -> Unit) {
        olmtInput?.let {
            offlineRepository.process(it)
                    .subscribeOn(Schedulers.io())
                    .map(ConditionalBitmapMapper(this, replay, olmtOutputCallback))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .subscribe(OlmCallbackObserver(this, replay, olmtOutputCallback))
        }
    }

    // 根据温度矩阵计算框内最高温、最低温和平均温，并换算为界面坐标
    fun getBoxTemperature(boxIndex: Int, id: Int, rect: RectF): ThermalAreaSettings? {
        Logger.info(
            "OfflineViewModel",
            " getBoxTemperature left: ${rect.left} right: ${rect.right} top: ${rect.top} bottom:${rect.bottom}"
        )
        // Returns null when initData is unset; the thermal size here comes from initData, not from
        // the fields set by olmtInit.
        initData?.let {
            val startTime = System.currentTimeMillis()
            val ifrWidth = it.ifrWidth
            val ifrHeight = it.ifrHeight
            // Edges are mapped by truncation and the loops treat end as exclusive, so the right
            // and bottom edge pixels are left out. Example: left 270 and right 540 on a 1080 view
            // with width 256 cover columns 64 to 127.
            val startX = (rect.left * ifrWidth / displayWidth).toInt()
            val endX = (rect.right * ifrWidth / displayWidth).toInt()
            val startY = (rect.top * ifrHeight / displayHeight).toInt()
            val endY = (rect.bottom * ifrHeight / displayHeight).toInt()
            Logger.info(
                "OfflineViewModel",
                " getBoxTemperature startX: $startX startY: $startY endX: $endX endY:$endY"
            )
            // Both extremes start from the top-left cell so the comparisons begin from a real
            // value; that cell is the answer if no other beats it, including for an empty box.
            var maxTemperature = temperatureMatrix[startY * ifrWidth + startX]
            var minTemperature = temperatureMatrix[startY * ifrWidth + startX]
            val maxPoint = Point(startX, startY)
            val minPoint = Point(startX, startY)
            var summaryTemperature = 0f
            var temperatureIndex = 0
            for (x in startX until endX) {
                for (y in startY until endY) {
                    val temperature = temperatureMatrix[y * ifrWidth + x]
                    summaryTemperature += temperature
                    if (maxTemperature < temperature) {
                        maxTemperature = temperature
                        maxPoint.x = x
                        maxPoint.y = y
                    }
                    if (minTemperature > temperature) {
                        minTemperature = temperature
                        minPoint.x = x
                        minPoint.y = y
                    }
                    temperatureIndex++
                }
            }
            // A box with zero width or height leaves the count at 0, so this float division yields
            // NaN rather than throwing.
            val averageTemperature = summaryTemperature / temperatureIndex
            val min = minPoint
            val max = maxPoint
            // The extremes go back to display pixels with the same scale that toUiPoint uses.
            val minPointPosition = ThermalPointPosition(0F, 0F)
            minPointPosition.x = min.x * displayWidth.toFloat() / ifrWidth
            minPointPosition.y = min.y * displayHeight.toFloat() / ifrHeight
            val maxPointPosition = ThermalPointPosition(0F, 0F)
            maxPointPosition.x = max.x * displayWidth.toFloat() / ifrWidth
            maxPointPosition.y = max.y * displayHeight.toFloat() / ifrHeight
            Logger.info(
                "OfflineViewModel",
                "getBoxTemperature() called costTime: ${(System.currentTimeMillis() - startTime)} " +
                        "maxTemp: $maxTemperature minTemp:$minTemperature avgTemp:$averageTemperature " +
                        "minpoint:$minPoint maxpoint:$maxPoint"
            )
            Logger.info("OfflineViewModel", " maxUiPoint:$maxPointPosition minUiPoint:$minPointPosition")
            return ThermalAreaSettings(
                boxIndex,
                id,
                minPointPosition,
                maxPointPosition,
                maxTemperature,
                minTemperature,
                averageTemperature
            )
        }
        return null
    }


    /**
     * Replace passes the original source path along with the current path to the repository. A new
     * save needs only the current path. On success, a replace points the view model at the renamed
     * file (FileSaveObserver); a new save reports the new file and keeps editing this one
     * (FileResultObserver).
     */
    fun saveImage(isReplace: Boolean, imageBuffer: ByteArray) {
        // Inside apply, this is picInfo, so the view model is passed as this@PictureSaver; with no
        // picInfo nothing is saved.
        picInfo?.apply {
            if (isReplace) {
                // A replace is skipped when filePath is unset, and sourcePath must already hold a
                // value from setFilePath.
                filePath.get()?.let { currentPath ->
                    offlineRepository.replaceOfflineFile(sourcePath!!, currentPath, this, imageBuffer)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toObservable()
                            .subscribe(FileSaveObserver(this, this@PictureSaver, isReplace, imageBuffer))
                }
            } else {
                // Unlike a replace, a new save requires filePath; a null value throws here.
                filePath.get()!!.let { currentPath ->
                    offlineRepository.generateOfflineFile(currentPath, this, imageBuffer)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toObservable()
                            .subscribe(FileResultObserver(this@PictureSaver, isReplace, imageBuffer))
                }
            }
        }
    }

    /**
     * Copies the marker flags, the current processing input and the user's points and boxes into
     * picInfo so a following save stores them; the flags are always written, everything else only
     * when olmtInput exists.
     */
    fun applyDisplayConfig(
            isMaxShow: Byte, isMinShow: Byte, isCenterShow: Byte,
            presetBoxMap: SparseArray<BoxRegion>, offlineCustomPointInfoMap: SparseArray<ThermalPointInfo>,
    ) {
        picInfo?.apply {
            tempCtrlCfg.specialPointTemp.maxPointParam.bShow = isMaxShow
            tempCtrlCfg.specialPointTemp.minPointParam.bShow = isMinShow
            tempCtrlCfg.specialPointTemp.centerPointParam.bShow = isCenterShow

            olmtInput?.let {
                dspFusionParams.tvfFusionParam.procMode = it.thermalMode
                paletteMode = it.pseudoColorType.toByte()
                // The unit is forced to Celsius, the unit olmtInit converts the AGC limits into
                // before they enter the input.
                tempCtrlCfg.tempUnit = ThermometryUnitType.ThermometryUnitTypeCelsius.value.toByte()
                tempCtrlCfg.colorInfo.colorType = it.colorAlarmType.toByte()
                // Alarm limits are stored as whole degrees; toInt drops the fraction, so 36.8
                // becomes 36.
                tempCtrlCfg.colorInfo.highTemperature = it.highAlarmTemp.toInt()
                tempCtrlCfg.colorInfo.lowTemperature = it.lowAlarmTemp.toInt()
                tempCtrlCfg.emissionRatio = it.emissivity
                tempCtrlCfg.specialPointTemp.distance = it.distance
                tempCtrlCfg.enviroTemp = it.ambientTemp.toInt()
                // Manual calibration maps to manual AGC; every other mode maps to automatic
                // linear.
                val inputAgcType = if (it.AGCType == CalibrationMode.Manual.code) {
                    AgcType.OLMT_AGC_TYPE_MANUAL_TEMP.code
                } else {
                    AgcType.OLMT_AGC_TYPE_AUTO_LINE.code
                }
                agcParam.tempAgcMode = inputAgcType.toByte()
                agcParam.highTemperature = it.agcHighShowTemp
                agcParam.lowTemperature = it.agcLowShowTemp
                //备注信息
                textRemark?.let { infoRemark ->
                    textRemarkInfo.textFile = infoRemark.toByteArray(Charsets.UTF_8)
                    hasTextRemarkFlag = 1
                    textRemarkInfo.textFileCfg = STOfflineTextInfo(
                            CharacterSet.EN_OFF_LINE_PIC_CHARACTER_SET_UTF_8.code,
                            ByteArray(15)
                    )
                    textRemarkInfo.textFileLength = textRemarkInfo.textFile.size
                } ?: run {
                    hasTextRemarkFlag = 0
                }

                // 规则序号：点规则依次递增，框规则沿用点规则之后的序号
                var ruleIndex = 0
                val pointInfos = mutableListOf<OfflineSingleTempRuleCfg>()
                for (i in 0 until offlineCustomPointInfoMap.size()) {
                    offlineCustomPointInfoMap.keyAt(i)
                    val pointInfo = offlineCustomPointInfoMap.valueAt(i)
                    pointInfo.position?.let { pos ->
                        pointInfos.add(OfflineSingleTempRuleCfg(
                                ruleIndex.toByte(),
                                1,
                                DrawShape.Point.code.toByte(),
                                1,
                                "point:$ruleIndex",
                                it.emissivity,
                                it.distance,
                                it.refTemp,
                                Polygon(1, arrayOf(toVcaPoint(pos)))
                        ))
                    }
                    // The index grows even for a point without a position, so such a point leaves
                    // a gap: with three points where the second has none, the point rules get 0
                    // and 2 and the first box gets 3.
                    ruleIndex++
                }
                // The counts come from the built lists, not the map sizes, so points without a
                // position are not counted.
                tempRuleCfgStatic.pointRuleCnt = pointInfos.size
                tempRuleCfgStatic.pointRuleInfo = pointInfos.toTypedArray()

                val polygonInfos = mutableListOf<OfflineSingleTempRuleCfg>()
                for (i in 0 until presetBoxMap.size()) {
                    presetBoxMap.keyAt(i)
                    val thermalPointInfo = presetBoxMap.valueAt(i)

                    // Display pixels go to the 0 to 1000 grid with truncation, as in toVcaPoint.
                    val left = (thermalPointInfo.boxRect.left * 1000 / displayWidth).toInt().toShort()
                    val right = (thermalPointInfo.boxRect.right * 1000 / displayWidth).toInt().toShort()
                    val top = (thermalPointInfo.boxRect.top * 1000 / displayHeight).toInt().toShort()
                    val bottom = (thermalPointInfo.boxRect.bottom * 1000 / displayHeight).toInt().toShort()
                    // Corners run top-left, top-right, bottom-right, bottom-left; buildRuleResult
                    // reads width from corners 0 and 1, height from 0 and 3 and the diagonal from
                    // 0 and 2, so this order must hold.
                    val points = arrayOf(
                            VcaPoint(left, top),
                            VcaPoint(right, top),
                            VcaPoint(right, bottom),
                            VcaPoint(left, bottom)
                    )
                    polygonInfos.add(OfflineSingleTempRuleCfg(
                            ruleIndex.toByte(),
                            1,
                            DrawShape.Box.code.toByte(),
                            1,
                            "box:$ruleIndex",
                            it.emissivity,
                            it.distance,
                            it.refTemp,
                            Polygon(4, points)
                    ))
                    ruleIndex++
                }
                tempRuleCfgStatic.polygonRuleCnt = polygonInfos.size
                tempRuleCfgStatic.polygonRuleInfo = polygonInfos.toTypedArray()
            }
        }
    }

    /**
     * Celsius and unknown unit codes come back unchanged; only Fahrenheit and Kelvin are
     * converted.
     */
    fun convertToCelsius(unitType: Byte, temperature: Float): Float {
        var temp = temperature
        if (unitType.toInt() == ThermometryUnitType.ThermometryUnitTypeCelsius.value) {
        } else if (unitType.toInt() == ThermometryUnitType.ThermometryUnitTypeFahrenheit.value) {
            temp = floatFahrenheitToCelsius(temp)
        } else if (unitType.toInt() == ThermometryUnitType.ThermometryUnitTypeKelvin.value) {
            temp = floatKelvinToCelsius(temp)
        }
        return temp
    }

    /**
     * Rebuilds the saved point and box rules as display positions, reversing the 0 to 1000 grid
     * written by applyDisplayConfig; returns null while picInfo is unset.
     */
    fun buildRuleResult(): ThermalDataHolder? {
        picInfo?.let { offlineCfg ->
            val points = mutableListOf<ThermalPointPosition>()
            val boxes = mutableListOf<BoxData>()

            // The loop takes pointRuleCnt as the array length; a count larger than pointRuleInfo
            // throws.
            if (offlineCfg.tempRuleCfgStatic.pointRuleCnt > 0) {
                for (i in 0 until offlineCfg.tempRuleCfgStatic.pointRuleCnt) {
                    val point = offlineCfg.tempRuleCfgStatic.pointRuleInfo[i]
                    // Integer arithmetic with truncation: x 500 on a 1080 view gives 540. Only the
                    // first vertex is read, and point rules are kept whether they are enabled or
                    // not.
                    val x = displayWidth * point.measureTempRegion.pos[0].x / 1000
                    val y = displayHeight * point.measureTempRegion.pos[0].y / 1000
                    points.add(ThermalPointPosition(x.toFloat(), y.toFloat()))
                }
            }

            if (offlineCfg.tempRuleCfgStatic.polygonRuleCnt > 0) {
                for (i in 0 until offlineCfg.tempRuleCfgStatic.polygonRuleCnt) {
                    val data = offlineCfg.tempRuleCfgStatic.polygonRuleInfo[i]
                    // Boxes with fewer than four corners, or whose ruleEnable is not 1, are
                    // dropped.
                    data.measureTempRegion.pos.takeIf { it.size >= 4 }?.let {
                        if (data.ruleEnable == 1.toByte()) {
                            // Width and height are whole display pixels, while BoxKind keeps the
                            // corners as 0 to 1 fractions: x corners 250 and 750 give 0.25 and
                            // 0.75 and a width of 540 on a 1080 view.
                            val boxWidth = (it[1].x - it[0].x) * displayWidth / 1000
                            val boxHeight = (it[3].y - it[0].y) * displayHeight / 1000
                            val boxKind = BoxKind(
                                it[0].x / 1000f,
                                it[0].y / 1000f,
                                it[2].x / 1000f,
                                it[2].y / 1000f
                            )
                            boxes.add(BoxData(boxWidth, boxHeight, BoxShape.Rectangle, boxKind))
                        }
                    }
                }
            }
            return ThermalDataHolder(points, boxes)
        }
        return null
    }

    /**
     * Requires filePath to be set; decompose runs on IO, PicInfoHandler maps its result there too,
     * and PicInfoObserver2 receives it on the main thread.
     */
    fun loadPicture() {
        filePath.get()!!.let {
            offlineRepository.decompose(it)
                .subscribeOn(Schedulers.io())
                .map(PicInfoHandler(this))
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(PicInfoObserver2(this))
        }
    }

    companion object
}
