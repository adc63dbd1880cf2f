/*
 * Writes the server's meal plan, favourites, custom recipes, swaps and shopping list into Room,
 * and reads them back as flows. Public writes wrap their work in database.withTransaction, and
 * several hand it to callable objects that receive this data source. The save helpers lower down
 * (saveAlteTor, mergeCourse, saveCategory, saveIngredients, savePreparationSteps, the swap savers)
 * open no transaction of their own, so they depend on the caller's transaction. Two reads build a
 * raw SQL join of meals with relation tables through createFlow and merge it with DAO flows,
 * grouping the linked items per meal.
 */
package app.mealplan6

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.withTransaction
import app.compound.DayCompoundBuilder
import app.mealplan.relations.MealPlanDayWithIngredients
import androidx.sqlite.SQLiteStatement
import app.database.CustomRecipeDao
import androidx.collection.ArrayMap
import app.database.FavoriteMealsDao
import app.database.FavoriteQuariRixDaoImpl
import app.ingredients.model.FavoriteMealsKey
import app.mealplan.model.MealDetails
import app.database.FavoriteMealsQueries
import app.database.IngredientQueries
import app.database.MealDao
import app.database.MealPlanDao
import app.database.MealPlanDao2
import app.database.PreparationStepDao
import app.database.ShoppingListDao
import app.database.dao.CategoryDao
import app.database.dao.SwapCourseDao
import app.database.dao.WorkoutDao
import app.ids.CourseMealGroupIds
import app.ids.CourseSwapCourseIds
import app.ids.DayMealIndex
import app.ids.MealSwapCourseGroupIds
import app.ids.SwapCourseMealLabelIds
import app.ingredients.model.CategoryModel
import app.ingredients.model.DayEntity
import app.ingredients.model.Ingredient
import app.ingredients.model.IngredientCheckedEntity
import app.ingredients.model.Meal
import app.ingredients.model.ProfileEntity
import app.ingredients.model.QuariRixNote
import app.mapper2.toFormattedString
import app.mapper2.toNullableAmountUnit
import app.mapper3.EatingGroupMapper
import app.mapper3.IngredientMapper
import app.meal.db.MealGroupEntity
import app.mealplan.model.CustomRecipeGroup
import app.mealplan.model.MealWithFavoriteCourses
import app.meal.ids.CourseEatingGroupRelation
import app.meal.ids.EatingGroupRelation
import app.mapper2.toAlteTorFromPlan
import app.meal.db.MealLabelEntity
import app.meal.db.SwapQuariRixEntity
import app.meal.ids.ExerciseRelation
import app.meal.ids.IngredientCategoryRelation
import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.EatingGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoritesGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.IngredientApiModel
import com.veltelio.uniwell.data.api.models.mealplan.IngredientListApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealOverviewApiModel
import com.veltelio.uniwell.data.api.models.mealplan.SwapMealGroupApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import quaririx.QuariRixUpsertData

/**
 * The meal plan's local store over the Room DAOs: plan days with their meals and courses, course
 * details, favourites, custom recipes, swaps and the shopping list. Each multi-table write runs in
 * one transaction.
 */
