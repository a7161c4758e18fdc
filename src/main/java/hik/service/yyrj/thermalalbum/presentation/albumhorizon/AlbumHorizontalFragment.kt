/*
 * Shows the items selected in the album list as a full-screen, horizontally paging viewer that
 * switches the window between fullscreen and normal as the device rotates. onCreateView gets this
 * fragment's view model and the activity-scoped AlbumListViewModel. onActivityCreated then builds
 * the pager, wires the buttons and observers, and finally pushes the selected items into the view
 * model, whose observer hands them to the adapter. Leaving goes through exitFragment, which resets
 * the visible item's video before navigating up. The screen is kept on from onViewCreated until
 * onDestroy.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.navigation.Navigation
import app.res.BaseDataFragment
import app.res.AppState as DeviceInfoManager
import widget.util.showFragmentToast
import com.guardExpert.commercialvision.R
import app.databinding.albumhorizon.AlbumHorizonBinding as AlbumHorizontalFragmentBinding
import app.databinding.albumhorizon.VideoPlayerBaseBinding as AlbumHorizontalItemBinding
import app.log.Logger
import app.res.Resource
import app.viewmodel2.ViewModelFactory
import hik.service.thermalalbum.presentation.AlbumListViewModel
import hik.service.thermalalbum.presentation.MediaType2
import hik.service.yyrj.thermalalbum.presentation.binding.DataBindingComponentFactory
import hik.service.yyrj.thermalalbum.presentation.binding.BindingViewHolder as DataBindingViewHolder
import hik.service.thermalalbum.presentation.ShareUtils.share
import hik.service.yyrj.thermalalbum.util.ThrottledClickListener
import java.io.File
import kotlinx.android.synthetic.main.album_horizontal_fragment.*

/**
 * A fullscreen fragment to explore and edit albumItem.
 *
 */

class AlbumHorizontalFragment : BaseDataFragment() {
    // Holds the title, position, landscape flag and controls visibility for the pager;
    // FragmentListObserver sets the title and position through this internal field.
    internal lateinit var horizontalViewModel: AlbumHorizontalViewModel

    private lateinit var albumHorizontalFragmentBinding: AlbumHorizontalFragmentBinding

    // Read from the "albumName" argument in onCreate; FragmentListObserver compares it with each
    // item's thumbnail path to choose the starting page.
    internal var albumName: String? = null

    private var adapter: AlbumHorizontalAdapter? = null


    // Assigned in setupRecyclerView; with the snap helper settling on one page, its first visible
    // position is taken as the current page by export, playback restore and exit.
    internal lateinit var linearLayoutManager: LinearLayoutManager

    // Scoped to the activity, so selectedItems is the same list the album list screen filled.
    internal lateinit var albumListViewModel: AlbumListViewModel

    private var debouncedClickListener: ThrottledClickListener? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory


    // Passed to the adapter so item bindings get components created for this fragment.
    private val dataBindingComponent: DataBindingComponent = DataBindingComponentFactory(
        this
    )

    // Albums whose name has an "E" segment show the extra controls
    private fun updateEventAlbumMode() {
        // Example: "IMG_E_01" splits into IMG, E, 01 and shows the controls; a null albumName
        // gives null, which is not true, so they stay hidden.
        val split = albumName?.split("_")
        horizontalViewModel.controlsVisible.set(split?.contains("E") == true)
    }

