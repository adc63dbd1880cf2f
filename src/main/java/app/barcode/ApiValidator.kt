/*
 * Packs text into codewords: each character becomes one to four small values in a buffer, and
 * every three values are combined base 40 into two bytes appended to state.codewords. encode walks
 * state.pos through the message, and after each character it recomputes the codewords used and the
 * space left through updateSymbolInfo and state.context. At end of input it backs off characters
 * that would leave a partial triplet, and mid-message it stops when lookAheadTest picks another
 * mode. finishEncoding runs last in both cases to flush triplets and reset state.newEncoding, and
 * the companion adds unrelated null-check and XML helpers.
 */
package app.barcode

import org.xmlpull.v1.XmlPullParser

public open class ApiValidator : Encoder {

    /**
     * Each pass reads one character, advances state.pos past it, and recomputes space: available
     * counts two codewords per complete triplet in buffer, so 7 buffered values give (7 / 3) shl 1
     * = 4.
     */
    override public fun encode(state: EncoderState): Unit {
        val buffer = StringBuilder()
        while (state.hasMore()) {
            val c = state.currentChar()
            state.pos++

            var count = encodeChar(c, buffer)

            val available = (buffer.length / 3) shl 1
            val unencoded = state.codewords.length + available

            state.updateSymbolInfo(unencoded)
            val remaining = state.context!!.remaining - unencoded

            // At end of input, partial triplets are resolved by deleting the last character's
            // values and stepping state.pos back, so that character is left unconsumed.
            if (!state.hasMore()) {
                // Drop trailing characters that do not fit into a full triplet
                val removeVal = StringBuilder()
                if (buffer.length % 3 == 2) {
                    if (remaining in 2..2) {
                        break
                    }
                    val length = buffer.length
                    buffer.delete(length - count, length)
                    state.pos--
                    count = encodeChar(state.currentChar(), removeVal)
                    state.context = null
                }
                // The condition reduces to remaining != 1 or count > 3, and count reaches 4 only
                // for characters at 128 or above, which emit a prefix pair before their own
                // values.
                while (buffer.length % 3 == 1 && (count <= 3 && remaining != 1 || count > 3)) {
                    val length = buffer.length
                    buffer.delete(length - count, length)
                    state.pos--
                    count = encodeChar(state.currentChar(), removeVal)
                    state.context = null
                }
                break
            }

            // Switch back to ASCII when the look-ahead prefers another mode
            if (buffer.length % 3 == 0) {
                // The check only runs on a triplet boundary, so no values are left half packed; a
                // different mode sets newEncoding to 0 and leaves the flush to finishEncoding.
                val newMode = EncoderUtils.lookAheadTest(
                    state.msg,
                    state.pos,
                    encodingMode,
                )
                if (newMode != encodingMode) {
                    state.newEncoding = 0
                    break
                }
            }
        }
        finishEncoding(state, buffer)
    }

    public open fun encodeChar(
        c: Char,
        sb: StringBuilder,
    ): Int = if (c == ' ') {
        sb.append(3.toChar())
        1
    } else if (c in '0'..'9') {
        sb.append((c.code - 44).toChar())
        1
    } else if (c in 'A'..'Z') {
        sb.append((c.code - 51).toChar())
        1
    } else if (c.code < 32) {
        sb.append(0.toChar())
        sb.append(c)
        2
    } else if (c in '!'..'/') {
        sb.append(1.toChar())
        sb.append((c.code - 33).toChar())
        2
    } else if (c in ':'..'@') {
        sb.append(1.toChar())
        sb.append((c.code - 43).toChar())
        2
    } else if (c in '['..'_') {
        sb.append(1.toChar())
        sb.append((c.code - 69).toChar())
        2
    } else if (c in '`'..'\u007f') {
        sb.append(2.toChar())
        sb.append((c.code - 96).toChar())
        2
    } else {
        sb.append("\u0001\u001e")
        2 + encodeChar((c.code - 128).toChar(), sb)
    }

