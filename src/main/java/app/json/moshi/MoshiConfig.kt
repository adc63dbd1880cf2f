package app.json.moshi

import zs.b_2

/**
 * Holds two b_2 values passed in separately under adapter and factory names.
 */
class MoshiConfig(
    val moshiAdapters: b_2,
    val moshiFactories: b_2
)
