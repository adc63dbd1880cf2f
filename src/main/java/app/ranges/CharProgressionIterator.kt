/*
 * Iterates chars from first toward last by step, working on char codes and stopping right after it
 * returns last exactly.
 */
package app.ranges

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next.toChar()
        // For example, first 'a', last 'e' and step 2 return a, c, e. On reaching e, hasNext turns
        // false, and a further call throws because next stays at finalElement.
        if (next == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
