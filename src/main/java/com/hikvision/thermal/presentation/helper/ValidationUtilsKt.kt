/*
 * String checks: matches requires the whole string to fit Android's IP_ADDRESS pattern, and
 * password length must be 8 to 16 inclusive.
 */
package com.hikvision.thermal.presentation.helper

public fun String.isIpAddress(): Boolean {
    return this.matches(android.util.Patterns.IP_ADDRESS.toRegex())
}

public fun String.isValidPasswordLength(): Boolean {
    return this.length in 8..16
}
