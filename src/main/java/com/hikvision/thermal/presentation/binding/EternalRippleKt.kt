/*
 * Data binding adapters that map the startColor, endColor, icon and state layout attributes onto
 * EternalRipple setters. The startColor attribute sets the ripple's fill color and endColor sets
 * its stroke color, so the names differ from the setters they call.
 */
package com.hikvision.thermal.presentation.binding

import androidx.databinding.BindingAdapter
import com.hikvision.thermal.presentation.widget.EternalRipple
import com.hikvision.thermal.presentation.widget.RippleState

/**
 * 设置开始动画的颜色
 */
@BindingAdapter("startColor")
fun setRippleStartColor(view: EternalRipple, color: Int) {
    view.setFillColor(color)
}

/**
 * 设置结束动画的颜色
 */
@BindingAdapter("endColor")
fun setRippleEndColor(view: EternalRipple, color: Int) {
    view.setStrokeColor(color)
}

/**
 * 设置前景图标
 */
@BindingAdapter("icon")
fun setRippleIcon(view: EternalRipple, iconRes: Int) {
    view.setIcon(iconRes)
}

/**
 * 设置状态 点击 / 结束
 */
@BindingAdapter("state")
fun setRippleStatus(view: EternalRipple, status: RippleState) {
    view.setState(status)
}
