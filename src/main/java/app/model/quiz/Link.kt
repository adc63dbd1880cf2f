/*
 * A plain holder for a titled hyperlink. It has no value equality, so instances compare by
 * identity.
 */
package app.model.quiz

class Link(
    val title: String,
    val href: String,
)
