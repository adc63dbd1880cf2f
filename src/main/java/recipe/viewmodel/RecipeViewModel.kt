/*
 * Drives the recipe details screen. loadDetails(contentType) chooses where the data comes from: a
 * meal-plan course, a favorite, a custom recipe or a shopping-list recipe. It maps each emitted
 * QuariRixDetails into a RecipeDetailsUiModel and publishes a CourseDetailsState.Default through
 * viewState. Almost every user action reads the last published state from recipeDetails, so those
 * handlers return silently until the first emission arrives. Results go out as one-shot values on
 * receiveAsFlow channels that the screen collects to show messages, open sheets and navigate.
 * loadDetails(contentType) must run before any handler that reads the lateinit currentContentType
 * or alteTor.
 */
package recipe.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.IngredientTappedEvent
import app.analytics.events2.RecipeEditButtonPressedEvent
import app.analytics.events2.Screen
import app.analytics.source.AnalyticsSource
import app.base.UiText
import app.error.ErrorMessageWithAction
import app.ui2.LoadResult
import app.mapscore.MapScoreUseCase
import app.mealplan.custom.CustomRecipeDetailFlowUseCase
import app.mealplan.custom.FetchCustomRecipeDetailUseCase
import app.meal.QuariRixDetails
import app.model2.OptionalFields
import app.recipe.model.CourseDetailsState
import app.recipe.model.RecipeAnalyticData
import com.veltelio.uniwell.presentation.recipe.models.RecipeConfirmAlertData
import app.recipe.model.RecipeControlsSettings
import app.recipe.model.RecipeDetailsUiModel
import app.recipe.model.PanelState
import app.recipe.model.QuariRixArgs
import app.recipe.model.AmountPortion
import app.recipe.model.IngredientAction
import app.course.model.DishSelection
import app.course.model.CourseKey
import com.veltelio.uniwell.presentation.calendar.models.CalendarResultModel
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import feature.factory.SubscribeProductAccessUseCase.ProductAccessParams
import app.recipe.ui.NavigationFunction
import app.model5.Ingredient
import app.recipe.model.RecipeEditScreenData
import app.recipe.model.RecipeIngredientOptionsDialogData
import app.analytics.events2.CookingModeStartButtonPressedEvent
import navigation.args.wrap
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import app.util.createEventFlow
import app.usecases.mealplan.GetMealPlanConfigUseCase
import app.usecases.mealplan.GetMealPlanStatusUseCase
import app.domain.trackers.AddToFavoritesUseCase
import app.domain.trackers.FetchTrackedFoodUseCase
import app.domain.trackers.TrackMealPlanCourseUseCase
import app.usecase.mealplan.ChangePortionUseCase
import app.usecase.mealplan.FetchRecipeDetailUseCase
import app.usecase.mealplan.GetCourseUseCase
import app.usecase.mealplan.IncrementRecipeScreenShowCounterUseCase
import app.usecase.mealplan.SendCourseFeedbackUseCase
import app.mealplan.swap.SwapByDaysUseCase
import app.rating.IsFirstTrackAnimationUseCase
import app.rating.IsNeedToShowRateDishesUseCase
import featuresatisfaction.IsNeedToShowMealPlanSatisfactionDialogUseCase
import app.survey.usecase.IncrementRecipeShownUseCase
import analytics.Analytics
import survey.SurveyManager
import mealplan.favorites.usecase.FetchFavoriteQuariRixDetailUseCase
import mealplan.favorites.usecase.ObserveFavoriteQuariRixDetailUseCase
import units.UnitSystemManager
import guidance2.DefaultGuidanceHelper
import guidance2.FavoriteQuariRixGuidanceHelper
import feature.factory.SubscribeProductAccessUseCase
import logging.Logger
import logging.ErrorLogger
import app.analytics6.AppsFlyerSetup
import kotlinx.coroutines.Job
import recipe.actions.RecipeAction.UpdateFavoriteRecipeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource

/**
 * Screen state is kept in two StateFlows: viewState holds the content and uiState holds the bottom
 * panel. Everything else leaves through the event channels below, and receiveAsFlow hands each
 * sent value to a single collector.
 */
