/*
 * Destinations the main screen stores in its display mode before navigating, plus NONE.
 */
package com.hikvision.thermal.presentation

enum class MainMenuTarget {
    NONE,
    IMAGE_MANAGER,
    MANUAL_LOGIN,
    SEARCH_ONLINE
}
