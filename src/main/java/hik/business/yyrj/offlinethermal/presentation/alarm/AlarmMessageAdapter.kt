/*
 * Shows alarm messages in a RecyclerView as one flat list that mixes three kinds of
 * AlarmMessageItem rows. Message rows are plain items. Date headers are items with isSelected set.
 * A final "no more" row is an item with isEnabled cleared. setMessages builds this list,
 * getItemViewType maps each row to a view type from those flags, and onCreateViewHolder and
 * onBindViewHolder pick a holder and bind it. Clicks and long clicks go out through the two
 * listener fields, and every change to items is followed by a notify call.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.thermal.offline.core.R
import app.binding.loadImage
import format.util.isToday
import format.util.reformatDateTime
import format.util.temperatureUnitSymbol

class AlarmMessageAdapter(
    private val context: Context,
    recyclerView: RecyclerView,
    private val updateHeightListener: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((AlarmMessageItem) -> Unit)? = null
    var onItemLongClickListener: ((AlarmMessageItem, Int) -> Unit)? = null
    private var footerView: View? = null
    /**
     * Only ever 0 here, so getItemCount equals items.size.
     */
    private var extraItemCount = 0
    private val items = mutableListOf<AlarmMessageItem>()

    inner class MessageViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val shortTime: TextView = item.findViewById(R.id.shortTime)
        private val currentTemperature: TextView = item.findViewById(R.id.temperature)
        private val alarmImage: ImageView = item.findViewById(R.id.alarmImage)
        private val unreadMark: View = item.findViewById(R.id.unread_mark)

        // Both listeners read adapterPosition when the event fires, not at construction, so a
        // recycled holder resolves the row it currently shows.
        init {
            item.setOnClickListener {
                // The read flag is set on the shared item before the listener runs, then
                // notifyItemChanged rebinds the row so bind hides the unread mark.
                items[adapterPosition].isRead = true
                onItemClickListener?.invoke(items[adapterPosition])
                notifyItemChanged(adapterPosition)
            }

            item.setOnLongClickListener {
                onItemLongClickListener?.invoke(items[adapterPosition], adapterPosition)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }

        fun bind(viewModel: AlarmMessageItem) {
            shortTime.text = viewModel.timeLabel
            // The text is the localized label, then the temperature string, then the unit symbol,
            // such as label + "36.5" + the symbol for unit.
            currentTemperature.text =
                context.getString(R.string.TemperatureGxESkxreXcGmvyQf) + viewModel.currentTemperature + temperatureUnitSymbol(viewModel.unit)
            alarmImage.loadImage(viewModel.picByteArray)
            if (viewModel.isRead) {
                unreadMark.visibility = View.GONE
            } else {
                unreadMark.visibility = View.VISIBLE
            }
        }
    }

    class DateHeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val messageDate: TextView = item.findViewById(R.id.messageDate)

        fun bind(model: AlarmMessageItem) {
            // Today's header shows the localized "Today" string instead of the stored date label.
            if (isToday(model.time)) {
                messageDate.text = itemView.context.getString(R.string.Today)
            } else {
                messageDate.text = model.dateLabel
            }
        }
    }

    class FooterViewHolder(footerView: View) :
        RecyclerView.ViewHolder(footerView)

    /**
     * Has no bind step, because onBindViewHolder only binds view types 1 and 2.
     */
    class NoMoreViewHolder(item: View) : RecyclerView.ViewHolder(item)

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun markAllRead() {
        items.forEach { item ->
            item.isRead = true
        }
        notifyDataSetChanged()
    }

    fun setMessages(messageDatas: List<AlarmMessageItem>, hasMore: Boolean) {
        var lastDateLabel = ""

        val messages = mutableListOf<AlarmMessageItem>()
        // Insert a date header item whenever the day changes
        messageDatas.forEach { item: AlarmMessageItem ->
            if (lastDateLabel != reformatDateTime("yyyy.MM.dd", item.time)) {
                lastDateLabel = reformatDateTime("yyyy.MM.dd", item.time)
                // The header copies only the time from the first item of its day, and that time
                // drives DateHeaderViewHolder and isToday.
                val dateHeader = AlarmMessageItem()
                dateHeader.time = item.time
                dateHeader.isSelected = true
                messages.add(dateHeader)
            }
            messages.add(item)
        }

        // The "no more" row is added only when hasMore is false, so it is always the last row.
        if (!hasMore) {
            val noMore = AlarmMessageItem()
            noMore.isEnabled = false
            messages.add(noMore)
        }
        items.clear()
        items.addAll(messages)

        notifyDataSetChanged()

        // Runs after the notify call, so the listener sees the new row count.
        updateHeightListener()
    }

    fun getSectionTitle(position: Int): String {
        // An empty list falls back to "Today", so position is only indexed when items has entries.
        return if (items.isEmpty()) {
            context.getString(R.string.Today)
        } else {
            val item: AlarmMessageItem = items[position]
            if (isToday(item.time)) {
                context.getString(R.string.Today)
            } else {
                item.dateLabel
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The footer view must be set before this type is requested, or the !! throws.
            0 -> FooterViewHolder(footerView!!)
            2 -> {
                DateHeaderViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.message_date_section, parent, false)
                )
            }
            3 -> {
                NoMoreViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.no_more, parent, false)
                )
            }
            else -> {
                MessageViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.alarm_message_item, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        when (getItemViewType(position)) {
            1 -> (holder as MessageViewHolder).bind(model)
            2 -> (holder as DateHeaderViewHolder).bind(model)
        }
    }

    // 0: footer, 1: message, 2: date header, 3: no more messages
    override fun getItemViewType(position: Int): Int {
        // The footer would be the first slot past items. With extraItemCount at 0, this position
        // equals itemCount and is never requested.
        return if (position == itemCount - extraItemCount) {
            0
        } else if (position < items.size) {
            val item = items[position]
            when {
                !item.isEnabled -> 3

                item.isSelected -> 2
                else -> 1
            }
        } else {
            1
        }
    }

    /**
     * Removes the first item whose alarmId matches. The position must be that item's adapter
     * position, so the removal notice matches the list change. When nothing matches, the list and
     * the view are left unchanged.
     */
    fun removeMessage(alarmId: String, position: Int) {
        val message = items.find { item: AlarmMessageItem ->
            item.alarmId == alarmId
        }
        if (message != null) {
            items.remove(message)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size + extraItemCount
    }

    companion object {

    }
}
