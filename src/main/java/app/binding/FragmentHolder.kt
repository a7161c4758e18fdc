/*
 * Keeps one fragment privately and exposes no members of its own.
 */
package app.binding

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment)