    // Shares or saves the page currently in view, found through linearLayoutManager.
    internal fun exportCurrentItem() {
        // When this flag is set, the visible item goes to share with the number 110 and the save
        // path below is skipped.
        if (DeviceInfoManager.isFirstLaunch) {
            horizontalViewModel.albums.value?.data?.let {
                share(arrayListOf(it[linearLayoutManager.findFirstVisibleItemPosition()]), activity!!, 110)
            }
            return
        }
        // With no list loaded the method returns without any message.
        val item = horizontalViewModel.albums.value?.data?.let {
            it[linearLayoutManager.findFirstVisibleItemPosition()]
        } ?: return
        // The thumbnail value is used as a file path; if no file exists there, a toast naming the
        // item's suffix is shown and nothing is scanned.
        if (!File(item.thumbnail.get()).exists()) {
            Toast.makeText(
                context,
                context?.getString(R.string.ThereIsNoWDJS1BW0, item.suffix),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Any type other than PICTURE is scanned as MP4 video.
        val minetype = if (item.albumType == MediaType2.PICTURE) "image/jpeg" else "video/mp4"
        // Scanning the path makes the media store index the file; the toast that follows shows the
        // same path.
        MediaScannerConnection.scanFile(context, arrayOf(item.thumbnail.get()), arrayOf(minetype), ShareScanListener.instance)
        showFragmentToast(this, context?.getString(R.string.TheFileHasBeenSavedTo) + (item.thumbnail.get()))

    }

    // Builds a horizontal pager from a LinearLayoutManager and a PagerSnapHelper, so each fling
    // settles on a single item.
    private fun setupRecyclerView() {
        adapter = AlbumHorizontalAdapter(
            dataBindingComponent
        )
        // Both callbacks hold this fragment; onDestroy sets them back to null so the adapter no
        // longer references it.
        adapter?.onItemSelected = AddPictureCallback(this)
        adapter?.onRefresh = ToggleEditModeAction(this)
        linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        albumHorizontalRV.layoutManager = linearLayoutManager
        PagerSnapHelper().attachToRecyclerView(albumHorizontalRV)
        albumHorizontalRV.adapter = adapter
        // The attach and scroll listeners report back into this fragment; the scroll listener
        // drives isScrolling through scrolling().
        albumHorizontalRV.addOnChildAttachStateChangeListener(
            AlbumAttachListener(this)
        )
        albumHorizontalRV.addOnScrollListener(
            ScrollStateListener(this)
        )
        albumHorizontalRV.isEnabled = false
        // Applies the current orientation once at setup, after the adapter exists, because
        // onConfigurationChanged only runs on later changes.
        val configuration = requireContext().resources.configuration
        handleOrientation(configuration.orientation)
    }

    private var backEnabled = false

    // Marked by ScrollStateListener: true while the pager is dragged, false once it settles.
    internal var isScrolling = false

    internal fun scrolling(scrolling: Boolean) {
        isScrolling = scrolling
    }

    private fun setupClickListeners() {
        // One listener instance, built with 500 ms, serves all five action buttons in both
        // orientations.
        debouncedClickListener = DebouncedClickListener(this, 500L)
        backButton.setOnClickListener(HorizontalAlbumClickListener(this))
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, FragmentBackPressCallback(this, true))

        downloadBtn.setOnClickListener(debouncedClickListener)
        deleteBtn.setOnClickListener(debouncedClickListener)
        editBtn.setOnClickListener(debouncedClickListener)
        downloadBtnHorizontal.setOnClickListener(debouncedClickListener)
        deleteBtnHorizontal.setOnClickListener(debouncedClickListener)
    }

    private fun observeViewModel() {
        horizontalViewModel.albums.observe(
            this, FragmentListObserver(
                this
            )
        )
        // The shared loading state is observed with the same lifecycle as the album list.
        DeviceInfoManager.loadingLiveData.observe(
            this, OfflineFileUpdateObserver<Any>(
                this
            )
        )
    }

    // Restores the playback state of the item currently on screen
    private fun updateVisibleItem() {
        // The synthetic lookup gives null when the fragment has no view, so nothing is touched
        // then.
        if (albumHorizontalRV == null) return
        val position: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val viewHolder = albumHorizontalRV.findViewHolderForAdapterPosition(position)
        viewHolder?.let {
            val binding = (it as DataBindingViewHolder<*>).binding
            if (binding is AlbumHorizontalItemBinding) {
                // An item whose visible flag is set gets setVideoPlaying(true). Otherwise, an
                // editing item that is not fully selected gets setVideoPlaying(false), and every
                // other item is left as it is.
                if (binding.viewModel?.visible?.get() == true) {
                    adapter?.setVideoPlaying(binding, true)
                    return
                }
                if (binding.viewModel?.editing?.get() == true) {
                    if (binding.viewModel?.allSelected?.get() == true) {
                        return
                    }
                    adapter?.setVideoPlaying(binding, false)
                }
            }
        }
    }

    // Called from exitFragment while the RecyclerView still exists; a missing holder is logged and
    // leaving proceeds without a reset.
    private fun setupCurrentItemVideo() {
        if (albumHorizontalRV == null) {
            return
        }
        val position: Int = linearLayoutManager.findFirstVisibleItemPosition()
        if (albumHorizontalRV.findViewHolderForAdapterPosition(position) == null) {
            Logger.error("AlbumHorizontalFragment", "findViewHolderForAdapterPosition find null")
            return
        }
        val viewHolder =
            albumHorizontalRV.findViewHolderForAdapterPosition(position) as DataBindingViewHolder<*>
        if (viewHolder.binding is AlbumHorizontalItemBinding){
            adapter?.resetVideoItem(viewHolder.binding as AlbumHorizontalItemBinding)
        }

    }

    // Detaching the callbacks and the adapter lets getAdapter return null afterwards, so later
    // observer calls skip the list update.
    override fun onDestroy() {
        super.onDestroy()
        Logger.info("AlbumHorizontalFragment", "onDestroy")
        adapter?.onItemSelected = null
        adapter?.onRefresh = null
        adapter = null
        // 离开全屏预览页面后，清除屏幕常亮
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 离开全屏预览页面后，关闭全屏显示
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        Logger.info("AlbumHorizontalFragment", "onDestroyView")
    }

    // onStart and onResume both run on a normal start, so updateVisibleItem is called twice in a
    // row.
    override fun onStart() {
        super.onStart()
        updateVisibleItem()
    }

    override fun onResume() {
        super.onResume()
        updateVisibleItem()
    }

    // Re-applies the window flags and adapter mode for every new orientation the fragment
    // receives.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleOrientation(newConfig.orientation)
    }

