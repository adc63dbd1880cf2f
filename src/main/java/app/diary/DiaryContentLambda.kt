/*
 * Stores the arguments of one DateNavigator call so Compose can replay it as a (Composer, Int)
 * restart block.
 */
package app.diary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.NextDayAction
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.PreviousDayAction
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.RefreshAction
import java.time.LocalDate

// Re-runs DateNavigator with the captured arguments when its scope recomposes
internal class DiaryContentLambda(
  private val modifier: Modifier,
  private val currentDate: LocalDate,
  private val onPreviousDayClicked: PreviousDayAction,
  private val onNextDayClicked: NextDayAction,
  private val onCalendarClicked: RefreshAction,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, force: Int) {
    // The force parameter goes unused. The captured changed mask is ORed with 1, so a saved 0b100
    // becomes 0b101, then goes through updateChangedFlags and reaches DateNavigator with the same
    // date and three actions.
    DateNavigator(modifier, currentDate, onPreviousDayClicked, onNextDayClicked, onCalendarClicked, composer, updateChangedFlags(changed or 1))
  }
}
