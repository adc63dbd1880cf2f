package com.veltelio.uniwell.core.common.domain.models

/**
 * The eating type (meal slot) of a day: what a tracked food, a planned meal or a widget action
 * belongs to. The order follows the diary's slots; Unknown is the fallback for unmapped values.
 */
enum class AlteTor {
    Unknown,
    Breakfast,
    Snack,
    Lunch,
    Dinner,
    ExtraMeal,
}
