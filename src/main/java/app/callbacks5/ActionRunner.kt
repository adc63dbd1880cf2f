/*
 * Like ActionRouter, dispatches on an integer kind to one action against an untyped target, which
 * each branch casts to its own expected type. Kinds 1, 2, 3, 7 and 8 complete, returning Unit or a
 * newly built DAO. Every other kind reaches error(), which throws IllegalStateException with the
 * given message. Callers therefore construct instances only with kinds whose branch completes,
 * each paired with a target of the matching type.
 */
package app.callbacks5

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.FastingMorePlansPressed
import app.analytics.personaldata.PersonalDataResultPopupShown
import app.database.MealPlanDao_Impl
import app.solrinex.SolriNexAction
import app.fasting.onboard.FastingOnboardViewModel
import app.fasting.onboard.OnMorePlansPressedLambda
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel
import kotlinx.coroutines.launch

/**
 * There is no range check on kind, so 10 and above and all negatives fall into the else branch.
 */
class ActionRunner(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Matched a uri pattern against ComponentListWithElementsKt's query pattern (a null
            // pattern counted as no match).
            0 -> error("ActionRunner kind 0: ComponentListWithElementsKt (its uriPattern and queryPattern) is not in this program")
            1 -> {
                val onEvent = target as (SolriNexAction) -> Unit
                // The callback always receives the single fixed OnDeleteRecordDialogDismissed
                // action; nothing from any other state is passed along.
                onEvent.invoke(SolriNexAction.OnDeleteRecordDialogDismissed)
                Unit
            }
            2 -> MealPlanDao_Impl(target as AppDatabase_Impl)
            3 -> {
                val dialog = target as FastingOnboardDialog
                val vm: FastingOnboardViewModel = dialog.viewModel
                val event = FastingMorePlansPressed
                // The press is logged and useCurrentPlan is set to true before the coroutine is
                // launched, so the flag already holds when the launched block starts.
                Analytics.AnalyticsLogger.log(vm.analytics, event)
                vm.useCurrentPlan = true
                vm.viewModelScope.launch(block = OnMorePlansPressedLambda(vm, null))
                Unit
            }
            4 -> {
                // Reading the configs first makes sure the holder class is initialized.
                val configs: Array<Bitmap.Config> = error("ActionRunner kind 4: imaging.BitmapConfigs is not in this program")
                val cacheDir = (target as Context).cacheDir
                if (cacheDir != null) {
                    cacheDir.mkdirs()
                    cacheDir
                } else {
                    throw IllegalStateException("cacheDir == null")
                }
            }
            // A lifecycle library lambda (W_2.c over i0_2), merged here by the optimizer.
            5 -> error("ActionRunner kind 5: androidx.lifecycle W_2.c, the served library keeps it")
            6 -> {
                error("ActionRunner kind 6: GoalsListFragment (its GoalsListViewModel and BadgeController) is not in this program")
            }
            7 -> {
                // The reason is fixed to SomethingWentWrong; LazyAction's kind 5 reports
                // RateLimitExceeded through the same trackAnalyticsEvent method.
                val reason = PersonalDataResultPopupShown.FailureReason.SomethingWentWrong
                (target as ManagePersonalDataViewModel).trackAnalyticsEvent(reason)
                Unit
            }
            8 -> {
                val activity = target as HomeActivity
                // Only the activity's researchTool is reset; any result of reset is discarded and
                // Unit is returned.
                activity.researchTool.reset()
                Unit
            }
            9 -> {
                error("ActionRunner kind 9: paging.PagingItemsState and Intercom's InboxPagingItemsReducerKt are not in this program")
            }
            else -> {
                // A fresh info dialog was shown in the dish preview's child manager with no tag; the
                // preview screen and its dialog are not in this program.
                error("ActionRunner kind 10: SwapDishPreviewFragment and FrozenIngredientsInfoFragment are not in this program")
            }
        }
    }
}
