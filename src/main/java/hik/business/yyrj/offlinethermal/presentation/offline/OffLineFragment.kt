/*
 * Shows a stored thermal picture for offline analysis: the user places measurement boxes and
 * points on it, reads their temperatures and saves screen captures of the picture. onCreate builds
 * the view model factory, onCreateView inflates the layout, obtains the PictureSaver view model,
 * attaches observers and reads the arguments, and onViewCreated wires the listeners, sizes the
 * image, shows the processing dialog and calls loadPicture. The many listener and callback objects
 * each receive the fragment and call back into its internal methods. They share the three
 * SparseArrays of boxes, custom points and extreme points, which decide button states and what
 * goes to the view model. They also share thermalBitmaps, which is pruned down to its last bitmap
 * before each new frame is processed.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.dalsabex.thermallib.OlmtOutput
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import java.io.ByteArrayOutputStream
import app.res.BaseDataFragment
import app.res.AppState
import app.ui.ids.StatusDialog
import widget.util.fragmentDpToPx
import widget.util.getScreenHeight
import widget.util.getScreenWidth
import app.log.Logger
import app.databinding.DrawableIds
import app.databinding.LayoutIds
import app.databinding.ResourceIds
import app.resources3.StringResources
import app.databinding.StyleIds
import app.offline.binding.OfflineMenuBinding
import app.thermal.model.RegionTempType
import app.thermal.model.ThermalMode
import app.resizebox.BoxData
import app.resizebox.BoxItem
import app.resizebox.BoxKind
import app.resizebox.BoxShape
import app.binding.FragmentBindingComponent
import app.viewmodel.ViewModelFactory

class OffLineFragment : BaseDataFragment() {
    /**
     * Returns null while the fragment has no view, for example before onCreateView or after
     * onDestroyView.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        private const val TAG = "OffLineFragment"
    }

    /**
     * Assigned in onCreate only when an activity is attached; onCreateView reads it, so onCreate
     * must run first or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var offLineViewModel: PictureSaver
    /**
     * Exposes the lateinit view model to the helper classes; reading it before onCreateView has
     * run throws UninitializedPropertyAccessException.
     */
    internal val viewModel get() = offLineViewModel
    // Set when the function menu's contrast choice arrives; nothing reads it back yet.
    internal var autoAgcSelected = false
    internal fun setFunctionMenuAutoAgc(auto: Boolean) { autoAgcSelected = auto }

    private var binding: OfflineMenuBinding? = null

    internal lateinit var statusDialog: StatusDialog

    // Binding component used when inflating the layout
    private var dataBindingComponent = FragmentBindingComponent(this)

    // 各种区域和点的映射关系
    internal var boxes = SparseArray<BoxRegion>()
    /**
     * Custom points are keyed by the id from View.generateViewId in addCustomPointBox, so every
     * added point gets its own key.
     */
    internal var customPoints = SparseArray<ThermalPointInfo>()
    /**
     * Extreme points are keyed by the kind passed to addExtremePointBox; a put with an existing
     * kind replaces that map entry.
     */
    internal var extremePoints = SparseArray<ThermalPointInfo>()

    // 存储Bitmap的列表
    internal val thermalBitmaps = mutableListOf<android.graphics.Bitmap>()

    // 保存图片的点击监听器
    private val savePictureListener = SavePictureClickListener(fragment = this)

    // 设置LiveData观察者
    private fun bindViewModelObservers() {
        // Each observer gets the fragment itself and is tied to the fragment's lifecycle, not to
        // the view's.
        offLineViewModel.olmtOutputLiveData.observe(
            this, PicInfoObserver<Any>(fragment = this)
        )
        offLineViewModel.exportVisibleResult.observe(
            this, FileAddedObserver<Any>(fragment = this)
        )
        offLineViewModel.exportThermalResult.observe(
            this, FileSavedObserver<Any>(fragment = this)
        )
        offLineViewModel.saveResult.observe(
            this, OfflineErrorObserver(fragment = this)
        )
    }

    // 设置矩形容器监听器
    private fun setupRectangleContainerListeners() {
        // The first lookup is null-safe, but the second lookup below calls the container directly,
        // so a missing rectangleContainer view still throws there.
        val originRectangleContainer: SonGoKuBoxContainer? =
            requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)

        originRectangleContainer?.sonGoKuBoxPointInterface = (
            OffLinePointListener(fragment = this)
        )

        requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .setSonGuKuInterface(
                BoxTempListener(fragment = this)
            )
    }

    // 点击箱温显示控制
    internal fun updateActionBoxTemperatureButton() {
        // The button stays enabled with 0 to 2 boxes and is disabled at 3; any other size matches
        // no branch and leaves the button as it was.
        when (boxes.size()) {
            0 -> {
                requireView().findViewById<TextView>(ResourceIds.actionBoxTemperatureBtn).isEnabled =
                    true
            }

            1 -> {
                requireView().findViewById<TextView>(ResourceIds.actionBoxTemperatureBtn).isEnabled =
                    true
            }

            2 -> {
                requireView().findViewById<TextView>(ResourceIds.actionBoxTemperatureBtn).isEnabled =
                    true
            }

            3 -> {
                requireView().findViewById<TextView>(ResourceIds.actionBoxTemperatureBtn).isEnabled =
                    false
            }
        }
    }

    // 显示保存成功对话框
    internal fun showSaveSuccessDialog() {
        // Builds a new dialog, separate from the statusDialog field, that cannot be dismissed by
        // touching outside it.
        val statusDialog = StatusDialog(requireContext(), StyleIds.RoundCornerDialog)
        statusDialog.setOutsideTouchDismissible(false)
        statusDialog.setStatusImageRes(DrawableIds.successful)
        statusDialog.setTipText(StringResources.SaveSuccessful)
        statusDialog.show()
        // Handler() binds to the calling thread's looper, so the dialog is dismissed about 1000 ms
        // later on that same thread.
        Handler().postDelayed(
            DismissRunnable(dialog = statusDialog),
            1000
        )
    }

    // 更新功能菜单点按钮所有状态
    internal fun updateFunctionMenuPointButtons() {
        // Only the extreme points the view model reports as valid are passed to the function menu
        // with their button; invalid ones are left untouched.
        if (offLineViewModel.highPoint.isValid()) {
            requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu).onThermalPointClicked(
                RegionTempType.HIGHEST,
                requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
                    .findViewById<TextView>(ResourceIds.actionHighestPointBtn)
            )
        }
        if (offLineViewModel.lowPoint.isValid()) {
            requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu).onThermalPointClicked(
                RegionTempType.LOWEST,
                requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
                    .findViewById<TextView>(ResourceIds.actionLowestPointBtn)
            )
        }
        if (offLineViewModel.centerPoint.isValid()) {
            requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu).onThermalPointClicked(
                RegionTempType.CENTER,
                requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
                    .findViewById<TextView>(ResourceIds.actionCenterPointBtn)
            )
        }
        // Now enable the Clear button if needed
        updateClearRuleButton()
    }

    // 从数据绘制点和矩形
    internal fun drawPointsFromData() {
        // A null rule result adds nothing, but the clear button state is still recomputed at the
        // end.
        val result = offLineViewModel.buildRuleResult()
        if (result != null) {
            for (i in result.thermalBoxes) {
                // The stored box sizes are widened in place before drawing: width plus 20 plus
                // twice fragmentDpToPx(10). If that call returned 30, a stored width of 100 would
                // become 100 + 20 + 60 = 180.
                i.width = (i.width + 20f + (this.fragmentDpToPx(

                    10
                ) * 2)).toInt()
                i.height = (i.height + 20f + (this.fragmentDpToPx(

                    10
                ) * 2)).toInt()
                // Boxes rebuilt from saved data are added with isNew set to false, and so are the
                // points below.
                addRectangleBox(
                    i.width, i.height, i.style, false
                )
            }

            for (i in result.thermalPoints) {
                addCustomPointBox(i, false)
            }
        }
        updateClearRuleButton()
    }

    // 更新点选择状态
    internal fun updatePointSelectionState() {
        // Each extreme point button's selected state is sent as a byte, 1 when selected and 0
        // otherwise, together with the current box and custom point maps.
        offLineViewModel.applyDisplayConfig(
            (if (requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
                    .findViewById<TextView>(ResourceIds.actionHighestPointBtn).isSelected) 1 else 0).toByte(),
            (if (requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
                    .findViewById<TextView>(ResourceIds.actionLowestPointBtn).isSelected) 1 else 0).toByte(),
            (if (requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
                    .findViewById<TextView>(ResourceIds.actionCenterPointBtn).isSelected) 1 else 0).toByte(),
            boxes,
            customPoints
        )
    }

    // 自定义点控制
    internal fun updateCustomPointTempButton() {
        // Same limit as the box button: enabled for 0 to 2 custom points, disabled at 3, unchanged
        // for any other count.
        when (customPoints.size()) {
            0 -> {
                requireView().findViewById<TextView>(ResourceIds.actionCustomPointTempBtn).isEnabled =
                    true
            }

            1 -> {
                requireView().findViewById<TextView>(ResourceIds.actionCustomPointTempBtn).isEnabled =
                    true
            }

            2 -> {
                requireView().findViewById<TextView>(ResourceIds.actionCustomPointTempBtn).isEnabled =
                    true
            }

            3 -> {
                requireView().findViewById<TextView>(ResourceIds.actionCustomPointTempBtn).isEnabled =
                    false
            }
        }
    }

    // 更新清除规则按钮状态
    private fun updateClearRuleButton() {
        // Clear is enabled when at least one box, custom point or extreme point exists. It is
        // disabled only when all three maps are empty.
        requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
            .findViewById<TextView>(ResourceIds.actionClearRuleBtn).isEnabled =
            boxes.size() != 0 || customPoints.size() != 0 || extremePoints.size() != 0
    }

    // 更新自定义点标签
    internal fun updateCustomPointLabels() {
        // Walks the map by index so each label is addressed by the same key the point was added
        // under.
        for (index in 0 until customPoints.size()) {
            val key = customPoints.keyAt(index)
            val point = customPoints.valueAt(index)
            val pos = point.position
            // Points that have no position yet are skipped, and their label keeps its old text.
            if (pos != null) {
                val temp = offLineViewModel.getTemperatureAt(pos)
                // Update the text on the label
                requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                    .setTemperatureLabel(
                        key,
                        temp,
                        getString(StringResources.kCustomPointPrefix),
                        offLineViewModel.isOutOfRange(temp)
                    )
            }
        }
    }

    // 更新极值点标签
    internal fun updateExtremePointLabels(outputInfo: OlmtOutput) {
        // The temperatures come from the view model's current high, low and center points, not
        // from outputInfo.
        for (index in 0 until extremePoints.size()) {
            val key = extremePoints.keyAt(index)
            val point = extremePoints.valueAt(index)
            // Custom points fall into the empty else branch; updateCustomPointLabels handles them.
            when (point.type) {
                ThermalPointType.High -> {
                    requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                        .setTemperatureLabel(
                            key,
                            offLineViewModel.highPoint.temperature,
                            getString(StringResources.kMaxPrefix),
                            offLineViewModel.isOutOfRange(offLineViewModel.highPoint.temperature)
                        )
                }

                ThermalPointType.Low -> {
                    requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                        .setTemperatureLabel(
                            key,
                            offLineViewModel.lowPoint.temperature,
                            getString(StringResources.kMinPrefixt),
                            offLineViewModel.isOutOfRange(offLineViewModel.lowPoint.temperature)
                        )
                }

                ThermalPointType.Center -> {
                    requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                        .setTemperatureLabel(
                            key,
                            offLineViewModel.centerPoint.temperature,
                            getString(StringResources.kCenPrefix),
                            offLineViewModel.isOutOfRange(offLineViewModel.centerPoint.temperature)
                        )
                }

                else -> {}
            }
        }
    }

    // 读取参数
    private fun readArguments() {
        // Two arguments are read: file_name sets the file through setFilePath, and image_path (the
        // picture's folder, as the album pager sends it) has backslashes turned into forward
        // slashes and the file name joined to it.
        offLineViewModel.setFilePath(arguments?.getString("file_name"))
        // For example, image_path "a\b" with file_name "c.jpg" gives "a/b/c.jpg".
        offLineViewModel.filePath.set(arguments?.getString("image_path")?.replace("\\", "/") + "/" + arguments?.getString("file_name"))
    }

    // 设置状态对话框
    private fun setupStatusDialog() {
        // Replaces the field on every onCreateView, so the dialog shown in onViewCreated and
        // dismissed in onDestroyView is always the one for the current view.
        this.statusDialog = StatusDialog(requireContext(), StyleIds.RoundCornerDialog)
        this.statusDialog.setTipText(StringResources.InTheProcessing)
        this.statusDialog.setNonCancelable(false)
        // binding is nullable here, so the listener is attached only if inflation produced a
        // binding.
        binding?.cancelText?.setOnClickListener(BackButtonListener(fragment = this))
    }

    // 回收旧的Bitmap
    internal fun recycleOldBitmaps() {
        // Walks the stored bitmaps and recycles and removes each one except the one whose position
        // equals the list's size before pruning. The bitmap still shown is meant to survive.
        var i = 0
        val count = thermalBitmaps.size
        val bitmapIterator = thermalBitmaps.iterator()
        while (bitmapIterator.hasNext()) {
            val bitmap = bitmapIterator.next()
            i++
            if (i != count) {
                try {
                    // The image view is cleared before recycling so it does not keep drawing a
                    // recycled bitmap.
                    requireView().findViewById<ImageView>(ResourceIds.thermalImage)
                        .setImageBitmap(null)
                    // A failure to clear or recycle is only logged; the bitmap is still removed
                    // from the list below.
                    bitmap.recycle()
                } catch (e: Exception) {
                    Logger.error(TAG, "bitmapException")
                }
                bitmapIterator.remove()
            }
        }
        // After pruning, a new frame run starts with true and a FrameProcessedCallback; unlike
        // refreshThermalData, no dialog is shown here.
        offLineViewModel.runOlmtAsync(true, FrameProcessedCallback(fragment = this))
    }

    // 调整图像布局
    private fun adjustImageLayout() {
        // context!! throws if the fragment is not attached when this runs.
        var width: Int = getScreenWidth(context!!)
        var height: Int = getScreenHeight(context!!)
        // 宽 高中 小的作为图片的宽
        var screenWidth = if (width <= height) {
            width
        } else {
            height
        }
        // 宽 高中 大的用于判断是否为大屏
        if (width <= height) {
            // After this, width holds the longer screen side and is used only for the large-screen
            // check.
            width = height
        }
        //更新图像视图的布局参数

        requireView().findViewById<ImageView>(ResourceIds.thermalImage).run {
            // The cast assumes the image view's parent is a FrameLayout; any other parent throws
            // ClassCastException.
            val params = layoutParams as FrameLayout.LayoutParams

            // Update the LayoutParams width and height here
            var w = screenWidth
            // Height is three quarters of the width, using integer division first: a width of 1080
            // gives 270 * 3 = 810, and 1081 also gives 810.
            var h = (w / 4) * 3

            params.width = w
            params.height = h

            // 调整箱温容器的位置到边距下方
            if (width >= 1920) {
                params.topMargin = this@OffLineFragment.fragmentDpToPx(200)
                val layoutParams = requireView().findViewById<LinearLayout>(
                    ResourceIds.boxTempContainer
                ).layoutParams as FrameLayout.LayoutParams
                // 更新布局参数
                layoutParams.topMargin = params.topMargin
                requireView().findViewById<LinearLayout>(
                    ResourceIds.boxTempContainer
                ).layoutParams = layoutParams
            }
            // The image and the rectangle container get the same params object, so the overlay for
            // boxes and points covers exactly the image area.
            requireView().findViewById<ImageView>(ResourceIds.thermalImage)
                .layoutParams = params //应用新的布局参数
            requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
                .layoutParams = params //应用新的布局参数

            // 把显示尺寸告知ViewModel
            offLineViewModel.setDisplayWidth(w)
            offLineViewModel.setDisplayHeight(h)
        }
    }

    // 设置功能菜单监听器
    private fun setupFunctionMenuListeners() {
        // Every menu action gets its own callback object that holds the fragment; the mode,
        // comments and device info callbacks also receive the menu itself.
        requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu).run {
            thermalModeListener = (
                ThermalModeListener(menu = this, fragment = this@OffLineFragment)
            )
            thermalPointListener = (
                PointToggleCallback(fragment = this@OffLineFragment)
            )
            clearThermalRuleListener = (
                ClearAllCallback(fragment = this@OffLineFragment)
            )
            thermalPseudoColorListener = (
                PseudoColorCallback(fragment = this@OffLineFragment)
            )
            thermalAlarmAreaListener = (
                AlarmRangeCallback(fragment = this@OffLineFragment)
            )
            emissivityListener = (
                EmissivityCallback(fragment = this@OffLineFragment)
            )
            distanceListener = (
                DistanceCallback(fragment = this@OffLineFragment)
            )
            environmentListener = (
                AmbientTempCallback(fragment = this@OffLineFragment)
            )
            commentsListener = (
                CommentDialogAction(menu = this, fragment = this@OffLineFragment)
            )
            autoContrastListener = (
                AutoAgcCallback(fragment = this@OffLineFragment)
            )
            contrastListener = (
                ManualTempRangeCallback(fragment = this@OffLineFragment)
            )
            deviceInfoListener = (
                DeviceInfoCallback(menu = this, fragment = this@OffLineFragment)
            )
            addThermalBox = (
                RefreshPointsCallback(fragment = this@OffLineFragment)
            )
            addThermalPoint = (
                AddCustomPointCallback(fragment = this@OffLineFragment)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { it ->
            viewModelFactory = ViewModelFactory.getInstance(it.application)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding component is passed so the layout's binding adapters are resolved through
        // this fragment.
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_off_line, container, false, dataBindingComponent
        )
        offLineViewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(PictureSaver::class.java)
        // The shared offline file list is emptied each time the view is created.
        AppState.offlineFiles.clear()

        // The binding expects an OfflineViewModel, so this cast requires PictureSaver to be one.
        binding?.setModel(offLineViewModel as OfflineViewModel)

        // The status dialog is set up before observers are attached and arguments are read, so
        // anything they trigger can already use the dialog.
        setupStatusDialog()
        bindViewModelObservers()
        readArguments()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ResourceIds.savePicture)
            .setOnClickListener(savePictureListener)

        setupFunctionMenuListeners()

        setupRectangleContainerListeners()

        adjustImageLayout()

        // The processing dialog is shown before loadPicture starts loading.
        statusDialog.show()
        requireView().findViewById<FrameLayout>(ResourceIds.parentContainer).run {
            // Touches on the parent container go to RectangleTouchListener, which gets the
            // fragment.
            setOnTouchListener(RectangleTouchListener(fragment = this@OffLineFragment))
        }
        offLineViewModel.loadPicture()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog made in setupStatusDialog; it is lateinit, so this relies on
        // onCreateView having run.
        statusDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike the pruning in refreshThermalData, every stored bitmap is recycled here, the last
        // one included.
        offLineViewModel.clear()
        for (bitmap in thermalBitmaps) {
            bitmap.recycle()
        }
        thermalBitmaps.clear()
    }

    override fun onResume() {
        super.onResume()
        // Locks the activity to sensor portrait each time the fragment resumes.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    internal fun refreshThermalData(rebuild: Boolean = false) {
        // A rebuild runs without the processing dialog; a plain refresh shows it first.
        if (!rebuild) {
            statusDialog.show()
        }
        var i = 0
        val count = thermalBitmaps.size
        val bitmapIterator = thermalBitmaps.iterator()
        while (bitmapIterator.hasNext()) {
            val bitmap = bitmapIterator.next()
            i++
            if (i != count) {
                try {
                    requireView().findViewById<ImageView>(ResourceIds.thermalImage)
                        .setImageBitmap(null)
                    bitmap.recycle()
                } catch (e: Exception) {
                    Logger.error(TAG, "bitmapException")
                }
                bitmapIterator.remove()
            }
        }
        Logger.info(TAG, " bitmapMapSize " + thermalBitmaps.size)
        // Runs the frame with false and passes rebuild on as isCover, so the callback can tell a
        // rebuild from a plain refresh.
        offLineViewModel.runOlmtAsync(
            false,
            FrameLoadedCallback(
                fragment = this, isCover = rebuild
            )
        )
    }

    internal fun saveViewImage(view: View, isVisibleLight: Boolean) {
        // Returns without saving when the fragment has no activity or the activity has no window.
        var currentActivity = activity ?: return
        var window: Window = currentActivity.window ?: return
        val location = IntArray(2)
        view.getLocationInWindow(location)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The capture bitmap matches the view's size, and the copied rect is the view's
                // position inside the window, so only that view's pixels are copied.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val dstRect = Rect()
                dstRect.left = location[0]
                dstRect.top = location[1]
                dstRect.right = location[0] + view.width
                dstRect.bottom = location[1] + view.height
                // PixelCopy copies from the window surface asynchronously; the listener runs on
                // the main looper through the Handler passed last.
                PixelCopy.request(window,
                    dstRect,
                    bitmap,
                    object : PixelCopy.OnPixelCopyFinishedListener {
                        override fun onPixelCopyFinished(copyResult: Int) {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            // The capture is encoded as JPEG at quality 80 into memory before
                            // being handed to the view model.
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                80,
                                byteArrayOutputStream
                            )
                            // The selection of the point buttons is pushed to the view model just
                            // before the image bytes are saved.
                            updatePointSelectionState()
                            // 调用ViewModel的保存图片方法
                            offLineViewModel.saveImage(
                                isVisibleLight,
                                byteArrayOutputStream.toByteArray() // 得到图像的字节数组
                            )
                        }
                    }, Handler(Looper.getMainLooper()))
            } else {
                // Android版本低于Android O
                val screenView = window.decorView
                // On versions before O, the whole decor view is drawn into its drawing cache and
                // the view's region is cut out of it.
                screenView.run {
                    this@run.isDrawingCacheEnabled = true
                    buildDrawingCache()
                    // When no drawing cache is available, caching is turned off again and the
                    // function returns without saving; run is inline, so this return leaves
                    // saveViewImage.
                    val drawingCacheBitmap = getDrawingCache() ?: run {
                        isDrawingCacheEnabled = false
                        return
                    }
                    val startX = location[0]
                    val startY = location[1]
                    // Crops using the view's window location; a region outside the cache bitmap
                    // makes createBitmap throw, which the catch below logs.
                    val bitmap = Bitmap.createBitmap(drawingCacheBitmap, startX, startY, view.width, view.height)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                    updatePointSelectionState()
                    // 调用ViewModel的保存图片方法
                    offLineViewModel.saveImage(
                        isVisibleLight,
                        byteArrayOutputStream.toByteArray() // 得到图像的字节数组
                    )
                    // Drawing cache is turned off after saving so the decor view does not keep the
                    // cached bitmap.
                    this@run.isDrawingCacheEnabled = false

                }
            }
        } catch (e: Exception) {
            // Any exception during capture or saving is only logged and printed; nothing is saved
            // and the caller is not told.
            Logger.info(TAG, "getThermalAreaImage() exceptionHappened $e")
            e.printStackTrace()
        }
    }

    internal fun loadThermalImage(emission: Int) {
        // Only the visible light mode code loads the visible bitmap; every other code loads the
        // view model's first thermal image.
        if (emission == ThermalMode.MODE_VISIBLE_LIGHT.code) {
            Glide.with(this).load(offLineViewModel.visibleBitmap)
                .into(requireView().findViewById<ImageView>(ResourceIds.thermalImage))
        } else {
            Glide.with(this).load(offLineViewModel.firstTimeInitThermalImage)
                .into(requireView().findViewById<ImageView>(ResourceIds.thermalImage))
        }
    }

    internal fun addExtremePointBox(kind: Int, type: RegionTempType) {
        // The point is created with kind as its key and a size of fragmentDpToPx(5); its position
        // comes from the view model below.
        val point = ThermalPointInfo(
            kind,
            -2,
            -2,
            this.fragmentDpToPx(5)
        )
        when (type) {
            RegionTempType.HIGHEST -> {
                var temp: Float = offLineViewModel.highPoint.temperature
                var prefix = ""
                // Out-of-range readings get a "!" after the label, and readings below -30 are
                // shown as -30. If isOutOfRange reports true for -35.24, the label reads
                // "Max:!-30.0℃"; an in-range 36.54 reads "Max:36.5℃". String.format uses the
                // default locale, so the decimal mark can differ.
                if (offLineViewModel.isOutOfRange(offLineViewModel.highPoint.temperature)) {
                    prefix = "!"
                }
                if (offLineViewModel.highPoint.temperature < -30) {
                    temp = -30F
                }
                point.temperature = String.format("Max:" + prefix + "%.1f℃", temp)
                point.type = ThermalPointType.High
                point.position = offLineViewModel.highPoint.point
            }

            RegionTempType.LOWEST -> {
                var temp: Float = offLineViewModel.lowPoint.temperature
                var prefix = ""
                if (offLineViewModel.isOutOfRange(offLineViewModel.lowPoint.temperature)) {
                    prefix = "!"
                }
                if (offLineViewModel.lowPoint.temperature < -30) {
                    temp = -30F
                }
                point.temperature = String.format("Min:" + prefix + "%.1f℃", temp)
                point.type = ThermalPointType.Low
                point.position = offLineViewModel.lowPoint.point
            }

            RegionTempType.CENTER -> {
                var temp: Float = offLineViewModel.centerPoint.temperature
                var prefix = ""
                if (offLineViewModel.isOutOfRange(offLineViewModel.centerPoint.temperature)) {
                    prefix = "!"
                }
                if (offLineViewModel.centerPoint.temperature < -30) {
                    temp = -30F
                }
                point.temperature = String.format("Cen:" + prefix + "%.1f℃", temp)
                point.type = ThermalPointType.Center
                point.position = offLineViewModel.centerPoint.point
            }
        }

        // The point is added to the container first and only then recorded in extremePoints under
        // kind.
        requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .addThermalPoint(
                point
            )
        extremePoints.put(kind, point)
    }

    internal fun addCustomPointBox(newPos: ThermalPointPosition? = null, isNew: Boolean = true) {
        val container = requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
        // generateViewId gives a new id on each call, so repeated calls never overwrite an
        // existing custom point.
        val kind = View.generateViewId()
        val kindToUse = kind
        val point = ThermalPointInfo(
            kindToUse,
            -2,
            -2,
            this.fragmentDpToPx(5),
            isNew = isNew
        )
        point.position = newPos
        point.type = ThermalPointType.Custom
        container.addThermalPoint(point)
        customPoints.put(kindToUse, point)
        // Refreshes the custom point button, which becomes disabled once three points exist.
        updateCustomPointTempButton()
    }

    internal fun addRectangleBox(
        width: Int = this.fragmentDpToPx(100),
        height: Int = this.fragmentDpToPx(100),
        style: BoxKind? = null,
        isNew: Boolean = true
    ): Int {
        // The box name comes from the container's getAvailableBoxName, and the shape is always a
        // rectangle here.
        val data = BoxData(
            width,
            height,
            BoxShape.Rectangle,
            style,
            this.fragmentDpToPx(10),
            boxName = requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer).getAvailableBoxName()
        )
        // Each box carries a delete item of fragmentDpToPx(60) by fragmentDpToPx(25) labelled with
        // the Delete string.
        val item = BoxItem(
            this.fragmentDpToPx(60),
            this.fragmentDpToPx(25),
            resources.getString(StringResources.Delete),
            true
        )
        // Returns whatever id the container's addBox reports for the new box.
        return requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer).addBox(
            data, item
        )
    }

    /**
     * A null result from getBoxTemperature leaves the screen untouched. The area box is drawn
     * only when animate is true, but the text is always refreshed.
     */
    internal fun addBoxAtRegion(animate: Boolean, width: Int, kind: Int, region: RectF) {
        val boxTemp: ThermalAreaSettings? = offLineViewModel.getBoxTemperature(
            width,
            kind,
            region
        )
        boxTemp?.let {
            if (animate) {
                requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer).updateBoxRange(boxTemp)
            }
            // kind picks the text view: 0, 1 and 2 map to the three box description views; any
            // other value only gets the range update above, if animate is true.
            when (kind) {
                0 -> {
                    val box1TempDescription = requireView().findViewById<TextView>(ResourceIds.box1TempDescription)
                    setBoxTempDescription(box1TempDescription, boxTemp)
                }

                1 -> {
                    val box2TempDescription = requireView().findViewById<TextView>(ResourceIds.box2TempDescription)
                    setBoxTempDescription(box2TempDescription, boxTemp)
                }

                2 -> {
                    val box3TempDescription = requireView().findViewById<TextView>(ResourceIds.box3TempDescription)
                    setBoxTempDescription(box3TempDescription, boxTemp)
                }
            }
        }
    }

    private fun setBoxTempDescription(boxNTempDescription: TextView, boxTemp: ThermalAreaSettings) {

        // Makes the description visible on each update, even if it was hidden before.
        boxNTempDescription.visibility = View.VISIBLE
        var prefixHigh    = ""
        var prefixLow    = ""
        var prefixAverage    = ""

        if (offLineViewModel.isOutOfRange(boxTemp.highTemp)) { prefixHigh = "!" }
        if (offLineViewModel.isOutOfRange(boxTemp.lowTemp)) { prefixLow = "!" }
        // The Avg line uses alarmLimit, so its "!" prefix follows that value.
        if (offLineViewModel.isOutOfRange(boxTemp.alarmLimit)) {
            prefixAverage = "!"
        }
        // Each value below -30 is shown as -30; values at or above -30 are shown unchanged.
        val highTemp = if (boxTemp.highTemp < -30) { -30F } else { boxTemp.highTemp }
        val lowTemp = if (boxTemp.lowTemp < -30) { -30F } else { boxTemp.lowTemp }
        val alarmLimit = if (boxTemp.alarmLimit < -30) { -30F } else { boxTemp.alarmLimit }

        val highTempStr: String = String.format("Max:"+prefixHigh+"%.1f℃", highTemp)
        val lowTempStr: String = String.format("Min:"+prefixLow+"%.1f℃", lowTemp)
        val averageTempStr: String = String.format("Avg:"+prefixAverage+"%.1f℃", alarmLimit)
        // The view's tag heads the text. With tag "Box1", high 45.26, low -40 and alarmLimit
        // 30.04, and none out of range, it reads "Box1", "Max:45.3℃", "Min:-30.0℃", "Avg:30.0℃" on
        // four lines.
        boxNTempDescription.text = "" + boxNTempDescription.tag + "\n" +
                highTempStr + "\n" + lowTempStr + "\n" + averageTempStr
    }
}
