package com.veltelio.uniwell.data.extensions

/** This list typed as List<T> when every element is a T, else null. */
inline fun <reified T> List<*>.asListOfType(): List<T>? =
    if (all { it is T }) map { it as T } else null
