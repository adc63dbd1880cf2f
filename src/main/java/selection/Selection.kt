/*
 * Closed set of selection list entries: four option variants that also implement Selection2's
 * condition and analytics values, plus a Divider that carries only a color and does not implement
 * Selection2. Because the interface is sealed, a when over Selection can be exhaustive without an
 * else branch.
 */
package selection

import app.content.ImageSource
import app.content.ImageSource.ResourceImage

sealed interface Selection {
    data class MultipleSelection(
        val systemValue: String?,
        override val conditionValue: String,
        override val analyticsValue: String?,
        override val analyticsUserPropertyValue: String?,
        val title: String,
        val description: String?,
        val checkable: Boolean
    ) : Selection, Selection2

    data class MultipleAllSelection(
        val systemValue: String?,
        override val conditionValue: String,
        override val analyticsValue: String?,
        override val analyticsUserPropertyValue: String?,
        val title: String,
        val withCheckbox: Boolean,
        val isSelectAll: Boolean,
        val image: ResourceImage?
    ) : Selection, Selection2

    /**
     * Holds the same fields as MultipleAllSelection plus a flag for whether to send an analytic
     * event.
     */
    data class MultipleNoneSelection(
        val systemValue: String?,
        override val conditionValue: String,
        override val analyticsValue: String?,
        override val analyticsUserPropertyValue: String?,
        val title: String,
        val withCheckbox: Boolean,
        val isSelectAll: Boolean,
        val image: ResourceImage?,
        val sendAnalyticEvent: Boolean,
    ) : Selection, Selection2

    /**
     * Unlike the other variants, this one accepts any ImageSource rather than only resource
     * images, plus an optional set of restriction strings.
     */
    data class MultipleVariantSelection(
        val systemValue: String?,
        override val conditionValue: String,
        override val analyticsValue: String?,
        override val analyticsUserPropertyValue: String?,
        val title: String,
        val withCheckbox: Boolean,
        val image: ImageSource?,
        val restrictions: Set<String>?
    ) : Selection, Selection2

    data class Divider(
        val color: String,
    ) : Selection
}
