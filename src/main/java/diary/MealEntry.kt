/*
 * Pairs an AlteTor2 value with its date, kept as a string.
 */
package diary

import app.tracker.model.AlteTor2

class MealEntry(
    val alteTor: AlteTor2,

    val date: String,

)