    // Used by FragmentListObserver to hand over the loaded list; null after onDestroy.
    fun getAdapter(): AlbumHorizontalAdapter? {
        return adapter
    }

    // Resets the current video first, then navigates up with the NavController found from the back
    // button's view.
    fun exitFragment() {
        setupCurrentItemVideo()
        Navigation.findNavController(backButton).navigateUp()

    }

    // Landscape adds FLAG_FULLSCREEN and portrait clears it; any other orientation value changes
    // nothing.
    private fun handleOrientation(orientation: Int) {
        Logger.info("AlbumHorizontalFragment", "orientation $orientation")
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                horizontalViewModel.landscape = false
                adapter?.setPortraitMode(true)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                horizontalViewModel.landscape = true
                adapter?.setPortraitMode(false)
            }
        }
    }

    // Order matters: the adapter and layout manager must exist before the observer gets data.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        updateEventAlbumMode()
        setupClickListeners()
        observeViewModel()
        // Set before the fragment starts, so the observer receives this value once the fragment
        // reaches STARTED; it then fills the adapter and scrolls to the item matching albumName.
        horizontalViewModel.albums.value = Resource.success(albumListViewModel.selectedItems)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        albumName = arguments?.getString("albumName")
        setHasOptionsMenu(true)
    }

    // The view models must exist before inflating, because the binding receives
    // horizontalViewModel as its presenter.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.let {
            viewModelFactory = ViewModelFactory.getInstance(it.application)
            horizontalViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(AlbumHorizontalViewModel::class.java)
            albumListViewModel =
                ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(AlbumListViewModel::class.java)
            // Sensor orientation lets the activity rotate with the device, which drives
            // handleOrientation.
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        }




        albumHorizontalFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.album_horizontal_fragment, container, false)
        albumHorizontalFragmentBinding.setPresenter(horizontalViewModel)
        return albumHorizontalFragmentBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    companion object
}
