/*
 * Content block holding a title and body text as plain strings.
 */
package app.content

data class Banner(
    val title: String,
    val body: String
) : ContentBlock
