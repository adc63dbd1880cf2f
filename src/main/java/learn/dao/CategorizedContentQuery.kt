/*
 * Reads rows from a two-placeholder SQL query on the SQLiteConnection passed to invoke and turns
 * them into a list of entities. caseIndex picks the query. Case 0 reads learn_categorized_content
 * in two passes. The first pass collects each item_id as a key in two maps. The dao then loads
 * article and course relations into those maps, and the second pass builds one LearnCompoundEntity
 * per row. Any other caseIndex reads meal_courses for a day and meal and builds one QuariRixEntity
 * per row. Both paths close the statement in a finally block, so it is released even when binding,
 * a cast or a read throws.
 */
package learn.dao

import workout.IngredientQueries_Impl
import app.ingredients.model.QuariRixEntity
import nutrition.AmountType
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import refs.PairedRefs
import app.model.entity.LearnGroupType
import app.model.entity.LearnGroupItemEntity
import app.model.entity.LearnItemProgress
import app.learn.LearnCompoundEntity

/**
 * Runs one of two two-argument queries, chosen by [caseIndex], through [dao].
 */
class CategorizedContentQuery(
    val caseIndex: Int,
    val dao: Any?,
    val firstArg: String,
    val secondArg: String
) : Function1<Any?, Any?> {

    /**
     * Case 0 needs dao to be a LearnDaoImpl and any other caseIndex needs a IngredientQueries_Impl; firstArg
     * and secondArg bind the two placeholders in order.
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        // Only 0 has its own branch. Every other value, negative ones included, falls through past
        // the when to the meal_courses query below.
        when (caseIndex) {
            0 -> {
                // The cast throws when dao is null or of another type, before prepare runs, so no
                // statement is left open.
                val _dao = dao as LearnDaoImpl
                val _connection = p1 as SQLiteConnection
                // The outer select names its columns, so the reads below can use fixed positions:
                // 0 id, 1 group_type, 2 item_id, 3 item_type.
                val _stmt = _connection.prepare("SELECT `id`, `group_type`, `item_id`, `item_type` FROM (SELECT * FROM learn_categorized_content WHERE group_type=? AND learn_category=?)")
                var _argIndex = 1
                try {
                    // firstArg binds group_type and secondArg binds learn_category, in that order.
                    _stmt.bindText((_argIndex).toInt(), firstArg)
                    _argIndex = 2
                    _stmt.bindText((_argIndex).toInt(), secondArg)
                    // Both maps are keyed by item_id with null values, and both are handed to the
                    // dao's loaders below. A repeated key overwrites itself, so rows with item_ids
                    // a, b, a leave two keys.
                    val _collectionArticleWithCategory = androidx.collection.ArrayMap<String, PairedRefs?>()
                    val _collectionLearnCourses = androidx.collection.ArrayMap<String, LearnItemProgress?>()
                    while (_stmt.step())  {
                        _collectionArticleWithCategory.put(_stmt.getText((2).toInt()), null)
                        _collectionLearnCourses.put(_stmt.getText((2).toInt()), null)
                    }
                    // Rewind so the rows can be read again once the relations are loaded.
                    _stmt.reset()
                    // The loaders run only after the first pass has seen every row, so every
                    // item_id in the result set is already a key when they are called.
                    _dao.loadArticleWithCategory(_connection, _collectionArticleWithCategory)
                    _dao.loadLearnCourses(_connection, _collectionLearnCourses)
                    val _result = ArrayList<LearnCompoundEntity>()
                    // The second pass steps over the same rows again. Reset keeps the bound
                    // parameters, so the statement needs no rebinding.
                    while (_stmt.step())  {
                        val _tmpLearnCategorizedContent: LearnGroupItemEntity
                        val _tmpId: Int
                        // The id is read as a Long and narrowed to Int, so a value above
                        // Int.MAX_VALUE wraps.
                        _tmpId = _stmt.getLong((0).toInt()).toInt()
                        val _tmpGroupType: LearnGroupType
                        // The group_type and item_type texts are converted by LearnDaoImpl's two
                        // parse functions.
                        _tmpGroupType = LearnDaoImpl.parseLearnGroupType(_stmt.getText((1).toInt()) as String)
                        val _tmpItemId: String
                        _tmpItemId = _stmt.getText((2).toInt())
                        val _tmpItemType: LearnGroupItemEntity.ItemType
                        _tmpItemType = LearnDaoImpl.parseGroupType(_stmt.getText((3).toInt()) as String)
                        _tmpLearnCategorizedContent = LearnGroupItemEntity(_tmpId, _tmpGroupType, _tmpItemId, _tmpItemType)
                        val _learnCategorizedContentRelation: LearnCompoundEntity?
                        val _tmpKey_1 = _stmt.getText((2).toInt())
                        // get returns null both when the key is absent and when the loader left
                        // the value null. Either way the article is null.
                        val _tmpRelation = _collectionArticleWithCategory.get(_tmpKey_1)
                        val _tmpArticle: PairedRefs?
                        if (_tmpRelation == null) {
                            _tmpArticle = null
                        } else {
                            _tmpArticle = _tmpRelation
                        }
                        // Course lookup works the same way: a missing key or a null value gives a
                        // null course.
                        val _tmpRelation_0 = _collectionLearnCourses.get(_stmt.getText((2).toInt()))
                        val _tmpCourse: LearnItemProgress?
                        if (_tmpRelation_0 == null) {
                            _tmpCourse = null
                        } else {
                            _tmpCourse = _tmpRelation_0
                        }
                        // Each row yields exactly one LearnCompoundEntity, in the order SQLite
                        // returns the rows. Rows with the same item_id get the same article and
                        // course objects from the maps.
                        _learnCategorizedContentRelation = LearnCompoundEntity(_tmpLearnCategorizedContent, _tmpArticle, _tmpCourse)
                        _result.add(_learnCategorizedContentRelation)
                    }
                    // With no matching rows the loaders still run on empty maps and an empty list
                    // is returned, not null.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
        // The cast throws when dao is not an IngredientQueries_Impl, before any statement is
        // prepared.
        val _dao = dao as IngredientQueries_Impl
        val _connection = p1 as SQLiteConnection
        // SELECT * gives no fixed column positions, so each index below is found by name.
        // getColumnIndexOrThrow throws if a named column is missing from the result.
        val _stmt = _connection.prepare("SELECT * FROM meal_courses WHERE day_id=? AND meal_id=?")
        var _argIndex = 1
        try {
            // Here firstArg binds day_id and secondArg binds meal_id.
            _stmt.bindText((_argIndex).toInt(), firstArg)
            _argIndex = 2
            _stmt.bindText((_argIndex).toInt(), secondArg)
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCourseId = getColumnIndexOrThrow(_stmt, "courseId")
            val _columnIndexOfCustomRecipeId = getColumnIndexOrThrow(_stmt, "customRecipeId")
            val _columnIndexOfMealId = getColumnIndexOrThrow(_stmt, "meal_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfCaloriesAmount = getColumnIndexOrThrow(_stmt, "calories_amount")
            val _columnIndexOfCaloriesAmountType = getColumnIndexOrThrow(_stmt, "calories_amount_type")
            val _columnIndexOfCookingTime = getColumnIndexOrThrow(_stmt, "cooking_time")
            val _columnIndexOfProteinsAmount = getColumnIndexOrThrow(_stmt, "proteins_amount")
            val _columnIndexOfProteinsAmountType = getColumnIndexOrThrow(_stmt, "proteins_amount_type")
            val _columnIndexOfCarbsAmount = getColumnIndexOrThrow(_stmt, "carbs_amount")
            val _columnIndexOfCarbsAmountType = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
            val _columnIndexOfFatsAmount = getColumnIndexOrThrow(_stmt, "fats_amount")
            val _columnIndexOfFatsAmountType = getColumnIndexOrThrow(_stmt, "fats_amount_type")
            val _columnIndexOfDayId = getColumnIndexOrThrow(_stmt, "day_id")
            val _columnIndexOfTracked = getColumnIndexOrThrow(_stmt, "tracked")
            val _columnIndexOfFavorite = getColumnIndexOrThrow(_stmt, "favorite")
            val _columnIndexOfEatingTime = getColumnIndexOrThrow(_stmt, "eating_time")
            val _columnIndexOfUserRating = getColumnIndexOrThrow(_stmt, "user_rating")
            val _columnIndexOfHasSwaps = getColumnIndexOrThrow(_stmt, "has_swaps")
            val _columnIndexOfSubName = getColumnIndexOrThrow(_stmt, "sub_name")
            val _columnIndexOfPortion = getColumnIndexOrThrow(_stmt, "portion")
            val _result_0 = ArrayList<QuariRixEntity>()
            while (_stmt.step())  {
                val _item: QuariRixEntity
                val _tmpCaloriesAmountType: AmountType
                val _tmpProteinsAmountType: AmountType
                val _tmpCarbsAmountType: AmountType
                val _tmpFatsAmountType: AmountType
                val _tmpId_0: String
                // Non-null columns are read directly. customRecipeId, image_url, eating_time and
                // user_rating are checked with isNull first, so SQL NULL becomes Kotlin null.
                _tmpId_0 = _stmt.getText((_columnIndexOfId).toInt())
                val _tmpCourseId: String
                _tmpCourseId = _stmt.getText((_columnIndexOfCourseId).toInt())
                val _tmpCustomRecipeId: String?
                if (_stmt.isNull((_columnIndexOfCustomRecipeId).toInt())) {
                    _tmpCustomRecipeId = null
                } else {
                    _tmpCustomRecipeId = _stmt.getText((_columnIndexOfCustomRecipeId).toInt())
                }
                val _tmpMealId: String
                _tmpMealId = _stmt.getText((_columnIndexOfMealId).toInt())
                val _tmpName: String
                _tmpName = _stmt.getText((_columnIndexOfName).toInt())
                val _tmpImageUrl: String?
                if (_stmt.isNull((_columnIndexOfImageUrl).toInt())) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText((_columnIndexOfImageUrl).toInt())
                }
                val _tmpCaloriesAmount: Float
                // Amounts are read as Double and narrowed to Float, so 123.456789 becomes about
                // 123.45679.
                _tmpCaloriesAmount = _stmt.getDouble((_columnIndexOfCaloriesAmount).toInt()).toFloat()
                // Each amount-type text goes through IngredientQueries_Impl.parseUnit to become an
                // AmountType, the same way for calories, proteins, carbs and fats.
                _tmpCaloriesAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText((_columnIndexOfCaloriesAmountType).toInt()))
                val _tmpCookingTime: Int
                _tmpCookingTime = _stmt.getLong((_columnIndexOfCookingTime).toInt()).toInt()
                val _tmpProteinsAmount: Float
                _tmpProteinsAmount = _stmt.getDouble((_columnIndexOfProteinsAmount).toInt()).toFloat()
                _tmpProteinsAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText((_columnIndexOfProteinsAmountType).toInt()))
                val _tmpCarbsAmount: Float
                _tmpCarbsAmount = _stmt.getDouble((_columnIndexOfCarbsAmount).toInt()).toFloat()
                _tmpCarbsAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText((_columnIndexOfCarbsAmountType).toInt()))
                val _tmpFatsAmount: Float
                _tmpFatsAmount = _stmt.getDouble((_columnIndexOfFatsAmount).toInt()).toFloat()
                _tmpFatsAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText((_columnIndexOfFatsAmountType).toInt()))
                val _tmpDayId: String
                _tmpDayId = _stmt.getText((_columnIndexOfDayId).toInt())
                val _tmpTracked: Boolean
                // Flags are integers narrowed to Int and then compared with 0. Thus 2 or -1 is
                // true, but 4294967296 narrows to 0 and reads as false.
                _tmpTracked = _stmt.getLong((_columnIndexOfTracked).toInt()).toInt() != 0
                val _tmpFavorite: Boolean
                _tmpFavorite = _stmt.getLong((_columnIndexOfFavorite).toInt()).toInt() != 0
                val _tmpEatingTime: String?
                if (_stmt.isNull((_columnIndexOfEatingTime).toInt())) {
                    _tmpEatingTime = null
                } else {
                    _tmpEatingTime = _stmt.getText((_columnIndexOfEatingTime).toInt())
                }
                val _tmpUserRating: Int?
                if (_stmt.isNull((_columnIndexOfUserRating).toInt())) {
                    _tmpUserRating = null
                } else {
                    _tmpUserRating = _stmt.getLong((_columnIndexOfUserRating).toInt()).toInt()
                }
                val _tmpHasSwaps: Boolean
                _tmpHasSwaps = _stmt.getLong((_columnIndexOfHasSwaps).toInt()).toInt() != 0
                val _tmpSubName: String
                _tmpSubName = _stmt.getText((_columnIndexOfSubName).toInt())
                val _tmpPortion: Int
                _tmpPortion = _stmt.getLong((_columnIndexOfPortion).toInt()).toInt()

                // The arguments are positional, so their order here must match the QuariRixEntity
                // constructor's parameter order.
                _item = QuariRixEntity(_tmpId_0, _tmpCourseId, _tmpCustomRecipeId, _tmpMealId, _tmpName, _tmpImageUrl, _tmpCaloriesAmount, _tmpCaloriesAmountType, _tmpCookingTime, _tmpProteinsAmount, _tmpProteinsAmountType, _tmpCarbsAmount, _tmpCarbsAmountType, _tmpFatsAmount, _tmpFatsAmountType, _tmpDayId, _tmpTracked, _tmpFavorite, _tmpEatingTime, _tmpUserRating, _tmpHasSwaps, _tmpSubName, _tmpPortion)
                _result_0.add(_item)
            }
            // No matching rows gives an empty list.
            return _result_0
        } finally {
            _stmt.close()
        }
    }

}
