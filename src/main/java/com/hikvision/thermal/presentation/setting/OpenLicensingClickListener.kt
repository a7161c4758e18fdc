/*
 * Click handler on the About screen that starts SoftwareLicensingActivity through the fragment,
 * using its activity as the intent's context; requireActivity throws if the fragment is detached.
 */
package com.hikvision.thermal.presentation.setting

import android.content.Intent
import android.view.View
import com.hikvision.thermal.presentation.SoftwareLicensingActivity
import com.hikvision.thermal.presentation.util.DebouncedClickListener

class OpenLicensingClickListener(private val fragment: AboutFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val intent = Intent(fragment.requireActivity(), SoftwareLicensingActivity::class.java)
        fragment.startActivity(intent)
    }
}
