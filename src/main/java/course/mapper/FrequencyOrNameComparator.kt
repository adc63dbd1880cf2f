package course.mapper

import app.model.quiz.Slide
import common.NamedItem

class FrequencyOrNameComparator(
    private val order: Int,
) : Comparator<Any> {

    // Order 0 sorts letter map entries by count, most frequent first; any other order sorts named items by name.
    override fun compare(
        o1: Any,
        o2: Any,
    ) = when (order) {
        // The arguments are swapped so higher repeat counts sort first; equal counts keep their
        // input order because the sort is stable.
        0 -> compareValues(
            ((o2 as Map.Entry<*, *>).value as Slide.WordGame.LetterCardState).repeatedTimes,
            ((o1 as Map.Entry<*, *>).value as Slide.WordGame.LetterCardState).repeatedTimes,
        )
        else -> compareValues((o1 as NamedItem).name, (o2 as NamedItem).name)
    }
}
