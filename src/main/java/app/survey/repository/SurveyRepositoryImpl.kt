/*
 * Stores popup-survey definitions and per-survey display state. loadState reads a JSON map from
 * Firebase Remote Config, decodes it with Moshi and writes it through SurveyDao. fetchValue later
 * reads one row back as a SurveyModel. Shown flags and counters live in SharedPreferences under
 * keys built from the item type plus an id or range, with the prefixes "isShown_", "set_" and
 * "count_". Because loadState fills the DAO, fetchValue finds nothing for a type until loadState
 * has stored it.
 */
package app.survey.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.data.DataSource
import app.survey.SurveyModel
import app.survey.data2.SurveyDao
import com.veltelio.uniwell.feature.survey.db.model.SurveyJsonModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import survey.SurveyEntity

class SurveyRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val surveyDao: SurveyDao,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    moshi: Moshi
) : DataSource {

    /**
     * Decodes the remote JSON object into survey models keyed by survey type.
     */
    private val surveyAdapter = moshi.adapter<Map<String, SurveyJsonModel>>(
        Types.newParameterizedType(
            Map::class.java, String::class.java, SurveyJsonModel::class.java
        )
    )

    override suspend fun fetchValue(itemType: String): SurveyModel? {
        // Returns null when the DAO has no row for this type.
        return surveyDao.loadSurvey(itemType)?.let {
            SurveyModel(
                type = it.type,
                enabled = it.enabled,
                titleKey = it.titleKey,
                bodyKey = it.bodyKey,
                buttonTextKey = it.buttonTextKey,
                surveyId = it.surveyId,
                locale = it.locale,
                day = it.day,
                count = it.count,
                goal = it.goal,
            )
        }
    }

    override suspend fun isAvailable(itemType: String, id: String): Boolean {
        // Returns true only after store has run for the same type and id.
        val name = "isShown_${itemType}_$id"
        return sharedPreferences.getBoolean(name, false)
    }

    override suspend fun listKeys(itemType: String, range: String): Set<String> {
        val name = "set_${itemType}_$range"
        // An absent key yields an empty set rather than null.
        return sharedPreferences.getStringSet(name, null).orEmpty()
    }

    override suspend fun loadState() {
        // A blank or missing value turns into null here, so nothing is decoded and nothing is
        // inserted.
        val surveyMap = firebaseRemoteConfig.getString("ANDROID_POPUP_SURVEY")
            .ifBlank { null }
            ?.let {
                // A malformed payload makes Moshi throw, and the error propagates to the caller. A
                // JSON null decodes to null.
                surveyAdapter.fromJson(it)
            }

        surveyMap?.let {
            surveyDao.insertAll(
                it.map { (key, model) ->
                    SurveyEntity(
                        type = key,
                        enabled = model.enabled,
                        locale = model.locale,
                        day = model.day,
                        titleKey = model.titleKey,
                        bodyKey = model.bodyKey,
                        buttonTextKey = model.buttonTextKey,
                        surveyId = model.surveyId,
                        count = model.count,
                        goal = model.goal
                    )
                }.toCollection(ArrayList())
            )
        }
    }

    override suspend fun store(itemType: String, id: String) {
        // The edit block from androidx core-ktx applies the change asynchronously by default.
        sharedPreferences.edit {
            putBoolean(
                "isShown_${itemType}_$id",
                true
            )
        }
    }

    override suspend fun countItems(itemType: String, range: String): Int {
        val name = "count_${itemType}_$range"
        // Returns 0 when no count has been stored yet.
        return sharedPreferences.getInt(name, 0)
    }

    // Increments the stored counter and returns the new value
    override suspend fun measureSize(itemType: String, range: String): Int {
        // Uses the same key as countItems, so countItems afterwards reads the new value. A stored
        // 2 becomes 3, and 3 is returned. An absent count becomes 1.
        val name = "count_${itemType}_$range"
        val current = sharedPreferences.getInt(name, 0)
        sharedPreferences.edit {
            putInt(name, current + 1)
        }
        return current + 1
    }
}
