/*
 * Selection option with a title, an optional description and a non-null ImageSource image.
 */
package selection

import app.content.ImageSource

data class SingleImageGridSelection(
    val systemValue: String?,
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?,
    val title: String,
    val description: String?,
    val image: ImageSource
) : Selection2
