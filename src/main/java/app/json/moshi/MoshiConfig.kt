package app.json.moshi

import com.squareup.moshi.JsonAdapter

/**
 * Holds two lists passed in separately under adapter and factory names.
 */
class MoshiConfig(
    val moshiAdapters: List<Pair<Class<*>, Any>>,
    val moshiFactories: List<JsonAdapter.Factory>
)
