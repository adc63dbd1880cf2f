/*
 * Packs several unrelated one-argument actions into a single Function1 and picks the body by the
 * selector fixed at construction, so what arg1, arg2 and arg3 hold depends on that selector.
 * Selector 0 runs a relation query on the given SQLiteConnection in two passes. The first pass
 * reads the matching swap rows to collect their ids. The repository then fills a label list for
 * each id, and the second pass rewinds and pairs each meal with its labels. Any other selector
 * treats its argument as a DisposableEffectScope.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.meal.db.MealLabelEntity
import app.meal.db.SwapQuariRixEntity
import app.meal.model.MealWithLabels
import androidx.compose.runtime.DisposableEffectScope

/**
 * Callers must pass arguments whose runtime types match the casts of the chosen selector; a
 * mismatch throws ClassCastException when invoke runs, not when the object is built.
 */
class CourseSwapQueryLambda(
  private val arg1: Any,
  private val arg2: Any,
  private val arg3: Any,
  private val selector: Int,
) : Function1<Any, Any> {
  /**
   * Yields a MutableList of MealWithLabels for selector 0 and the result of onDispose for any
   * other selector.
   */
  override operator fun invoke(p1: Any): Any = when (selector) {
    0 -> {
        val it: SQLiteConnection = p1 as SQLiteConnection
        val courseCalculationId: String = arg1 as String
        val groupId: String = arg2 as String
        val dao: CourseSwapRepository = arg3 as CourseSwapRepository
        // Rows come back in the rowid order of the relation table, so the list follows the order
        // in which swaps were linked to the meal and group.
        val _stmt: SQLiteStatement =
            it.prepare("\n        SELECT swap.* FROM swap_meal_courses AS swap\n        INNER JOIN swap_course_to_meal_group AS swap_r ON swap.id = swap_r.id\n        WHERE swap_r.meal_id = ? AND swap_r.group_id = ?\n        ORDER BY swap_r.rowid\n        ")
        try {
          var _argIndex: Int = 1
          // The first placeholder is swap_r.meal_id, so the value held as courseCalculationId is
          // matched against the meal id, and the second placeholder against group_id.
          _stmt.bindText(_argIndex, courseCalculationId)
          _argIndex = 2
          _stmt.bindText(_argIndex, groupId)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
          val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
          val _columnIndexOfCookingTime: Int = getColumnIndexOrThrow(_stmt, "cookingTime")
          // Keyed by swap id, with an empty list per key before loadLabels runs, so the map both
          // tells the repository which ids to fetch and receives their labels; rows sharing an id
          // share one list.
          val _collectionLabels: ArrayMap<String, MutableList<MealLabelEntity>> =
              ArrayMap<String, MutableList<MealLabelEntity>>()
          while (_stmt.step()) {
            val _key: String = _stmt.getText(_columnIndexOfId)
            if (!_collectionLabels.containsKey(_key)) {
              _collectionLabels.put(_key, ArrayList<MealLabelEntity>())
            }
          }
          // Rewinds the statement so the same bound query can be stepped again from the first row;
          // without it the second loop would see no rows.
          _stmt.reset()
          // Must run between the two passes: after every key exists and before any MealWithLabels
          // takes a reference to its list.
          dao.loadLabels(it,
              _collectionLabels)
          val _result: MutableList<MealWithLabels> = ArrayList<MealWithLabels>()
          while (_stmt.step()) {
            val _item: MealWithLabels
            val _tmpMeal: SwapQuariRixEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpIsFavorite: Boolean
            val _tmp: Int
            // Stored as an integer; any non-zero value reads as true, e.g. 2 gives true and 0
            // gives false.
            _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
            _tmpIsFavorite = _tmp != 0
            val _tmpCookingTime: Int
            _tmpCookingTime = _stmt.getLong(_columnIndexOfCookingTime).toInt()
            _tmpMeal =
                SwapQuariRixEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpIsFavorite,_tmpCookingTime)
            val _tmpLabelsCollection: MutableList<MealLabelEntity>
            val _tmpKey_1: String
            _tmpKey_1 = _stmt.getText(_columnIndexOfId)
            // getValue throws on a missing key, but the first pass added every id this query
            // returns, so a list is always found, empty when the id has no labels.
            _tmpLabelsCollection = _collectionLabels.getValue(_tmpKey_1)
            _item = MealWithLabels(_tmpMeal,_tmpLabelsCollection)
            _result.add(_item)
          }
          _result
        } finally {
          // Runs on both the normal and the exception path, so the prepared statement is released
          // either way.
          _stmt.close()
        }
    }
    // The chat SDK's conversation lifecycle effect, which the SDK runs on its own (internal) view
    // model; outside the SDK the effect is empty and disposes of nothing.
    else -> (p1 as DisposableEffectScope).onDispose { }
  }
}
