package app.ui.actions

import androidx.lifecycle.Lifecycle
import app.learn2.LessonShort
import app.onboarding.OnboardingStep
import app.search.SearchItem
import androidx.lifecycle.LifecycleObserver
import kotlinx.serialization.KSerializer
import com.veltelio.uniwell.presentation.course.adapter.controller.CourseInfoController
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProgressHistoryFragment
import kotlin.jvm.functions.Function0

/**
 * Each instance runs one fixed call selected by kind. thisRef and arg0 must have the types cast
 * for that kind, or invoke throws ClassCastException.
 */
class ViewActionThunk(
    /**
     * @see [ViewActionThunk.invoke] for possible values
     */
    val kind: Int,
    val thisRef: Any,
    val arg0: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind outside 0..6 falls to the last branch.
        return when (kind) {
            0 -> (thisRef as CourseInfoController).onLessonClick?.invoke(arg0 as LessonShort)
            1 -> {
                (thisRef as SocialLoginFragment).run {
                    with(arg0 as OnboardingStep.Verification.TokenEntry) {
                        // Passing false here is the only difference from kind 1 of
                        // FastingActionThunk, which passes true for the same call.
                        viewModel.signInWithSocial(type, token, false)
                    }
                }
                // Unit is returned explicitly so the branch result does not depend on what the
                // called method returns.
                Unit
            }
            2 -> (thisRef as SearchController).run {
                clickThrottler.debounce { onDeleteCourseClickListener?.invoke((arg0 as SearchItem).id) }
            }
            // kotlinx.serialization's own lazy body (EnumSerializer.descriptor_delegate$lambda$0), merged here
            // by the optimizer; the served library's public getter gives the same descriptor.
            3 -> (thisRef as KSerializer<*>).descriptor
            4 -> {
                // The weight history's or the progress history's delete confirmation.
                ((thisRef as? WeightHistoryFragment)?.viewModel ?: (thisRef as ProgressHistoryFragment).viewModel).areYouSureDeleteDialogPositiveClicked(arg0 as String)
                Unit
            }
            5 -> {
                (thisRef as Lifecycle).removeObserver(arg0 as LifecycleObserver)
                Unit
            }
            // Intercom's own lambda (ArticleResultRowComponentKt.a), merged here by the optimizer; the served SDK keeps its copy.
            6 -> error("Intercom lambda: the served SDK keeps it (ArticleResultRowComponentKt.a, private)")
            // Intercom's own lambda (HomeScreenKt.d), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Intercom lambda: the served SDK keeps it (HomeScreenKt.d, private)")
        }
    }
}
