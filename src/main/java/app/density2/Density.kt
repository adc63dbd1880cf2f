/*
 * Pairs two screen density buckets with their scale factors.
 */
package app.density2

enum class Density(val density: Float) {
    XHDPI(density = 2f),
    XXHDPI(density = 3f);

    companion object
}
