/*
 * Gathers static helpers for lesson code: pair insertion and removal on flat arrays, navigation
 * arguments, a five-bit field read and a name rewrite keyed on a prefix, plus a zza implementation
 * whose source is chosen by type. The helpers share no state, and each works only on its
 * arguments.
 */
package app.galdara

import kotlin.reflect.jvm.internal.impl.name.Name
import com.google.android.gms.measurement.internal.zzfx
import com.veltelio.uniwell.analytics.event.LessonSource
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.m5_2
import nu.ValueHolder

class LessonHelpers(private val type: Int) : zzfx<Any?> {

    /**
     * Type 1 reads from m5_2.b and any other type from f5_2.b; each cast throws if the held value
     * has another type.
     */
    override fun zza(): Any? =
        when (type) {
            1 -> (m5_2.b.get() as k5_2).e()
            else -> (f5_2.b.get() as e5_2).a()
        }

    companion object {

        @JvmStatic
        fun empty(): ValueHolder = ValueHolder(null)

        // Returns a copy of the array with the two values inserted at the index
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            // The result is two slots longer, and index must lie in 0..array.size. Example: [A, B,
            // C] at index 1 gives [A, first, second, B, C].
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        // Returns a copy of the array without the two values at the index
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Needs index + 2 <= array.size. Example: [A, B, C, D] at index 1 gives [A, D].
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        /**
         * needFetchLessonFromApi is always true here.
         */
        @JvmStatic
        fun lessonSelfAction(courseId: String, lessonId: String, source: LessonSource): LessonSelfActionArgs = LessonSelfActionArgs(
            source = source,
            courseId = courseId,
            lessonId = lessonId,
            needFetchLessonFromApi = true
        )

        @JvmStatic
        fun toFormattedReceipt(position: Int, some: Int): Boolean = position == some

        /**
         * The shift applies first and the mask then keeps five bits, giving 0..31: value 88 with
         * shift 3 gives 11.
         */
        @JvmStatic
        fun parseKotlinLiteral(value: Int, shift: Int): Int = value shr shift and 0x1F

        // Strips the prefix from the identifier and decapitalizes the rest, or replaces the prefix when one is given
        @JvmStatic
        fun applyBirdInterface(
            sourceInterface: Name,
            feature: String,
            policyClass: String?,
            handler: Int,
        ): Name? {
            var policyClass = policyClass
            // Bit 4 of handler asks for prefix removal, and bit 8 discards any replacement prefix.
            val removeBefore = (handler and 4) != 0
            if ((handler and 8) != 0) policyClass = null
            if (sourceInterface.isSpecial) return null
            val identifier = sourceInterface.identifier
            // Something other than a lower-case ASCII letter must follow the prefix, so with
            // prefix "get" both "getter" and "get" give null.
            if (!identifier.startsWith(feature) || identifier.length == feature.length) return null
            if (identifier[feature.length] in 'a'..'z') return null
            if (policyClass != null) return Name.identifier(policyClass + identifier.removePrefix(feature))
            if (!removeBefore) return sourceInterface
            var stripped = identifier.removePrefix(feature)
            // A leading run of capitals is lowered, keeping its last letter when more text
            // follows: "URLValue" becomes "urlValue", an all-capital "URL" becomes "url", and
            // "Name" becomes "name".
            if (stripped.isNotEmpty() && kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt.isUpperCaseCharAt(0, stripped)) {
                if (stripped.length != 1 && kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt.isUpperCaseCharAt(1, stripped)) {
                    val firstLower = stripped.indices.firstOrNull { !kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt.isUpperCaseCharAt(it, stripped) }
                    stripped = if (firstLower != null) {
                        val split = firstLower - 1
                        kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(stripped.substring(0, split)) + stripped.substring(split)
                    } else {
                        kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(stripped)
                    }
                } else {
                    val first = stripped[0]
                    if (first in 'A'..'Z') {
                        stripped = first.lowercaseChar() + stripped.substring(1)
                    }
                }
            }
            // A stripped result that fails Name.isValidIdentifier gives null.
            return if (Name.isValidIdentifier(stripped)) Name.identifier(stripped) else null
        }
    }
}
