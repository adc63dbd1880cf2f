package app.callbacks5

import android.app.SearchManager
import android.os.Bundle
import androidx.lifecycle.viewModelScope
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
import ui.attrs.GraphIdProvider
import ui.attrs.HostFragment
import ui.attrs.NavStateProvider

/**
 * Single Function0 that routes to one of several unrelated actions by caseId; target must be the
 * exact type the chosen case casts to, or invoke throws ClassCastException.
 */
class DispatchFunction0(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        0 -> (target as ComponentListWithElementsKt).fragmentArgs()
        1 -> (target as HostFragment).createNavController()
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

private fun ComponentListWithElementsKt.fragmentArgs(): List<*> {
    // Forces the lazy pair; a null pair yields an empty list rather than null, so callers can
    // always iterate.
    val value = (fragArgsAndRegex as Lazy<*>).value as Pair<*, *>?
    return value?.first as List<*>? ?: ArrayList<Any?>()
}

private fun HostFragment.createNavController(): NavControllerHolder {
    // The nav controller needs a Context, so this may only run after the fragment is attached.
    val context = this.context ?: throw IllegalStateException(
        "NavController cannot be created before the fragment is attached"
    )
    val resultNavController = NavControllerHolder(context)
    // Lifecycle owner and view model store are set before any graph is set, so back stack entries
    // get scoped to this fragment.
    resultNavController.setLifecycleOwner(this)
    val viewModelStore = this.viewModelStore
    resultNavController.setViewModelStore(viewModelStore)
    // Subclass hook runs before state restore, letting it add navigators the restored back stack
    // may refer to.
    onCreateNavHostController(resultNavController)
    val savedInstanceState =
        savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
    // Restore has to precede setGraph; otherwise the graph's start destination would be pushed
    // instead of the saved back stack.
    if (savedInstanceState != null) {
        resultNavController.restoreState(savedInstanceState)
    }
    savedStateRegistry.registerSavedStateProvider(
        "android-support-nav:fragment:navControllerState",
        NavStateProvider(resultNavController)
    )
    // A graph id saved across recreation takes priority over the one in the fragment arguments.
    val savedGraphState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
    if (savedGraphState != null) {
        graphId = savedGraphState.getInt("android-support-nav:fragment:graphId")
    }
    savedStateRegistry.registerSavedStateProvider(
        "android-support-nav:fragment:graphId",
        GraphIdProvider(this)
    )
    val currentGraphId = graphId
    var startDestArgs: Bundle? = null
    val impl = resultNavController.impl
    // Zero means no graph id; with none in saved state or arguments, the controller is returned
    // with no graph set.
    if (currentGraphId != 0) {
        impl.setGraph(resultNavController.navInflater.inflate(currentGraphId), null)
    } else {
        val args = arguments
        // The graph id read from the arguments uses the same key as the saved graph id; start
        // destination args are only applied on this branch.
        val startDestId = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
        if (args != null) {
            startDestArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
        }
        if (startDestId != 0) {
            impl.setGraph(resultNavController.navInflater.inflate(startDestId), startDestArgs)
        }
    }
    return resultNavController
}

private fun String.toDeepLink(): ComponentListWithElementsKt = ComponentListWithElementsKt(this, null, null)

private fun AppDatabase_Impl.createEquipmentDao(): EquipmentDaoImpl = EquipmentDaoImpl(this)

private fun LessonFragment.onLessonAction() {
    viewModel.onActionClicked()
}

private fun MealPlanSettingsFragment.changeStartDate() {
    val vm = viewModel.value
    // onChangeStartDate is launched in the view model's scope, so it outlives this click handler
    // and is cancelled with the view model.
    vm.viewModelScope.launch { vm.onChangeStartDate() }
}

private fun FastingOnboardDialog.clearFeatureStub() {
    // Setting the flow to null hides the feature stub; update makes the write atomic.
    viewModel.featureStub.update { null }
}

private fun OneToOneOnboardingViewModel.clearPending() {
    clearPendingState()
}

private fun AttributeData.collectAttribute() = io.intercom.android.sdk.views.compose.i(this)

/**
 * Essential ingredients come first, then taste ingredients; duplicates are kept.
 */
private fun CustomRecipeDetails.allIngredients() = essentialsIngredients + tasteIngredients

private fun SwapSearchFragment.searchManager(): SearchManager? =
    requireContext().getSystemService(SearchManager::class.java)
