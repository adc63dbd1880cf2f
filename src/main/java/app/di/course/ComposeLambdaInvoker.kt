package app.di.course

import androidx.navigation.NavBackStackEntry
import app.learn2.LessonType
import app.ui.layout.ContentScope
import app.ui.sheet.HideableSheet
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion
import io.intercom.android.sdk.m5.conversation.ui.P
import io.intercom.android.sdk.m5.conversation.ui.components.composer.a
import ui.attrs.StoreOwnerProvider

/**
 * Single-argument lambda shared by several screens; [id] selects the action performed on [receiver].
 */
class ComposeLambdaInvoker(val receiver: Any?, val id: Int) : (Any?) -> Any? {
    /**
     * The id decides the receiver and argument types; a mismatch throws ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        return when (this.id) {
            // Same action as audio lessons elsewhere, but with the Text lesson type.
            0 -> {
                (this.receiver as CourseInfoFragment).viewModel.showMessage(lessonType = LessonType.Text)
                Unit
            }

            // Returns the entry's store owner rather than Unit, so callers use the result.
            1 -> {
                (this.receiver as StoreOwnerProvider).EntryStoreOwner(argument as NavBackStackEntry)
            }

            2 -> {
                P(this.receiver as ConversationViewModel, argument as ReplySuggestion)
            }

            else -> {
                // Any id other than 0, 1 or 2 falls through to this branch.
                a(this.receiver as HideableSheet, argument as ContentScope)
            }
        }
    }
}
