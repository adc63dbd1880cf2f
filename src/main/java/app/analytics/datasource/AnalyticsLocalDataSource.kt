/*
 * Backs a ProductDataSource with local Room tables. One set of methods keeps a list of opened
 * recipe ids: clear, list and insert. The other keeps a per-day session counter keyed by ISO date
 * strings. Counts are raised and old days pruned in one transaction, then read back once or as a
 * live seven-day flow.
 */
package app.analytics.datasource

import androidx.room.withTransaction
import app.database.dao2.DaySessionDao
import app.database.dao2.OpenedRecipeDao
import app.database.entity.DaySessionEntity
import app.database.entity.OpenedRecipeEntity
import app.sessions.DaySessions
import billing.datasource.ProductDataSource
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow

class AnalyticsLocalDataSource(
    private val db: AnalyticsDatabase,
    private val daySessionsDao: DaySessionDao,
    private val recipesDao: OpenedRecipeDao
) : ProductDataSource {

    override suspend fun fetchProducts() {
        recipesDao.clearOpenedRecipes()
    }

    override suspend fun acknowledgePurchase(): List<String> {
        return recipesDao.getAllOpenedRecipes().map { it.recipeId }
    }

    override suspend fun consumePurchase(recipeId: String) {
        recipesDao.insertOpenedRecipe(OpenedRecipeEntity(recipeId))
    }

    override suspend fun fetchSubscriptions(date: LocalDate) {
        val formatter = DateTimeFormatter.ISO_DATE
        // Read and upsert share one transaction, so a concurrent call cannot read the same count
        // and overwrite this increment.
        db.withTransaction {
            val existing = daySessionsDao.findSession(date.format(formatter))
            // A day with no row starts at 1; an existing row keeps its stored key and goes up by
            // one, so 3 becomes 4.
            val updatedEntity = if (existing == null) {
                DaySessionEntity(date.format(formatter), 1)
            } else {
                DaySessionEntity(existing.date, existing.sessionsCount + 1)
            }
            daySessionsDao.upsertSession(updatedEntity)
            // Prune day entries older than nine days before the given date
            daySessionsDao.deleteOlderThan(date.minusDays(9).format(formatter))
        }
    }

    override suspend fun fetchPurchases(date: LocalDate): List<DaySessions> {
        val formatter = DateTimeFormatter.ISO_DATE
        // The bounds are the given date and six days after it. ISO_DATE writes a LocalDate with no
        // offset, so LocalDate.parse can read each key back.
        return daySessionsDao.findSessionsBetween(
            date.format(formatter),
            date.plusDays(6).format(formatter)
        ).map { entity ->
            DaySessions(LocalDate.parse(entity.date), entity.sessionsCount)
        }
    }

    override fun getBillingCountry(date: LocalDate): Flow<List<DaySessions>> {
        // Unlike fetchPurchases, this window ends at the given date and starts six days before it,
        // and it is observed as a flow.
        return MappedWeekSessionsFlow(
            daySessionsDao.getSessionsBetween(
                date.minusDays(6).format(DateTimeFormatter.ISO_DATE),
                date.format(DateTimeFormatter.ISO_DATE)
            )
        )
    }
}
