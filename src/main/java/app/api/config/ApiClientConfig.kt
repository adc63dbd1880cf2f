/*
 * Pairs a base URL with a service provider string as one immutable value.
 */
package app.api.config

data class ApiClientConfig(
    val baseUrl: String,
    val serviceProvider: String
)
