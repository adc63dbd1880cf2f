package workout.guidance

import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.guidance.Guidance

/**
 * What the guidance overlay is asked to show for a Guidance: a bubble or a tooltip pointing at a
 * snapshot of a view, a custom view, or nothing.
 */
sealed class FormItem {

    /** The bare request for the next guidance, sent by GuidanceManager.requestGuidance. */
    object GuidanceRequest : FormItem()

    /** Hides the overlay. */
    object Hidden : FormItem()

    enum class VerticalAlignment { Top, Bottom }

    enum class HorizontalAlignment { Start, End, Center }

    enum class Gravity { LEFT, RIGHT, CENTER }

    /** Snapshot of the view a guidance points at: its bitmap bytes and its window position (x, y). */
    class Anchor(val bytes: ByteArray?, val position: IntArray)

    /** A card with texts, buttons and an animation, pointing at [image]. */
    class Bubble(val guidance: Guidance, val content: ContentCard.Content, val image: Anchor) : FormItem()

    object ContentCard {
        /**
         * Resource ids of the card; 0 leaves a part out. [position] 8 puts the card above the
         * anchor, anything else below it; a negative [timeoutMs] keeps it until tapped outside.
         */
        class Content(
            @StringRes val titleRes: Int = 0,
            @StringRes val messageRes: Int = 0,
            @StringRes val primaryButtonRes: Int = 0,
            @StringRes val secondaryButtonRes: Int = 0,
            @RawRes val lottieRes: Int = 0,
            val position: Int = 0,
            val timeoutMs: Long = -1L,
        )
    }

    /** A tooltip beside [image], aligned as its content says. */
    class GuidanceDetails(val guidance: Guidance, val content: Content, val image: Anchor) : FormItem() {
        class Content(
            @StringRes val titleRes: Int = 0,
            @StringRes val messageRes: Int = 0,
            val position: Position = Position.Bottom,
            val verticalAlignment: VerticalAlignment = VerticalAlignment.Bottom,
            val horizontalAlignment: HorizontalAlignment = HorizontalAlignment.Center,
            val fillWidth: Boolean = false,
        ) {
            enum class Position { Top, Bottom }
        }
    }

    /** A dialog step of a guidance. */
    class Dialog(val guidance: Guidance) : FormItem()

    /** The details a guidance step hands to the screen that shows it. */
    class Details(val guidance: Guidance) : FormItem()

    /** A custom view inflated from [layoutRes]; [bind] makes its binding, [onBound] fills it. */
    class ViewItem(
        val guidance: Guidance,
        @LayoutRes val layoutRes: Int,
        val bind: ((View) -> ViewBinding?)? = null,
        val onBound: ((ViewBinding) -> Unit)? = null,
    ) : FormItem()
}
