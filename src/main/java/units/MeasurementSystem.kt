/*
 * The two unit systems, metric and imperial, that a value may use.
 */
package units

enum class MeasurementSystem { Metric, Imperial }
