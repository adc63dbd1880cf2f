package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Turns the story pages like the faces of a cube as they are swiped. */
class StoriesPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * CAMERA_DISTANCE
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height / 2f
        page.rotationY = MAX_ROTATION * position.coerceIn(-1f, 1f)
    }

    private companion object {
        const val MAX_ROTATION = 90f
        const val CAMERA_DISTANCE = 20f
    }
}
