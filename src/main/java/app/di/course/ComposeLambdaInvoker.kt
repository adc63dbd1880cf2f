/*
 * Dispatches one callback by a numeric id to a course info text message, a back-stack store owner
 * lookup, a reply suggestion click, or hiding the software keyboard. Ids 1 and 2 return whatever
 * their call returns instead of Unit.
 */
package app.di.course

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import app.learn2.LessonType
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion
import ui.attrs.StoreOwnerProvider

/**
 * Single-argument lambda shared by several screens; [id] selects the action performed on [receiver].
 */
class ComposeLambdaInvoker(val receiver: Any?, val id: Int) : (Any?) -> Any? {
    /**
     * Any id other than 0, 1 or 2 falls to the keyboard branch, where a null receiver skips hide()
     * and yields null.
     */
    override fun invoke(argument: Any?): Any? {
        return when (this.id) {
            0 -> {
                (this.receiver as CourseInfoFragment).viewModel.showMessage(message = LessonType.Text)
                Unit
            }

            1 -> {
                (this.receiver as StoreOwnerProvider).EntryStoreOwner(argument as NavBackStackEntry)
            }

            2 -> {
                (this.receiver as ConversationViewModel).onSuggestionClick(argument as ReplySuggestion)
            }

            else -> {
                (this.receiver as SoftwareKeyboardController?)?.hide()
            }
        }
    }
}