class MealPlanLocalDataSource(
    private val database: RoomDatabase,
    val quariRixDao: IngredientQueries,
    val favoriteMealsDao: FavoriteMealsDao,
    val mealDao: MealDao,
    val customRecipeDao: CustomRecipeDao,
    val ingredientsDao: FavoriteMealsQueries,
    val mealPlanDayDao: MealPlanDao2,
    val mealPlanDao: MealPlanDao,
    val shoppingListDao: ShoppingListDao,
    val swapCourseDao: SwapCourseDao,
    val categoryDao: CategoryDao,
    val relationDao: WorkoutDao,
    val preparationStepDao: PreparationStepDao,
    val eatingGroupEntityMapper: EatingGroupMapper,
) {

    /**
     * Each of these hands the write to a callable object built with this data source and invokes
     * it inside the transaction; its DAO calls commit or roll back together, and the call's result
     * is returned.
     */
    suspend fun updateQuariRixQuantity(courseId: String, rating: Int) =
        database.withTransaction { UpdateCourseRatingLambda(this, courseId, rating)() }

    suspend fun updateRecipeFavorite(id: String, isFavorite: Boolean) =
        database.withTransaction { MarkAsFavoriteLambda(this, id, isFavorite)() }

    suspend fun insertRecipeDetails(details: MealDetailsApiModel) =
        database.withTransaction { SaveRecipeDetailsLambda(this, details)() }

    suspend fun insertCustomRecipe(details: CustomRecipeDetailsApiModel) =
        database.withTransaction { SaveCustomRecipeDetailsLambda(this, details, details)() }

    suspend fun insertCustomRecipes(groups: List<CustomRecipeGroupApiModel>) =
        database.withTransaction { SaveCustomRecipeListLambda(this, groups)() }

    suspend fun insertMeals(groups: List<EatingGroupApiModel>) =
        database.withTransaction { SaveEatingGroupsLambda(this, groups)() }

    /** Clears the stored plan days and the plan row of the new start date. */
    suspend fun updateMealPlanStatus(startDate: LocalDate) =
        database.withTransaction { SaveStartMealPlanDateLambda(this, startDate)() }

    /**
     * The lambda takes its arguments in a different order from this method: id first, then groups,
     * courses and favorites.
     */
    suspend fun saveSwapsWithGroups(
        courses: List<SwapCourseApiModel>,
        favorites: List<SwapCourseApiModel>,
        groups: List<SwapMealGroupApiModel>,
        id: String,
    ) = database.withTransaction { SaveAllSwapWithGroupsLambda(this, id, groups, courses, favorites)() }

    /**
     * Unlike its neighbours, this runs as a single DAO call with no transaction around it.
     */
    suspend fun insertFavoriteQuariRixDetails(details: FavoriteQuariRixDetailsApiModel) =
        favoriteMealsDao.insertFavoriteQuariRixDetails(details)

    /** Favourite courses grouped by eating type: the groups' meals, the courses and their relations. */
    suspend fun insertMealEntries(groups: List<FavoritesGroupApiModel>) = database.withTransaction {
        // The existing favourite relations are cleared before the new ones are inserted, so a
        // group or course the server no longer sends stays unlinked.
        favoriteMealsDao.deleteAllFavoriteRelations()
        // The favourites' content group, which each group relation names (its foreign key).
        favoriteMealsDao.insertQuariRixRelation(FavoriteMealsKey())
        // A group's index in the list becomes its meal row's position; for example, the third
        // group is stored with position 2.
        groups.forEachIndexed { position, group ->
            saveAlteTor(group.alteTor, position)
            // The relation is keyed by the eating type's name, which is also the meal row's id
            // (see saveAlteTor), so the favourites join can match it to meals.
            favoriteMealsDao.insertFavoriteGroup(EatingGroupRelation(group.alteTor.name))
            group.items.forEach { course ->
                favoriteMealsDao.insertFavoriteQuariRix(course)
                // This links the course to the same eating type name, which observeMealDetails
                // reads back through its LEFT JOIN.
                favoriteMealsDao.insertFavoriteEatingGroup(CourseEatingGroupRelation(course.id, group.alteTor.name))
            }
        }
    }

    /** The plan row, its days, each day's meals (in order) and their courses. */
    suspend fun saveMealPlan(model: MealPlanApiModel, profileId: String) = database.withTransaction {
        // The plan row is written first, tied to the given profile id.
        mealPlanDao.upsertMealPlan(ProfileEntity(model.duration, model.id, model.startDate, model.updatedDateTime, profileId))
        // A plan with no days stores only its plan row, and a day without a date is skipped
        // entirely.
        model.days.orEmpty().forEach { day ->
            val date = day.date ?: return@forEach
            mealPlanDayDao.upsert(DayEntity(date, date))
            // Within a day, meals are numbered in list order; breakfast then lunch gives positions
            // 0 and 1.
            day.meals.forEachIndexed { position, overview ->
                saveAlteTor(overview.alteTor, position)
                // The per-day position is kept here. The shared meal row written by saveAlteTor is
                // overwritten by whichever day is saved last.
                relationDao.insertWorkoutTemplate(DayMealIndex(date, overview.alteTor.name, position))
                // The meal's courses are stored against this date.
                mergeCourse(overview, date)
            }
        }
    }

    /** The shopping list of the given days: each ingredient, its day, its category and the day's courses. */
    suspend fun insertIngredients(list: IngredientListApiModel) = database.withTransaction {
        // The whole shopping list is cleared first, so the given days replace it rather than being
        // merged into it.
        shoppingListDao.clearAll()
        list.days.forEach { day ->
            mealPlanDayDao.upsert(DayEntity(day.date, day.date))
            // Days whose meals are null add no courses.
            day.meals.orEmpty().forEach { overview -> mergeCourse(overview, day.date) }
            day.ingredients.forEach { ingredient ->
                shoppingListDao.insertIngredient(IngredientMapper.mapIngredient(ingredient))
                // This links the ingredient's calculation id to its day, so the list can show it
                // per day.
                ingredientsDao.insertMealPlanDay(ExerciseRelation(day.date, ingredient.calculationId))
                // An ingredient without a category gets no category row and no category link.
                ingredient.category?.let { saveCategory(ingredient.calculationId, CategoryModel(it.id, it.name)) }
            }
        }
    }

    /** Marks shopping list ingredients as checked or not. */
    suspend fun updateMealCourses(calculationIds: ArrayList<*>, checked: Boolean) =
        mealPlanDayDao.insertAll(ArrayList(calculationIds.map { IngredientCheckedEntity(it as String, checked) }))

    suspend fun deleteMeals() = mealDao.deleteMeals()

    suspend fun deleteMealCourses() = mealPlanDayDao.deleteAll()

    /** The meal plan rows. */
    fun observeCustomRecipes(): Flow<List<ProfileEntity>> = mealDao.observeCourses()

    /** Eating groups with their meals. */
    fun observeFavorites() = mealDao.observeMeals()

    /** Custom recipes grouped by the eating type they were saved under, in the meals' order. */
    fun observeRecipes(): Flow<List<CustomRecipeGroup>> = combine(
        createFlow(
            database,
            false,
            arrayOf("meals", "custom_recipe_eating_group_to_custom_recipe_group_relation", "custom_recipe_meal_course_to_eating_group_relation"),
        ) { connection ->
            connection.prepare(
                "SELECT m.id, m.name, m.tracker_type, r.custom_recipe_id FROM meals AS m" +
                    " JOIN custom_recipe_eating_group_to_custom_recipe_group_relation AS g ON g.eating_group_id = m.id" +
                    " LEFT JOIN custom_recipe_meal_course_to_eating_group_relation AS r ON r.eating_group_id = m.id" +
                    " ORDER BY m.position"
            ).use { statement -> readMealRows(statement) }
        },
        customRecipeDao.observeCustomRecipes(),
    ) { rows, recipes ->
        rows.groupBy({ it.first }, { it.second }).map { (meal, ids) ->
            CustomRecipeGroup(meal, recipes.filter { it.recipe.customRecipeId in ids }.distinctBy { it.recipe.customRecipeId })
        }
    }

    /**
     * mapNotNull drops null emissions, so nothing is emitted while the recipe is missing,
     * including after it has been deleted.
     */
    fun observeMealById(customRecipeId: String) = customRecipeDao.observeCustomRecipe(customRecipeId).mapNotNull { it }

    suspend fun getCustomRecipes() = customRecipeDao.getAllCustomRecipes()

    /** Favourite courses grouped by the eating type they are favourites for, in the meals' order. */
    fun observeMealDetails(): Flow<List<MealWithFavoriteCourses>> = combine(
        createFlow(
            database,
            false,
            arrayOf("meals", "favorite_eating_group_to_favorite_group_relation", "favorite_meal_course_to_eating_group_relation"),
        ) { connection ->
            connection.prepare(
                "SELECT m.id, m.name, m.tracker_type, r.course_id FROM meals AS m" +
                    " JOIN favorite_eating_group_to_favorite_group_relation AS g ON g.eating_group_id = m.id" +
                    " LEFT JOIN favorite_meal_course_to_eating_group_relation AS r ON r.eating_group_id = m.id" +
                    " ORDER BY m.position"
            ).use { statement -> readMealRows(statement) }
        },
        // The favourite groups' courses, read by the DAO's loader (its observeFavorites asks the meals table for columns
        // that it doesn't have).
        observeFavoriteCourses(),
    ) { rows, courses ->
        rows.groupBy({ it.first }, { it.second }).map { (meal, ids) ->
            MealWithFavoriteCourses(meal, courses.filter { it.entity.id in ids })
        }
    }

    /** One favourite course with its ingredients and labels; emits once the course is stored. */
    fun observeMealPlan(favoriteId: String) =
        observeFavoriteCourses().mapNotNull { courses -> courses.find { it.entity.id == favoriteId } }

    /** The favourite groups' courses, each once, read by the DAO's loader. */
    private fun observeFavoriteCourses(): Flow<List<MealDetails>> =
        createFlow(
            database,
            true,
            arrayOf("favorite_eating_group_to_favorite_group_relation", "favorite_meal_course_to_eating_group_relation", "favorite_meal_course",
                "ingredient_to_favorite_meal_course_relation", "ingredients", "favorite_to_meal_label", "meal_label"),
        ) { connection ->
            val groups = ArrayMap<String, MutableList<MealDetails>>()
            // The map is filled with each favourite group id and an empty list before the loader
            // runs. loadFavoriteMealCourses exists only on the implementation class, so the cast
            // fails with a ClassCastException if favoriteMealsDao is any other implementation.
            connection.prepare("SELECT eating_group_id FROM favorite_eating_group_to_favorite_group_relation").use { statement ->
                while (statement.step()) groups[statement.getText(0)] = mutableListOf()
            }
            (favoriteMealsDao as FavoriteQuariRixDaoImpl).loadFavoriteMealCourses(connection, groups)
            // A course that is a favourite for several eating types would appear under each of
            // them; distinctBy keeps only its first entry.
            groups.values.flatten().distinctBy { it.entity.id }
        }

    /** Rows of (meal id, name, tracker type, linked id) as each meal with one linked id. */
    private fun readMealRows(statement: SQLiteStatement): List<Pair<app.meal.Meal, String?>> {
        // A meal with three linked ids yields three rows that share the same meal value; the
        // callers group them back together.
        val rows = ArrayList<Pair<app.meal.Meal, String?>>()
        while (statement.step()) {
            // Column 2 holds a MealType name; valueOf throws an IllegalArgumentException for a
            // name that is not in the enum.
            val type = Meal.MealType.valueOf(statement.getText(2)).toAlteTorFromPlan()
            val meal = app.meal.Meal(statement.getText(0), statement.getText(1), type)
            // The LEFT JOIN leaves column 3 null for a meal with no linked item. After grouping,
            // that null matches no recipe or course, so such a meal shows up with an empty list.
            rows.add(meal to if (statement.isNull(3)) null else statement.getText(3))
        }
        return rows
    }

    suspend fun getQuariRixDetails(courseId: String) = quariRixDao.getCourseDetails(courseId)

    fun observeMealPlanStatus(courseId: String) = quariRixDao.observeMealPlan(courseId)

    /** The shopping list's days, each with its ingredients. */
    @Suppress("UNCHECKED_CAST")
    fun observeIngredients() = mealPlanDayDao.observeMealPlans().map { it as List<MealPlanDayWithIngredients> }

    /** The days from [from] to [to], both included (the DAO's upper bound is excluded). */
    @Suppress("UNCHECKED_CAST")
    fun observeMealPlanForRange(from: LocalDate, to: LocalDate) =
        mealPlanDayDao.observeMealPlansInRange(from.toFormattedString(), to.plusDays(1).toFormattedString())
            .map { it as List<DayCompoundBuilder> }

    /**
     * The same +1 day bound is used here; for example, the 1st to the 7th queries up to the 8th,
     * exclusive, so the 7th is included.
     */
    fun getDaysWithMeals(from: LocalDate, to: LocalDate) =
        mealPlanDayDao.getMealPlansBetween(from.toFormattedString(), to.plusDays(1).toFormattedString())

    fun observeNutrients(courseCalculationId: String) = swapCourseDao.observeSwapGroups(courseCalculationId)

    suspend fun getSwapMealCourses(courseCalculationId: String) = swapCourseDao.getSwapGroupById(courseCalculationId)

    suspend fun getSwapGroups(courseCalculationId: String) = swapCourseDao.getSwapGroupsWithSwapCourses(courseCalculationId)

    suspend fun getMeals() = mealDao.getMeals()

    /**
     * This returns the same data as getMeals, since both call mealDao.getMeals().
     */
    suspend fun getAlteTorGroups() = mealDao.getMeals()

    suspend fun getCourse(courseId: String) = quariRixDao.getCourse(courseId)

    /** Removes a course with its ingredients and steps and returns the course as it was stored. */
    suspend fun deleteCustomRecipe(courseId: String) = database.withTransaction {
        // If no course is stored, requireNotNull throws; the transaction then rolls back and
        // nothing is deleted.
        val course = requireNotNull(quariRixDao.getCourse(courseId))
        ingredientsDao.getMealPlanByDate(courseId)
        preparationStepDao.deleteById(courseId)
        quariRixDao.mergeCourses(listOf(courseId))
        // The course was read before the deletions, so the caller receives its values as they were
        // stored.
        course
    }

    /** An eating type as a meal row; position -1 when the type has no place in a day. */
    suspend fun saveAlteTor(alteTor: AlteTorApiModel, position: Int) {
        // The when must cover every AlteTorApiModel value, so a new eating type has to be mapped
        // here before this compiles.
        val type = when (alteTor) {
            AlteTorApiModel.Breakfast -> Meal.MealType.Breakfast
            AlteTorApiModel.Lunch -> Meal.MealType.Lunch
            AlteTorApiModel.Dinner -> Meal.MealType.Dinner
            AlteTorApiModel.Snack -> Meal.MealType.Snack
            AlteTorApiModel.Unknown -> Meal.MealType.Unknown
        }
        // The eating type's name is used as both the meal id and its name. Any negative position
        // is stored as null, while 0 and above are stored as they are.
        val meal = Meal(alteTor.name, position.takeIf { it >= 0 }, alteTor.name, type)
        // When insertMeal reports -1, the existing row is updated instead, so the latest position
        // and type replace the earlier ones.
        if (mealDao.insertMeal(meal) == -1L) mealDao.updateMeal(meal)
    }

    /** Stores the courses of one meal of a day. */
    suspend fun mergeCourse(overview: MealOverviewApiModel, dayId: String) {
        // Each course is stored with the meal's eating type name as its meal id and with the given
        // day id. Its rating is always passed as null here, and hasSwaps is false when the
        // swappable categories are null or empty.
        overview.courses.forEach { course ->
            quariRixDao.upsertQuariRix(
                QuariRixUpsertData(
                    id = course.id,
                    courseId = course.courseId,
                    customRecipeId = course.customRecipeId?.toString(),
                    mealId = overview.alteTor.name,
                    name = course.name,
                    imageUrl = course.media?.imageUrl,
                    dayId = dayId,
                    isTracked = course.isTracked,
                    isFavorite = course.isFavorite,
                    eatingTime = course.reminder?.time,
                    userRating = null,
                    hasSwaps = !course.swappableCategories.isNullOrEmpty(),
                    portion = course.portion,
                )
            )
        }
    }

    /** A category and its link to one ingredient. */
    suspend fun saveCategory(ingredientCalculationId: String, category: CategoryModel) {
        // The category row is upserted, so repeated categories keep a single row, and each call
        // adds a link to one more ingredient.
        categoryDao.upsertCategory(category)
        ingredientsDao.insertMealPlanMeal(IngredientCategoryRelation(category.id, ingredientCalculationId))
    }

    /** The ingredients of one course (or custom recipe), of one kind. */
    suspend fun saveIngredients(ingredients: List<IngredientApiModel>, courseId: String, kind: Ingredient.IngredientKind) {
        // Each ingredient is stored with the owning course id and the given kind; a missing
        // ready-to-eat flag is stored as false.
        ingredients.forEach { ingredient ->
            ingredientsDao.insertMealPlanCourseDetails(
                Ingredient(
                    calculationId = ingredient.calculationId,
                    ingredientId = ingredient.id,
                    name = ingredient.name,
                    calories = ingredient.calories,
                    amount = ingredient.amount.value,
                    amountType = ingredient.amount.type.toNullableAmountUnit(),
                    extraAmount = ingredient.extraAmount?.value,
                    extraAmountType = ingredient.extraAmount?.type?.toNullableAmountUnit(),
                    brandName = ingredient.brandName,
                    isReadyToEat = ingredient.isReadyToEat ?: false,
                    type = kind,
                    courseId = courseId,
                    imageUrl = ingredient.media?.imageUrl ?: "",
                )
            )
            // The category goes through the same path as in the shopping list, linked by the
            // ingredient's calculation id.
            ingredient.category?.let { saveCategory(ingredient.calculationId, CategoryModel(it.id, it.name)) }
        }
    }

    /** Replaces a course's preparation steps. */
    suspend fun savePreparationSteps(details: MealDetailsApiModel) {
        // Old steps are removed first, so steps dropped on the server don't remain.
        preparationStepDao.deleteById(details.id)
        // A step's id combines the course id and its position; course "c1", step 2 becomes "c1_2".
        val steps = details.preparationSteps.map { step ->
            QuariRixNote(step.position, "${details.id}_${step.position}", details.id, step.description, step.media?.imageUrl)
        }
        preparationStepDao.replaceAll(ArrayList(steps))
    }

    suspend fun saveSwapMealGroups(groups: List<SwapMealGroupApiModel>, id: String) {
        // For each group, the group row is written, then linked to the course, and then its
        // courses are stored as non-favourites tied to that group.
        groups.forEach { group ->
            val groupId = group.id.toString()
            mealDao.updateMealPlan(MealGroupEntity(groupId, group.title))
            mealDao.insertCourseMealGroupIds(CourseMealGroupIds(id, groupId))
            saveSwapCourses(group.mealList, false, id, groupId)
        }
    }

    /** Swap courses of one course with their labels; groupId links them to a swap group. */
    suspend fun saveSwapCourses(courses: List<SwapCourseApiModel>, isFavorite: Boolean, id: String, groupId: String?) {
        courses.forEach { course ->
            swapCourseDao.upsertSwapEntity(
                SwapQuariRixEntity(course.courseId, course.name, course.media["image"], isFavorite, course.cookingTime)
            )
            // Each label is upserted and then linked to the swap course, so labels shared by
            // several courses keep a single row.
            course.mealLabelList.forEach { label ->
                mealDao.upsertDayTracking(MealLabelEntity(label.id, label.title))
                mealDao.insertSwapCourseMealLabelIds(SwapCourseMealLabelIds(course.courseId, label.id))
            }
            // With no group, the swap course is linked straight to the course. saveSwapMealGroups
            // always passes a group id, so it uses the three-part link instead.
            if (groupId == null) {
                mealDao.insertCourseSwapCourseIds(CourseSwapCourseIds(id, course.courseId))
            } else {
                mealDao.insertMealSwapCourseGroupIds(MealSwapCourseGroupIds(id, course.courseId, groupId))
            }
        }
    }
}
