/*
 * Keeps shown flags, a sync time and per-item counters in SharedPreferences, and fills the map
 * score DAO from a JSON list held in remote config. isEnabled and clearSetting share the isShown_
 * key prefix, and the two sync-time methods share shownDate. loadSetting answers from the DAO that
 * loadSettings inserts into.
 */
package app.map.score

import android.content.SharedPreferences
import app.scores.MapScoreEntity
import com.veltelio.uniwell.feature.map.score.db.model.MapScoreJsonModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mapscore.db.MapScoreDao
import preferences.PreferencesRepository

public class MapScoreRepositoryImpl(private val sharedPreferences: SharedPreferences, private val dao: MapScoreDao, private val firebaseRemoteConfig: FirebaseRemoteConfig, moshi: Moshi) : PreferencesRepository {
    private val mapScoreAdapter: JsonAdapter<List<MapScoreJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MapScoreJsonModel::class.java))

    public override suspend fun isEnabled(key: String): Boolean {
        return this.sharedPreferences.getBoolean("isShown_$key", false)
    }

    public override suspend fun getLastSyncTime(): Long {
        return sharedPreferences.getLong("shownDate", 0)
    }

    public override suspend fun loadSettings() {
        // A missing or blank remote value becomes null, so nothing is parsed or inserted;
        // malformed JSON makes fromJson throw.
        val s = this.firebaseRemoteConfig.getString("ANDROID_FEATURE_MAP_SCORES").takeIf { !it.isBlank() }
        val list = if (s != null) mapScoreAdapter.fromJson(s) else null
        if (list != null) {
            val mapScoreEntities = list.map { mapScoreJsonModel ->
                MapScoreEntity(mapScoreJsonModel.type, mapScoreJsonModel.isEnabled)
            }
            dao.insertMapScores(ArrayList(mapScoreEntities))
        }
    }

    public override suspend fun loadSetting(key: String): Boolean {
        return this.dao.isScoresEnabled(key)
    }

    public override suspend fun clearSetting(key: String) {
        val editor = this.sharedPreferences.edit()
        // isEnabled reads this same key, so after this call it returns true for key; keys never
        // set read false.
        editor.putBoolean("isShown_${key}", true)
        editor.apply()
    }

    public override suspend fun getSettingValue(type: String, id: String): Int {
        val key = "count_${type}_$id"
        // Read, add one, write back: with no stored count_meal_7 the call stores and returns 1,
        // and the next call returns 2.
        val i = 1 + this.sharedPreferences.getInt(key, 0)
        val editor = this.sharedPreferences.edit()
        editor.putInt(key, i)
        editor.apply()
        return i
    }

    public override suspend fun setLastSyncTime(time: Long) {
        val edit = this.sharedPreferences.edit()
        edit.putLong("shownDate", time)
        edit.apply()
    }
}
