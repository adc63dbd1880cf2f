package selection

/**
 * Base class of [SingleSelection], [SingleImageSelection], [TargetAreaSelection]
 */
interface Selection2 {

    /**
     * Value that will be used in conditions.
     */
    val conditionValue: String

    /**
     * Value that will be used in analytics
     */
    val analyticsValue: String?

    /**
     * Value that will be used for analytics as a defined user property value
     */
    val analyticsUserPropertyValue: String?
}
