/*
 * Packs several unrelated one-argument callbacks into one function object. kind picks the branch,
 * target is the captured object and p1 is the call's argument. Each branch casts target, and p1
 * where it uses it, to the type it expects, so a wrong pairing fails with ClassCastException at
 * call time. Branch 8 returns a Boolean, and the other branches that complete return Unit.
 */
package app.di.course

import androidx.sqlite.SQLiteConnection
import app.dialogs.DeleteAccountConfirmDialogFragment
import app.epoxy.models.RecipeButtonModel
import app.fasting.label.TimePickerType
import app.learn2.LessonType
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.DeleteAccountFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapGroupFragment
import java.time.DateTimeException
import java.time.LocalTime
import kotlinx.datetime.toKotlinLocalTime

/** Runs one of several unrelated callbacks, chosen by [kind], against [target]. */
class DispatchingLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as CourseInfoFragment).viewModel.showMessage(message = LessonType.Text)
                Unit
            }
            1 -> {
                // Deletes the row of lessons_changing_data whose id is the captured string. SQLite
                // bind indexes start at 1, and use closes the statement even if step throws.
                val conn = p1 as SQLiteConnection
                val lessonChangingId = target as String
                conn.prepare("DELETE FROM lessons_changing_data WHERE id=?").use { stmt ->
                    stmt.bindText(1, lessonChangingId)
                    stmt.step()
                }
                Unit
            }
            // androidx Navigation's own lambda (NavController: the destination's id is not in its private
            // back-stack map), merged here by the optimizer; the served library keeps its copy.
            2 -> error("Navigation lambda: the served library keeps it (NavController back-stack map check, private)")
            3 -> {
                // Each step of the picker is five minutes
                val seconds = ((p1 as Int) * 300).toLong()
                // A negative step, or a step of 288 or more (288 × 300 = 86400 seconds, past the
                // end of the day), is rejected by LocalTime and rethrown as
                // IllegalArgumentException.
                val timeValue = try {
                    LocalTime.ofSecondOfDay(seconds).toKotlinLocalTime()
                } catch (e: DateTimeException) {
                    throw IllegalArgumentException(e)
                }
                (target as ((kotlinx.datetime.LocalTime) -> Unit)?)?.invoke(timeValue)
                Unit
            }
            4 -> {
                (target as RecipeButtonModel).clickListener?.invoke()
                Unit
            }
            5 -> {
                val time = p1 as LocalTime
                val self = target as FastingOnboardDialog
                // Only hour and minute are passed, so any seconds in the picked time are dropped.
                self.viewModel.launchIntent(
                    time.hour, time.minute, TimePickerType.FirstMeal,
                )
                Unit
            }
            6 -> {
                val self = target as DeleteAccountFragment
                // The analytics event is sent only when a profile is loaded. The confirm dialog
                // opens either way, with the view model's onDeleteAccount as its callback.
                self.profileManager.profile?.let { profile ->
                    self.analytics.track(
                        Event.DeleteAccountScreen,
                        mapOf("email" to profile.email),
                    )
                }
                DeleteAccountConfirmDialogFragment()
                    .apply { callback = self.viewModel::onDeleteAccount }
                    .show(self.childFragmentManager, null)
                Unit
            }
            // Intercom's own lambda (conversation.ui handleReplyOption (ConversationViewModel, ReplyOption)), merged here by the optimizer; the served SDK keeps its copy.
            7 -> error("Intercom lambda: the served SDK keeps it (handleReplyOption, private)")
            // True when the argument date is strictly earlier than the captured date. Equal dates
            // give false.
            8 -> (p1 as java.time.LocalDate).isBefore(target as java.time.LocalDate)
            else -> {
                // Every other kind, including unknown values, navigates up from the captured
                // fragment.
                NavHostFragment.findNavController(target as SwapGroupFragment).navigateUp()
                Unit
            }
        }
    }
}
