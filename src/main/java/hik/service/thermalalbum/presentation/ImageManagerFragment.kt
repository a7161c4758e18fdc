/*
 * Shows the album grid for image management. It is backed by an AlbumListViewModel scoped to the
 * host activity, which onCreate fetches before any view exists. onCreateView inflates the layout
 * and builds the saving dialog. onActivityCreated sizes the grid cells for the screen, attaches
 * the adapter, and then wires back handling and the observers for the list, the save result and
 * progress.
 */
package hik.service.thermalalbum.presentation

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.LayoutIds
import app.databinding2.StringResources
import app.databinding2.StyleResources
import app.databinding.albumhorizon.AlbumItemBinding
import app.res.BaseDataFragment
import app.viewmodel2.ViewModelFactory
import hik.service.yyrj.thermalalbum.presentation.binding.DataBindingComponentFactory
import hik.service.yyrj.thermalalbum.util.BooleanEvent
import hik.service.yyrj.thermalalbum.util.isLargeScreen
import util.ScreenUtils
import app.ui.ids.StatusDialog
import kotlinx.android.synthetic.main.fragment_image_manager.*

// 图像管理Fragment
class ImageManagerFragment : BaseDataFragment() {
    private lateinit var imageManagerBinding: AlbumItemBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var managerListViewModel: AlbumListViewModel  // 与宿主Activity共用

    var albumSelector: PairCallback? = null
        private set  // private set 只在类内部可被赋值

    private val bindingCallbacks = DataBindingComponentFactory(this)

    internal var albumTimestamps = HashMap<String, Long>()

    internal var albumAdapter: AlbumAdapter? = null

    private var loadingObserver: LoadingObserver? = null

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's listeners are built with a reference to this fragment, so clearing them
        // and the adapter drops those references once the fragment is destroyed.
        albumAdapter?.setOnSelectionChanged(null)
        albumAdapter?.setOnItemClickListener(null)
        albumAdapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        imageManagerBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_image_manager, container, false)

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT // 随传感器方向的竖屏
        statusDialog = StatusDialog(requireContext(), StyleResources.RoundCornerDialog)
        statusDialog.setTipText(StringResources.Saving)
        statusDialog.setCancelable(false)

        // Needs managerListViewModel, which onCreate sets only when an activity is attached;
        // otherwise this lateinit read throws.
        imageManagerBinding.setItemPresenter(managerListViewModel)

        return imageManagerBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        albumAdapter = AlbumAdapter(bindingCallbacks, AlbumItemClickListener(this))
        albumAdapter?.setOnSelectionChanged(SelectionCallback(this))
        if (isLargeScreen(requireContext())) {
            (albumRV.layoutManager as GridLayoutManager).spanCount = 5 // 一行显示5个
            val screenWidth = ScreenUtils.getScreenWidth(context)
            // Five columns with six 2dp gaps: on a 1080px screen where 2dp is 6px, each cell is
            // (1080 − 36) / 5, about 208px. The height equals the width, so cells are square.
            albumAdapter?.itemWidth = (screenWidth - ScreenUtils.dpToPx(requireContext(), 2) * 6) / 5 // 减项与项之间的间距
            albumAdapter?.itemHeight = albumAdapter!!.itemWidth
        } else {
            var screenWidth = ScreenUtils.getScreenWidth(context)
            // 取宽高中较小的一边
            val screenHeight = ScreenUtils.getScreenHeight(context)
            screenWidth = if (screenHeight > screenWidth) screenWidth else screenHeight

            (albumRV.layoutManager as GridLayoutManager).spanCount = 3 // 一行显示3个，
            // Three columns with four gaps: with 1080px as the shorter side and 6px gaps, each
            // cell is (1080 − 24) / 3 = 352px.
            albumAdapter?.itemWidth = (screenWidth - ScreenUtils.dpToPx(requireContext(), 2) * 4) / 3 // 减项与项之间的间距
            albumAdapter?.itemHeight = albumAdapter!!.itemWidth
        }
        albumRV.adapter = albumAdapter

        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        backButton.setOnClickListener(BackClickListener(this))

        // 处理物理返回键的点击事件
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        dispatcher.addCallback(this, BackPressedCallback(this, true))
    }

    private fun observeViewModel() {
        // The observers are bound to the view's lifecycle (the loading callback is removed in
        // onDestroyView), so a re-created view does not add duplicates.
        val observer = LoadingObserver(this)
        loadingObserver = observer
        // A plain Observable callback is not lifecycle-aware, so the reference is kept for removal
        // in onDestroyView.
        managerListViewModel.loading.addOnPropertyChangedCallback(observer)
        managerListViewModel.albumItems.observe(viewLifecycleOwner, AlbumsResultObserver<Any>(this))
        managerListViewModel.saveResult.observe(viewLifecycleOwner, SaveSuccessObserver(this))

        managerListViewModel.progressVisible.observe(viewLifecycleOwner, SaveProgressObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.apply {
            viewModelFactory = ViewModelFactory.getInstance(application)

            managerListViewModel = ViewModelProviders.of(this, viewModelFactory).get(AlbumListViewModel::class.java)
            managerListViewModel.title.set(this@ImageManagerFragment.resources.getString(StringResources.ImageManagement))
            // Seeds saveResult with a true event, so the save observer receives an initial value
            // as soon as it starts observing.
            managerListViewModel.saveResult.value = BooleanEvent(true)
        }
    }

    internal lateinit var statusDialog: StatusDialog

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback here keeps one loading callback per view, because observeViewModel
        // adds a new one each time onActivityCreated runs.
        loadingObserver?.let { managerListViewModel.loading.removeOnPropertyChangedCallback(it) }
        loadingObserver = null
    }
}
