/*
 * Query block handed to performSuspending, whose typeId picks the work; kind 0 turns the prepared
 * event query into AnalyticsEventWithProperties results. It steps the statement twice. The first
 * pass records each distinct event id as an empty list in a LongSparseArray. Then attachProperties
 * fills those lists on the same connection, and the second pass builds one result per row.
 */
package app.dispatch2

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.analytics3.AnalyticsEventEntity
import app.analytics3.AnalyticsEventPropertyEntity
import app.analytics3.AnalyticsEventWithProperties
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController

internal class OnTrackClickListener internal constructor(
    private val sql: Any,
    private val eventNames: Any,
    private val owner: Any,
    private val typeId: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: Any): Any =
        when (this.typeId) {
            0 -> {
                val statement = (connection as SQLiteConnection).prepare(this.sql as String)
                try {
                    var argIndex = 1
                    // Names bind in list order to arguments 1 and upward, matching the
                    // placeholders built by getEventsByNames.
                    for (item in this.eventNames as List<String>) {
                        statement.bindText(argIndex, item)
                        argIndex++
                    }
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val propertiesCollection = LongSparseArray<ArrayList<AnalyticsEventPropertyEntity>>()

                    while (statement.step()) {
                        val key = statement.getLong(idIndex)
                        // Duplicate ids get only one list, so attachProperties binds each id once.
                        if (!propertiesCollection.containsKey(key)) {
                            propertiesCollection.put(key, ArrayList())
                        }
                    }

                    // reset rewinds the statement and keeps its bound names, so the second loop
                    // reads the same rows again.
                    statement.reset()
                    (this.owner as AnalyticsDaoImpl).attachProperties(
                        connection = connection,
                        propertiesMap = propertiesCollection,
                    )

                    val index = ArrayList<AnalyticsEventWithProperties>()

                    while (statement.step()) {
                        val _item = AnalyticsEventEntity(
                            id = statement.getLong(idIndex),
                            name = statement.getText(nameIndex),
                            date = statement.getText(dateIndex),
                        )
                        // Every id read here was put in the map by the first pass, so the list is
                        // present. Two rows with the same id share one list object.
                        val properties = checkNotNull(propertiesCollection.get(statement.getLong(idIndex)))

                        index += AnalyticsEventWithProperties(
                            analyticsEvent = _item,
                            properties = properties,
                        )
                    }
                    index
                } finally {
                    statement.close()
                }
            }

            else -> {
                this.sql as MealsController
                error("OnTrackClickListener kind ${this.typeId}: MealsController.onTrackClick(app.meals.MealItem, app.mealplan.MealPlanEntry, String) is not in this program")
            }
        }
}
