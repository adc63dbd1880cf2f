/*
 * Chooses by kind which of two composables the returned body draws. The untyped captures are cast
 * to suit that choice, so a mismatched pairing fails with a ClassCastException during composition.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import app.content.ContentAnimation

@Suppress("FunctionName")
fun DiarySwitchLambda(
    captured: Any,
    changedFlags: Int,
    kind: Int,
    captured2: Any,
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    when (kind) {
        // Kind 0 draws a Lottie animation from a modifier. Any other kind treats captured as a
        // diary fragment that draws a workout card from a state.
        0 -> QuizComposablesKt.renderLottieAnimation((captured as Modifier), (captured2 as ContentAnimation), composer, updateChangedFlags(changedFlags or 1))
        else -> (captured as DiaryFragment).renderWorkoutCard((captured2 as MutableState<*>), composer, updateChangedFlags(changedFlags or 1))
    }
    kotlin.Unit
}
