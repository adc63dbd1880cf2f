package app.database.dao

interface SwapGroupDao {
    /**
     * Takes an ArrayList; an empty list inserts nothing.
     */
    suspend fun insert(entities: ArrayList<SwapGroup>)

    suspend fun getAll(): List<SwapGroup>

    suspend fun deleteAll()
}
