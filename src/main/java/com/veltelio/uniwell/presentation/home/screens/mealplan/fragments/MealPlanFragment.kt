/*
 * Runs the meal plan screen, with four tabs for the plan, the shopping list, favorites and the
 * user's own recipes. When the view is created it registers tab and settings clicks, result
 * listeners and the enter transition, then waits on the meal plan view model's access state. A
 * MealPlan access state wires the list controllers, pager, day arrows and deep link, and starts
 * the view-state collectors, all tied to the view's lifecycle. A Billing state opens the
 * locked-content screen instead. The currentTab value decides what onResume reloads, which source
 * calendar analytics report and whether pager page changes load a period.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.fragments

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import common.appbar.AppBarWithTabsAppearanceAdjuster
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.database.dao.MixedActionFunction
import app.database.dao.TaskSwitchCallback
import app.galdara.DispatchingClickListener
import app.ui.util2.setDebouncedClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FMealPlanBinding
import app.ui.binding.ButtonToolbarBinding
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.FavoritesController
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MyRecipeController
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.ShoppingListController
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import fragment.lifecycle.viewLifecycle
import app.ui.extensions.daysUntil
import app.mealplan.epoxy.ClickDispatcher
import deeplink.DeepLinkManager
import app.intention.ObjectIntentionEight
import app.intention.ObjectIntentionSix
import app.intention.WidgetActionIntention
import app.ui.callbacks2.ActionDispatcher as DateActionDispatcher
import customentry.DispatchingClickListener as FilterClickListener
import quiz.choice.ActionRunner as InfoClickAction
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mealplan2.ActionMealPlanToLockedContent
import app.mealplan2.ActionMealPlanToRecipeActivity
import app.mealplan2.ActionMealPlanToSwapSelectDish
import app.mealplan2.CalendarDialogAction
import app.mealplan2.CalendarInfoCollector
import app.mealplan2.ConfirmListener
import app.mealplan.createDatePicker
import app.database.dao.UiActionLambda
import app.mealplan2.ContextAwaitCoroutine
import app.mealplan2.CustomRecipeClickHandler
import app.mealplan2.FavoriteMealClickHandler
import app.mealplan2.IngredientClickHandler
import app.mealplan2.IngredientToggleHandler
import app.mealplan2.MealPlanFeatureCollector
import app.mealplan2.MealPlanInflateListener
import app.mealplan2.MealPlanPagesCollector
import app.mealplan2.MealPlanRefHandler
import app.mealplan2.MealPlanViewStateCollector
import app.mealplan2.SelectedDateCollector
import app.mealplan2.SnackbarMessageCollector
import app.mealplan2.ViewPagerPageSelector
import mealplanactions.DaysClickAction
import mealplanactions.MealPlanUpdateAction
import app.mealplan3.ContentType
import app.mealplan3.AccessType
import mealplanpager.MealPlanViewPagerAdapter
import mealplanpagerfactory.MealPlanViewPagerAdapterFactory
import app.mealplan.viewmodel.FavoritesViewModel
import app.mealplan.viewmodel.MealPlanViewModel
import app.mealplan.viewmodel.MyRecipeViewModel
import app.mealplan.viewmodel.ShoppingListViewModel
import navigation.args.wrap
import reactivecircus.flowbinding.viewpager2.pageSelections
import app.recipe.model.RecipeControlsSettings
import app.database.ScreenQueryFunction
import app.database.ScreenActionFunction
import app.callbacks8.ThrowingDispatchFunction
import app.compose.wrappers.DispatchingLambda
import app.database2.ActionDispatcher
import calendar.models.CalendarShortcut
import survey.SurveyMonkey
import app.survey.SurveyModel
import app.fasting.compose.ActionRunner
import app.callbacks6.ActionLambda
import timber.log.Timber
import analytics.Analytics
import app.amounts.UnitFormatter
import app.ui2.FormatCache
import uicommon.setNavigationResultListener
import com.fitness.app.extensions.setVisible
import app.ui2.formatDate
import app.analytics.events2.WidgetPressedEvent

class MealPlanFragment(
    val deepLinkManager: DeepLinkManager,
    val surveyMonkey: SurveyMonkey,
    val analytics: Analytics,
    val mealPlanViewPagerAdapterFactory: MealPlanViewPagerAdapterFactory,
    val appBarAppearanceAdjuster: AppBarWithTabsAppearanceAdjuster,
    unitFormatter: UnitFormatter
) : BaseFragment(R.layout.f_meal_plan) {
    /**
     * Tab shown now, starting at the meal plan. It is read by openCalendar, onResume and
     * onPageSelected, so it must match the chip the user last chose.
     */
    var currentTab = ContentType.MealPlan

    /**
     * Scoped to the activity, so other screens in the same activity share this instance. The other
     * three view models belong to this fragment alone.
     */
    val mealPlanViewModel by activityViewModels<MealPlanViewModel>()
    internal val shoppingListViewModel by viewModels<ShoppingListViewModel>()
    val favoritesViewModel by viewModels<FavoritesViewModel>()
    internal val recipesViewModel by viewModels<MyRecipeViewModel>()
    val binding by viewBinding(FMealPlanBinding::bind)

    /**
     * Both fields hold objects tied to the current view. onDestroyView clears them so they do not
     * outlive it.
     */
    var mealPlanPagerAdapter: MealPlanViewPagerAdapter? = null
    var stubBinding: ButtonToolbarBinding? = null
    val shoppingListController = ShoppingListController(unitFormatter)
    lateinit var favoritesController: FavoritesController
    val myRecipeController = MyRecipeController()

    /**
     * Jobs for the tabs' work. The three cancel helpers overlap: swapJob is stopped by both
     * cancelMainJobs and cancelSwapJobs, and only cancelTabJobs reaches dateJob and daysJob.
     */
    var shoppingListJob: Job? = null
    var mealPlanJob: Job? = null
    var swapJob: Job? = null
    var favoritesJob: Job? = null
    var recipesJob: Job? = null
    var dateJob: Job? = null
    var daysJob: Job? = null
    var settingsJob: Job? = null

    /**
     * Opens the calendar dialog and then records where it was opened from. The when covers all
     * four tab types with no else branch, so a new ContentType needs its own source value here.
     */
    fun openCalendar(calendarInfo: CalendarInfo) {
        navigateTo(CalendarDialogAction(calendarInfo), null)
        val source = when (currentTab) {
            ContentType.MealPlan -> Event.SourceValue.MealPlan
            ContentType.ShoppingList -> Event.SourceValue.ShoppingList
            ContentType.Favorites -> Event.SourceValue.Favorites
            ContentType.MyRecipes -> Event.SourceValue.MyRecipes
        }
        analytics.track(Event.CalendarOpened, mapOf("source" to source))
    }

    fun cancelMainJobs() {
        settingsJob?.cancel()
        mealPlanJob?.cancel()
        swapJob?.cancel()
    }

    /**
     * Stops only the date and days jobs, and only those still active. Jobs that are null or
     * already finished are left alone.
     */
    fun cancelTabJobs() {
        dateJob?.let {
            if (it.isActive)
                it.cancel()
        }
        daysJob?.let {
            if (it.isActive)
                it.cancel()
        }
    }

    fun cancelSwapJobs() {
        shoppingListJob?.cancel()
        favoritesJob?.cancel()
        recipesJob?.cancel()
        swapJob?.cancel()
    }

    /**
     * Only the top inset is applied, as top padding on the root. Side and bottom insets are
     * ignored.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
    }

    /**
     * The controller needs the activity, which is not available when the constructor runs. That is
     * why it is lateinit and set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoritesController = FavoritesController(requireActivity())
    }

    /**
     * The fragment can outlive its view. These objects point into the old view hierarchy, so they
     * are released before super finishes tearing the view down.
     */
    override fun onDestroyView() {
        stubBinding = null
        binding.recyclerView.adapter = null
        mealPlanPagerAdapter = null
        super.onDestroyView()
    }

    /**
     * The date range is refreshed first, then only the visible tab reloads its data.
     */
    override fun onResume() {
        super.onResume()

        mealPlanViewModel.currentDateRange()

        when (currentTab) {
            ContentType.MealPlan -> mealPlanViewModel.reloadMealPlan()
            ContentType.ShoppingList -> shoppingListViewModel.onMealPlanUpdated()
            ContentType.Favorites -> favoritesViewModel.updateFavorites()
            ContentType.MyRecipes -> recipesViewModel.updateMyRecipeScreen()
        }
        // The calendar dialog's result listener is registered again on every resume, under the key
        // from the companion object.
        setNavigationResultListener(R.id.mealPlanFragment, CALENDAR_DIALOG_RESULT_KEY, ScreenQueryFunction(this, 1)::invoke)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holding the enter transition until doOnPreDraw below means it starts only once the first
        // frame has been laid out.
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)

        // The app bar adjuster observes the view lifecycle, so it follows this view and not the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(appBarAppearanceAdjuster)
        appBarAppearanceAdjuster.initialize(
            binding.appbarlayout,
            viewLifecycleOwner.lifecycleScope,
            MixedActionFunction(this, 3)::invoke
        )

        // Emissions that arrive while the fragment is not added are dropped. The when then picks
        // one of three destinations for each access state.
        mealPlanViewModel.accessStateReadOnly
            .filter { isAdded }
            .onEach { destination ->
                when (destination) {
                    AccessType.MealPlan -> {
                        binding.viewPager.pageSelections()
                            .onEach(ViewPagerPageSelector(this))
                            .launchIn(viewLifecycle)

                        // Each shopping list action is routed back to this fragment, except
                        // ingredient check toggles, which go straight to the shopping list view
                        // model.
                        shoppingListController.retryClickListener = ThrowingDispatchFunction(this, 3)::invoke
                        shoppingListController.shareClickListener = ActionDispatcher(this, 1)::invoke
                        shoppingListController.infoClickListener = InfoClickAction(this, 2)::invoke
                        shoppingListController.onIngredientCheckedListener = IngredientToggleHandler(shoppingListViewModel)
                        shoppingListController.onIngredientClickListener = IngredientClickHandler(this)
                        shoppingListController.onMealPlanUpdateListener = MealPlanUpdateAction(this)
                        shoppingListController.onSelectStartDateClicked = MealPlanRefHandler(this, 0)
                        // The built shopping list text goes out through the system's share sheet.
                        shoppingListViewModel.shareFlow
                            .onEach { startActivity(android.content.Intent.createChooser(android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, it.text), it.title)) }
                            .launchIn(viewLifecycle)

                        favoritesController.favoriteClickListener = FavoriteMealClickHandler(this)
                        favoritesController.mealPlanUpdateListener = DateActionDispatcher(this, 3)::invoke

                        myRecipeController.customRecipeClickListener = CustomRecipeClickHandler(this)

                        val binding = binding
                        binding.daysContainer.setDebouncedClickListener(DaysClickAction(this))
                        binding.nextDayView.setOnClickListener(DispatchingClickListener(this, 1))
                        binding.previousDayView.setOnClickListener(ClickDispatcher(this, 1))

                        // A pending deep link opens the matching tab or screen once and is then consumed. The tab's own
                        // action is run, not its click: the chips' debounced listener drops a click this soon after
                        // the view is created.
                        val deepLink = deepLinkManager.getPending()
                        // A pending link of any other intention type gets no handling here and is
                        // not passed to setLast.
                        if (deepLink != null) {
                            if (deepLink is ObjectIntentionSix) {
                                ActionLambda(4, this, java.util.AbstractMap.SimpleEntry(binding.mealPlanChip, ContentType.MealPlan))(binding.mealPlanChip)
                                deepLinkManager.setLast(deepLink)
                            } else if (deepLink is ObjectIntentionEight) {
                                ActionLambda(4, this, java.util.AbstractMap.SimpleEntry(binding.shoppingListChip, ContentType.ShoppingList))(binding.shoppingListChip)
                                deepLinkManager.setLast(deepLink)
                            } else if (deepLink is WidgetActionIntention) {
                                analytics.track(
                                    WidgetPressedEvent,
                                    mapOf(
                                        "size" to deepLink.widgetSize,
                                        "action" to deepLink.action,
                                        "widgetName" to "mealPlan"
                                    )
                                )
                                val courseId = deepLink.courseCalculationId
                                // Only the actions "open" and "swap" navigate, both for today's
                                // date. Any other widget action is still tracked and marked as
                                // last.
                                if (deepLink.action == "open") {
                                    val date = LocalDate.now().wrap()
                                    val contentType = RecipeContentType.RecipeTab(
                                        deepLink.courseId,
                                        courseId,
                                        date,
                                        RecipeControlsSettings.enabledSettings,
                                        "",
                                        deepLink.alteTor,
                                        Event.SourceValue.MealPlan
                                    )
                                    navigateTo(ActionMealPlanToRecipeActivity(contentType), null)
                                } else if (deepLink.action == "swap") {
                                    val date = LocalDate.now().wrap()
                                    navigateTo(
                                        ActionMealPlanToSwapSelectDish(deepLink.alteTor, date, courseId),
                                        null
                                    )
                                }
                                deepLinkManager.setLast(deepLink)
                            }
                        }

                        val viewModel = mealPlanViewModel
                        // The view state, selected date, feature and loading flows are delivered
                        // only while the view is at least STARTED.
                        viewModel.viewState
                            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                            .onEach(MealPlanViewStateCollector(viewModel, this))
                            .launchIn(viewLifecycle)
                        viewModel.selectedDate
                            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                            .onEach(SelectedDateCollector(viewModel, this))
                            .launchIn(viewLifecycle)
                        // The survey, error and meal plan page flows wait for RESUMED. A survey or
                        // snackbar is shown only to a screen in the foreground.
                        viewModel.trackingState
                            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                            .onEach(::showSurvey)
                            .launchIn(viewLifecycle)
                        viewModel.featureState
                            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                            .onEach(MealPlanFeatureCollector(this))
                            .launchIn(viewLifecycle)
                        viewModel.loadingState
                            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                            .onEach(CalendarInfoCollector(this))
                            .launchIn(viewLifecycle)
                        viewModel.errorState
                            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                            .onEach(SnackbarMessageCollector(this))
                            .launchIn(viewLifecycle)
                        // Context events are collected without a lifecycle gate, for as long as
                        // the view's lifecycle scope is alive.
                        viewModel.contextEvents
                            .onEach(ContextAwaitCoroutine(this))
                            .launchIn(viewLifecycle)
                        viewModel.mealPlanState
                            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                            .onEach(MealPlanPagesCollector(this))
                            .launchIn(viewLifecycle)

                        this.binding.filterButton.setOnClickListener(FilterClickListener(this, 2))
                    }

                    AccessType.Billing -> {
                        // Meal plan access is locked, so the screen routes to the locked-content
                        // destination and wires nothing above.
                        findNavController().navigate(ActionMealPlanToLockedContent(LockedContent.MealPlan))
                    }

                    // An unresolved state only logs an error. The screen stays as it is and no
                    // collectors are started.
                    AccessType.Unresolved -> Timber.e("Destination is unresolved")
                }
            }
            .launchIn(viewLifecycle)

        val binding = binding
        binding.viewStub.setOnInflateListener(MealPlanInflateListener(this))
        // Each chip is paired with its tab type. The chip and type pair goes to the click action
        // in the same shape the deep link code above builds by hand.
        val tabs = mapOf(
            binding.mealPlanChip to ContentType.MealPlan,
            binding.shoppingListChip to ContentType.ShoppingList,
            binding.favoritesChip to ContentType.Favorites,
            binding.myRecipesChip to ContentType.MyRecipes,
        )
        for (entry in tabs.entries) {
            entry.key.setDebouncedClickListener(ActionLambda(4, this, entry)::invoke)
        }

        // The settings button uses the debounced listener too, like the chips.
        binding.mealPlanSettingsButton.setDebouncedClickListener(DispatchingLambda(this, 2)::invoke)

        view.doOnPreDraw { startPostponedEnterTransition() }

        // Swapped-dish results require a non-null value. A null result throws at the !! before the
        // callback runs.
        setNavigationResultListener(
            R.id.mealPlanFragment,
            "com.veltelio.uniwell.swap.dish.preview.fragment.swapped",
            { result -> TaskSwitchCallback(this, 5).invoke(result!!) }
        )
        // Results under "close_dialog" go to a separate handler from the calendar and swap
        // results.
        setNavigationResultListener(R.id.mealPlanFragment, "close_dialog", ScreenActionFunction(this, 2)::invoke)
    }

    /** Starts the survey that the meal plan's tracking sent (ActionRunner kind 1 hands it to SurveyMonkey). */
    private fun showSurvey(survey: SurveyModel) {
        ActionRunner(1, this, survey).invoke()
    }

    /** Opens the start date picker at the given date; the picked day goes to onMealPlanStartDateChanged. */
    fun selectStartDateClicked(date: LocalDate) {
        val picker = date.createDatePicker(true)
        picker.addOnPositiveButtonClickListener(ConfirmListener(UiActionLambda(this, 6)))
        picker.show(childFragmentManager, picker.toString())
    }

    /**
     * The day-shift event is tracked before any checks, so it is recorded even when nothing moves.
     * There is no pager adapter yet until the pages exist. An index outside mealPlanDays leaves
     * the pager on its current page at either end.
     */
    fun shiftDay(forward: Boolean) {
        mealPlanViewModel.analytics.track(
            Event.MealPlanDayShifted,
            mapOf("source" to Event.SourceValue.MealPlan)
        )
        val mealPlanPager = binding.viewPager
        val pagerAdapter = mealPlanPagerAdapter ?: return
        val index = if (forward) mealPlanPager.currentItem - 1 else mealPlanPager.currentItem + 1
        if (index in pagerAdapter.mealPlanDays.indices)
            mealPlanPager.currentItem = index
    }

    /**
     * Reports the shopping list period the user picked. chosenDate is the shortcut name when a
     * shortcut was used, otherwise the inclusive day count. A start and end on the same day give
     * 1, and an end three days after the start gives 4.
     */
    fun trackDateSelection(
        source: Event.SourceValue,
        startDate: LocalDate,
        endDate: LocalDate,
        shortcut: CalendarShortcut?
    ) {
        val chosenDate: Any = if (shortcut != null) {
            when (shortcut) {
                CalendarShortcut.TODAY -> "shortcutToday"
                CalendarShortcut.THREE_DAYS -> "shortcut3days"
                CalendarShortcut.WEEK -> "shortcutWeek"
                CalendarShortcut.TWO_WEEKS -> "shortcut2weeks"
            }
        } else {
            ChronoUnit.DAYS.between(startDate, endDate) + 1L
        }
        // Day of week counted from Sunday = 1
        val dayOfWeek = startDate.dayOfWeek
        // For example, Wednesday has ISO value 3 and becomes "4", and Saturday, value 6, becomes
        // "7". The string is parsed back to an Int for the event, with 0 as the fallback.
        val dayNumber = when (dayOfWeek) {
            DayOfWeek.SUNDAY -> "1"
            else -> (dayOfWeek.value + 1).toString()
        }
        analytics.track(
            Event.ShoppingListDateChosen,
            mapOf(
                "source" to source,
                "chosenDate" to chosenDate,
                "shoppingListDayofWeek" to (dayNumber.toIntOrNull() ?: 0),
                "daysFromToday" to startDate.daysUntil()
            )
        )
    }

    /**
     * Page changes count only on the meal plan tab. When the range lookup gives null, nothing
     * loads and the title stays.
     */
    fun onPageSelected(position: Int) {
        if (currentTab != ContentType.MealPlan) return
        val range = mealPlanViewModel.dayRanges[position]
        if (range != null) {
            mealPlanViewModel.loadPeriod(range.startDate, range.endDate, false)
            val pagerAdapter = mealPlanPagerAdapter
            if (pagerAdapter != null) {
                // The arrows follow the pager bounds. With five pages, position 0 shows only the
                // next arrow, position 4 only the previous arrow, and 1 to 3 show both.
                updateDateTitle(
                    range.startDate,
                    range.endDate,
                    position > 0,
                    position < pagerAdapter.mealPlanDays.size - 1
                )
            }
        }
    }

    /**
     * Changes to the days container are animated. A single day gets a relative label when it is
     * today, tomorrow or yesterday. Any other single day shows weekday, month and day, and a range
     * joins two short dates with " - ".
     */
    fun updateDateTitle(startDate: LocalDate, endDate: LocalDate, hasPrevious: Boolean, hasNext: Boolean) {
        val binding = binding
        TransitionManager.beginDelayedTransition(binding.daysContainer, AutoTransition())
        val title = if (startDate == endDate) {
            val context = requireContext()
            val today = LocalDate.now()
            when {
                today == startDate ->
                    context.getString(R.string.meal_plan_start_today) + ", " + startDate.format(DateTimeFormatter.ofPattern("MMM dd"))

                today.plusDays(1L) == startDate ->
                    context.getString(R.string.meal_plan_start_tomorrow) + ", " + startDate.format(DateTimeFormatter.ofPattern("MMM dd"))

                today.minusDays(1L) == startDate ->
                    context.getString(R.string.meal_plan_start_yesterday) + ", " + startDate.format(DateTimeFormatter.ofPattern("MMM dd"))

                else -> startDate.format(DateTimeFormatter.ofPattern("EEE, MMM dd"))
            }
        } else {
            formatDate(startDate) + " - " + formatDate(endDate)
        }
        binding.calendarTextView.text = title
        binding.previousDayView.setVisible(hasPrevious)
        binding.nextDayView.setVisible(hasNext)
    }

    /**
     * DateTimeFormatter.ofPattern takes the default locale when it is made. Caching by
     * Locale.getDefault() keeps each formatter with the locale it was built for, and a locale
     * change adds a new entry.
     */
    fun formatDate(date: LocalDate): String {
        val context = requireContext()
        val formatter = FormatCache.formatterCache.getOrPut(Locale.getDefault()) {
            DateTimeFormatter.ofPattern("EEE dd")
        }
        return date.formatDate(context, formatter = formatter)
    }

    companion object {
        /**
         * Key the calendar dialog result listener is registered under in onResume.
         */
        private const val CALENDAR_DIALOG_RESULT_KEY = "calendar_dialog_result_key"
    }
}
