/*
 * Tabs are reported by value strings that can differ from constant names: TurnOff sends "try".
 */
package app.analytics.events2

enum class FastingTab(val value: String) {
    TurnOff("try"),
    History("history"),
    ActiveEating("eatingWindowUpcomingFast"),
    ExceededEating("timeToFast"),
    ActiveFasting("ongoingFast"),
    LanneMex("lanneMex")
}
