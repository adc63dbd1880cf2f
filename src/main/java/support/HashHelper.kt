package support

import retrofit2.Retrofit

/**
 * Creates a Retrofit service for the provider factories. The names are those of the checked
 * parameter and expression, reported when either is null.
 */
object HashHelper {

    @JvmStatic
    fun <T> createService(retrofit: Retrofit?, name: String, service: Class<T>, expression: String): T {
        requireNotNull(retrofit) { "Parameter specified as non-null is null: $name" }
        return checkNotNull(retrofit.create(service)) { "$expression must not be null" }
    }
}
