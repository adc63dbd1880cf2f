/*
 * Declares suspend storage for research items as untyped lists, to be saved and read back.
 */
package billing.datasource

interface BillingDataSource {

    suspend fun saveResearch(items: List<Any>)

    suspend fun getResearchState(): List<Any>
}
