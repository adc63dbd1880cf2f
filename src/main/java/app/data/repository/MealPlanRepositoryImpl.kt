/*
 * Connects a remote source with a local store for meal plans, custom recipes, favorites, swap
 * choices and meal timings, and maps their models to domain types. Many write calls go to the
 * remote source first and then store what it returns, so the local store changes only once the
 * remote call has returned. Methods returning flows read the local store and convert on each
 * emission. One-shot reads convert stored rows once. The private helpers toSwapQuariRixGroups and
 * toDayPlans serve both the flow and the one-shot paths, and amounts are built with
 * unitSystemManager::createAmount.
 */
package app.data.repository

import app.model5.UnitResult
import app.data.local.mapper.CustomRecipeDetailsMapper
import app.data.mapper.MealNameMapper
import app.data.local.mapper.FavoriteQuariRixDetailsMapper
import app.data.mapper.CourseSummaryMapper
import app.mapper3.DateRangeMapper
import app.data.local.mapper.toAlteTorGroup
import app.data.local.mapper.date
import app.data.local.mapper.toQuariRix
import app.data.local.mapper.toQuariRixDetails
import app.data.local.mapper.toQuariRixSummary
import app.data.local.mapper.toShoppingListItem
import app.compound.DayCompoundBuilder
import app.meal.model.MealWithLabels
import app.mapper3.CourseFeedbackMapper
import app.mapper3.RecipeChangeIngredientMapper
import app.mapper3.MealDetailsMapper
import app.mapper3.RecipeChangeIngredientListMapper
import app.mapper3.SwapMealCoursesMapper
import app.mapper3.SwapSearchListMapper
import app.mapper3.SwapSearchPopularRequestMapper
import app.mealplan6.MealPlanLocalDataSource
import app.data.mealplan.FeedbackRemoteSource
import app.datetime.toLocalDate2
import app.domain.customrecipe.CreatedCustomRecipe
import app.model2.MealLabel
import app.domain.meal.MealTiming
import data.api.services.MealPlanApi
import app.model2.OptionalFields
import app.meal.SwapSearchItem
import app.meal.CustomRecipeMeal
import app.meal.FavoriteMeal
import app.meal.DayMealPlan
import app.model5.QuariRix
import app.meal.SwapMealGroupsWithFavorite
import app.domain.repository.MealPlanRepository
import network.ApiResponse
import app.network.errors.ApiErrorResponseMapper
import app.profile.ProfileManager
import units.UnitSystemManager
import com.veltelio.uniwell.data.api.models.feedback.CourseFeedbackApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealTimingApiModel
import customrecipe.CustomRecipeIngredientModel
import customrecipe.CustomRecipePreparationStepModel
import schedule.repository.ScheduleRepository
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One object serves MealPlanRepository, ScheduleRepository and MealPlanApi, so every caller of
 * these interfaces shares the same sources and mappers.
 */
