/*
 * Hosts the guide screen: a horizontally snapping list of video pages, a skip button and a
 * software license dialog. onViewCreated builds the dialogs before setupVideoList wires the list,
 * and onResume shows the license dialog until the user accepts it. Declining leads to a second
 * dialog that either quits the activity or reopens the license dialog. Both skip and start record
 * the guide as seen before navigating to the main screen.
 */
package com.hikvision.thermal.presentation.splashguide

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.SoftwareLicensingActivity
import com.hikvision.thermal.presentation.widget.SoftwareLicensingDialog
import app.res.SettingConfig
import app.ui.ids.CommonDialog
import dagger.android.support.DaggerFragment
import kotlinx.android.synthetic.main.fragment_user_guide.*

class UserGuideFragment : DaggerFragment() {

    // Read by the license check and the navigation callbacks, so it must be assigned before
    // onResume, the first place that reads it; lateinit throws if it is read unset.
    lateinit var settingConfig: SettingConfig

    // Created in onViewCreated, which runs before onResume first shows it.
    private lateinit var softwareLicensingDialog: SoftwareLicensingDialog

    companion object

    private fun setupVideoList() {
        videoListRV.adapter = GuideAdapter {
            settingConfig.isSplashGuide = true
            findNavController().navigate(R.id.actionUserGuideToMainFragment)
        }
        val mLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        videoListRV.layoutManager = mLayoutManager
        val linearSnapHelper = androidx.recyclerview.widget.LinearSnapHelper()
        // The snap helper settles each fling on one page, so the scroll listener sees a whole page
        // once scrolling stops.
        linearSnapHelper.attachToRecyclerView(videoListRV)
        videoListRV.addOnScrollListener(JumpVisibilityScrollListener(this, mLayoutManager))
    }

    private fun showLicenseDialogIfNeeded() {
        if (!settingConfig.isSoftwareLicensingPermission) {
            // Runs on every resume until accepted, so the dialog comes back after the license
            // screen opened from it is closed.
            softwareLicensingDialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        showLicenseDialogIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_guide, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jump.setOnClickListener(JumpClickListener(this))

        val commonDialog = CommonDialog(requireContext(), R.style.RoundCornerDialog)
        softwareLicensingDialog = SoftwareLicensingDialog(requireContext(), R.style.RoundCornerDialog)
        // Declining swaps this dialog for a confirmation that can only be left through its two
        // buttons, since touch-outside and back dismissal are turned off.
        softwareLicensingDialog.setOnCancelClickListener { dialog: SoftwareLicensingDialog ->
            dialog.dismiss()
            commonDialog.setTitleRes(R.string.SoftwareLicenseAgreement)
            commonDialog.setContent(
                "Acme-Scope" + getString(R.string.ProvideServicesToYouInStrictAccordanceWithTheSoftwareLicenseAgreement) + "\n\n" + getString(
                R.string.IfYouDoNotAgreeWithThisUpdateYouCanClickdisagreeAndExitTheApplication))
            commonDialog.setCancelTextRes(R.string.DisagreeAndQuit)
            commonDialog.setTouchOutsideDismissible(false)
            commonDialog.setBackDismissible(false)
            commonDialog.setContentGravity(Gravity.LEFT)
            commonDialog.setConfirmTextRes(R.string.IThinkAgain)
            commonDialog.setCancelListener { dialog ->
                dialog.dismiss()
                // Disagreeing closes the hosting activity.
                requireActivity().finish()
            }
            commonDialog.setConfirmListener { dialog ->
                dialog.dismiss()
                // Reconsidering returns to the license dialog.
                softwareLicensingDialog.show()
            }
            commonDialog.show()
        }
        softwareLicensingDialog.setOnConfirmClickListener {
            it.dismiss()
            // Stored so showLicenseDialogIfNeeded stops showing the dialog on later resumes.
            settingConfig.isSoftwareLicensingPermission = true
        }
        softwareLicensingDialog.setOnLicenseClickListener {
            it.dismiss();
            startActivity(Intent(requireContext(), SoftwareLicensingActivity::class.java));
        }
        setupVideoList()
    }

    override fun onDestroyView() {
        // Removing the adapter recycles every page, which releases its video player.
        videoListRV.adapter = null
        super.onDestroyView()
    }
}
