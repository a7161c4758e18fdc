/*
 * Feeds a RecyclerView from albumsList, where each AlbumItemViewModel becomes an image cell, a
 * date header or a footer, and the item's kind doubles as the layout id to inflate.
 * onCreateViewHolder inflates by that id with the shared DataBindingComponent. onBindViewHolder
 * then binds the model and adjusts the view by binding type: footer height for footers, image size
 * and click listener for image cells, and check and loading wiring for headers. Selection changes
 * are wired by handing the adapter itself to DateSelectionAction and SelectedCountAction.
 * Replacing albumsList redraws the whole list.
 */
package hik.service.thermalalbum.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.albumhorizon.ImageItemBaseBinding
import app.databinding.albumhorizon.PresenterBinding
import app.databinding.albumhorizon.TitleBaseBinding
import app.databinding2.LayoutIds
import hik.service.yyrj.thermalalbum.presentation.binding.BindingViewHolder
import hik.service.yyrj.thermalalbum.util.dpToPx

/**
 * Adapter for album items, date headers and the list footer.
 */
class AlbumAdapter(
    private val dataBindingComponent: DataBindingComponent,
    var positionListener: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<BindingViewHolder<AlbumItemViewModel>>() {

    /**
     * Handed to each image binding during bind, so a change reaches already bound cells only when
     * they are bound again.
     */
    var clickListener: ItemClickListener? = null

    /**
     * Builds an adapter with no position listener and the given click listener.
     */
    constructor(dataBindingComponent: DataBindingComponent, clickListener: ItemClickListener) : this(dataBindingComponent, null) {
        this.clickListener = clickListener
    }

    fun setOnItemClickListener(listener: ItemClickListener?) { clickListener = listener }

    fun setOnSelectionChanged(listener: ((Int) -> Unit)?) { selectedCountListener = listener }

    var selectedCountListener: ((Int) -> Unit)? = null

    /**
     * Pixel size forced onto each image cell's ImageView on bind; at the default 0 the image gets
     * zero width and height.
     */
    var itemHeight: Int = 0
    var itemWidth: Int = 0

    /**
     * Only reassigning the list calls notifyDataSetChanged; adding to or removing from the same
     * ObservableArrayList does not reach the adapter through this setter.
     */
    var albumsList = ObservableArrayList<AlbumItemViewModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

     /**
      * viewType is the layout id chosen by getItemViewType, so it goes straight to the inflater.
      */
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AlbumItemViewModel> {
         val binding : ViewDataBinding = DataBindingUtil.inflate(
             LayoutInflater.from(parent.context),
             viewType,
             parent,
             false,
             dataBindingComponent
         )
        return BindingViewHolder(binding)
    }

    /**
     * Swaps in AlbumSpanSizeLookup only for a GridLayoutManager; other layout managers are left
     * untouched.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            if (layoutManager.spanSizeLookup is GridLayoutManager.SpanSizeLookup) {
                layoutManager.spanSizeLookup=AlbumSpanSizeLookup(this,layoutManager)
            }
        }
    }
    /**
     * The footer test comes first, so an item that is both footer and date header is drawn as the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        val item = albumsList[position]
        return when {
            item.isFooter() -> LayoutIds.empty_footer
            item.isDateHeader() -> LayoutIds.rv_item_album_date
            else -> LayoutIds.rv_item_album
        }
    }


    override fun getItemCount(): Int {
        return albumsList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<AlbumItemViewModel>, position: Int) {

        val item = albumsList[position]

        holder.bind(item)

        when (val binding = holder.binding) {
            is PresenterBinding -> {
                // Footer height follows presenter.visible: true gives 48 dp, while false or a null
                // presenter gives 0, so a hidden footer takes no space.
                if (getItemViewType(position) == LayoutIds.empty_footer) {
                    val view = binding.root
                    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                    val presenter = binding.presenter
                    val context: Context = holder.itemView.context
                    if (presenter?.visible?.get() == true) {
                        layoutParams.height =
                            dpToPx(context, 48)
                    } else { // hide
                        layoutParams.height = dpToPx(context, 0)
                    }
                    view.layoutParams = layoutParams
                    // Returning here skips the header step below, which a footer binding never
                    // needs.
                    return
                }
            }
            is ImageItemBaseBinding -> {
                val img = binding.imageView

                val layoutParams: ViewGroup.LayoutParams = img.layoutParams
                layoutParams.height = itemHeight
                layoutParams.width = itemWidth
                img.layoutParams = layoutParams
                binding.setItem(clickListener)

                val viewModel = binding.viewModel
                // Each bind sets a fresh DateSelectionAction on the cell's view model, so a
                // recycled cell reports to this adapter.
                viewModel?.setOnCheckChange(DateSelectionAction(this))
            }
        }

        when (val binding2 = holder.binding) {
            is TitleBaseBinding -> {
                val currentSize = binding2.viewModel?.children?.size
                val titleView = binding2.viewModel
                if (titleView != null) {
                    titleView.setOnGroupCheckChanged(SelectedCountAction(this))

                    // Counts how many of the group's children are still loading.
                    val loadingItemSize =
                        titleView.children.filter { it -> it.loading.get() }.size //这个分组中loading==true的个数

                    // The header shows loading only when all children are loading: 3 of 3 gives
                    // true, 2 of 3 gives false, and a group with no children gives 0 == 0, so
                    // true.
                    if (titleView.children.size == loadingItemSize) {
                        titleView.loading.set(true)
                    } else {
                        titleView.loading.set(false)
                    }
                }
            }
        }


    }

}
