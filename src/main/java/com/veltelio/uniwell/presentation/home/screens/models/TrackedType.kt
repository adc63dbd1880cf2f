/*
 * Lists trackable kinds: water, weight, four meal slots and Null.
 */
package com.veltelio.uniwell.presentation.home.screens.models

enum class TrackedType {
    Null,
    Water,
    Weight,
    Breakfast,
    Snack,
    Lunch,
    Dinner
}
