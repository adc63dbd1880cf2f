/*
 * Shows one page of the meal plan in a RecyclerView driven by a MealsController. It stays in step
 * with two view models: a fragment-scoped MealsViewModel for the day and an activity-scoped
 * MealPlanViewModel for settings. onViewCreated first binds the controller's click callbacks to
 * handlers and function references on this fragment or the day view model. It then starts one
 * collector per view-model or audio flow in viewLifecycleScope, so all of them share the view's
 * lifetime. The args getter reads MealPlanDayArgs from the fragment arguments and needs them set
 * before it is used.
 */
package app.mealplan2

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FMealPlanDayBinding
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController
import analytics.Analytics
import app.module.AudioPlayerManager
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.database.dao.LoginAction
import lifecycle.viewLifecycleScope
import app.listeners.IndexedListener
import app.mealplan3.MealPlanDayArgs
import app.mealplan3.DateRange
import app.course.model.CourseKey
import app.error.ErrorMessageWithAction
import app.mealplan3.PlanDayState
import java.time.LocalDate
import app.mealplan.viewmodel.MealPlanViewModel
import app.mealplan.viewmodel.MealsViewModel
import app.base.ClickDebouncer
import app.ui.di.ElevationItemAnimator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Both dependencies come through the constructor, so the fragment must be created by a
 * FragmentFactory that supplies them.
 */
