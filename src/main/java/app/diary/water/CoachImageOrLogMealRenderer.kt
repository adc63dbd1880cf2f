/*
 * Stores the arguments of either of two composable calls in untyped fields and replays the chosen
 * call with a given Composer. kind picks the branch, and the casts in invoke rely on each
 * constructor filling primary and secondary with matching types.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import app.coach.ConsultationsIconClickHandler
import app.compose.ComposeUtils
import app.logmeal.LogMealViewModel
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment

// One renderer for two call sites: kind 0 redraws CoachImageCard, kind 1 redraws the log meal content of a fragment.
internal class CoachImageOrLogMealRenderer private constructor(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any,
    private val flag: Boolean,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {

    constructor(
        fragment: LogMealFragment,
        viewModel: LogMealViewModel,
        flag: Boolean,
        changedFlags: Int,
    ) : this(1, fragment, viewModel, flag, changedFlags)

    /**
     * The arguments are reordered: the URL goes into primary, the click handler into secondary and
     * the new-message boolean into flag.
     */
    constructor(
        coachImageUrl: String,
        coachHasNewMessage: Boolean,
        onConsultationsIconClick: ConsultationsIconClickHandler,
        changedFlags: Int,
    ) : this(0, coachImageUrl, onConsultationsIconClick, coachHasNewMessage, changedFlags)

    override fun invoke(composer: Composer?, int: Int) {
        // Any kind other than 0 takes the log meal branch. Both branches get changedFlags with bit
        // 0 set, so 4 becomes 5.
        when (kind) {
            0 -> CoachImageCard(
                coachImageUrl = primary as String,
                coachHasNewMessage = flag,
                onConsultationsIconClick = secondary as ConsultationsIconClickHandler,
                composer = composer,
                changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1),
            )
            else -> (primary as LogMealFragment).LogMealContent(
                secondary as LogMealViewModel,
                flag,
                composer,
                ComposeUtils.updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
