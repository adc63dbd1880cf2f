/*
 * Bundles three database actions behind one Function1 chosen by selector, each taking a
 * SQLiteConnection, with outer and captured holding the DAO and its value in a per-selector order.
 * Selector 0 updates a swap meal through the repository's update adapter. Selector 1 loads one
 * custom recipe together with its ingredients. Any other selector inserts a meal label and returns
 * what the insert adapter reports. The load makes two passes over one statement: the first gathers
 * recipe ids into a map of empty ingredient lists, the DAO fills that map, and the second builds
 * the draft from the first row and attaches its list.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.compound.IngredientCompoundEntity
import app.database.CustomRecipeDaoImpl
import app.database.MealDao_Impl
import app.ingredients.model.CustomRecipeEntity
import app.json.adapters.StringListUtils
import app.mealplan.model.CustomRecipeDraft
import app.meal.db.MealLabelEntity
import app.meal.db.SwapQuariRixEntity
import nutrition.AmountType

/**
 * The roles of the fields differ by branch: for selector 0 outer is the repository and captured
 * the entity, for 1 outer is the recipe id and captured the DAO, otherwise outer is the meal DAO
 * and captured the label.
 */
class CustomRecipeDaoLambda(
  private val selector: Int,
  private val outer: Any,
  private val captured: Any,
) : Function1<Any, Any> {
  override operator fun invoke(p1: Any): Any = when (selector) {
    0 -> {
        val connection: SQLiteConnection = p1 as SQLiteConnection
        val dao: CourseSwapRepository = outer as CourseSwapRepository
        val entity: SwapQuariRixEntity = captured as SwapQuariRixEntity
        dao.updateAdapter.handle(connection, entity)
        // Returns Unit so this branch still produces an Any for the shared return type.
        Unit
    }
    1 -> {
        val connection: SQLiteConnection = p1 as SQLiteConnection
        val customRecipeId: String = outer as String
        val dao: CustomRecipeDaoImpl = captured as CustomRecipeDaoImpl
        // Filters on custom_recipe_id, not on the nullable id column read further down.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM custom_recipe WHERE custom_recipe_id=?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, customRecipeId)
          val _columnIndexOfCustomRecipeId: Int =
              getColumnIndexOrThrow(_stmt, "custom_recipe_id")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
          val _columnIndexOfCaloriesAmount: Int =
              getColumnIndexOrThrow(_stmt, "calories_amount")
          val _columnIndexOfCaloriesAmountType: Int =
              getColumnIndexOrThrow(_stmt, "calories_amount_type")
          val _columnIndexOfCookingTime: Int = getColumnIndexOrThrow(_stmt, "cooking_time")
          val _columnIndexOfProteinsAmount: Int =
              getColumnIndexOrThrow(_stmt, "proteins_amount")
          val _columnIndexOfProteinsAmountType: Int =
              getColumnIndexOrThrow(_stmt, "proteins_amount_type")
          val _columnIndexOfCarbsAmount: Int = getColumnIndexOrThrow(_stmt, "carbs_amount")
          val _columnIndexOfCarbsAmountType: Int =
              getColumnIndexOrThrow(_stmt, "carbs_amount_type")
          val _columnIndexOfFatsAmount: Int = getColumnIndexOrThrow(_stmt, "fats_amount")
          val _columnIndexOfFatsAmountType: Int =
              getColumnIndexOrThrow(_stmt, "fats_amount_type")
          val _columnIndexOfPreparationSteps: Int =
              getColumnIndexOrThrow(_stmt, "preparation_steps")
          val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
          val _columnIndexOfEatingTime: Int = getColumnIndexOrThrow(_stmt, "eating_time")
          val _columnIndexOfUserRating: Int = getColumnIndexOrThrow(_stmt, "user_rating")
          // Each recipe key maps to a fresh empty list that loadCourseIngredients fills; since
          // every row matches the one bound id, the map ends up with at most one key.
          val _collectionIngredients: ArrayMap<String, MutableList<IngredientCompoundEntity>> =
              ArrayMap<String, MutableList<IngredientCompoundEntity>>()
          while (_stmt.step()) {
            val _key: String = _stmt.getText(_columnIndexOfCustomRecipeId)
            if (!_collectionIngredients.containsKey(_key)) {
              _collectionIngredients.put(_key, ArrayList<IngredientCompoundEntity>())
            }
          }
          // Rewinds to the first row after the key pass so the recipe itself can be read; the
          // bound id stays in place across the reset.
          _stmt.reset()
          // Runs before the draft is built, so the list fetched by getValue below already holds
          // the ingredients.
          dao.loadCourseIngredients(connection,
              _collectionIngredients)
          val _result: CustomRecipeDraft
          // Only the first row is turned into a draft; any further rows with the same id are
          // stepped past and ignored.
          if (_stmt.step()) {
            val _tmpCustomRecipeId: String
            _tmpCustomRecipeId = _stmt.getText(_columnIndexOfCustomRecipeId)
            val _tmpId: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getText(_columnIndexOfId)
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpImage: String?
            if (_stmt.isNull(_columnIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _stmt.getText(_columnIndexOfImage)
            }
            val _tmpCaloriesAmount: Float
            // Read as a double and narrowed to Float, so a stored 0.1 becomes the nearest float
            // value; the proteins, carbs and fats amounts below are read the same way.
            _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
            val _tmpCaloriesAmountType: AmountType
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
            // Each of the four amount-type columns is stored as text and turned into an AmountType
            // by the same DAO helper.
            _tmpCaloriesAmountType = CustomRecipeDaoImpl.__AmountType_stringToEnum(_tmp)
            val _tmpCookingTime: Int
            _tmpCookingTime = _stmt.getLong(_columnIndexOfCookingTime).toInt()
            val _tmpProteinsAmount: Float
            _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
            val _tmpProteinsAmountType: AmountType
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfProteinsAmountType)
            _tmpProteinsAmountType = CustomRecipeDaoImpl.__AmountType_stringToEnum(_tmp_1)
            val _tmpCarbsAmount: Float
            _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
            val _tmpCarbsAmountType: AmountType
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfCarbsAmountType)
            _tmpCarbsAmountType = CustomRecipeDaoImpl.__AmountType_stringToEnum(_tmp_2)
            val _tmpFatsAmount: Float
            _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
            val _tmpFatsAmountType: AmountType
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfFatsAmountType)
            _tmpFatsAmountType = CustomRecipeDaoImpl.__AmountType_stringToEnum(_tmp_3)
            val _tmpPreparationSteps: List<String>
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfPreparationSteps)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfPreparationSteps)
            }
            // A NULL column reaches splitToStringList as null, and the helper still has to return
            // a List<String>, because the field is not nullable.
            _tmpPreparationSteps = StringListUtils.splitToStringList(_tmp_4)
            val _tmpFavorite: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfFavorite).toInt()
            // Any non-zero integer marks the recipe as a favorite.
            _tmpFavorite = _tmp_5 != 0
            val _tmpEatingTime: String?
            if (_stmt.isNull(_columnIndexOfEatingTime)) {
              _tmpEatingTime = null
            } else {
              _tmpEatingTime = _stmt.getText(_columnIndexOfEatingTime)
            }
            val _tmpUserRating: Int?
            if (_stmt.isNull(_columnIndexOfUserRating)) {
              _tmpUserRating = null
            } else {
              _tmpUserRating = _stmt.getLong(_columnIndexOfUserRating).toInt()
            }
            val _tmpCustomRecipe: CustomRecipeEntity =
                CustomRecipeEntity(_tmpCustomRecipeId,_tmpId,_tmpName,_tmpImage,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCookingTime,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpPreparationSteps,_tmpFavorite,_tmpEatingTime,_tmpUserRating)
            val _tmpIngredientsCollection: MutableList<IngredientCompoundEntity>
            val _tmpKey_1: String
            _tmpKey_1 = _stmt.getText(_columnIndexOfCustomRecipeId)
            // getValue cannot miss here, because the first pass added this row's key.
            _tmpIngredientsCollection = _collectionIngredients.getValue(_tmpKey_1)
            // The draft is filled by property assignment after construction: recipe first, then
            // the ingredient list.
            _result = CustomRecipeDraft()
            _result.recipe = _tmpCustomRecipe
            _result.ingredients = _tmpIngredientsCollection
          } else {
            // An empty result throws IllegalStateException instead of returning null, so callers
            // must know the recipe exists or catch the exception.
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.entity.mealplan.compound.CustomRecipeCompoundEntity>.")
          }
          _result
        } finally {
          _stmt.close()
        }
    }
    else -> {
        val ptr: SQLiteConnection = p1 as SQLiteConnection
        val dao: MealDao_Impl = outer as MealDao_Impl
        val entity: MealLabelEntity = captured as MealLabelEntity
        // The id from insertAndReturnId is this branch's return value, while the other two
        // branches yield a draft or Unit.
        dao.mealLabelInsertAdapter.insertAndReturnId(ptr, entity)
    }
  }
}
