package com.hikvision.thermal.presentation.widget

/**
 * States of the search ripple: searching, found, nothing found, and expanded into the device list.
 */
enum class RippleState {
    Searching,
    Success,
    Failed,
    Transformed
}
