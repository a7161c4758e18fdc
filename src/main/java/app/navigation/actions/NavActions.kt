/*
 * Exposes one generated navigation resource id through a single accessor.
 */
package app.navigation.actions

import com.guardExpert.commercialvision.R

object NavActions {
    fun aboutFragment(): Int = R.id.actionToAboutFragment
}