    /**
     * Compared with lookAheadTest's answer in encode; subclasses can override it to report their
     * own mode.
     */
    public open val encodingMode: Int = 1

    public open fun finishEncoding(state: EncoderState, sb: StringBuilder) {
        // Handle leftovers
        val available = (sb.length / 3) shl 1
        val count = sb.length % 3
        val unencoded = state.codewords.length + available
        state.updateSymbolInfo(unencoded)
        val remaining = state.context!!.remaining - unencoded

        // count is the number of values left over after the last full triplet.
        when {
            count == 2 -> {
                // Padding with 0 completes the triplet so both leftover values get packed; 254 is
                // written only if input remains.
                sb.append(0.toChar()) // Shift character
                while (sb.length >= 3) {
                    encodeTriplet(state, sb)
                }
                if (state.hasMore()) {
                    state.writeChar('\u00fe')
                }
            }
            // A single leftover value with exactly one codeword of space is not packed; state.pos
            // steps back so its character stays unconsumed.
            remaining == 1 && count == 1 -> {
                while (sb.length >= 3) {
                    encodeTriplet(state, sb)
                }
                if (state.hasMore()) {
                    state.writeChar('\u00fe')
                }
                state.pos--
            }
            count == 0 -> {
                while (sb.length >= 3) {
                    encodeTriplet(state, sb)
                }
                if (remaining > 0 || state.hasMore()) {
                    state.writeChar('\u00fe')
                }
            }
            else -> {
                // Reached only when one value is left over and the remaining space is not exactly
                // one codeword.
                error("Unexpected case. Please report!")
            }
        }
        // Reset whichever branch ran.
        state.newEncoding = 0
    }

    public companion object {
        /**
         * Below required, non-base256 returns dataBuffer minus undetermined when undetermined fits
         * in dataBuffer, else dataBuffer if required minus undetermined exceeds it, else 0.
         * base256 runs those tests in reverse order and otherwise falls to required minus
         * undetermined. At or above required it gives 0 for base256, else the zero or negative
         * difference. Example: 10, 4, 6, non-base256 gives 6.
         */
        public fun computeMinimum(
            dataBuffer: Int,
            undetermined: Int,
            required: Int,
            base256: Boolean,
        ): Int {
            if (undetermined < required) {
                if (if (!base256) undetermined <= dataBuffer else required - undetermined > dataBuffer) {
                    return if (base256) dataBuffer else dataBuffer - undetermined
                }
                if (if (base256) undetermined <= dataBuffer else required - undetermined > dataBuffer) {
                    return if (base256) dataBuffer - undetermined else dataBuffer
                }
                if (!base256) return 0
            } else if (base256) {
                return 0
            }
            return required - undetermined
        }

        public fun XmlPullParser.hasAndroidAttribute(attribute: String?): Boolean =
            getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null

        /**
         * Throws IllegalStateException naming the class by its canonical name, which is null for
         * anonymous or local classes.
         */
        public fun requireSet(
            obj: Any?,
            clazz: Class<*>,
        ) {
            if (obj == null) {
                throw IllegalStateException("${clazz.canonicalName} must be set")
            }
        }

        public infix fun Any?.requireNonNull(message: String) {
            if (this == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Called after Retrofit.create in DependencyProvider.
         */
        public fun checkNotNull(obj: Any?): Unit {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Needs at least three buffered values. It packs the first three base 40, adds 1, splits
         * the result into high and low bytes, and deletes the three values. For example, 3, 4, 14
         * gives 4975, written as 19 and 111.
         */
        public fun encodeTriplet(state: EncoderState, sb: StringBuilder) {
            val tmp = sb[0].code * 1600 + sb[1].code * 40 + sb[2].code + 1
            val c = charArrayOf(
                (tmp / 256).toChar(),
                (tmp % 256).toChar(),
            )
            state.codewords.append(String(c))
            sb.delete(0, 3)
        }
    }
}
