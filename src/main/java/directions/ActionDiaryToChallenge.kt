/*
 * Carries the challenge id as a String argument under the key challengeId, in a new Bundle built
 * on each read of arguments.
 */
package directions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/** Navigation action from the diary to one challenge. */
data class ActionDiaryToChallenge(
    val challengeId: String,
) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_diary_to_challenge

    override val arguments: Bundle
        get() = Bundle().apply { putString("challengeId", challengeId) }
}
