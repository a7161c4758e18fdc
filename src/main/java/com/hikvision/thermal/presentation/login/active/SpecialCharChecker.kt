/*
 * Treats four printable ASCII punctuation ranges as special characters.
 */
package com.hikvision.thermal.presentation.login.active

fun isSpecialChar(c: Char) = '!' <= c && c <= '/' ||
        ':' <= c && c <= '@' ||
        '[' <= c && c <= '`' ||
        '{' <= c && c <= '~'
