package onboarding.fakechat

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt

// Shared callback wrapper; kind selects which call wraps the action.
class ForwardNavigationAction(
    val kind: Int,
    val action: () -> Unit,
) : () -> Unit {

    /**
     * Kind 0 runs the action directly; every other value passes it to HomeHeaderKt.b.
     */
    override fun invoke() {
        when (kind) {
            0 -> action.invoke()
            else -> HomeHeaderKt.b(action)
        }
    }
}
