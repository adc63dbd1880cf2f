/*
 * Dispatches a zero-argument call by caseId across navigation, DAO creation, view-model calls and
 * ingredient lists. Each case casts target to its own type, so a mismatched pair fails with
 * ClassCastException. Case 0 always throws, and any caseId outside 0 to 9 is handled as the
 * SwapSearchFragment case. Branches that only cause side effects return Unit, and the others
 * return the object they build or read.
 */
package app.callbacks5

import android.app.SearchManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.NavHostFragment
import app.database.dao.EquipmentDaoImpl
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.meal.CustomRecipeDetails
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanSettingsFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DispatchFunction0(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        // Navigation's own lambda (NavDeepLink.fragArgs), merged here by the optimizer; the served library keeps its copy.
        0 -> error("Navigation lambda: the served library keeps it (NavDeepLink.fragArgs_delegate\$lambda\$5, private)")
        // NavHostFragment's navHostController lazy body; its public getter is navController.
        1 -> (target as NavHostFragment).navController
        2 -> (target as String).toDeepLink()
        3 -> (target as AppDatabase_Impl).createEquipmentDao()
        4 -> (target as LessonFragment).onLessonAction()
        5 -> (target as MealPlanSettingsFragment).changeStartDate()
        6 -> (target as FastingOnboardDialog).clearFeatureStub()
        7 -> (target as OneToOneOnboardingViewModel).clearPending()
        8 -> (target as AttributeData).collectAttribute()
        9 -> (target as CustomRecipeDetails).allIngredients()
        else -> (target as SwapSearchFragment).searchManager()
    }
}

/**
 * The string is the deep-link URI pattern; action and MIME type are passed as null, so only the
 * URI takes part in matching.
 */
private fun String.toDeepLink(): NavDeepLink = NavDeepLink(this, null, null)

private fun AppDatabase_Impl.createEquipmentDao(): EquipmentDaoImpl = EquipmentDaoImpl(this)

private fun LessonFragment.onLessonAction() {
    viewModel.onActionClicked()
}

private fun MealPlanSettingsFragment.changeStartDate() {
    // viewModel is read through value, and onChangeStartDate then runs in a coroutine on that view
    // model's viewModelScope, which is cancelled when the view model is cleared.
    val vm = viewModel.value
    vm.viewModelScope.launch { vm.onChangeStartDate() }
}

private fun FastingOnboardDialog.clearFeatureStub() {
    // update sets the featureStub flow to null atomically, whatever it held before.
    viewModel.featureStub.update { null }
}

private fun OneToOneOnboardingViewModel.clearPending() {
    clearPendingState()
}

private fun AttributeData.collectAttribute() = io.intercom.android.sdk.views.compose.i(this)

private fun CustomRecipeDetails.allIngredients() = essentialsIngredients + tasteIngredients

/**
 * getSystemService returns null when the service is not available, so callers must handle a null
 * SearchManager.
 */
private fun SwapSearchFragment.searchManager(): SearchManager? =
    requireContext().getSystemService(SearchManager::class.java)
