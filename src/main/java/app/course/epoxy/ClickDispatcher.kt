package app.course.epoxy

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectUnitSystemFragment

/**
 * One listener class serving several screens; kind decides both the action and the cast applied to
 * target.
 */
internal class ClickDispatcher(val target: Any, type: Int) : View.OnClickListener {

    // Selects how the click is handled and what type the target has.
    val kind = type

    override fun onClick(v: View) {
        // A target whose type does not match its kind fails the cast with ClassCastException when
        // clicked, not when built.
        when (kind) {
            // A null action makes the click do nothing.
            0 -> ((target as LessonModel).onClickAction)?.invoke()
            // Went back up from the goals list.
            1 -> error("ClickDispatcher kind 1: GoalsListFragment is not in this program")
            2 -> NavHostFragment.findNavController(target as SelectUnitSystemFragment).navigateUp()
            3 -> error("ClickDispatcher kind 3: app.guidance.GuidanceItem is not in this program")
            // Zendesk's own header lambda, merged here by the optimizer; the SDK is not served here.
            else -> error("ClickDispatcher kind $kind: Zendesk ConversationHeaderView.a is not in this program")
        }
    }
}
