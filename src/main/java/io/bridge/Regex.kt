/*
 * Matches exactly eleven digits: 1, then 3, 5, 7 or 8, then nine more.
 */
package io.bridge

import kotlin.text.Regex

val regexForPhone: Regex
    get() = Regex("^1[3578]\\d{9}$")
