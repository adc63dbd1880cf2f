package legalevents

/** The screen a legal document was opened from. */
enum class EventScreen(val analyticsValue: String) {
    SETTINGS("settings"),
    POLICY_POPUP("policy_popup"),
    WELCOME_SCREEN("welcome_screen"),
    PAYWALL("paywall"),
}
