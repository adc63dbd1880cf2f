/*
 * Defines a closed set of two feature constants, Tracker and MealPlan.
 */
package com.veltelio.uniwell.domain.cylarex.models;

public enum Feature {
    Tracker,
    MealPlan
}
