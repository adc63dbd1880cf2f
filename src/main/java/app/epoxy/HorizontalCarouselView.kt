/*
 * A Carousel subclass that lays its items out in a left-to-right horizontal row and turns off the
 * over-scroll edge effect each time it is attached to a window.
 */
package app.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class HorizontalCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        overScrollMode = OVER_SCROLL_NEVER
    }
}
