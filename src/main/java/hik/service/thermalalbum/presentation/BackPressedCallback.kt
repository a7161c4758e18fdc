/*
 * On back press, clears the list view model and then navigates up, finding the nav controller
 * through the fragment's back button view.
 */
package hik.service.thermalalbum.presentation

import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import app.databinding2.ViewIds
import app.log.Logger

/**
 * onbackpress
 */

class BackPressedCallback (
    private val fragment: ImageManagerFragment,
    enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        try {
            fragment.managerListViewModel.clear()

            val navController = Navigation.findNavController(
                fragment.requireView().findViewById<ImageView>(ViewIds.backButton)
            )
            navController.navigateUp()

        } catch (exception: Exception) {
            Logger.error("ImageManagerFragment", "exit error " + exception)
        }
    }

}
