package app.diary.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * Argument-free action to one-to-one onboarding; every instance is equal and hashes alike.
 */
public class ActionDiaryToOneToOneOnboarding() : NavDirections {
    // The given id is ignored; the result always goes back to the diary
    public constructor(destinationIdForResult: Int) : this()

    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_one_to_one_onboarding_fragment

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("destinationIdForResult", R.id.diary_fragment)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two instances are equal, which matches the constant hashCode.
        return other is ActionDiaryToOneToOneOnboarding
    }

    public override fun hashCode(): Int = R.id.diary_fragment.hashCode()

    public override fun toString(): String =
        "ActionDiaryFragmentToOneToOneOnboardingFragment(destinationIdForResult=${R.id.diary_fragment})"
}
