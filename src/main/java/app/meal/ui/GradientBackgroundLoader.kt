package app.meal.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import app.models.WidgetSize
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the dark bottom gradient laid over a meal image so its labels stay readable, and saves it
 * once per widget size under the name "gradient"; gives the saved path.
 */
class GradientBackgroundLoader(
    private val context: Context,
    private val category: WidgetSize,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val size = category.getPixelSize()
        val width = size.width.value.toInt()
        val height = size.height.value.toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            shader = LinearGradient(0f, 0f, 0f, height.toFloat(), 0x00000000, 0xCC000000.toInt(), Shader.TileMode.CLAMP)
        }
        Canvas(bitmap).drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        val rounded = roundCorners(bitmap, context, CORNER_RADIUS.toInt())
        return saveBitmap(rounded, context, category, "gradient")
    }
}
