/*
 * Bundles several unrelated one-argument callback bodies into one function object: kind chooses
 * the body, and first and second carry the values that body needs. Kinds 0 to 4 expect p1 to be a
 * SQLiteConnection. Kind 0 reads swap courses with their labels, kind 1 updates an article, kind 2
 * runs caller-supplied SQL over a list of ids, kind 3 loads one favorite meal course with its
 * ingredients and labels, and kind 4 inserts a meal. Kind 5 takes a Boolean and forwards a rebuilt
 * toggle, and the else branch only casts second. If first, second or p1 does not match the kind,
 * the first failing cast throws ClassCastException.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.json.adapters.StringListUtils
import learn.dao.ArticlesDao_Impl
import app.database.FavoriteQuariRixDaoImpl
import app.database.MealDao_Impl
import nutrition.AmountType
import article2.ArticleEntity
import app.compound.IngredientCompoundEntity
import app.ingredients.model.FavoriteQuariRixEntity
import app.ingredients.model.Meal
import app.database.entity.mealplan.compound.FavoriteMealCourseCompoundEntity
import app.meal.db.MealLabelEntity
import app.meal.db.SwapQuariRixEntity
import app.meal.model.MealWithLabels
import app.content.IngredientsToggle

// Shared callback; [kind] selects which body runs.
class MeasurementStore(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * The body's value is the result. Kind 0 gives a list, kind 3 a compound entity, kind 4 the
     * inserted row id, and kind 5 whatever the callback returns. Kinds 1, 2 and the else branch
     * give Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Two passes over one statement. The first collects each distinct course id as a key
            // with an empty list. loadLabels then fills those lists with one batched query. After
            // reset, the second pass builds each course and attaches its list.
            0 -> {
                val connection = p1 as SQLiteConnection
                val courseCalculationId = first as String
                val repository = second as CourseSwapRepository
                // The outer SELECT names the five course columns, so their indices are 0 to 4 in
                // this order. The join keeps only swap courses related to the bound course_id,
                // ordered by the relation's rowid.
                val statement = connection.prepare(
                    "SELECT `id`, `name`, `image_url`, `is_favorite`, `cookingTime` FROM (\n" +
                        "        SELECT * FROM swap_meal_courses AS swap\n" +
                        "        INNER JOIN swap_meal_course_to_meal_course_relation AS swap_r ON swap.id = swap_r.swap_course_id\n" +
                        "        WHERE swap_r.course_id = ?\n" +
                        "        ORDER BY swap_r.rowid\n" +
                        "        )"
                )
                try {
                    statement.bindText(1, courseCalculationId)
                    val _collectionDetailLabels = ArrayMap<String, MutableList<MealLabelEntity>>()
                    while (statement.step()) {
                        val _tmpKey = statement.getText(0)
                        // A course that appears twice in the relation gets a single key, and both
                        // of its result rows later share one label list object.
                        if (!_collectionDetailLabels.containsKey(_tmpKey)) {
                            _collectionDetailLabels.put(_tmpKey, ArrayList())
                        }
                    }
                    // reset rewinds to before the first row and keeps the bound course id, so the
                    // second loop sees the same rows.
                    statement.reset()
                    // Must run before the second pass, because the lists stay empty until this
                    // call.
                    repository.loadLabels(connection, _collectionDetailLabels)
                    val _result = ArrayList<MealWithLabels>()
                    while (statement.step()) {
                        val _tmpId: String
                        _tmpId = statement.getText(0)
                        val _tmpName: String
                        _tmpName = statement.getText(1)
                        val _tmpImageUrl: String?
                        if (statement.isNull(2)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = statement.getText(2)
                        }
                        val _tmpIsFavorite: Boolean
                        val _tmp: Int
                        // Stored as an integer, and any non-zero value reads as true: 1 gives
                        // true, 0 gives false.
                        _tmp = statement.getLong(3).toInt()
                        _tmpIsFavorite = _tmp != 0
                        val _tmpCookingTime: Int
                        _tmpCookingTime = statement.getLong(4).toInt()
                        val _item: SwapQuariRixEntity = SwapQuariRixEntity(
                            _tmpId,
                            _tmpName,
                            _tmpImageUrl,
                            _tmpIsFavorite,
                            _tmpCookingTime,
                        )
                        val _tmpLabelsCollection: MutableList<MealLabelEntity>
                        // Every id the query returns became a key in the first pass, so getValue
                        // finds it. For an absent key it would throw NoSuchElementException.
                        _tmpLabelsCollection = _collectionDetailLabels.getValue(statement.getText(0))
                        _result.add(MealWithLabels(_item, _tmpLabelsCollection))
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            // Passes the connection and the article to the DAO's update adapter. The changed-row
            // count is dropped and Unit returned.
            1 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as ArticlesDao_Impl
                val entity = second as ArticleEntity
                repository.__updateAdapterOfArticleEntity.handle(connection, entity)
                Unit
            }

            // Runs sql once with the ids bound to parameters 1..n in list order; ids [x, y] put x
            // at 1 and y at 2. sql needs one placeholder per id.
            2 -> {
                val connection = p1 as SQLiteConnection
                val sql = first as String
                val idList = second as List<String>
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (id in idList) {
                        statement.bindText(index, id)
                        index++
                    }
                    // A single step executes the statement, which suffices for a write such as
                    // DELETE. Any rows a SELECT would produce are not read.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Loads the favorite_meal_course row with the given id using the same two-pass scheme
            // as kind 0, but with two maps filled by the DAO's loadIngredients and loadLabels.
            // Because SELECT * fixes no column order, indices are looked up by name. A missing
            // column throws before any row is read.
            3 -> {
                val connection = p1 as SQLiteConnection
                val favoriteId = first as String
                val repository = second as FavoriteQuariRixDaoImpl
                val statement = connection.prepare(
                    "SELECT * FROM favorite_meal_course WHERE id=?"
                )
                try {
                    statement.bindText(1, favoriteId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(statement, "name")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(statement, "image_url")
                    val _columnIndexOfCaloriesAmount: Int =
                        getColumnIndexOrThrow(statement, "calories_amount")
                    val _columnIndexOfCaloriesAmountType: Int =
                        getColumnIndexOrThrow(statement, "calories_amount_type")
                    val _columnIndexOfCookingTime: Int = getColumnIndexOrThrow(statement, "cooking_time")
                    val _columnIndexOfProteinsAmount: Int = getColumnIndexOrThrow(statement, "proteins_amount")
                    val _columnIndexOfProteinsAmountType: Int =
                        getColumnIndexOrThrow(statement, "proteins_amount_type")
                    val _columnIndexOfCarbsAmount: Int = getColumnIndexOrThrow(statement, "carbs_amount")
                    val _columnIndexOfCarbsAmountType: Int =
                        getColumnIndexOrThrow(statement, "carbs_amount_type")
                    val _columnIndexOfFatsAmount: Int = getColumnIndexOrThrow(statement, "fats_amount")
                    val _columnIndexOfFatsAmountType: Int =
                        getColumnIndexOrThrow(statement, "fats_amount_type")
                    val _columnIndexOfPreparationSteps: Int =
                        getColumnIndexOrThrow(statement, "preparation_steps")
                    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(statement, "favorite")
                    val _columnIndexOfEatingTime: Int = getColumnIndexOrThrow(statement, "eating_time")
                    val _columnIndexOfUserRating: Int = getColumnIndexOrThrow(statement, "user_rating")
                    val _collectionDetailIngredients = ArrayMap<String, MutableList<IngredientCompoundEntity>>()
                    val _collectionDetailLabels = ArrayMap<String, MutableList<MealLabelEntity>>()
                    // Each row's id is entered as a key in both maps, so both batched loads cover
                    // the same ids.
                    while (statement.step()) {
                        val _tmpKey = statement.getText(_columnIndexOfId)
                        if (!_collectionDetailIngredients.containsKey(_tmpKey)) {
                            _collectionDetailIngredients.put(_tmpKey, ArrayList())
                        }
                        val _tmpKey_1 = statement.getText(_columnIndexOfId)
                        if (!_collectionDetailLabels.containsKey(_tmpKey_1)) {
                            _collectionDetailLabels.put(_tmpKey_1, ArrayList())
                        }
                    }
                    // Rewinds with the id binding kept, so the mapping step below reads the first
                    // row again after the related lists are filled.
                    statement.reset()
                    repository.loadIngredients(connection, _collectionDetailIngredients)
                    repository.loadLabels(connection, _collectionDetailLabels)
                    val _result: FavoriteMealCourseCompoundEntity
                    // Only the first row is mapped. With no row, the exception below is thrown, so
                    // an unknown id is an error and never a null result.
                    if (statement.step()) {
                        val _tmpId: String
                        _tmpId = statement.getText(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = statement.getText(_columnIndexOfName)
                        val _tmpImageUrl: String?
                        if (statement.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = statement.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpCaloriesAmount: Float
                        // The amount is read as a Double and narrowed to Float, so digits beyond
                        // Float precision are lost. The other three amounts follow the same path.
                        _tmpCaloriesAmount = statement.getDouble(_columnIndexOfCaloriesAmount)
                            .toFloat()
                        val _tmpCaloriesAmountType: AmountType
                        val _tmp: String
                        _tmp = statement.getText(_columnIndexOfCaloriesAmountType)
                        // Units are stored as text and turned into AmountType by
                        // FavoriteQuariRixDaoImpl.parseAmountUnit, and all four unit columns go
                        // through this one conversion.
                        _tmpCaloriesAmountType = FavoriteQuariRixDaoImpl.parseAmountUnit(_tmp)
                        val _tmpCookingTime: Int
                        _tmpCookingTime = statement.getLong(_columnIndexOfCookingTime).toInt()
                        val _tmpProteinsAmount: Float
                        _tmpProteinsAmount = statement.getDouble(_columnIndexOfProteinsAmount).toFloat()
                        val _tmpProteinsAmountType: AmountType
                        val _tmp_1: String
                        _tmp_1 = statement.getText(_columnIndexOfProteinsAmountType)
                        _tmpProteinsAmountType = FavoriteQuariRixDaoImpl.parseAmountUnit(_tmp_1)
                        val _tmpCarbsAmount: Float
                        _tmpCarbsAmount = statement.getDouble(_columnIndexOfCarbsAmount).toFloat()
                        val _tmpCarbsAmountType: AmountType
                        val _tmp_2: String
                        _tmp_2 = statement.getText(_columnIndexOfCarbsAmountType)
                        _tmpCarbsAmountType = FavoriteQuariRixDaoImpl.parseAmountUnit(_tmp_2)
                        val _tmpFatsAmount: Float
                        _tmpFatsAmount = statement.getDouble(_columnIndexOfFatsAmount).toFloat()
                        val _tmpFatsAmountType: AmountType
                        val _tmp_3: String
                        _tmp_3 = statement.getText(_columnIndexOfFatsAmountType)
                        _tmpFatsAmountType = FavoriteQuariRixDaoImpl.parseAmountUnit(_tmp_3)
                        val _tmpPreparationSteps: List<String>?
                        val _tmp_4: String?
                        if (statement.isNull(_columnIndexOfPreparationSteps)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = statement.getText(_columnIndexOfPreparationSteps)
                        }
                        // The steps come from one text column. splitToStringList receives null
                        // when the column is NULL and builds the list from the text otherwise.
                        _tmpPreparationSteps = StringListUtils.splitToStringList(_tmp_4)
                        val _tmpFavorite: Boolean
                        val _tmp_5: Int
                        // Non-zero means favorite, as with is_favorite in kind 0.
                        _tmp_5 = statement.getLong(_columnIndexOfFavorite).toInt()
                        _tmpFavorite = _tmp_5 != 0
                        val _tmpEatingTime: String?
                        if (statement.isNull(_columnIndexOfEatingTime)) {
                            _tmpEatingTime = null
                        } else {
                            _tmpEatingTime = statement.getText(_columnIndexOfEatingTime)
                        }
                        // A NULL rating stays null rather than reading as 0.
                        val _tmpUserRating: Int?
                        if (statement.isNull(_columnIndexOfUserRating)) {
                            _tmpUserRating = null
                        } else {
                            _tmpUserRating = statement.getLong(_columnIndexOfUserRating).toInt()
                        }
                        val _tmpFavorite_1: FavoriteQuariRixEntity = FavoriteQuariRixEntity(
                            _tmpId,
                            _tmpName,
                            _tmpImageUrl,
                            _tmpCaloriesAmount,
                            _tmpCaloriesAmountType,
                            _tmpCookingTime,
                            _tmpProteinsAmount,
                            _tmpProteinsAmountType,
                            _tmpCarbsAmount,
                            _tmpCarbsAmountType,
                            _tmpFatsAmount,
                            _tmpFatsAmountType,
                            _tmpPreparationSteps,
                            _tmpFavorite,
                            _tmpEatingTime,
                            _tmpUserRating,
                        )
                        val _tmpIngredientsCollection: MutableList<IngredientCompoundEntity>
                        // Both lookups use the row's id, which the first pass entered in each map,
                        // so getValue finds a list, possibly empty, for both.
                        _tmpIngredientsCollection =
                            _collectionDetailIngredients.getValue(statement.getText(_columnIndexOfId))
                        val _tmpLabelsCollection: MutableList<MealLabelEntity>
                        _tmpLabelsCollection =
                            _collectionDetailLabels.getValue(statement.getText(_columnIndexOfId))
                        _result = FavoriteMealCourseCompoundEntity(
                            _tmpFavorite_1,
                            _tmpIngredientsCollection,
                            _tmpLabelsCollection,
                        )
                    } else {
                        // Reached when no row matches favoriteId.
                        throw IllegalStateException(
                            "The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.entity.mealplan.compound.FavoriteMealCourseCompoundEntity>."
                        )
                    }
                    _result
                } finally {
                    // Closed in finally, so the statement is released on success, on the
                    // empty-result exception, and on mapping errors.
                    statement.close()
                }
            }

            // Inserts the Meal through the DAO's insert adapter. The row id from insertAndReturnId
            // is this branch's value, so invoke returns it.
            4 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as MealDao_Impl
                val mealEntity = second as Meal
                repository.mealInsertAdapter.insertAndReturnId(connection, mealEntity)
            }

            // Kind 5 sends the same toggle back with only isSelected replaced by p1, keeping its
            // title key and container.
            5 -> {
                // The callback receives a newly constructed IngredientsToggle, and the toggle
                // passed in is left as it was.
                val booleanValue = p1 as Boolean
                val onImageMultipleChoiceToggleClick =
                    first as (IngredientsToggle) -> Unit
                val toggle = second as IngredientsToggle
                onImageMultipleChoiceToggleClick(
                    IngredientsToggle(
                        titleKey = toggle.titleKey,
                        isSelected = booleanValue,
                        selectableContainer = toggle.selectableContainer,
                    )
                )
            }

            else -> {
                // Kind 6 and every unlisted kind: the chat SDK's date-picker answer callback, which the
                // SDK runs on its own (internal) question state; outside the SDK it is a no-op.
                second as MutableState<*>
                // The cast is the only work here: a second that is not a MutableState throws
                // ClassCastException, and otherwise Unit is returned.
                Unit
            }
        }
}
