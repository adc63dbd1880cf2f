package splits

/** Saves a split experiment read from remote config ("languageCode_splitKey"). */
interface SplitSaver {
    suspend fun save(languageCode: String, splitKey: String)
}
