/*
 * Replaces the letter views held by a ConstraintLayout Flow. Each function removes the views the
 * Flow currently references, adds one new view per letter with a generated id, and gives the Flow
 * the new ids in order, so repeated calls replace rather than append.
 */
package app.wordgame.layout

import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.quiz.Slide
import letter.view.LetterCardView
import letter.view.LetterTileView

fun ConstraintLayout.bindLetterList(
	letterContainerStates: List<Slide.WordGame.Letter>,
	prependedLetter: Slide.WordGame.Letter?,
	flow: Flow
) {
	flow.referencedIds?.forEach {
		findViewById<View>(it).let(::removeView)
	}

	fun Slide.WordGame.Letter.toTextView() =
		LetterTileView(context).also {
			it.setLetter(letter)
			it.setColorUnderline(this)
		}

	// The prepended letter, when present, goes first, so three letters plus a prepended one yield
	// four tiles.
	val correctLetters =
		if (prependedLetter != null) listOf(prependedLetter) + letterContainerStates
		else letterContainerStates

	IntArray(correctLetters.size) {
		correctLetters[it].toTextView().also { v ->
			v.id = View.generateViewId()
			this@bindLetterList.addView(v)
		}.id
	}.let(flow::setReferencedIds)
}

fun ConstraintLayout.bindLetterStates(
	letterContainerStates: Map<Char, Slide.WordGame.LetterCardState>,
	flow: Flow
) {
	flow.referencedIds?.forEach {
		findViewById<View>(it).let(::removeView)
	}

	fun Slide.WordGame.LetterCardState.toTextView(letter: Char) =
		LetterCardView(context).also {
			it.setLetter(letter)

			// Wrong letters show the bad-letter mark; for the rest it is hidden and takes no
			// layout space.
			val badLetterVisibility = if (isWrong) View.VISIBLE else View.GONE
			it.binding.badLetter.visibility = badLetterVisibility
			it.setLetterRepeated(repeatedTimes)
		}

	IntArray(letterContainerStates.size) {
		val (letter, state) = letterContainerStates.entries.elementAt(it)
		state.toTextView(letter).also { v ->
			v.id = View.generateViewId()
			// Only the card for the map's first entry gets this tag.
			if (it == 0) v.tag = "word_game_first_letter"
			this@bindLetterStates.addView(v)
		}.id
	}.let(flow::setReferencedIds)
}
