package onboarding.fakechat

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt

// Shared callback wrapper; kind selects which call wraps the action.
class SlideNavigationAction(
    val kind: Int,
    val action: () -> Unit,
) : () -> Unit {

    /**
     * Kind 0 runs the action directly; 1 hands it to AnswerInfoDialogKt.c; any other value goes to
     * HomeScreenKt.a.
     */
    override fun invoke() {
        when (kind) {
            0 -> action.invoke()
            1 -> AnswerInfoDialogKt.c(action)
            else -> HomeScreenKt.a(action)
        }
    }
}