class MealPlanRepositoryImpl(
    internal val remoteDataSource: FeedbackRemoteSource,
    internal val localDataSource: MealPlanLocalDataSource,
    private val recipeChangeIngredientMapper: RecipeChangeIngredientMapper,
    private val favoriteQuariRixDetailsMapper: FavoriteQuariRixDetailsMapper,
    private val customRecipeDetailsMapper: CustomRecipeDetailsMapper,
    private val swapSearchPopularRequestMapper: SwapSearchPopularRequestMapper,
    private val swapGroupMapper: SwapMealCoursesMapper,
    private val swapSearchPageMapper: SwapSearchListMapper,
    private val searchIngredientPageMapper: RecipeChangeIngredientListMapper,
    private val recipeDetailsApiMapper: MealDetailsMapper,
    private val profileManager: ProfileManager,
    private val courseFeedbackApiMapper: CourseFeedbackMapper,
    private val networkResponseApiErrorMapper: ApiErrorResponseMapper,
    internal val favoriteQuariRixMapper: CourseSummaryMapper,
    internal val customRecipeQuariRixMapper: MealNameMapper,
    internal val unitSystemManager: UnitSystemManager
) : MealPlanRepository, ScheduleRepository, MealPlanApi {
    /**
     * Only the remote setting changes; nothing is written locally.
     */
    override suspend fun updateNotifications(favorite: Boolean) {
        remoteDataSource.updateNotificationSetting(favorite)
    }
    override suspend fun uploadAttachment(text: String, restrictions: OptionalFields) {
        // Arguments are positional, so the seven fields of restrictions must stay in the
        // constructor's parameter order.
        val request = CourseFeedbackApiModel(
            restrictions.number,
            restrictions.enabled,
            restrictions.text,
            restrictions.visible,
            restrictions.subtitle,
            restrictions.selected,
            restrictions.tag
        )
        remoteDataSource.saveCourseFeedback(text, request)

        // The local quantity is updated only after the remote save returns and only when number is
        // set; toInt narrows it to an Int.
        val number = restrictions.number
        if (number != null) {
            localDataSource.updateQuariRixQuantity(text, number.toInt())
        }
    }

    suspend fun updateCustomRecipeTemperature(
        customRecipeId: String,
        favorite: Boolean
    ) {
        // The remote call comes first, so if it throws, the local favorite flag keeps its old
        // value.
        remoteDataSource.updateFavorite(customRecipeId, favorite)
        localDataSource.updateRecipeFavorite(customRecipeId, favorite)
    }

    suspend fun finishCustomRecipe(id: String) {
        // The local store receives exactly the details the remote call returns.
        val detailsResponse = remoteDataSource.finishCustomRecipe(id)
        localDataSource.insertRecipeDetails(detailsResponse)
    }

    override suspend fun save(items: List<*>) {
        // Each element is cast to LocalDate before the remote call, so a list holding any other
        // type throws ClassCastException and nothing is sent.
        localDataSource.insertIngredients(remoteDataSource.saveFavoriteList(items.map { it as LocalDate }))
    }

    override suspend fun refresh(list: ArrayList<*>, date: Boolean) {
        // Local only; the remote source is not told.
        localDataSource.updateMealCourses(list, date)
    }

    /**
     * Goes only to the remote source; no local data is touched.
     */
    suspend fun migrateTo(profileId: String, profileHeight: Int) {
        remoteDataSource.updateCourseQuantity(profileId, profileHeight)
    }

    override suspend fun swapByDays(
        quariRixId: String,
        mealId: String,
        days: List<LocalDate>
    ) {
        // Remote only; the local plan is not updated here.
        remoteDataSource.uploadPhotos(quariRixId, mealId, days)
    }

    override suspend fun fetchAllSwapWithGroups(courseCalculationId: String) {
        // This calls a two-argument fetchAllSwapWithGroups, not this member. coroutineScope
        // returns only once every coroutine started inside it has finished.
        coroutineScope { fetchAllSwapWithGroups(this@MealPlanRepositoryImpl, courseCalculationId) }
    }

    /**
     * The range is inclusive at both ends, and filtering runs in memory on every emission; if
     * startDate is after endDate, every emission is an empty list.
     */
    override fun observeEntries(
        startDate: LocalDate,
        endDate: LocalDate
    ) = localDataSource.observeIngredients()
        .map { items -> items.filter { it.date in startDate..endDate } }
        .map { items -> items.map { it.toShoppingListItem(unitSystemManager::createAmount) } }

    override suspend fun syncItems(dates: List<LocalDate>): Boolean {
        val planOverviewApiModel = remoteDataSource.syncItems(dates)
        val profile = profileManager.getProfile()
        // The plan is saved even when it has no days, under an empty profile id when there is no
        // profile.
        localDataSource.saveMealPlan(planOverviewApiModel, profile?.id ?: "")
        // The result is true only when days is non-null and non-empty: days = [] is stored, but
        // the call returns false.
        val isEmpty = planOverviewApiModel.days.isNullOrEmpty()
        return !isEmpty
    }

    override suspend fun fetchTrackerForDate(startDate: LocalDate): UnitResult {
        val response = remoteDataSource.deleteFeedback(startDate)
        // Any non-success response becomes Failed, and the local store is left as it was.
        if (response !is ApiResponse.Success<*>) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        // On success the stored courses are cleared before the status for startDate is updated.
        // Any exception from the refetch below propagates instead of producing a result.
        localDataSource.deleteMealCourses()
        localDataSource.updateMealPlanStatus(startDate)
        // The eating groups are fetched again: storing them replaces the old ones in one transaction, so the
        // profile's settings never name a group that is gone.
        fetchEatingGroups()
        return UnitResult.Success
    }

    override suspend fun fetchDashboard() {
        val viewMenuResponse = remoteDataSource.syncDashboard()
        // Only the response's items are stored.
        localDataSource.insertMealEntries(viewMenuResponse.items)
    }

    override fun observeFavoriteQuariRixDetail(favoriteId: String) =
        localDataSource.observeMealPlan(favoriteId)
            .map { favoriteQuariRixDetailsMapper.map(it) }

    /**
     * Returns null when no details are stored for courseId.
     */
    suspend fun getQuariRixDetails(courseId: String) =
        localDataSource.getQuariRixDetails(courseId)
            ?.toQuariRixDetails(unitSystemManager::createAmount)

    override suspend fun createCustomRecipe(
        name: String,
        description: String,
        imageUrl: String,
        ingredients: ArrayList<CustomRecipeIngredientModel>,
        steps: ArrayList<CustomRecipePreparationStepModel>
    ): CreatedCustomRecipe {
        val customRecipeDetails = remoteDataSource.createCustomRecipe(
            name, description, imageUrl, ingredients, steps
        )
        localDataSource.insertCustomRecipe(customRecipeDetails)
        // Counted after the insert, so the count includes the new recipe when the insert added a
        // row.
        val customRecipesCount = localDataSource.getCustomRecipes().size
        return CreatedCustomRecipe(
            customRecipeDetails.id,
            name,
            customRecipeDetails.customRecipeId,
            customRecipesCount
        )
    }

    override suspend fun fetchProgress(customRecipeId: String) {
        // The returned details are stored through the same insertCustomRecipe path that
        // createCustomRecipe uses.
        val customRecipeDetails = remoteDataSource.loadAnotherMeal(customRecipeId)
        localDataSource.insertCustomRecipe(customRecipeDetails)
    }

    /**
     * A new DateRangeMapper is made once per emission and reused for every recipe in it.
     */
    override fun getNutritionGoals() =
        localDataSource.observeCustomRecipes()
            .map { recipes -> recipes.map(DateRangeMapper()::map) }

    override fun getFoodDetails(customRecipeId: String) =
        localDataSource.observeMealById(customRecipeId)
            .map { customRecipeDetailsMapper.map(it) }

    /**
     * The remote search result is mapped straight through; nothing is stored.
     */
    override suspend fun swapMeal(quariRixId: String) =
        swapSearchPopularRequestMapper.map(remoteDataSource.searchRecipes(quariRixId))

    override fun getSyncStatus() =
        localDataSource.observeRecipes()
            .map { groups ->
                groups.map {
                    // The mapped list is copied into a new ArrayList for each group on each
                    // emission.
                    CustomRecipeMeal(it.entity.id, it.entity.name, it.entity.trackerType, ArrayList(customRecipeQuariRixMapper.mapList(it.customRecipeList)))
                }
            }

    /**
     * Same conversion as fetchFavorites, but kept live by observing favorites.
     */
    override fun getWorkoutPlan() =
        localDataSource.observeFavorites()
            .map { items -> items.map { it.toAlteTorGroup() } }

    /**
     * Every emission also reads the swap groups from the local store again inside
     * toSwapQuariRixGroups.
     */
    override fun observeCourseSwap(courseCalculationId: String) =
        localDataSource.observeNutrients(courseCalculationId)
            .map { courses -> toSwapQuariRixGroups(courseCalculationId, courses) }

    override fun getUserPreferences() =
        localDataSource.observeMealDetails()
            .map { groups ->
                groups.map {
                    // Mirrors getSyncStatus, but for favorite groups and their favoriteCourses.
                    FavoriteMeal(it.entity.id, it.entity.name, it.entity.trackerType, ArrayList(favoriteQuariRixMapper.mapList(it.favoriteCourses)))
                }
            }

    /**
     * Emits null while no entry is stored for courseId.
     */
    override fun getMealDetails(courseId: String) =
        localDataSource.observeMealPlanStatus(courseId)
            .map { it?.toQuariRixDetails(unitSystemManager::createAmount) }

    /**
     * Live counterpart of fetchDailyRecords; both build days with toDayPlans.
     */
    override fun getHistoryRange(
        fromDate: LocalDate,
        toDate: LocalDate
    ) = localDataSource.observeMealPlanForRange(fromDate, toDate)
        .map { days -> toDayPlans(days) }

    override suspend fun fetchCourseSwap(courseCalculationId: String): SwapMealGroupsWithFavorite {
        // One-shot counterpart of observeCourseSwap, built by the same helper.
        val swapMealCourses = localDataSource.getSwapMealCourses(courseCalculationId)
        return toSwapQuariRixGroups(courseCalculationId, swapMealCourses)
    }

    /**
     * Remote paging only; the page is mapped and nothing is cached.
     */
    override suspend fun fetchRecipesPage(
        courseCalculationId: String,
        query: String,
        pageNumber: Int,
        pageSize: Int
    ) =
        remoteDataSource.search(courseCalculationId, query, pageNumber, pageSize)
            .let { itemsApiModel ->
                swapSearchPageMapper.map(itemsApiModel)
            }

    /**
     * Same pattern as fetchRecipesPage, with the ingredient page mapper.
     */
    override suspend fun searchRecipes(
        ingredientId: String,
        query: String,
        page: Int,
        size: Int
    ) =
        remoteDataSource.refreshRecipes(ingredientId, query, page, size)
            .let { searchRecipePage ->
                searchIngredientPageMapper.map(
                    searchRecipePage
                )
            }

    /** The stored course (a plan day's dish) with this id; it must be stored. */
    suspend fun fetchMealsForDay(courseId: String): QuariRix =
        requireNotNull(localDataSource.getCourse(courseId)).toQuariRix()

    /**
     * Returns the conversion of whatever the local deleteCustomRecipe call yields for this id.
     */
    suspend fun loadPantry(customRecipeId: String): QuariRix {
        val savedIngredientEntities = localDataSource.deleteCustomRecipe(customRecipeId)
        val courseSummaries = savedIngredientEntities.toQuariRix()
        return courseSummaries

    }

    /**
     * Reads the stored groups once, with the same conversion as getWorkoutPlan.
     */
    override suspend fun fetchFavorites() =
        localDataSource.getAlteTorGroups().map { it.toAlteTorGroup() }

    suspend fun syncMeal(mealId: String) {
        // coroutineScope suspends until the launched finishCustomRecipe completes, and a failure
        // in it is rethrown here.
        coroutineScope {
            launch { finishCustomRecipe(mealId) }
        }
    }

    override suspend fun fetchPantry() {
        // Only the response's items are stored.
        val customRecipesResponse = remoteDataSource.getCustomRecipes()
        localDataSource.insertCustomRecipes(customRecipesResponse.items)
    }

    override suspend fun fetchFavoriteQuariRixDetail(favoriteId: String) {
        // The details go straight from the remote call into the local store.
        val details = remoteDataSource.getFavoriteQuariRixDetails(favoriteId)
        localDataSource.insertFavoriteQuariRixDetails(details)
    }

    /** The eating groups to choose from (the meals-per-day screen) are the ones syncMeals stores. */
    override suspend fun fetchEatingGroups() = syncMeals()

    suspend fun syncMeals() {
        // Stores the meals exactly as returned; this is the storage step behind fetchEatingGroups.
        val meals = remoteDataSource.getMeals()
        localDataSource.insertMeals(meals)
    }

    override suspend fun fetchUserSummary(): List<MealTiming> {
        val mealTimings = remoteDataSource.getMealTimings()
        // Snacks are numbered in the order they appear; unknown types are skipped
        var snackCount = 0
        // snackCount lives outside the lambda, so it counts across the whole list, not per item.
        return mealTimings.map { model ->
            val alteTor = when (model.alteTor) {
                MealTimingApiModel.AlteTor.BREAKFAST -> MealTiming.AlteTor.BREAKFAST
                MealTimingApiModel.AlteTor.LUNCH -> MealTiming.AlteTor.LUNCH
                MealTimingApiModel.AlteTor.DINNER -> MealTiming.AlteTor.DINNER
                // For types [SNACK, LUNCH, SNACK, SNACK] the result is FIRST_SNACK, LUNCH,
                // SECOND_SNACK, SECOND_SNACK, because every snack after the first maps to
                // SECOND_SNACK.
                MealTimingApiModel.AlteTor.SNACK ->
                    if (++snackCount == 1) MealTiming.AlteTor.FIRST_SNACK else MealTiming.AlteTor.SECOND_SNACK
                // return@map leaves only this element's lambda; filterNotNull then removes the
                // null.
                MealTimingApiModel.AlteTor.UNKNOWN -> return@map null
            }
            // LocalTime.parse expects ISO text such as 08:30, and a malformed time throws
            // DateTimeParseException, which fails the whole call.
            MealTiming(
                model.reminderId,
                model.title,
                model.isEnabled,
                LocalTime.parse(model.time),
                alteTor
            )
        }.filterNotNull()
    }

    /**
     * Reads the range once and shares toDayPlans with getHistoryRange.
     */
    override suspend fun fetchDailyRecords(fromDate: LocalDate, toDate: LocalDate): List<DayMealPlan> =
        toDayPlans(localDataSource.getDaysWithMeals(fromDate, toDate))

    /**
     * Only recipeSwapIngredientList is kept from the response, each entry mapped on its own.
     */
    override suspend fun getRecipeChangeIngredients(recipeId: String) =
        remoteDataSource.getRecipeChangeIngredients(recipeId)
            .recipeSwapIngredientList
            .map { recipeChangeIngredientMapper.map(it) }

    /**
     * Stored meals are read once and converted to summaries.
     */
    override suspend fun fetchWeightHistory() =
        localDataSource.getMeals().map { it.toQuariRixSummary() }

    /**
     * The remote details are mapped and returned without being stored.
     */
    override suspend fun renameItem(currentDishCalculationId: String, courseId: String) =
        recipeDetailsApiMapper.map(remoteDataSource.getRecipeDetails(currentDishCalculationId, courseId))

    /**
     * courses are turned into swap items, and the stored swap groups for courseCalculationId are
     * attached.
     */
    private suspend fun toSwapQuariRixGroups(
        courseCalculationId: String,
        courses: List<MealWithLabels>
    ): SwapMealGroupsWithFavorite {
        // Read on every call, so the groups reflect the local store at the time of each emission.
        val swapGroups = localDataSource.getSwapGroups(courseCalculationId)
        val mealGroups = swapGroupMapper.map(swapGroups)
        val favoriteMealCourses = arrayListOf<SwapSearchItem>()
        val standardMealCourses = arrayListOf<SwapSearchItem>()

        courses.forEach { courseWithLabels ->
            val course = courseWithLabels.entity
            // Each stored label is copied into a MealLabel with only its id and title.
            val labels = courseWithLabels.mealLabelList.map { label -> MealLabel(label.id, label.title) }
            val swapQuariRix = SwapSearchItem(
                course.id,
                course.name,
                course.cookingTime,
                ArrayList(labels),
                course.imageUrl
            )

            // Favorites are not removed from the standard list. A favorite course appears in both
            // lists, as the same SwapQuariRix instance.
            if (course.isFavorite) {
                favoriteMealCourses.add(swapQuariRix)
            }
            standardMealCourses.add(swapQuariRix)
        }

        // Both lists keep the order of courses, and the favorite list is a subsequence of the
        // standard list.
        return SwapMealGroupsWithFavorite(
            favoriteMealCourses,
            standardMealCourses,
            ArrayList(mealGroups)
        )
    }

    /**
     * An empty input returns emptyList() through takeIf and the elvis operator. Each day's meals
     * follow the relation index, and relations whose mealId matches no eating type are dropped.
     * For example, relations (1, B), (0, A) and (2, X) with types A and B give meals [A, B].
     */
    internal fun toDayPlans(
        list: List<DayCompoundBuilder>
    ) = list
        .takeIf { it.isNotEmpty() }
        ?.map { entity ->
            // 先建立所有的餐别
            val meals = entity
                .weightGoals.orEmpty()
                .sortedBy { it.index }
                .mapNotNull { relation ->
                    entity
                        .eatingTypes.orEmpty()
                        .find { it.id == relation.mealId }
                }

            // associate keeps iteration order, so map values stay in index order. If two meals
            // share an id, the later pair wins but the key keeps its first position.
            val mealsWithCourses = meals
                .associate { meal ->
                    meal.id to Pair(meal.toQuariRixSummary(), ArrayList<QuariRix>())
                }
            // Courses whose mealId is not among this day's meals are dropped.
            entity
                .mealCourses.orEmpty()
                .forEach { course ->
                    mealsWithCourses[course.mealId]?.second?.add(course.toQuariRix())
                }

            // Each summary is mutated in place to hold its course list, then returned as the day's
            // meal.
            val courses = mealsWithCourses
                .values
                .map { (meal, composites) ->
                    meal.mealCourses = composites
                    meal
                }
            // Every day must have a dayEntity; a null one throws NullPointerException and fails
            // the whole list.
            return@map DayMealPlan(
                date = entity.dayEntity!!.date.toLocalDate2,
                meals = courses
            )
        } ?: emptyList()


}
