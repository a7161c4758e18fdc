/*
 * Shows one alarm's detail: a two-page pager with its stored picture and thermal picture, the
 * bound device, time and temperature text, and delete, mark-read and back buttons. newInstance
 * puts the alarm id in the arguments. onCreate sets the factory, onCreateView inflates the
 * binding, and onActivityCreated gets the view model, gives it the id, loads the record and then
 * builds the pager. The listeners hold this fragment and reach the view model through
 * getViewModel.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.res.BaseDataFragment
import app.thermal.offline.main.R
import app.binding.loadImage
import app.viewmodel.ViewModelFactory
import app.offline.binding.AlarmPageBinding

import kotlinx.android.synthetic.main.alarm_message_detail_fragment.*

class AlarmMessageDetailFragment : BaseDataFragment() {
    private lateinit var binding: AlarmPageBinding
    private lateinit var viewModel: AlarmMessageDetailViewModel

    // Set in onCreate only when the fragment is attached to an activity. onActivityCreated reads
    // it, so it must be set by then.
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        fun newInstance(alarmId: String): AlarmMessageDetailFragment {
            return AlarmMessageDetailFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one loadAlarm reads back.
                    putString("alarmId", alarmId)
                }
            }
        }
    }

    fun getViewModel(): AlarmMessageDetailViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance and its state.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AlarmMessageDetailViewModel::class.java)
        binding.setAlarm(viewModel)
        // The id has to be set before loadAlarmDetail queries by it. The pager is built afterwards
        // so the picture bytes are already loaded; built earlier, both pages would get the empty
        // arrays.
        loadAlarm()
        viewModel.loadAlarmDetail()
        initViewPager()
        bindClickListeners()
    }

    private fun loadAlarm() {
        viewModel.alarmId = arguments?.getString("alarmId")
    }

    private fun bindClickListeners() {
        deleteIv.setOnClickListener(DeleteClickListener(this))
        registeredIv.setOnClickListener(RegisterClickListener(this))
        backIv.setOnClickListener(BackClickListener(this))
    }

    private fun initViewPager() {
        val imageView = View.inflate(requireContext(), R.layout.viewpager_item, null)
        val picImageView = imageView.findViewById<ImageView>(R.id.iv)
        picImageView.loadImage(viewModel.picByteArray)
        val textureThermal = View.inflate(requireContext(), R.layout.viewpager_item, null)
        val thermalPicImageView = textureThermal.findViewById<ImageView>(R.id.iv)
        thermalPicImageView.loadImage(viewModel.thermalPicByteArray)
        val list = listOf(imageView, textureThermal)
        val adapter = ViewListPagerAdapter(list)
        binding.pager.adapter = adapter
        binding.pageIndicator.setItemDrawable(R.drawable.skate_selector)
        binding.pageIndicator.setItemCount(list.size)
        binding.pageIndicator.selectIndex = 0
        binding.pager.addOnPageChangeListener(PageChangeListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewModelFactory = ViewModelFactory.getInstance(it.application)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.alarm_message_detail_fragment, container, false)
        return binding.root
    }
}
