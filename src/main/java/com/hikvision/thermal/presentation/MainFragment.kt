/*
 * Hosts a start screen with three cards and a settings button, lays out a row of square picture
 * slots, and picks a background and card margins from viewModel.isBaseline(). Once the view
 * exists, it asks for network-state, storage and audio permissions and builds the licensing
 * dialog, which onResume then shows when needed. animateToImageManager, animateToManualLogin and
 * animateToSearchOnline each stop any running animation. Then animateCards slides the chosen card
 * up, pushes the other two down, fades the container and gives a navigation action to the end
 * listener. The one animatorSet field is shared by animateCards, stopAnimations and onPause.
 */
package com.hikvision.thermal.presentation

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.databinding.WelcomeBinding
import com.hikvision.thermal.presentation.login.AppTypeViewModel
import com.hikvision.thermal.presentation.util.dpToPx
import com.hikvision.thermal.presentation.widget.SoftwareLicensingDialog
import app.res.SettingConfig
import app.ui.ids.CommonDialog
import dagger.android.support.DaggerFragment
import hik.pm.widget.sweetdialog.SweetDialog
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment : DaggerFragment() {

    // Dagger injects this before the view is built, and onCreateView needs it to obtain the view
    // model.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Set in onCreateView from the activity-scoped provider, so this fragment gets the same
    // AppTypeViewModel instance as anything else using that activity; onViewCreated and onResume
    // read it later.
    private lateinit var viewModel: AppTypeViewModel

    @Inject
    lateinit var settingConfig: SettingConfig

    // Applied to the whole AnimatorSet, so all four animations in a run share this length.
    private val animationDuration: Long = 400 // 动画时长 ms

    // Null until the first animateCards call; each call replaces it with a new set, so
    // stopAnimations and the isRunning guard only see the latest run.
    private var animatorSet: AnimatorSet? = null

    private val clickListener = MainCardClickListener(this, 500L)

    // Created in onViewCreated, and onResume reads it; this works because onViewCreated runs
    // before onResume.
    internal lateinit var softwareLicensingDialog: SoftwareLicensingDialog

    internal var displayMode = MainMenuTarget.NONE

    companion object

    // The settings button gets its own navigation listener, while the three cards share the single
    // clickListener instance.
    private fun bindClickListeners(){
        toSettingImageButton.setOnClickListener(NavigateClickListener(this))
        listOf(imageManagerCard, manualLoginCard, searchOnlineCard).forEach { view ->
            view.setOnClickListener(clickListener)
        }
    }

    // Listeners are removed before end() so that jumping the set to its final values does not
    // notify the listener added in animateCards. Each call is skipped while animatorSet is null.
    internal fun stopAnimations() {
        animatorSet?.removeAllListeners()
        animatorSet?.end()
        animatorSet?.cancel()
    }

    // All four permissions are requested together if any one of them is missing; when every one is
    // already granted, nothing is requested here.
    private fun requestStoragePermissions() {
        val checkSelfPermission =
            ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_NETWORK_STATE)
        val checkSelfPermission1 =
            ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val checkSelfPermission2 =
            ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val checkSelfPermission3 =
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)

        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission1 != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission3 != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission2 != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ), 200)
        }
    }

    // Starts a new thread for CacheClearTask on each call; nothing here keeps or joins it.
    private fun startBackgroundTask() {
        // 启动工作线程
        Thread(CacheClearTask).start()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through data binding with attachToRoot false, because the fragment manager
        // attaches the returned root itself.
        val binding = DataBindingUtil.inflate<WelcomeBinding>(inflater, R.layout.fragment_main, container, false)

        // The view model must exist before setViewModel so the layout's bindings get a live
        // instance.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AppTypeViewModel::class.java)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The casts assume both cards sit directly in a FrameLayout, and a different parent throws
        // ClassCastException. The params objects are changed in place before the first layout pass
        // uses them.
        val imageManagerLayoutParams = imageManagerCard.layoutParams as FrameLayout.LayoutParams
        val searchOnlineLayoutParams = searchOnlineCard.layoutParams as FrameLayout.LayoutParams

        // Baseline and non-baseline screens differ only in the background drawable and the two
        // card bottom margins.
        if (viewModel.isBaseline()) {
            Glide.with(this).load(R.drawable.startup_homepage_bg).into(background)

            imageManagerLayoutParams.bottomMargin = resources.getDimension(R.dimen.dp_m_700).toInt()
            searchOnlineLayoutParams.bottomMargin = resources.getDimension(R.dimen.dp_m_900).toInt()
        } else {
            Glide.with(this).load(R.drawable.search_bg_tvision).into(background)

            imageManagerLayoutParams.bottomMargin = resources.getDimension(R.dimen.dp_m_736).toInt()
            searchOnlineLayoutParams.bottomMargin = resources.getDimension(R.dimen.dp_m_868).toInt()
        }

        // 显示面板事件监听
        bindClickListeners()

        // 计算图片容器尺寸
        val size = (resources.displayMetrics.widthPixels - dpToPx(dp = 10) * 6) / 5

        // size fits five squares and six 10 dp gaps across the screen width, using integer
        // division. For example, a width of 1080 px with dpToPx(10) = 30 gives (1080 - 180) / 5 =
        // 180 px per square. Every child of pictureContainer gets that square size and a 10 dp
        // right margin, and the cast assumes a LinearLayout parent.
        val container = pictureContainer
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val childParams = child.layoutParams as LinearLayout.LayoutParams

            childParams.height = size
            childParams.width = size
            childParams.rightMargin = dpToPx(dp = 10)

            // Reassigning layoutParams makes the child request a new layout with the changed
            // values.
            child.layoutParams = childParams
        }

        requestStoragePermissions()
        createSoftwareLicensingDialog()
    }

    // Any entry other than PERMISSION_GRANTED (0) shows a dialog that outside touches cannot
    // close; its buttons dismiss it or open app settings, and the method returns. An empty
    // grantResults, as when the request is interrupted, counts as granted and falls through.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.any { it != 0 }) {
            val sweetDialog: SweetDialog = SweetDialog(requireContext()).apply {
                setTitleResource(R.string.Prompt)
                setDetailsResource(R.string.InOrderToMakeFullUseOfTheFunctionOfTheApplicationPleaseTurnOnTheRelevantPermissions)
                setLeftButtonListener(DismissDialogListener)
                setLeftButtonResource(R.string.UndoMerge)
                setRightButtonResource(R.string.ConfirmVRJ8P15E)
                setCancelOnOutsideTouch(false)
                setRightButtonListener(OpenAppSettingsListener(this@MainFragment))
            }
            sweetDialog.show()
            return
        }
        // Only reached when nothing was refused: it starts the cache thread and then chooses a
        // card animation by request code; any other code only starts the thread.
        startBackgroundTask()
        when(requestCode) {
            200 -> animateToImageManager()
            201 -> animateToManualLogin()
            202 -> animateToSearchOnline()
        }
    }

    // The ?: return skips the whole animation when the synthetic lookup of the chosen card yields
    // null, for example when no view exists.
    internal fun animateToImageManager() {
        stopAnimations()
        val selectedCard = imageManagerCard ?: return
        val manualLoginCard = manualLoginCard
        val searchOnlineCard = searchOnlineCard

        animateCards(selectedCard, manualLoginCard, searchOnlineCard, NavigateImageManagerAction(this))
    }

    // Same pattern as above, with manualLoginCard as the card that rises.
    internal fun animateToManualLogin() {
        stopAnimations()
        val selectedCard = manualLoginCard ?: return
        val imageManagerCard = imageManagerCard
        val searchOnlineCard = searchOnlineCard

        animateCards(selectedCard, imageManagerCard, searchOnlineCard, NavigateManualLoginAction(this))
    }

    internal fun animateToSearchOnline() {
        stopAnimations()
        val selectedCard = searchOnlineCard ?: return
        val imageManagerCard = imageManagerCard
        val manualLoginCard = manualLoginCard

        animateCards(selectedCard, imageManagerCard, manualLoginCard, NavigateSearchOnlineAction(this))
    }

    // Returns early while an earlier set is still running, so a second request during a run does
    // nothing.
    private fun animateCards(selectedCard: View, offScreenCard1: View, offScreenCard2: View, transition: () -> Unit) {
        if (animatorSet?.isRunning == true) return

        animatorSet = AnimatorSet()

        // 选中卡片平移
        val containerTranslateY = ObjectAnimator.ofFloat(selectedCard, "translationY", -selectedCard.y)

        // 离屏卡片平移
        val screenHeight = resources.displayMetrics.heightPixels
        // The chosen card ends at translationY = -y, which puts its top at the parent's top edge
        // when it starts untranslated. Each other card moves from 0 to screenHeight - top: with a
        // 1920 px screen and top 800, it shifts 1120 px, so its top lands at 1920.
        val offScreenTranslateY1 =
            ObjectAnimator.ofFloat(offScreenCard1, "translationY", 0f, (screenHeight - offScreenCard1.top).toFloat())
        val offScreenTranslateY2 =
            ObjectAnimator.ofFloat(offScreenCard2, "translationY", 0f, (screenHeight - offScreenCard2.top).toFloat())

        val parentContainer = parentContainer
        // The whole parent container fades from full to 20% opacity during the same run.
        val alphaAnimation = ObjectAnimator.ofFloat(parentContainer, "alpha", 1f, 0.2f)

        // 缩放
        val scaleFactor = screenHeight.toFloat() / selectedCard.height + 3
        ObjectAnimator.ofFloat(selectedCard, "scaleY", 1f, scaleFactor)

        // Only these four animators go into the set, and all of them play together.
        val animation = listOf<Animator>(
            containerTranslateY,
            offScreenTranslateY1,
            offScreenTranslateY2,
            alphaAnimation
        )

        // The listener is attached to this new set before start(), so the end of this run reaches
        // it along with transition.
        animatorSet?.addListener(MainAnimationEndListener(this, transition))
        animatorSet?.duration = animationDuration
        animatorSet?.interpolator = DecelerateInterpolator()
        animatorSet?.playTogether(animation)
        animatorSet?.start()
    }

    // Ends any card animation when the fragment leaves the foreground, with its listener detached
    // first.
    override fun onPause() {
        super.onPause()
        stopAnimations()
    }

    override fun onResume() {
        super.onResume()

        // Shows the licensing dialog on every resume while the license flag is unset on a baseline
        // screen.
        if (!settingConfig.isSoftwareLicensingPermission && viewModel.isBaseline()) {
            softwareLicensingDialog.show()
        }
    }

    // openDialog is built up front and handed to the cancel action; all three actions receive this
    // fragment.
    private fun createSoftwareLicensingDialog() {
        val openDialog = CommonDialog(requireContext(), R.style.RoundCornerDialog)
        softwareLicensingDialog =
                SoftwareLicensingDialog(requireContext(), R.style.RoundCornerDialog).apply {
                    setOnCancelClickListener(LicenseDialogAction(this@MainFragment, openDialog))
                    setOnConfirmClickListener(AcceptLicenseAction(this@MainFragment))
                    setOnLicenseClickListener(OpenLicenseScreenAction(this@MainFragment))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
