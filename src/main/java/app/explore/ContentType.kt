/*
 * Maps each content category to the string its apiValue supplies, exposed publicly through
 * getApiValue.
 */
package app.explore

enum class ContentType(internal val apiValue: String) {
    Courses("COURSE"),
    Discover("DISCOVER"),
    Challenges("CHALLENGE"),
    Articles("ARTICLE"),
    Unknown("");

    fun getApiValue(): String = this.apiValue
}