class MealPlanDayFragment(
    val analytics: Analytics,
    val audioPlayerManager: AudioPlayerManager,
) : BaseFragment(R.layout.f_meal_plan_day) {
    
    val binding by viewBinding(FMealPlanDayBinding::bind)
    val mealsController = MealsController()

    /**
     * Activity-scoped, so every fragment in the same activity gets the same instance; dayViewModel
     * is scoped to this fragment alone.
     */
    val settingsViewModel by activityViewModels<MealPlanViewModel>()
    val dayViewModel by viewModels<MealsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.apply {

                setController(mealsController)

                itemAnimator = ElevationItemAnimator()
            }

            // The 200 ms debouncer is passed only to the track click handler.
            val clickDebouncer = ClickDebouncer(200L)
            mealsController.apply {
                onCourseClickListener = MealPlanRecipeClickHandler(this@MealPlanDayFragment)
                onSelectStartDateClicked = LoginAction(this@MealPlanDayFragment, 7)::invoke
                // Retry calls fetchMealPlan on the day view model held at this point, not on the
                // fragment.
                retryClickListener = ReloadMealPlanReference(0, dayViewModel, MealsViewModel::class.java, "fetchMealPlan", "fetchMealPlan()V", 0)::invoke
                onSwapClickListener = MealPlanSwapDishHandler(this@MealPlanDayFragment)
                mealPlanUpdateListener = StartDateUpdateReference(1, this@MealPlanDayFragment, MealPlanDayFragment::class.java, "onUpdateStartDateClicked", "onUpdateStartDateClicked(Ljava/time/LocalDate;)V", 0)::invoke
                onTrackClickListener = MealPlanCourseClickHandler(clickDebouncer, this@MealPlanDayFragment)
                onRiskLabelHelpClicked = IndexedListener(this@MealPlanDayFragment, 3)
                // Group header clicks go to GroupClickReference, which flips the group's open flag
                // in the day view model's state.
                onGroupClickListener = GroupClickReference(1, dayViewModel, MealsViewModel::class.java, "onGroupClickListener", "onGroupClickListener(Lcom/veltelio/uniwell/presentation/home/screens/mealplan/models/MealPlanGroupType;)V", 0)::invoke
            }

            // Day states are handled as they arrive, except InitialState, which FilteredFlow
            // drops; this collector is not gated by a lifecycle state.
            FilteredFlow(dayViewModel.uiStates)
                .onEach(ObserveViewModel2Coroutine(this@MealPlanDayFragment, null) as suspend (PlanDayState) -> Unit)
                .launchIn(viewLifecycleScope)

            // Snackbar states and the selected day are collected only while the view is at least
            // RESUMED; flowWithLifecycle stops collection below that state and restarts it on
            // return.
            val resumed = Lifecycle.State.RESUMED
            // Because catch comes after onEach, it also handles errors thrown by the snackbar
            // handler, and the collection ends once it fires.
            dayViewModel.snackbarStates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, resumed)
                .onEach(ObserveViewModel3Coroutine(this@MealPlanDayFragment, null) as suspend (ErrorMessageWithAction?) -> Unit)
                .catch(ObserveViewModel4Coroutine(3, null) as suspend FlowCollector<ErrorMessageWithAction?>.(Throwable) -> Unit)
                .launchIn(viewLifecycleScope)

            // For each fetch event a new MealPlanObserveStep5 is built and run without the event
            // value; messages, navigation and dialog events below work the same way.
            dayViewModel.fetchEvents
                .onEach { MealPlanObserveStep5(this@MealPlanDayFragment)() }
                .launchIn(viewLifecycleScope)

            // Unlike the plain events, each read-only status value is passed into the step's
            // invoke.
            settingsViewModel.mealPlanStatusReadOnly
                .onEach(MealPlanObserveStep6(this@MealPlanDayFragment)::invoke)
                .launchIn(viewLifecycleScope)

            settingsViewModel.messages
                .onEach { MealPlanObserveStep7(this@MealPlanDayFragment)() }
                .launchIn(viewLifecycleScope)

            settingsViewModel.navigationEvents
                .onEach { MealPlanObserveStep8(this@MealPlanDayFragment)() }
                .launchIn(viewLifecycleScope)

            settingsViewModel.dialogEvents
                .onEach { MealPlanObserveStep9(this@MealPlanDayFragment)() }
                .launchIn(viewLifecycleScope)

            settingsViewModel.swapState
                .onEach(ObserveViewModel10Coroutine(this@MealPlanDayFragment, null) as suspend (Unit) -> Unit)
                .launchIn(viewLifecycleScope)

            settingsViewModel.dayStateReadOnly
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, resumed)
                .onEach(ObserveViewModel11Coroutine(this@MealPlanDayFragment, null) as suspend (LocalDate) -> Unit)
                .launchIn(viewLifecycleScope)

            // Each track event goes to a function reference bound to this fragment under the name
            // showTrackAnimationScreen.
            dayViewModel.trackEvents
                .onEach(
                    MealPlanDayFunctionReference(
                        2, this@MealPlanDayFragment, MealPlanDayFragment::class.java,
                        "showTrackAnimationScreen",
                        "showTrackAnimationScreen(Lcom/veltelio/uniwell/presentation/common/dialog/model/ShowTrackAnimationScreenData;)V",
                        4
                    ) as suspend (CourseKey) -> Unit
                )
                .launchIn(viewLifecycleScope)

            // Buffering updates come from the injected audio player manager rather than a view
            // model, but they stop with the same view scope.
            audioPlayerManager.buffering
                .onEach(ObserveViewModel13Coroutine(this@MealPlanDayFragment, null) as suspend (Int) -> Unit)
                .launchIn(viewLifecycleScope)
        }

    }

    /**
     * Reads the Parcelable under the meal_plan_day_fragment key on every access. requireArguments
     * throws IllegalStateException when no arguments are set, and !! throws NullPointerException
     * when the entry is absent.
     */
    val args: MealPlanDayArgs
        get() {
            val bundle = requireArguments()
            // API 33 and later use the class-typed getParcelable; older versions use the
            // deprecated untyped overload.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("meal_plan_day_fragment", MealPlanDayArgs::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<MealPlanDayArgs>("meal_plan_day_fragment")!!
            }
        }

    /** The date range this page shows, from the arguments. */
    val dayModel: DateRange
        get() = args.dayModel

}
