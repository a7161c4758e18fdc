/*
 * One shared instance can serve any view, since it keeps no state; findNavController throws if the
 * clicked view has no NavController above it.
 */
package com.hikvision.thermal.presentation.setting

import android.view.View
import androidx.navigation.Navigation

/** 返回跳转上一级 */
object NavigateUpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val navController = Navigation.findNavController(v)
        navController.navigateUp()
    }
}
