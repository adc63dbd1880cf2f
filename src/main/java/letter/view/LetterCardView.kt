/*
 * A card view that shows one letter and, when that letter repeats, a count badge. The badge's text
 * size is reduced as the system font scale rises above 1.
 */
package letter.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ViewCardsSymbolsCartoonBinding
import com.veltelio.uniwell.R

class LetterCardView(context: Context) : FrameLayout(context, null, 0) {

    internal val binding = ViewCardsSymbolsCartoonBinding.inflate(LayoutInflater.from(context), this, false).apply {
        addView(root)
    }

    fun setLetterRepeated(count: Int) {
        // A count of 1 hides the badge, and any other count, including 0, shows it.
        val visibility = if (count == 1) View.GONE else View.VISIBLE

        binding.translationView.text = count.toString()
        binding.translationView.visibility = visibility

        val scale = context.resources.configuration.fontScale
        val textSizeWithoutScale = context.resources.getDimension(R.dimen.text_17)
        val textSize = if (scale <= 1) {
            textSizeWithoutScale
        } else {
            // Above scale 1 the extra growth is subtracted. For example, at scale 1.2 a base of 17
            // becomes 17 − (20.4 − 17) = 13.6.
            textSizeWithoutScale - ((textSizeWithoutScale * scale) - textSizeWithoutScale)
        }
        // The textSize setter takes sp, so the pixel value is divided by scaledDensity.
        binding.translationView.textSize = textSize / context.resources.displayMetrics.scaledDensity
    }

    /**
     * Holds the last letter passed to setLetter and stays null until then.
     */
    var letter: Char? = null
        private set

    fun setLetter(letter: Char) {
        this.letter = letter
        binding.gameText.text = letter.toString()
    }

}
