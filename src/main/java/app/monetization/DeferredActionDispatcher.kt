/*
 * Invoking it casts the captured target to the type its kind expects and runs one deferred step.
 * The steps are going back on the monetization screen, building a recipe DAO, fetching a
 * view-model factory, sending the change-plan confirm event, resolving the user's role, navigating
 * up, running navigation or diary callbacks, or reloading swaps. A target of the wrong type for
 * its kind fails the cast with ClassCastException. Any kind above 11 falls through to the
 * swap-reload branch.
 */
package app.monetization

import androidx.navigation.NavController
import app.recipe.ui.NavigationFunction
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.result.fragment.PellaBexFragment
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import com.veltelio.uniwell.presentation.swap.adapter.controller.SelectDishController
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.database.CustomRecipeDaoImpl
import app.user.UserInfo
import fasting.changeplan.ChangePlanEvent
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.OnEventReference
import app.diary.navigation.DiaryOpenAction

internal class DeferredActionDispatcher(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as MonetizationFragment).onBackRequested()
            Unit
        }
        // Builds a new DAO on each call.
        1 -> CustomRecipeDaoImpl(target as AppDatabase_Impl)
        // Returns the factory itself; no view model is created here.
        2 -> (target as PellaBexFragment).viewModelFactory
        3 -> error("DeferredActionDispatcher kind 3: app.network.RequestInfo is not in this program")
        // Intercom's own lambdas (MediaInputSheetContentKt.l, InboxViewModel.b), merged here by the
        // optimizer; the served SDK keeps its copies.
        4 -> error("Intercom lambda: the served SDK keeps it (MediaInputSheetContentKt.l)")
        5 -> error("Intercom lambda: the served SDK keeps it (InboxViewModel.b)")
        6 -> {
            (target as OnEventReference)(ChangePlanEvent.ConfirmButtonClicked)
            Unit
        }
        7 -> {
            // Takes the first entry of the JSON roles array as the role key; a null JSON gives a
            // null key.
            val role = (target as UserInfo).json?.run { getJSONArray("roles")?.getString(0) }
            // Checks each Role's key in declaration order; no match, including a null key, yields
            // UNKNOWN.
            UserInfo.Role.values().firstOrNull { value -> value.key == role } ?: UserInfo.Role.UNKNOWN
        }
        8 -> {
            (target as NavController).navigateUp()
            Unit
        }
        // The controller's retry rows share one callback.
        9 -> (target as SelectDishController).onRetryConnectionBtnClick?.invoke()
        10 -> {
            (target as NavigationFunction)()
            Unit
        }
        11 -> {
            (target as DiaryOpenAction)()
            Unit
        }
        else -> {
            val fragment = target as SwapSelectDishFragment
            // Reloads the swaps using the course id and meal type from the fragment's arguments.
            fragment.viewModel.loadSwaps(fragment.args.courseId, fragment.args.alteTor)
            Unit
        }
    }
}
