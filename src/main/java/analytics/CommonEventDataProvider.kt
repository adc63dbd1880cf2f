package analytics

/**
 * Gives the ids that every analytics event carries.
 */
interface CommonEventDataProvider {
    fun getCommonEventData(): CommonEventData
}
