/*
 * Defines one zero-argument callback class whose integer id selects which of several unrelated
 * actions runs on target. Some ids build and return an object (a CustomEntryViewModel, a
 * serializer array, a DAO), and the others perform a screen action and return Unit. A target of
 * the wrong type for its id fails with ClassCastException when invoked.
 */
package customentry

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.events2.ReportButtonPressed
import app.diary.navigation.ActionDiaryToRateUs
import app.tracker.foodinfo.CustomEntryViewModel
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import com.veltelio.uniwell.presentation.lanvaNorAi.intro.fragment.LanvaNorAiIntroFragment
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryBottomSheetDialog
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt
import learn.dao.LearnGroupAvailabilityDao_Impl

/** Shared zero-argument callback; [id] selects the action that runs on [target]. */
public class DispatchingThunk(
    @JvmField public val target: Any?,
    @JvmField public val id: Int,
) : () -> Any? {
  public override fun invoke(): Any? =
      when (id) {
        0 -> {
          val fragment = target as CustomEntryFragment
          // The view model is shared with the enclosing bottom sheet when there is one.
          val dialog = fragment.parentFragment?.parentFragment as? CustomEntryBottomSheetDialog
          // Because the cast uses as?, a missing grandparent, or one of another type, gives null,
          // and the fragment itself becomes the ViewModelProvider owner.
          val owner: Fragment = dialog ?: fragment
          ViewModelProvider(owner)[CustomEntryViewModel::class.java]
        }
        // Falls back to EMPTY_SERIALIZER_ARRAY when generatedSerializer is null.
        1 -> (target as kotlinx.serialization.internal.PluginGeneratedSerialDescriptor).generatedSerializer?.childSerializers() ?: kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
        // Each invoke creates a new DAO instance bound to the given database.
        2 -> LearnGroupAvailabilityDao_Impl(target as AppDatabase_Impl)
        3 -> {
          (target as DailyWorkoutFragment).handleExit(true)
          Unit
        }
        4 -> ConversationScreenKt.i0(target as ConversationViewModel)
        5 -> BrowseAllHelpTopicsComponentKt.c(target as Context)
        6 -> {
          val fragment = target as LanvaNorAiIntroFragment
          // Opens the system app-details settings page; the package: URI built from the context's
          // package name selects this app's page.
          val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
          intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
          fragment.startActivity(intent)
          Unit
        }
        else -> {
          // Any id outside 0 to 6 lands here, so an unknown id runs the diary rate-us action. This
          // branch logs source.value, while the meal plan listener logs analyticValue.
          val fragment = target as DiaryFragment
          val source = RateUsSource.Diary
          fragment.analytics.logEvent(ReportButtonPressed, mapOf("source" to source.value))
          fragment.navigate(ActionDiaryToRateUs(source), null)
          Unit
        }
      }
}
