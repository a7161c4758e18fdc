/*
 * A ThrottledClickListener2 subclass that LoginViewModel creates as the initial value of its
 * private clickListener.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.view.View
import app.ui.ids.ThrottledClickListener2

class UnimplementedClickListener internal constructor() : ThrottledClickListener2() {
    override fun onThrottledClick(v: View?) {
        TODO("not implemented")
    }

}
