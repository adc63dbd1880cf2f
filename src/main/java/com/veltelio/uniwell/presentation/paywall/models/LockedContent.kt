package com.veltelio.uniwell.presentation.paywall.models

/**
 * The section whose content is locked behind the paywall; passed to the locked-content screen.
 */
enum class LockedContent { Diary, Fasting, Learn, MealPlan }
