/*
 * Four types, each with a lowercase string, plus an empty companion for extensions.
 */
package app.monetization2

enum class MonetizationType(val type: String) {
    Calisthenics("calisthenics"),
    Latam("latam"),
    Fasting("fasting"),
    Default("default");

    companion object
}
