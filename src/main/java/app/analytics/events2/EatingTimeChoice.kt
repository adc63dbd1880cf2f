/*
 * Two answer choices, each reported by its value string, never its enum name.
 */
package app.analytics.events2

enum class EatingTimeChoice(val value: String) {
    Confirm("confirm"),
    ChangeEatingTime("changeEatingTime")
}
