/*
 * Holds the arguments of one DiaryHeader call so Compose can replay it as a (Composer, Int)
 * restart block; invoke ignores its force argument and passes the saved changed mask, with its
 * lowest bit set, through updateChangedFlags.
 */
package app.diary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dashboard.cards.ConsultationsIconState
import customentry.DispatchingThunk
import Ok.CaptureLambda0

// Re-runs DiaryHeader with the captured arguments when its scope recomposes
internal class ConsultationsContentLambda(
  private val modifier: Modifier,
  private val state: ConsultationsIconState,
  private val onFeedbackClicked: DispatchingThunk,
  private val onConsultationsIconClick: CaptureLambda0,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, force: Int) {
    DiaryHeader(modifier, state, onFeedbackClicked, onConsultationsIconClick, composer, updateChangedFlags(changed or 1))
  }
}
