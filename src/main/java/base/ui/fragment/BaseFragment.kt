package base.ui.fragment

import dagger.android.support.DaggerFragment

/**
 * Base of the app's screens that dagger injects.
 */
abstract class BaseFragment : DaggerFragment()
