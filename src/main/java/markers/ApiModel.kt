package markers

/**
 * Marks a class as a model of the server's API.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ApiModel
