package app.ui.epoxy

import android.view.View
import app.analytics.events2.NoRemindersPressedEvent
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment
import com.veltelio.uniwell.presentation.onboarding.fragments.OnboardingNotificationRequestFragment

// Shared click listener; [kind] selects how [target] is handled.
class ClickHandler2(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * Each kind casts target to a fixed type, so a mismatched kind and target fails with a
     * ClassCastException at click time, not at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            // A null onClick makes the tap a no-op.
            0 -> ((target as BaseSelectedDayModel).onClick)?.invoke()
            1 -> {
                val f = target as OnboardingNotificationRequestFragment
                // The event is tracked before the permission request starts.
                f.analytics.track(NoRemindersPressedEvent, mapOf("source" to Event.SourceValue.Onboarding))
                f.requestNotificationPermission()
            }
            // Material's own lambda (MaterialDatePicker.i = lambda$initHeaderToggle$0, private), merged here by the optimizer; the served library keeps its copy.
            2 -> error("Material lambda: the served SDK keeps it (MaterialDatePicker.i, private)")
            else -> NavHostFragment.findNavController(target as MealsPerDayFragment).navigateUp()
        }
    }
}
