/*
 * Serializable list of footnote links, each pairing a title with its href string.
 */
package com.veltelio.uniwell.presentation.course.lesson.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Model of footnotes.
 */
@Keep
class FootnotesModel(val links: List<Link>): Serializable {
    class Link(val title: String, val href: String): Serializable
}
