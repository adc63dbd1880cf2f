package app.transfer

/**
 * Submits an untyped list and fetches by numeric id; both results are Any.
 */
interface TransferRepository {
    suspend fun submit(items: ArrayList<*>): Any
    suspend fun fetch(id: Int): Any
}
