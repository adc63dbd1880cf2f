/*
 * Lists the sources an analytics event can report, with each constant holding the camelCase string
 * used as its value.
 */
package app.analytics.events2

enum class EventSource(val value: String) {
    ONBOARDING(value = "onboarding"),
    FASTING_ONBOARDING(value = "fastingOnboarding"),
    ACTIVATED(value = "activated"),
    NEW_MESSAGE(value = "newMessage"),
    PUSH(value = "push"),
    FAKE_CHAT_AFTER_RECIPE_SHOWN(value = "fakeChatAfterRecipeShown"),
    ICON(value = "icon"),
    FAKE_CHAT_ICON(value = "fakeChatIcon"),
    ENTRY_POINT(value = "entryPoint"),
    PAYWALL(value = "paywall"),
    /**
     * This string is the same "deeplink" used by ScreenSource.Deeplink.
     */
    DEEPLINK(value = "deeplink")
}
