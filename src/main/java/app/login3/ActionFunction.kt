package app.login3

import android.app.SearchManager
import android.widget.ImageView
import androidx.core.content.getSystemService
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.veltelio.uniwell.presentation.lanvaNorAi.intro.fragment.LanvaNorAiIntroFragment
import app.database.dao.WorkoutDaoImpl
import com.veltelio.uniwell.app.AppDatabase_Impl

/**
 * Runs one of several screen actions on [target], picked by [selector]; any selector
 * not listed invokes [target] as a button click callback.
 */
class ActionFunction(
    val target: Any?,
    val selector: Int,
) : Function0<Any?> {

    object Selector {
        const val ACTION1 = 0
        const val ACTION2 = 1
        const val ACTION3 = 2
        const val ACTION4 = 3
        const val ACTION5 = 4
        const val ACTION6 = 5
        const val ACTION7 = 6
    }

    /**
     * Selectors 0..6 map to named actions; any other value, including a negative one, treats
     * target as a click callback.
     */
    override fun invoke(): Any? = when (selector) {
        Selector.ACTION1 -> welcomeLoginPrivacyACTION1()
        Selector.ACTION2 -> workoutDaoImplACTION1()
        Selector.ACTION3 -> cookingModeACTION1()
        Selector.ACTION4 -> recipeSwapIngredientACTION1()
        Selector.ACTION5 -> notificationsSetupACTION1()
        Selector.ACTION6 -> conversationViewModelACTION1()
        Selector.ACTION7 -> scanMealAiIntroACTION1()
        else -> onButtonClickedACTION1()
    }

    private fun onButtonClickedACTION1() {
        // Any Function0 passes this cast; its return value is discarded because the function
        // returns Unit.
        val onButtonClicked = target as Function0<*>
        onButtonClicked.invoke()
    }

    private fun scanMealAiIntroACTION1() {
        val fragment = target as LanvaNorAiIntroFragment
        // Both permission results are logged as granted before navigating, so this branch must
        // only run after the camera permission was granted.
        fragment.logPermissionResult(true)
        fragment.logCameraPermissionResult(true)
        fragment.navigateToScanMeal()
    }

    private fun conversationViewModelACTION1(): Any? {
        // Intercom's own lambda (conversation.ui.H), merged here by the optimizer; the served SDK keeps its copy.
        error("Intercom lambda: the served SDK keeps it (conversation.ui.H, private)")
    }

    private fun notificationsSetupACTION1() {
        // The setup screen's info banner (shown for meal times only, a screen no graph opens) logged an
        // Event.EventName.SOURCE, which stands nowhere, then showed an InfoBottomSheetFragment.
        error("ActionFunction kind 4: the notifications setup's info banner (its Event.EventName.SOURCE stands nowhere)")
    }

    private fun recipeSwapIngredientACTION1(): SearchManager? {
        val fragment = target as RecipeSwapIngredientFragment
        // Null when the context provides no SearchManager.
        return fragment.requireContext().getSystemService<SearchManager>()
    }

    private fun cookingModeACTION1(): Array<ImageView> {
        // The cooking mode screen's step indicators: the rating card's image1..image5, in that order.
        val stars = (target as CookingModeFragment).binding.starRating.starGroup
        return arrayOf(R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5)
            .map { stars.requireViewById<ImageView>(it) }.toTypedArray()
    }

    private fun workoutDaoImplACTION1(): WorkoutDaoImpl {
        val db = target as AppDatabase_Impl
        return WorkoutDaoImpl(db)
    }

    private fun welcomeLoginPrivacyACTION1() {
        // Was the welcome screen's privacy-policy link: the same flow as the terms action in
        // ClickActionFunction, differing only in the policy type (PRIVACY_POLICY) and the link's
        // string resource (settings_privacy_policy).
        error("ActionFunction kind 0: WelcomeLoginFragment (unsettled welcome login screen) is not in this program")
    }
}
