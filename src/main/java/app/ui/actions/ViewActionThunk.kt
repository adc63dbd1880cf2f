package app.ui.actions

import android.view.Window
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.learn2.LessonShort
import app.onboarding.OnboardingStep
import app.search.SearchItem
import app.serialization.EnumDescriptor
import app.serialization.LazyEnumSerializer
import app.ui2.LifecycleEventObserver
import com.veltelio.uniwell.presentation.course.adapter.controller.CourseInfoController
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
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
        // Any kind outside 0..6 falls to the last branch, so an unexpected kind casts thisRef to
        // Window rather than failing on the kind itself.
        return when (kind) {
            0 -> (thisRef as CourseInfoController).lessonClick(arg0 as LessonShort)
            1 -> {
                (thisRef as SocialLoginFragment).run {
                    with(arg0 as OnboardingStep.Verification.TokenEntry) {
                        // Passing false here is the only difference from kind 1 of
                        // FastingActionThunk, which passes true for the same call.
                        viewModel.signInWithSocial(loginType, token, false)
                    }
                }
                // Unit is returned explicitly so the branch result does not depend on what the
                // called method returns.
                Unit
            }
            2 -> (thisRef as SearchController).foundCourseDeleteThrottled(arg0 as SearchItem)
            3 -> {
                val array = (thisRef as LazyEnumSerializer<*>).values
                // The descriptor is sized from the enum values before the names are added, so
                // element count equals array.size and names follow declaration order.
                val enumDescriptor = EnumDescriptor(arg0 as String, array.size)
                array.forEach { enumEntry ->
                    enumDescriptor.addElement(enumEntry.name, false)
                }
                enumDescriptor
            }
            4 -> {
                (thisRef as WeightHistoryFragment).viewModel.areYouSureDeleteDialogPositiveClicked(arg0 as String)
                Unit
            }
            5 -> {
                (thisRef as Lifecycle).removeObserver(arg0 as LifecycleEventObserver)
                Unit
            }
            6 -> ArticleResultRowComponentKt.a(
                thisRef as Function1<*, *>,
                arg0 as ArticleSearchResultRow.ArticleResultRow,
            )
            else -> HomeScreenKt.d(thisRef as Window, arg0 as MutableState<*>)
        }
    }
}
