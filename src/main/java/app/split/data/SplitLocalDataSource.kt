/*
 * Implements MealPlanDataSource by reading and writing split entities through SplitDao, and by
 * keeping a string-to-string map as JSON in SharedPreferences. Entity reads go straight to the
 * DAO, either as a Flow or as a one-shot suspend call. getRequestHeaders and savePreference both
 * parse the stored JSON with the same Moshi adapter and fall back to an empty JSON object when
 * nothing is stored. Each savePreference call rewrites the whole map. insertSplits wraps a delete
 * and an insert in one Room transaction.
 */
package app.split.data

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.mealplan.repository.MealPlanDataSource
import app.model5.SplitType
import app.splits.SplitDao
import app.splits.model.SplitsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.Flow

public class SplitLocalDataSource(
    private val splitsDao: SplitDao,
    private val database: RoomDatabase,
    private val sharedPreferences: SharedPreferences,
    moshi: Moshi
) : MealPlanDataSource {
    private val splitTypes by kotlin.lazy {
        enumValues<app.model5.SplitType>().toMutableList<SplitType>()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private val splitsAdapter: JsonAdapter<MutableMap<String, String>> = moshi.adapter<MutableMap<String, String>>()

    override fun observeMealPlans(): Flow<List<SplitsEntity>> {
        return splitsDao.observeSplits()
    }

    override suspend fun saveMealPlanRequest(): List<SplitsEntity> {
        return splitsDao.getSplits()
    }

    override fun getRequestHeaders(): Map<String, String> {
        val storedSplitsJson = sharedPreferences.getString(PREFERENCE_SPLITS, "{}")!!
        return splitsAdapter.fromJson(storedSplitsJson)!!
    }

    /**
     * Every split type currently yields a new, empty map.
     */
    override fun toLinkedMap(splitType: SplitType): LinkedHashMap<String, String> {
        return when(splitType) {
            SplitType.Unimeal -> LinkedHashMap<String, String>()
            SplitType.MadMuscles -> LinkedHashMap<String, String>()
        }
    }

    override fun savePreference(splitName: String, splitValue: String) {
        val storedSplitsJson = sharedPreferences.getString(PREFERENCE_SPLITS, "{}")!!
        // This is a read-modify-write step, so a saved key replaces any earlier value for it. For
        // example, saving "a" with "2" over {"a":"1"} stores {"a":"2"}.
        splitsAdapter.fromJson(storedSplitsJson)!!
            .apply { put(splitName, splitValue) }
            .let(splitsAdapter::toJson)
            .let{
                sharedPreferences.edit{ putString(PREFERENCE_SPLITS, it) }
            }
    }

    override suspend fun insertSplits(splits: ArrayList<SplitsEntity>) {
        // Because both steps run in one transaction, a failed insert also rolls back the delete.
        database.withTransaction {
            splitsDao.deleteOpenedRecipes()
            splitsDao.insertSplits(splits)
        }
    }

    private companion object {
        private const val PREFERENCE_SPLITS = "_split_exp_splits"
    }
}
