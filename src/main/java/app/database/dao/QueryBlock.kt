/*
 * Packs four single-argument actions behind one Function1, selected by branch, with owner and
 * captured cast to whatever that branch needs. Branch 0 reads the swap meal courses for a course
 * id together with their labels. Branch 1 inserts or replaces a recipe descriptor through a DAO
 * adapter, and branch 2 forwards an article click together with its image view. Any other branch
 * only checks that its argument is a String.
 */
package app.database.dao

import android.widget.ImageView
import app.database.MealDao_Impl
import app.ingredients.model.RecipeDescriptor
import app.meal.db.MealLabelEntity
import app.meal.db.SwapQuariRixEntity
import app.meal.model.MealWithLabels
import article.Article
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import androidx.compose.runtime.MutableState

/**
 * Runs one of several captured queries or callbacks, chosen by [branch].
 */
class QueryBlock(val branch: Int, val owner: Any?, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? =
        when (branch) {
            0 -> {
                // Lists the swap courses linked to the course id in owner, ordered by the relation
                // table's rowid, each paired with its labels.
                val _courseCalculationId = (owner as String)
                val _dao = (captured as CourseSwapRepository)
                val _connection = (p0 as androidx.sqlite.SQLiteConnection)
                val _stmt = _connection.prepare("SELECT `id`, `name`, `image_url`, `is_favorite`, `cookingTime` FROM (\n        SELECT * FROM swap_meal_courses AS swap\n        INNER JOIN swap_meal_course_to_meal_course_relation AS swap_r ON swap.id = swap_r.swap_course_id\n        WHERE swap_r.course_id = ?\n        ORDER BY swap_r.rowid\n        )")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, _courseCalculationId)
                    // The indices are fixed because the outer SELECT names exactly these five
                    // columns in this order.
                    val _columnIndexOfId: Int = 0
                    val _columnIndexOfName: Int = 1
                    val _columnIndexOfImageUrl: Int = 2
                    val _columnIndexOfIsFavorite: Int = 3
                    val _columnIndexOfCookingTime: Int = 4
                    val _collectionItem: androidx.collection.ArrayMap<String, MutableList<MealLabelEntity>> = androidx.collection.ArrayMap<String, MutableList<MealLabelEntity>>()
                    // The first pass collects each distinct course id as a key with an empty label
                    // list, so a course that appears twice gets one shared entry.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionItem.containsKey(_tmpKey)) {
                            _collectionItem.put(_tmpKey, ArrayList<MealLabelEntity>())
                        }
                    }
                    // reset rewinds the statement for the second pass; SQLite keeps the bound id
                    // across a reset, so the same rows are read again.
                    _stmt.reset()
                    // loadLabels fills the map's lists for every collected id before any
                    // MealWithLabels is built, so the second pass only reads lists that are
                    // already prepared.
                    _dao.loadLabels(_connection, _collectionItem)
                    val _result: MutableList<MealWithLabels> = ArrayList<MealWithLabels>()
                    while (_stmt.step()) {
                        val _item: MealWithLabels
                        val _tmpCourse: SwapQuariRixEntity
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
                        _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                        val _tmpCookingTime: Int
                        _tmpCookingTime = _stmt.getLong(_columnIndexOfCookingTime).toInt()
                        _tmpCourse = SwapQuariRixEntity(_tmpId, _tmpName, _tmpImageUrl, _tmpIsFavorite, _tmpCookingTime)
                        val _tmpLabelsCollection: MutableList<MealLabelEntity>
                        val _tmpKey_1: String
                        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                        // getValue throws for a missing key, but every id read here was added in
                        // the first pass; a course with no labels keeps its empty list.
                        _tmpLabelsCollection = _collectionItem.getValue(_tmpKey_1) as MutableList<MealLabelEntity>
                        _item = MealWithLabels(_tmpCourse, _tmpLabelsCollection)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Inserts the captured RecipeDescriptor through MealDao_Impl's insert-or-replace
            // adapter and returns Unit.
            1 -> {
                (owner as MealDao_Impl).eatingGroupInsertOrReplaceAdapter.insert((p0 as androidx.sqlite.SQLiteConnection), (captured as RecipeDescriptor))
                Unit
            }
            // Passes the article id and the clicked ImageView to the listener; when no listener is
            // set, the safe call makes this branch return null.
            2 -> {
                (owner as SearchController).onArticleClickListener?.invoke((captured as Article).id, (p0 as ImageView))
            }
            // The chat SDK's GIF grid callback, which the SDK runs on its own composer; outside the
            // SDK it is a no-op.
            else -> {
                // The cast only checks the argument: a null or non-String value throws, and
                // otherwise the branch returns Unit.
                p0 as String
                Unit
            }
        }
}
