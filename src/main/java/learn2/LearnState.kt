/*
 * Holds the content groups that a learn screen shows, as content types.
 */
package learn2

import app.explore.ContentType

data class LearnState(val groups: List<ContentType>)
