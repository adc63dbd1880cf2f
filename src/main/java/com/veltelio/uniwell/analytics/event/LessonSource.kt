/*
 * Pairs each lesson origin with a lowercase string value.
 */
package com.veltelio.uniwell.analytics.event

enum class LessonSource(val value: String) {
    Feed("feed"),
    Learn("learn"),
    Search("search"),
    Trending("trending"),
    Onboarding("onboarding")
}
