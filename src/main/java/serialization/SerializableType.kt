package serialization

/**
 * Marker annotation for classes and type usages.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE,
)
/**
 * Runtime retention keeps this marker readable through reflection while the program runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializableType
