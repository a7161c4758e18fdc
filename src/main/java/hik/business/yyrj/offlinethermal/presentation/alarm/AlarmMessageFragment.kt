package hik.business.yyrj.offlinethermal.presentation.alarm

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.AppState
import app.res.BaseDataFragment
import app.thermal.offline.core.R
import app.ui.ids.CommonDialog
import app.ui.ids.StatusDialog
import app.offline.binding.MessageListBinding

/**
 * The alarm list (alarm_message_fragment): the current device's alarms by date, newest first, with
 * a floating date bar; a tap opens the detail, a long press deletes, the menu marks all read or
 * clears all.
 */
class AlarmMessageFragment : BaseDataFragment() {
    internal lateinit var alarmViewModel: AlarmViewModel
    internal lateinit var listAdapter: AlarmMessageAdapter
    internal lateinit var linearLayoutManager: LinearLayoutManager
    internal lateinit var statusDialog: StatusDialog
    internal lateinit var moreDarkDialog: Dialog
    internal var currentPosition = 0
    internal var listOffset = 0
    private lateinit var binding: MessageListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.alarm_message_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alarmViewModel = ViewModelProviders.of(this).get(AlarmViewModel::class.java)
        statusDialog = StatusDialog(requireContext(), R.style.RoundCornerDialog)
        statusDialog.setTipText(R.string.InTheProcessing)
        moreDarkDialog = Dialog(requireContext(), R.style.RoundCornerDialog).apply {
            setContentView(R.layout.alarm_more_dialog)
            findViewById<TextView>(R.id.readAllTv).setOnClickListener(ClearAllClickListener(this@AlarmMessageFragment))
            findViewById<TextView>(R.id.clearAllTv).setOnClickListener(ClearSelectedClickListener(this@AlarmMessageFragment))
        }
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.messageList.layoutManager = linearLayoutManager
        listAdapter = AlarmMessageAdapter(requireContext(), binding.messageList, ScrollToBottomAction(this))
        listAdapter.onItemClickListener = NavigateToDetailAction(this)
        listAdapter.onItemLongClickListener = DeleteItemAction(this)
        binding.messageList.adapter = listAdapter
        binding.messageList.addOnScrollListener(SuspensionBarScrollListener(this))
        binding.backImage.setOnClickListener(BackClickListener(this))
        binding.moreImage.setOnClickListener(EditModeClickListener(this))
        alarmViewModel.messagesLiveData.observe(viewLifecycleOwner, LoadStateObserver<Any>(this))
        alarmViewModel.updateFilter(AppState.deviceInfoEntry.serialNo)
    }

    override fun onDestroyView() {
        statusDialog.dismiss()
        moreDarkDialog.dismiss()
        super.onDestroyView()
    }

    internal fun invokeShowStatusDialog() {
        statusDialog.show()
    }

    internal fun invokeRefreshList() {
        listAdapter.setMessages(alarmViewModel.messageList, false)
        binding.suspensionBar.visibility = if (alarmViewModel.messageList.isEmpty()) View.GONE else View.VISIBLE
        currentPosition = 0
        invokeUpdateMessageDate()
    }

    internal fun invokeUpdateMessageDate() {
        binding.dateText.text = listAdapter.getSectionTitle(currentPosition)
    }

    internal fun invokeShowMoreDialog() {
        moreDarkDialog.show()
    }

    internal fun invokeShowRegisterAllDialog() {
        confirm(R.string.kReadAll, R.string.kReadAllConfirm, DeleteAllConfirmAction(this))
    }

    internal fun invokeShowClearDialog() {
        confirm(R.string.kClearAll, R.string.kClearAllConfirm, ClearAllConfirmAction(this))
    }

    private fun confirm(title: Int, content: Int, action: (CommonDialog) -> Unit) {
        CommonDialog(requireContext(), R.style.RoundCornerDialog).apply {
            setTitleRes(title)
            setContentRes(content)
            setCancelTextRes(R.string.UndoMerge)
            setConfirmTextRes(R.string.ConfirmVRJ8P15E)
            setCancelListener(DismissDialogAction)
            setConfirmListener(action)
            show()
        }
    }
}
