package com.fitness.app.extensions

/**
 * A random element, or null for an empty list.
 */
fun <T> List<T>.pickOne(): T? = randomOrNull()
