/*
 * Small helpers: a formatter that turns an empty string or "0" into "0.00" and leaves other text
 * as is, and ifNotNull overloads that run the block only when every argument is non-null.
 */
package com.app.base.util

fun String.zeroFormatDoubleDigit(): String {
    return if("" == this || "0" == this) {
        "0.00"
    } else this
}

inline fun <T1: Any, T2: Any>ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (value1 != null && value2 != null) {
        bothNotNull(value1, value2)
    }
}

inline fun <T1: Any, T2: Any, T3: Any>ifNotNull(value1: T1?, value2: T2?, value3: T3?, allNotNull: (T1, T2, T3) -> Unit) {
    if (value1 != null && value2 != null && value3 != null) {
        allNotNull(value1, value2, value3)
    }
}
