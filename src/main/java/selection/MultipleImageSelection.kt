/*
 * Selection option with a title, optional subtitle and URL image; only conditionValue, title and
 * image must be passed, the rest default to null.
 */
package selection

import app.content.ImageSource.UrlImage

data class MultipleImageSelection(
    val systemValue: String? = null,
    override val conditionValue: String,
    override val analyticsValue: String? = null,
    override val analyticsUserPropertyValue: String? = null,
    val title: String,
    val subtitle: String? = null,
    val image: UrlImage?,
) : Selection2
