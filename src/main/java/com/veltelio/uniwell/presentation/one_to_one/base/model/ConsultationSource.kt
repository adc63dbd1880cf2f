package com.veltelio.uniwell.presentation.one_to_one.base.model

/**
 * Where a coach chat was opened from; passed in navigation arguments, so it is serializable as an enum.
 */
enum class ConsultationSource {
    Onboarding,
    Activated,
    NewMessage,
    Push,
    FakeChatAfterRecipeShown,
    Icon,
    FakeChatIcon,
    EntryPoint,
    Paywall,
    Deeplink,
    FastingOnboarding,
}