class RecipeViewModel(
    private val context: Context,
    internal val fetchRecipeDetailUseCase: FetchRecipeDetailUseCase,
    private val subscribeCourseDetailsUseCase: GetCourseUseCase,
    private val sendCourseFeedbackUseCase: SendCourseFeedbackUseCase,
    internal val trackMealPlanCourseUseCase: TrackMealPlanCourseUseCase,
    internal val surveyManager: SurveyManager,
    internal val analytics: Analytics,
    internal val fetchTrackedFoodUseCase: FetchTrackedFoodUseCase,
    private val profileManager: AppsFlyerSetup,
    internal val incrementRecipeShownUseCase: IncrementRecipeShownUseCase,
    private val isNeedToShowMealPlanSatisfactionDialogUseCase: IsNeedToShowMealPlanSatisfactionDialogUseCase,
    private val isNeedToShowRateDishesUseCase: IsNeedToShowRateDishesUseCase,
    internal val isFirstTrackAnimationUseCase: IsFirstTrackAnimationUseCase,
    internal val addToFavoritesUseCase: AddToFavoritesUseCase,
    private val recipeGuidanceHelper: DefaultGuidanceHelper,
    internal val mapScoreUseCase: MapScoreUseCase,
    internal val fetchFavoriteQuariRixDetailUseCase: FetchFavoriteQuariRixDetailUseCase,
    internal val fetchCustomRecipeDetailUseCase: FetchCustomRecipeDetailUseCase,
    private val subscribeFavoriteQuariRixDetailsUseCase: ObserveFavoriteQuariRixDetailUseCase,
    private val subscribeCustomRecipeDetailsUseCase: CustomRecipeDetailFlowUseCase,
    private val favoriteQuariRixGuidanceHelper: FavoriteQuariRixGuidanceHelper,
    internal val unitSystemManager: UnitSystemManager,
    private val getMealPlanUseCase: GetMealPlanStatusUseCase,
    private val swapByDaysUseCase: SwapByDaysUseCase,
    private val getMealsUseCase: GetMealPlanConfigUseCase,
    internal val changePortionUseCase: ChangePortionUseCase,
    internal val incrementRecipeScreenShowCounter: IncrementRecipeScreenShowCounterUseCase,
    internal val subscribeProductAccessUseCase: SubscribeProductAccessUseCase
) : ViewModel() {
    // Starts as Hidden and becomes Default with the first loaded details. Only updateDetails
    // writes it.
    private val _viewState = MutableStateFlow<CourseDetailsState>(CourseDetailsState.Hidden)
    val viewState = _viewState.asStateFlow()

    // Plan courses (RecipeTab, TrackDialog) use TrackedPanel with their controls. Favorites,
    // custom recipes and shopping-list recipes use CollapsedPanel.
    private val _uiState = MutableStateFlow<PanelState>(PanelState.HiddenPanel)
    val uiState = _uiState.asStateFlow()

    // Carries the UiText messages of this screen: tracking success, feedback thanks, favorite
    // swapped, and refusal to log a future meal.
    internal val messageEvents = createEventFlow<Any>()
    val messageFlow = messageEvents.receiveAsFlow()

    private val _navigate = createEventFlow<Any>()
    val navigationFlow = _navigate.receiveAsFlow()

    private val _error = createEventFlow<Boolean>()
    val errorFlow = _error.receiveAsFlow()

    // Carries the course id and name for the rate-dishes sheet. It is sent from
    // onRateDishesJobFinished (when the use case says it is due) and from onGiveFeedBackClicked.
    private val _toast = createEventFlow<DishSelection>()
    val toastFlow = _toast.receiveAsFlow()

    // Sent only when a course has just become tracked. The CourseKey pairs the course id with the
    // first-track-animation flag.
    internal val dialogEvents = createEventFlow<CourseKey>()
    val dialogFlow = dialogEvents.receiveAsFlow()

    // Sends a single Unit when a shopping-list recipe is opened and the satisfaction dialog is
    // due. It is exposed as mealPlanFeatureFlow.
    private val _shoppingList = createEventFlow<Unit>()
    val mealPlanFeatureFlow = _shoppingList.receiveAsFlow()

    // A null value at the start of every course load clears any earlier error. An
    // ErrorMessageWithAction carries the action the retry button repeats: onReloadCourse, or the
    // failed favorite swap.
    private val _reload = createEventFlow<ErrorMessageWithAction?>()
    val reloadEvent = _reload.receiveAsFlow()

    // Opens the recipe editor. It is sent by the edit button, by an edit-button confirm alert, by
    // an ingredient deletion (with its RecipeEditIngredientData) and by a returned portion.
    internal val trackEvents = createEventFlow<RecipeEditScreenData>()
    val trackFlow = trackEvents.receiveAsFlow()

    // Opens the ingredient swap screen. It is sent only from onConfirmAlertClosed for
    // SwapIngredient.
    internal val swapEvents = createEventFlow<RecipeSwapScreenData>()
    val swapFlow = swapEvents.receiveAsFlow()

    // Opens the ingredient portion screen. It is sent only for EditIngredient in
    // onConfirmAlertClosed.
    internal val ratingEvents = createEventFlow<RecipePortionScreenData>()
    val ratingFlow = ratingEvents.receiveAsFlow()

    // Opens the confirm alert for an ingredient option or the edit button. It is sent only by
    // onAlertSelected.
    private val _favorite = createEventFlow<RecipeConfirmAlertData>()
    val favoriteFlow = _favorite.receiveAsFlow()

    // Opens the ingredient options sheet with the ingredient's id and name.
    private val _custom = createEventFlow<RecipeIngredientOptionsDialogData>()
    val customFlow = _custom.receiveAsFlow()

    // Opens the calendar in which a favorite's plan days are chosen.
    private val _portion = createEventFlow<CalendarInfo>()
    val portionFlow = _portion.receiveAsFlow()

    // Carries the recipe-opened analytics data. trackScreenView sends it at most once per view
    // model.
    private val _alert = createEventFlow<RecipeAnalyticData>()
    val alertFlow = _alert.receiveAsFlow()

    private val _share = createEventFlow<CourseDetailsState.Default>()
    val shareFlow = _share.receiveAsFlow()

    // Opens cooking mode. It is sent only by onStartCookingClicked.
    internal val deleteEvents = createEventFlow<QuariRixArgs>()
    val deleteFlow = deleteEvents.receiveAsFlow()

    private val _add = createEventFlow<Any>()
    val addFlow = _add.receiveAsFlow()

    private val _refresh = createEventFlow<Unit>()
    val refreshFlow = _refresh.receiveAsFlow()

    // Asks the screen to load the current content again (after dishes were swapped).
    private val _reloadRequests = createEventFlow<Unit>()
    val reloadFlow = _reloadRequests.receiveAsFlow()

    // Course id and eating type of the dish to swap; the screen opens the dish selection.
    private val _swapDish = createEventFlow<Pair<String, AlteTor>>()
    val swapDishFlow = _swapDish.receiveAsFlow()

    // Set by loadDetails(contentType); every other method that reads it requires initContent to have been
    // called first.
    lateinit var currentContentType: RecipeContentType
    // The last published content state, null until the first details arrive. Handlers read it
    // instead of viewState. updateDetails keeps the two in step.
    internal var recipeDetails: CourseDetailsState.Default? = null
    // Cancelled before each new subscription. This keeps a single details source writing the state
    // when the content changes or is reloaded.
    private var detailsJob: Job? = null // observes course details
    private var hasDiaryJob: Job? = null

    // Set by every branch of loadDetails(contentType).
    internal lateinit var alteTor: AlteTor
    // Set only for RecipeTab, TrackDialog and ShoppingListRecipe. Handlers that read it first
    // require a non-null courseCalculationId, which only those three content types produce.
    internal lateinit var selectedDate: LocalDate

    // compareAndSet flips it from true to false once, so trackScreenView reports at most once per
    // instance.
    private val isFirstTimeTrackFoodEvent = AtomicBoolean(true)

    // Set by the screen once its course-details event has been sent.
    val trackingSentFlag = AtomicBoolean(false)

    // The current portion, starting at 1. Every load passes it as portionSize, so reloaded or
    // re-emitted details keep the portion the user chose.
    private var selectedIndex = 1

    // Fire-and-forget: the call runs in viewModelScope and its result is not kept.
    fun setupSource(source: AnalyticsSource) {
        viewModelScope.launch {
            mapScoreUseCase(MapScoreUseCase.ScoreParams(source))
        }
    }

    // Each branch sets the meal type (and, for plan content, the date), sets the panel state, then
    // starts a details subscription whose emissions end in onLoadedDetails.
    fun loadDetails(contentType: RecipeContentType) {
        this.currentContentType = contentType

        when (contentType) {
            is RecipeContentType.RecipeTab -> {
                Logger.v("RecipeViewModel - loadDetails - Recipe")
                alteTor = contentType.alteTor
                selectedDate = contentType.date.value
                // Both fetches run one after the other in a single coroutine, independently of the
                // subscription started below.
                viewModelScope.launch {
                    fetchRecipeDetailUseCase(FetchRecipeDetailUseCase.FetchRecipeDetailParams(contentType.courseId))
                    // The plan slot's own details too: this screen (tracking marks the slot, not the dish), cooking mode and its ingredients list read them under the slot's id.
                    fetchRecipeDetailUseCase(FetchRecipeDetailUseCase.FetchRecipeDetailParams(contentType.courseCalculationId))
                }
                // A non-blank successMsg shows the tracking-success text with that string as its
                // argument and marks the plan slot as tracked.
                if (contentType.successMsg.isNotBlank()) {
                    messageEvents.trySend(UiText.Resource(R.string.meal_plan_tracking_success, listOf(contentType.successMsg)))
                    viewModelScope.launch {
                        trackMealPlanCourseUseCase(TrackMealPlanCourseUseCase.TrackMealPlanCourseParams(contentType.courseCalculationId, true))
                    }
                }
                // The panel is set before any details arrive, so the controls show while content
                // is still loading.
                _uiState.value = PanelState.TrackedPanel(contentType.controlsSettings)
                // The subscription follows the plan slot (courseCalculationId), but the state is
                // labelled with the dish id (courseId). Rating, alerts and favorites therefore act
                // on the dish, while portions, tracking and cooking use the slot.
                loadDetails(contentId = contentType.courseCalculationId) {
                    onLoadedDetails(mapRecipeDetails(it), contentType.courseId, "", contentType.controlsSettings, selectedIndex)
                }
            }

            is RecipeContentType.TrackDialog -> {
                Logger.v("RecipeViewModel - loadDetails - RecommendationRecipe")
                alteTor = contentType.alteTor
                selectedDate = contentType.date.value
                // Opening through the track dialog marks the slot as tracked at once, with no
                // success message.
                viewModelScope.launch {
                    trackMealPlanCourseUseCase(TrackMealPlanCourseUseCase.TrackMealPlanCourseParams(contentType.courseCalculationId, true))
                }
                val controls = RecipeControlsSettings.disabledSettings
                _uiState.value = PanelState.TrackedPanel(controls)
                // Here the slot id is used both for the subscription and as the state's courseId,
                // and all controls are disabled.
                loadDetails(contentId = contentType.courseCalculationId) {
                    onLoadedDetails(mapRecipeDetails(it), contentType.courseCalculationId, "", RecipeControlsSettings.disabledSettings, selectedIndex)
                }
            }

            is RecipeContentType.FavoriteTab -> {
                Logger.v("RecipeViewModel - loadDetails - Favorite")
                alteTor = contentType.alteTor
                _uiState.value = PanelState.CollapsedPanel
                // Stops the previous subscription so that a former content type cannot overwrite
                // the new state.
                detailsJob?.cancel()
                val flow = subscribeFavoriteQuariRixDetailsUseCase(ObserveFavoriteQuariRixDetailUseCase.ObserveFavoriteQuariRixDetailParams(contentType.favoriteId))
                detailsJob = flow
                    .onEach { onLoadedDetails(mapRecipeDetails(it), contentType.favoriteId, "", RecipeControlsSettings.disabledSettings, selectedIndex) }
                    .catch { showNoInternetError(it) }
                    .launchIn(viewModelScope)
                viewModelScope.launch { fetchFavoriteQuariRixDetailUseCase(FetchFavoriteQuariRixDetailUseCase.FetchFavoriteQuariRixDetailParams(contentType.favoriteId)) }
            }

            is RecipeContentType.CustomRecipeTab -> {
                Logger.v("RecipeViewModel - loadDetails - CustomRecipe")
                alteTor = contentType.alteTor
                _uiState.value = PanelState.CollapsedPanel
                detailsJob?.cancel()
                val flow = subscribeCustomRecipeDetailsUseCase(CustomRecipeDetailFlowUseCase.Params(contentType.customRecipeId))
                detailsJob = flow
                    .onEach { onLoadedDetails(mapRecipeDetails(it), contentType.customRecipeId, "", RecipeControlsSettings.disabledSettings, selectedIndex) }
                    .catch { showNoInternetError(it) }
                    .launchIn(viewModelScope)
                // The fetch runs apart from the observer. Its failure is not routed to
                // showNoInternetError.
                viewModelScope.launch { fetchCustomRecipeDetailUseCase(FetchCustomRecipeDetailUseCase.Params(contentType.customRecipeId)) }
            }

            is RecipeContentType.ShoppingListRecipe -> {
                Logger.v("RecipeViewModel - loadDetails - ShoppingListRecipe")
                alteTor = contentType.alteTor
                selectedDate = contentType.date.value
                // The meal plan satisfaction survey opens over a recipe reached from the shopping list.
                viewModelScope.launch { if (isNeedToShowMealPlanSatisfactionDialogUseCase()) _shoppingList.trySend(Unit) }
                _uiState.value = PanelState.CollapsedPanel
                // The subscription uses courseId, yet the state's courseCalculationId still comes
                // from the content type. Portion and tracking actions therefore address the slot.
                loadDetails(contentId = contentType.courseId) {
                    onLoadedDetails(mapRecipeDetails(it), contentType.courseId, "", RecipeControlsSettings.disabledSettings, selectedIndex)
                }
            }
        }
    }

    // Clears any shown error and counts the screen show for users with Consultations access. It
    // then replaces the running subscription with one for contentId. Null emissions are skipped,
    // so the last state stays on screen.
    internal fun loadDetails(contentId: String, onLoadedDetails: (QuariRixDetails) -> Unit) {
        _reload.trySend(null)
        viewModelScope.launch {
            // first() takes a single access value and stops collecting. Any value other than true
            // skips the counter.
            if (subscribeProductAccessUseCase(ProductAccessParams(availability.Entitlement.AccessType.Consultations)).first() == true) incrementRecipeScreenShowCounter()
        }
        detailsJob?.cancel()

        detailsJob = subscribeCourseDetailsUseCase(GetCourseUseCase.GetCourseParams(contentId))
            .onEach { details -> details?.let(onLoadedDetails) }
            .catch { showNoInternetError(it) }
            .launchIn(viewModelScope)
    }

    // Builds the published state inside a coroutine. It carries isAskForFeedback and
    // isNeedShowMessage over from the previous state, so a re-emission does not close the feedback
    // prompt or hide the info message.
    private fun onLoadedDetails(
        details: RecipeDetailsUiModel,
        courseId: String,
        shoppingListInfo: String,
        controls: RecipeControlsSettings,
        portionSize: Int
    ) {
        viewModelScope.launch {
            // Stores the portion that is being shown, so the serving buttons step from it.
            selectedIndex = portionSize

            val isAskForFeedback = recipeDetails?.isAskForFeedback ?: false
            // Favorite and custom recipes are always editable. Other content is read-only when its
            // date is today or earlier, so only future days can be changed. `selectedDate` is read only in
            // the else branch, because the favorite and custom branches of initContent never set
            // it.
            val isReadonly = when (currentContentType) {
                is RecipeContentType.FavoriteTab, is RecipeContentType.CustomRecipeTab -> false
                else -> !selectedDate.isAfter(LocalDate.now())
            }

            // Null for favorites and custom recipes. That makes cooking, editing, portion changes,
            // ingredient actions and tracking return early for them.
            val courseCalculationId = when (val type = currentContentType) {
                is RecipeContentType.RecipeTab -> type.courseCalculationId
                is RecipeContentType.ShoppingListRecipe -> type.courseCalculationId
                is RecipeContentType.TrackDialog -> type.courseCalculationId
                else -> null
            }

            // Example for isLogAvailable: a RecipeTab dated yesterday or today gives isReadonly
            // true and so true; one dated tomorrow gives false. A favorite is always false because
            // courseCalculationId is null.
            val state = CourseDetailsState.Default(
                recipeDetails = details,
                courseId = courseId,
                courseCalculationId = courseCalculationId,
                controlsSettings = controls,
                isAskForFeedback = isAskForFeedback,
                portionSize = portionSize,
                isNeedShowMessage = recipeDetails?.isNeedShowMessage ?: false,
                titleEssentialIngredients = UiText.Resource(R.string.recipe_essentials_title),
                titleToTasteIngredients = UiText.Resource(R.string.recipe_taste_title),
                // Past and today's meals can be logged; future days are only planned.
                isLogAvailable = courseCalculationId != null && isReadonly,
            )
            updateDetails(state)
            recipeDetails = state
        }
    }

    // The retry action of load errors. For RecipeTab it only sets the tracked panel again, for
    // FavoriteTab it requests the favorite detail again, and for other types it does nothing.
    fun onReloadCourse() {
        when (val type = currentContentType) {
            is RecipeContentType.RecipeTab -> {
                val controls = type.controlsSettings
                viewModelScope.launch {
                    _uiState.value = PanelState.TrackedPanel(controls)
                }
            }

            is RecipeContentType.FavoriteTab -> {
                // The type is checked again inside the coroutine, so the fetch runs only if
                // currentContentType is still a favorite when the coroutine starts.
                viewModelScope.launch {
                    (currentContentType as? RecipeContentType.FavoriteTab)?.let { fetchFavoriteQuariRixDetailUseCase(FetchFavoriteQuariRixDetailUseCase.FetchFavoriteQuariRixDetailParams(it.favoriteId)) }
                }
            }

            else -> {}
        }
    }

    // Logs the failure and offers a retry of the course loading
    internal fun showNoInternetError(error: Throwable) {
        // Every error passed here is reported as NoInternet, whatever its cause, with
        // onReloadCourse as the retry.
        ErrorLogger.log(error)
        _reload.trySend(ErrorMessageWithAction(LoadResult.NoInternet, ::onReloadCourse))
        analytics.trackEvent(ErrorShownOnScreen(ErrorType.NoInternet, Screen.Recipe))
    }

    // Ignored until details are loaded, and when the rating equals the one already stored. The
    // analytics event is logged before the request, so it is logged even if sending fails.
    fun onRatingSet(rating: Int) {
        val state = recipeDetails ?: return
        if (state.recipeDetails.userRating == rating) return // already set rating

        analytics.logEvent(Event.RatingChangedEvent, mapOf(
                "source" to Event.SourceValue.Recipe,
                "rating" to rating,
                "mealID" to state.courseId
            ))

        viewModelScope.launch {
            runCatching {
                sendCourseFeedbackUseCase(SendCourseFeedbackUseCase.SendCourseFeedbackParams(state.courseId, OptionalFields(rating)))
            }.onSuccess {
                // A rating of 5 only shows the thanks message. Any other value, for example 3,
                // reopens the feedback prompt by setting isAskForFeedback on the state captured at
                // call time.
                if (rating == 5) {
                    messageEvents.trySend(UiText.Resource(R.string.recipe_screen_feedback_sent))
                } else {
                    updateDetails(state.copy(isAskForFeedback = true))
                }
            }.onFailure { error ->
                showNoInternetError(error)
            }
        }
    }

    // Works only while a favorite is shown. Each failure offers a retry that repeats the same call
    // with the same days.
    fun performFavoriteMealSwap(mealId: String, selectedDays: List<LocalDate>) {
        val contentType = currentContentType as? RecipeContentType.FavoriteTab ?: return
        viewModelScope.launch {
            val result = try {
                swapByDaysUseCase(SwapByDaysUseCase.Params(contentType.favoriteId, mealId, selectedDays))
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess {
                val name = recipeDetails?.recipeDetails?.name
                // Without a loaded name, the message is formatted with an empty string.
                messageEvents.trySend(UiText.Resource(R.string.recipe_favorite_swapped, listOf(name ?: "")))
            }.onFailure { error ->
                ErrorLogger.log(error)
                _reload.trySend(ErrorMessageWithAction(LoadResult.NoInternet) { performFavoriteMealSwap(mealId, selectedDays) })
                analytics.trackEvent(ErrorShownOnScreen(ErrorType.NoInternet, Screen.Recipe))
            }
        }
    }

    // Needs loaded details for the meal id. The tap is always logged, the edit-button event only
    // for RecipeSource.EditButton, and then the confirm alert opens.
    fun onAlertSelected(type: RecipeAlertType, source: RecipeSource, ingredientId: String) {
        val mealId = recipeDetails?.courseId ?: return
        analytics.logEvent(IngredientTappedEvent, mapOf("mealID" to mealId,
                "ingredientID" to ingredientId,
                "option" to type.analyticName,
                "source" to "recipe"))
        if (source == RecipeSource.EditButton) {
            analytics.logEvent(RecipeEditButtonPressedEvent,
                mapOf("mealID" to mealId))
        }
        _favorite.trySend(RecipeConfirmAlertData(type = type, courseId = mealId, source = source, ingredientId = ingredientId))
    }

    fun trackScreenView(source: Event.SourceValue) {
        // The flag is used up even when recipeDetails is still null. In that case neither the
        // event nor the counter is sent later.
        if (isFirstTimeTrackFoodEvent.compareAndSet(true, false)) {
            recipeDetails?.let { state ->
                if (source == Event.SourceValue.Favorites) {
                    // The favorite-opened event is logged only for the Favorites source, in
                    // addition to the screen-opened data.
                    analytics.logEvent(Event.FavoriteRecipeOpened, mapOf("source" to Event.SourceValue.Favorites))
                }

                val eventData = RecipeAnalyticData(
                    event = Event.RecipeScreenOpened,
                    source = source,
                    quariRixId = state.courseId,
                    alteTor = alteTor,
                )
                _alert.trySend(eventData)
            }
            // Counts the shown recipe by courseId for the survey logic, in its own coroutine.
            recipeDetails?.let { state ->
                viewModelScope.launch { incrementRecipeShownUseCase(IncrementRecipeShownUseCase.Request(state.courseId)) }
            }
        }
    }

    // Opens the options sheet of the tapped ingredient.
    fun onIngredientClicked(ingredient: Ingredient) {
        _custom.trySend(RecipeIngredientOptionsDialogData(ingredient.ingredientId, ingredient.name))
    }

    // Closes the feedback prompt (the recipe controller's "no feedback" button).
    fun onNoFeedBackClicked() = NavigationFunction(
        0, this, RecipeViewModel::class.java, "onNoFeedBackClicked", "onNoFeedBackClicked()V", 0, 0
    ).invoke()

    // Opens cooking mode for the loaded course; nothing happens until details with a course
    // calculation id are present.
    fun onStartCookingClicked(contentType: RecipeContentType) {
        val details = recipeDetails ?: return
        val courseCalculationId = details.courseCalculationId ?: return
        analytics.log(CookingModeStartButtonPressedEvent)
        // The meal type comes from the passed content type. selectedDate is set here because a
        // non-null courseCalculationId exists only for plan content.
        deleteEvents.trySend(
            QuariRixArgs(
                courseId = details.courseId,
                courseCalculationId = courseCalculationId,
                alteTor = contentType.alteTor,
                date = selectedDate.wrap(),
            ),
        )
    }

    // Opens the recipe editor for the loaded course; nothing happens until details with a course
    // calculation id are present.
    fun onEditRecipeClicked(contentType: RecipeContentType) {
        val details = recipeDetails ?: return
        val courseCalculationId = details.courseCalculationId ?: return
        trackEvents.trySend(
            RecipeEditScreenData(
                courseCalculationId = courseCalculationId,
                alteTor = contentType.alteTor,
                date = selectedDate.wrap(),
                editIngredientData = null,
            ),
        )
    }

    // The serving buttons step the portion by one; it never goes below the first portion.
    fun onServingIncreased() = changePortion(selectedIndex + 1)

    // Stops at 1. For example, 3 goes to 2, while 1 stays 1. Increasing has no upper bound.
    fun onServingDecreased() {
        if (selectedIndex > 1) changePortion(selectedIndex - 1)
    }

    // Shows the new portion at once and stores it for the course calculation; the course
    // subscription then delivers the recalculated details.
    private fun changePortion(portion: Int) {
        // Without a course calculation id (favorites and custom recipes) the portion does not
        // change at all, and selectedIndex is left as it was.
        val state = recipeDetails ?: return
        val courseCalculationId = state.courseCalculationId ?: return
        selectedIndex = portion
        // The new portion is shown before the request finishes. A failing request offers the
        // reload retry and does not change the portion back.
        updateDetails(state.copy(portionSize = portion))
        viewModelScope.launch {
            runCatching {
                changePortionUseCase(ChangePortionUseCase.ChangePortionParams(courseCalculationId, portion))
            }.onFailure { error ->
                showNoInternetError(error)
            }
        }
    }

    // The ingredient options sheet closed with a chosen action for one ingredient.
    fun onOptionsDialogClosed(bundle: Bundle, contentType: RecipeContentType, details: CourseDetailsState.Default?) {
        // A missing or mismatched type ends the call. A missing ingredient id becomes an empty
        // string. The contentType and details parameters are not read.
        val type = bundle.getSerializable("com.veltelio.uniwell.recipe.options.dialog.type") as? RecipeAlertType ?: return
        onAlertSelected(type, RecipeSource.Ingredient, bundle.getString("com.veltelio.uniwell.recipe.options.dialog.ingredient.id").orEmpty())
    }

    // The confirm alert closed: the edit button opens the editor; an ingredient action opens the
    // portion, swap or edit screen for that ingredient. Without loaded details nothing is sent.
    fun onConfirmAlertClosed(bundle: Bundle, contentType: RecipeContentType) {
        val type = bundle.getSerializable("com.veltelio.uniwell.recipe.confirm.alert.type") as? RecipeAlertType ?: return
        val source = bundle.getSerializable("com.veltelio.uniwell.recipe.confirm.alert.source") as? RecipeSource ?: return
        // The id defaults to an empty string. The edit-button path does not need it, and an empty
        // id matches no ingredient below.
        val id = bundle.getString("com.veltelio.uniwell.recipe.confirm.ingredient.id", "")
        // All guards run before anything is sent, so a closed alert does nothing on favorites, on
        // custom recipes or before loading.
        val details = recipeDetails ?: return
        val courseCalculationId = details.courseCalculationId ?: return
        if (source == RecipeSource.EditButton) {
            trackEvents.trySend(RecipeEditScreenData(courseCalculationId, contentType.alteTor, selectedDate.wrap(), null))
            return
        }
        val recipe = details.recipeDetails
        // Searches the essential ingredients first, then the to-taste ones, and takes the first id
        // match. An unknown id sends nothing.
        val ingredient = (recipe.essentialsIngredients + recipe.tasteIngredients).firstOrNull { it.ingredientId == id } ?: return
        val amount = ingredient.amount
        // The main portion always has factor 1.0. The extra portion's factor is amount per extra
        // amount; for example, an amount value of 200 with an extra amount value of 2 gives 100.0.
        val portion = AmountPortion(amount.unit, 1.0f, ingredient.caloriesPerAmount())
        val extraPortion = ingredient.extraAmount?.let { AmountPortion(it.unit, amount.value / it.value, ingredient.caloriesPerExtraAmount()) }
        val unitSystem = unitSystemManager.unitSystem
        // EditIngredient opens the portion screen, SwapIngredient opens the swap screen, and
        // DeleteIngredient opens the editor with a Delete action for that ingredient.
        when (type) {
            RecipeAlertType.EditIngredient -> ratingEvents.trySend(
                RecipePortionScreenData(
                    courseCalculationId, recipe.customRecipeId, IngredientAction.Edit(id), amount.unit, amount.value,
                    portion, extraPortion, ingredient.name, ingredient.ingredientId, ingredient.calories,
                    ingredient.imageUrl, unitSystem, RECIPE_DESTINATION_ID,
                ),
            )
            RecipeAlertType.SwapIngredient -> swapEvents.trySend(
                RecipeSwapScreenData(
                    details.courseId, courseCalculationId, recipe.customRecipeId, id, ingredient.calories,
                    amount.value, RECIPE_DESTINATION_ID,
                ),
            )
            RecipeAlertType.DeleteIngredient -> trackEvents.trySend(
                RecipeEditScreenData(
                    courseCalculationId, contentType.alteTor, selectedDate.wrap(),
                    RecipeEditIngredientData(
                        IngredientAction.Delete(id), ingredient.name, ingredient.ingredientId, ingredient.imageUrl,
                        portion, extraPortion, amount.value, amount.unit, unitSystem,
                    ),
                ),
            )
        }
    }

    // The dish selection closed after a swap: the screen loads the (new) course again.
    fun onCoursesSwapped(bundle: Bundle) {
        // The bundle is not read. Every swap result triggers a reload request.
        _reloadRequests.trySend(Unit)
    }

    // The track animation closed: the rate-dishes sheet follows when it is due.
    fun onRateDishesJobFinished(bundle: Bundle) {
        // Needs loaded details. Whether the sheet is due is asked in a coroutine.
        val state = recipeDetails ?: return
        viewModelScope.launch {
            if (isNeedToShowRateDishesUseCase()) _toast.trySend(DishSelection(state.courseId, state.recipeDetails.name))
        }
    }

    // The rate-dishes sheet closed with the chosen rating (0 when none was sent).
    fun onDishesRated(bundle: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so 0 is dropped. A non-zero value goes
        // through onRatingSet, which also ignores an unchanged rating.
        bundle.getInt("com.veltelio.uniwell.key.value.rate.dishes").takeIf { it != 0 }?.let(::onRatingSet)
    }

    // The feedback prompt's positive button: the prompt closes and the rate-dishes sheet opens.
    fun onGiveFeedBackClicked() {
        val state = recipeDetails ?: return
        // The prompt is closed before the sheet request is sent.
        updateDetails(state.copy(isAskForFeedback = false))
        _toast.trySend(DishSelection(state.courseId, state.recipeDetails.name))
    }

    // An ingredient row's info icon shows or hides the ingredients info message.
    fun onInfoClicked() {
        val state = recipeDetails ?: return
        // Each click flips the flag. For example, false becomes true, which shows the message, and
        // the next click hides it again.
        updateDetails(state.copy(isNeedShowMessage = !state.isNeedShowMessage))
    }

    // The track button: a favorite is put on plan days picked in the calendar (from today on); a
    // custom recipe is on no plan day, so there is nothing to track; other content is tracked or
    // untracked (logging a future meal is refused).
    fun onRecipeConfirmClick(contentType: RecipeContentType, details: CourseDetailsState.Default?) {
        // The details passed in take precedence over recipeDetails. With neither available,
        // nothing happens.
        val state = details ?: recipeDetails ?: return
        if (contentType is RecipeContentType.FavoriteTab) {
            analytics.log(Event.AddToFavorites)
            // The calendar starts at today with no day preselected and allows several days. The
            // chosen days come back through onCalendarResult.
            _portion.trySend(
                CalendarInfo(
                    mealPlanStartDate = LocalDate.now(),
                    selectionType = CalendarSelectionType.MultipleDaysSelection(emptySet()),
                    mealPlanId = 0L,
                    isReadOnly = false,
                ),
            )
            return
        }
        if (contentType is RecipeContentType.CustomRecipeTab) return
        val courseCalculationId = state.courseCalculationId ?: return
        // Only later dates are refused. Today passes, because a date is not after itself.
        if (selectedDate.isAfter(LocalDate.now())) {
            messageEvents.trySend(UiText.Resource(R.string.error_cant_log_food))
            analytics.track(ErrorShownOnScreen(ErrorType.CantLogFutureMeals, Screen.Recipe))
            return
        }
        // Captured before the request, so the call toggles the state that was shown. A tracked
        // course is untracked, and an untracked one is tracked.
        val wasTracked = state.recipeDetails.isTracked
        viewModelScope.launch {
            runCatching {
                val result = trackMealPlanCourseUseCase(TrackMealPlanCourseUseCase.TrackMealPlanCourseParams(courseCalculationId, !wasTracked))
                // isLocked decides both the survey event and whether MealPlanTracked or
                // MealPlanNotTracked is logged.
                if (result.isLocked) surveyManager.trackEvent("mealPlanTrack")
                // Fetches the tracked food again for this meal type and date after the toggle. A
                // failure here also counts as failure of the whole action.
                fetchTrackedFoodUseCase(FetchTrackedFoodUseCase.Params(alteTor, selectedDate))
                result
            }.onSuccess { result ->
                analytics.track(
                    if (result.isLocked) Event.MealPlanTracked else Event.MealPlanNotTracked,
                    mapOf("module" to Event.Module.MealPlan, "source" to Event.SourceValue.Recipe, "mealID" to result.courseId, "date" to selectedDate.toString()),
                )
                // The track dialog opens only when the course was untracked before the call, that
                // is, when this call tracked it.
                if (!wasTracked) {
                    dialogEvents.trySend(CourseKey(state.courseId, isFirstTrackAnimationUseCase()))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                showNoInternetError(error)
            }
        }
    }

    // An addition that the screen hands back from addFlow goes the track button's way.
    fun addRecipeToDiary(details: Any) = onRecipeConfirmClick(currentContentType, details as? CourseDetailsState.Default)

    // The swap button opens the dish selection for this course's plan slot, as the plan's own swap does.
    fun onSwapActionClicked(contentType: RecipeContentType) {
        // Favorites and custom recipes have no slot id, so their own courseId is sent. A favorite
        // with id f1 sends f1 paired with the passed meal type.
        val state = recipeDetails ?: return
        _swapDish.trySend((state.courseCalculationId ?: state.courseId) to contentType.alteTor)
    }

    // The favorites button adds the recipe to favorites or removes it.
    fun onFavoriteActionClicked(contentType: RecipeContentType) {
        val state = recipeDetails ?: return
        viewModelScope.launch {
            // The continuation is given this view model and the launched coroutine's scope. The
            // request holds the course id and the currently shown recipe.
            FavoriteClickedContinuation(UpdateFavoriteRecipeRequest(state.courseId, state.recipeDetails), this@RecipeViewModel).invoke(this)
        }
    }

    // The title opens the ingredients options of the course's first ingredient, the details entry.
    fun onDetailsButtonClicked(contentType: RecipeContentType) {
        // Ingredients are taken in the order essentials, then to-taste. With both lists empty
        // nothing opens.
        val recipe = recipeDetails?.recipeDetails ?: return
        (recipe.essentialsIngredients + recipe.tasteIngredients).firstOrNull()?.let(::onIngredientClicked)
    }

    // The portion sheet returned the ingredient's new amount: the editor opens with it.
    fun onPortionSelected(portion: Any?) {
        // Any value other than RecipeEditIngredientData is ignored. The meal type is read from the
        // field, not from a parameter.
        val data = portion as? RecipeEditIngredientData ?: return
        val courseCalculationId = recipeDetails?.courseCalculationId ?: return
        trackEvents.trySend(RecipeEditScreenData(courseCalculationId, alteTor, selectedDate.wrap(), data))
    }

    // The editor saved the recipe and hands back its new content: that content is loaded.
    fun onEditRecipeConfirmed(recipe: Any?) {
        // Runs the full loadDetails for the returned content, which also replaces
        // currentContentType and the running subscription.
        val contentType = recipe as? RecipeContentType ?: return
        loadDetails(contentType)
    }

    // The calendar returned the days the favorite goes into.
    fun onCalendarResult(calendarResult: Any?, details: CourseDetailsState.Default?) {
        val result = calendarResult as? CalendarResultModel ?: return
        val contentType = currentContentType as? RecipeContentType.FavoriteTab ?: return
        // Multiple days are sorted, a single day becomes a list of at most one, and a range is
        // expanded day by day up to and including its end. A range from day d to d+2 gives d, d+1,
        // d+2; a reversed or null range gives no days.
        val days = when (val selection = result.selectionType) {
            is CalendarSelectionType.MultipleDaysSelection -> selection.days.sorted()
            is CalendarSelectionType.SingleDaySelection -> listOfNotNull(selection.day)
            is CalendarSelectionType.RangeDaysSelection -> selection.range?.let { (from, to) ->
                generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.toList()
            }.orEmpty()
        }
        // Nothing happens when no day was chosen.
        if (days.isNotEmpty()) performFavoriteMealSwap(contentType.mealId, days)
    }

    // The only writer of viewState. It also refreshes recipeDetails, so later handlers copy from
    // the state that is shown.
    internal fun updateDetails(state: CourseDetailsState.Default) {
        recipeDetails = state
        _viewState.value = state
    }

    // Preparation steps are reduced to their descriptions. The ingredient lists and nutrition
    // values are passed on as they are.
    private fun mapRecipeDetails(recipe: QuariRixDetails): RecipeDetailsUiModel {
        val preparationSteps = recipe.preparationSteps.map {
            it.description
        }
        return RecipeDetailsUiModel(
            name = recipe.name,
            imageUrl = recipe.image,
            customRecipeId = recipe.customRecipeId,
            isFavorite = recipe.isFavorite,
            isTracked = recipe.isTracked,
            userRating = recipe.userRating,
            eatingTime = recipe.eatingTime,
            cookingTime = recipe.cookingTime,
            calories = recipe.calories,
            proteins = recipe.proteins,
            carbs = recipe.carbs,
            fats = recipe.fats,
            preparationSteps = preparationSteps,
            essentialsIngredients = recipe.essentialsIngredients,
            tasteIngredients = recipe.tasteIngredients
        )
    }

    private companion object {
        // The recipe destination: the portion and swap screens hand their results back to it.
        const val RECIPE_DESTINATION_ID = R.id.recipe_fragment
    }
}
