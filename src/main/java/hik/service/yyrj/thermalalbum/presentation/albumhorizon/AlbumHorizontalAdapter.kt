/*
 * Shows album items as full-width pages, choosing a picture or video layout per item and inflating
 * that layout through data binding. For video pages it sizes the thumbnail and playback views to a
 * 4:3 box that follows the current orientation. It then wires the item view model's callbacks to
 * small helper objects that hold this adapter and the page binding. setupVideo starts a file
 * playback controller on the item's thumbnail path, and startTimer drives the elapsed-time text.
 * setVideoPlaying pauses or resumes playback, and resetVideoItem tears it down. All video pages
 * share one timer, the playing flag and one handler queue.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import hik.service.thermalalbum.presentation.MediaType2
import hik.service.yyrj.thermalalbum.presentation.binding.BindingViewHolder
import hik.service.yyrj.thermalalbum.util.CountdownTimer
import util.ScreenUtils as ScreenUtil
import app.log.Logger
import com.guardExpert.commercialvision.R
import app.databinding.albumhorizon.PhotoViewBinding as PagerItemPictureBinding
import app.databinding.albumhorizon.VideoPlayerBaseBinding as PagerItemVideoBinding
import app.player.session.FilePlaybackItem
import app.player.session.LivePlaySession
import app.player.session.PlayViewHolder
import java.io.File

class AlbumHorizontalAdapter(private val dataBindingComponent: DataBindingComponent) : RecyclerView.Adapter<BindingViewHolder<AlbumItemViewModel>>() {

  private var portrait = true
  /**
   * Shared by every video page: startTimer builds a timer only while this is null, and
   * resetVideoItem cancels it and sets it back to null.
   */
  internal var timer: CountdownTimer? = null
  /**
   * The no-argument Handler binds to the looper of the thread that builds the adapter. Runnables
   * given to postDelayed carry what = 0, so removeMessages(0) drops any pending hide-controls
   * runnable.
   */
  val handler = Handler()
  var albumsList: ObservableArrayList<AlbumItemViewModel> = ObservableArrayList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  init {
    // The observer is attached to the initial list instance; a list assigned through the setter is
    // refreshed by the setter's own notifyDataSetChanged.
    albumsList.addOnListChangedCallback(ItemListObserver(this))
  }

  var onItemSelected: ((String, String, String) -> Unit)? = null
  var onRefresh: (() -> Unit)? = null
  internal var playing: Boolean = false

  override fun getItemCount(): Int = albumsList.size

  /**
   * The layout resource id doubles as the view type, so onCreateViewHolder can pass viewType
   * straight to the inflater.
   */
  override fun getItemViewType(position: Int): Int {
    return if (albumsList[position].albumType == MediaType2.PICTURE) {
      R.layout.pager_item_picture
    } else {
      R.layout.pager_item_video
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AlbumItemViewModel> {
    @Suppress("UNCHECKED_CAST")
    return BindingViewHolder<AlbumItemViewModel>(DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(parent.context), viewType, parent,
        false, dataBindingComponent) as ViewDataBinding) as BindingViewHolder<AlbumItemViewModel>
  }


  @SuppressLint("ClickableViewAccessibility")
  override fun onBindViewHolder(holder: BindingViewHolder<AlbumItemViewModel>, position: Int) {
    val item = albumsList[position]
    holder.bind(item)
    val binding = holder.binding
    if (binding is PagerItemVideoBinding) {
      val videoBinding = binding as PagerItemVideoBinding
      // One LayoutParams object is resized and then given to both the thumbnail and the playback
      // view, so the two always share the same size.
      val params = videoBinding.thumbnailImage.layoutParams
      setLayoutParams(params, videoBinding.controlLayout.context)
      videoBinding.thumbnailImage.layoutParams = params
      videoBinding.windowDisplay.layoutParams = params
      videoBinding.viewModel?.setOnOpen(RefreshCallbackInvoker(this))
      videoBinding.viewModel?.setOnSelectChanged(PlayStateLambda(this, binding))
      videoBinding.viewModel?.setOnSelectAll(ShowControlsAction(this, binding))
      videoBinding.viewModel?.setOnAllSelected(HideControlsAction(this, binding))
      videoBinding.viewModel?.setOnPerformClick(StopLivePlayAction(binding))
      videoBinding.viewModel?.selectAll?.addOnPropertyChangedCallback(ControlsVisibilityCallback(this, binding))
      videoBinding.windowDisplay.setOnTouchListener(VideoContainerTouchListener(binding))
    } else {
      (binding as PagerItemPictureBinding).pagerLayout.setSingleTabConfirmListener(InvokeStoredCallbackAction(this))
    }
  }

  fun addItem(albumItemViewModel: AlbumItemViewModel) {
    albumsList.add(0, albumItemViewModel)
    notifyItemInserted(0)
  }

  /**
   * addAll(0, items) keeps the batch's own order at the front, so items[0] lands at position 0.
   */
  fun addItems(items: MutableList<AlbumItemViewModel>) {
    albumsList.addAll(0, items)
  }

  fun setPortraitMode(isPortrait: Boolean) {
    this.portrait = isPortrait
    notifyDataSetChanged()
  }

  private fun setLayoutParams(params: ViewGroup.LayoutParams, context: Context) {
    Logger.log("AlbumHorizontalAdapter", "setLayoutParams $portrait")
    // In portrait a 1080 px wide screen gives 1080 x 810. In landscape a 1080 px high screen gives
    // 1440 x 1080. Integer division truncates.
    if (portrait) {
      val screenWidth = ScreenUtil.getScreenWidth(context)
      params.width = screenWidth
      params.height = screenWidth * 3 / 4
    } else {
      val screenHeight = ScreenUtil.getScreenHeight(context)
      params.width = screenHeight * 4 / 3
      params.height = screenHeight
    }

  }

  internal fun setupVideo(binding: PagerItemVideoBinding, onTime: (now: Long) -> Unit) {
    // Nothing is set up when the view model or its thumbnail path is null.
    binding.viewModel?.thumbnail?.get()?.also { path ->
      val display = binding.windowDisplay
      val item = FilePlaybackItem(File(path).absolutePath)
      val controller = display.filePlayController
      val session = LivePlaySession(PlayViewHolder(display.surfaceView), item)
      item.isPlaying = false
      controller.setStreamListener(session)
      controller.start()
      controller.setPlayCallback(AlbumPlaybackListener(controller, this, binding, onTime))
      val progressSeekbar = binding.progressSeekbar
      progressSeekbar.setOnSeekBarChangeListener(ProgressSeekListener(controller, this, binding, onTime))
    }
  }

  internal fun startTimer(duration: Long, binding: PagerItemVideoBinding) {
    // Repeated calls during one playback keep the running timer. The duration is passed on as
    // whole seconds.
    if (timer == null) {
      val textView = binding.totalTimeText
      val builder = CountdownTimer.builder()
      builder.setDurationSeconds(duration.toInt())
      builder.setOnNext(ElapsedTimeConsumer(this, duration, binding, textView, "%02d:%02d"))
      timer = builder.build()
      timer?.start()
    }
  }

  fun resetVideoItem(binding: PagerItemVideoBinding) {
    playing = false
    timer?.cancel()
    timer = null
    binding.progressSeekbar.progress = 0
    handler.removeMessages(0)
    val playController = binding.windowDisplay.filePlayController
    // The stop, prepare and clear sequence runs only when the controller is playing or seekable;
    // otherwise only the timer, seek bar, text and view-model flags are reset.
    if (playController.isPlaying || playController.isSeekable) {
      Logger.log("AlbumHorizontalAdapter", "player is stop")
      playController.stop()
      playController.prepare()
      playController.clear()
    }
    binding.totalTimeText.text = binding.totalTimeText.context.getText(R.string.kStartTime)
    binding.viewModel?.selectedCount?.set(0)
    binding.viewModel?.visible?.set(false)
    binding.viewModel?.allSelected?.set(true)
    binding.viewModel?.selectAll?.set(false)
    binding.viewModel?.editing?.set(false)
  }

  fun setVideoPlaying(binding: PagerItemVideoBinding, playing: Boolean) {
    val display = binding.windowDisplay
    val playController = display.filePlayController
    Logger.log("totalTime", playController.duration.toString())
    // A true argument pauses playback and the timer and shows editing state. A false argument
    // resumes the controller, moves the timer to the controller's current position, and schedules
    // the controls to hide after 3000 ms.
    if (playing) {
      timer?.pause()
      handler.removeMessages(0)
      playController.pause()
      binding.viewModel?.visible?.set(false)
      binding.viewModel?.editing?.set(true)
    } else {
      playController.resumePlay()
      binding.viewModel?.visible?.set(true)
      binding.viewModel?.editing?.set(false)
      val now = playController.currentPosition
      timer?.resumeFrom(now.toInt())
      handler.removeMessages(0)
      handler.postDelayed(HidePlayerControlsRunnable(binding), 3000)
    }
  }

  companion object
}
