package apiconfig

/**
 * Base URLs of the backend services, read from the api_base_url, credentials_base_url,
 * content_lake_api_base_url and device_service_api_base_url string resources.
 */
data class ApiConfig(
    val apiBaseUrl: String,
    val credentialsBaseUrl: String,
    val contentLakeApiBaseUrl: String,
    val deviceServiceApiBaseUrl: String
)
