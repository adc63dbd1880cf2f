/*
 * Contract for sending a map of named properties, suspending until done.
 */
package intercom.properties

interface IntercomPropertiesRepository {

    suspend fun updateProperties(properties: Map<String, Any?>)
}
