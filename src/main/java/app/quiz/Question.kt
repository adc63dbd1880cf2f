/*
 * Models the quiz questions as a closed family of six subclasses, so a `when` over a `Question`
 * can be exhaustive. Every subclass carries the same four values: a system name, a title, an
 * optional subtitle and an optional additional title. Five subclasses keep their own private
 * copies of these values, override the open base properties to return them, and define value
 * equality over them plus any extra fields. `Empty` overrides nothing, so it compares by identity
 * and provides a shared `EMPTY` instance.
 */
package app.quiz

/**
 * Properties are `open` so subclasses can serve them from their own fields; the base still stores
 * the values it receives from each subclass constructor.
 */
sealed class Question(
    open val systemName: String,
    open val title: LocalizedText,
    open val subtitle: LocalizedText?,
    open val additionalTitle: LocalizedText?
) {

    /**
     * Carries only the four common values and has no extra fields.
     */
    class BodyMeasurement(
        private val systemName2: String,
        private val title4: LocalizedText,
        private val subtitle2: LocalizedText?,
        private val additionalTitle2: LocalizedText?
    ) : Question(systemName2, title4, subtitle2, additionalTitle2) {

        /**
         * Each of these overrides returns the subclass's private copy, which is the same reference
         * that was passed up to the base constructor.
         */
        override val systemName: String
            get() = systemName2

        override val title: LocalizedText
            get() = title4

        override val subtitle: LocalizedText?
            get() = subtitle2

        override val additionalTitle: LocalizedText?
            get() = additionalTitle2

        /**
         * The check against `BodyMeasurement` means a question of any other subclass is never
         * equal, even when all four values match. Null subtitles are equal only to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BodyMeasurement) {
                return false
            }
            val otherSystemName = other.systemName2
            if (systemName2 != otherSystemName) {
                return false
            }
            if (title4 != other.title4) {
                return false
            }
            if (subtitle2 != other.subtitle2) {
                return false
            }
            return additionalTitle2 == other.additionalTitle2
        }

        /**
         * Standard 31-multiplier fold over the four values, with each null counting as 0 and Int
         * overflow wrapping. For example, name hash 1, title hash 2 and both optionals null give
         * ((1 * 31 + 2) * 31 + 0) * 31 + 0 = 31713.
         */
        override fun hashCode(): Int =
            ((((systemName2.hashCode() * 31) + title4.hashCode()) * 31 + (subtitle2?.hashCode() ?: 0)) * 31) + (additionalTitle2?.hashCode() ?: 0)

        override fun toString(): String =
            "BodyMeasurement(systemName=$systemName2, title=$title4, subtitle=$subtitle2, additionalTitle=$additionalTitle2)"
    }

    /**
     * Shares the same four-value shape as `BodyMeasurement`, and its equality and hashing follow
     * the same steps.
     */
    class Email(
        private val systemName3: String,
        private val title5: LocalizedText,
        private val subtitle3: LocalizedText?,
        private val additionalTitle3: LocalizedText?
    ) : Question(systemName3, title5, subtitle3, additionalTitle3) {

        override val systemName: String
            get() = systemName3

        override val title: LocalizedText
            get() = title5

        override val subtitle: LocalizedText?
            get() = subtitle3

        override val additionalTitle: LocalizedText?
            get() = additionalTitle3

        /**
         * Only another `Email` can be equal, so an `Email` and a `TargetWeight` with identical
         * values differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Email) {
                return false
            }
            val otherSystemName = other.systemName3
            if (systemName3 != otherSystemName) {
                return false
            }
            if (title5 != other.title5) {
                return false
            }
            if (subtitle3 != other.subtitle3) {
                return false
            }
            return additionalTitle3 == other.additionalTitle3
        }

        override fun hashCode(): Int =
            ((((systemName3.hashCode() * 31) + title5.hashCode()) * 31 + (subtitle3?.hashCode() ?: 0)) * 31) + (additionalTitle3?.hashCode() ?: 0)

        override fun toString(): String =
            "Email(systemName=$systemName3, title=$title5, subtitle=$subtitle3, additionalTitle=$additionalTitle3)"
    }

    /**
     * Defines no fields or overrides of its own. The values live in the base class, and `equals`
     * and `hashCode` stay identity-based, so two separately built `Empty` questions are never
     * equal.
     */
    class Empty(
        systemName: String,
        title: LocalizedText,
        subtitle: LocalizedText?,
        additionalTitle: LocalizedText?
    ) : Question(systemName, title, subtitle, additionalTitle) {

        companion object {
            /**
             * Exposed as a plain static field to Java callers, so a single shared instance can
             * stand in wherever a question is required. Because equality is by identity,
             * comparisons only succeed against this exact object.
             */
            @JvmField
            val EMPTY = Empty("", LocalizedText.EMPTY, null, null)
        }
    }

    /**
     * Adds a list of restriction groups and a `requireSelection` flag to the four common values;
     * both take part in equality and hashing.
     */
    class MultipleChoices(
        private val systemName4: String,
        private val title6: LocalizedText,
        private val subtitle4: LocalizedText?,
        private val additionalTitle4: LocalizedText?,
        val groups: ArrayList<QuizRestriction>,
        val requireSelection: Boolean
    ) : Question(systemName4, title6, subtitle4, additionalTitle4) {

        override val systemName: String
            get() = systemName4

        override val title: LocalizedText
            get() = title6

        override val subtitle: LocalizedText?
            get() = subtitle4

        override val additionalTitle: LocalizedText?
            get() = additionalTitle4

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MultipleChoices) {
                return false
            }
            val otherSystemName = other.systemName4
            if (systemName4 != otherSystemName) {
                return false
            }
            if (title6 != other.title6) {
                return false
            }
            if (subtitle4 != other.subtitle4) {
                return false
            }
            if (additionalTitle4 != other.additionalTitle4) {
                return false
            }
            // List equality is element-wise and order-sensitive. The same groups in a different
            // order make the questions unequal, and changing the mutable list after the question
            // is used as a hash key changes its hash.
            if (groups != other.groups) {
                return false
            }
            return requireSelection == other.requireSelection
        }

        /**
         * Extends the same fold with two more steps: the groups' list hash and then the flag's
         * Boolean hash, which is 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int =
            ((((((((systemName4.hashCode() * 31) + title6.hashCode()) * 31) + (subtitle4?.hashCode() ?: 0)) * 31) + (additionalTitle4?.hashCode() ?: 0)) * 31 + groups.hashCode()) * 31) + requireSelection.hashCode()

        override fun toString(): String =
            "MultipleChoices(systemName=$systemName4, title=$title6, subtitle=$subtitle4, additionalTitle=$additionalTitle4, groups=$groups, requireSelection=$requireSelection)"
    }

    /**
     * Same shape as `MultipleChoices` but without the selection flag, so equality depends on the
     * four values plus the groups list.
     */
    class RadioButtons(
        private val systemName5: String,
        private val title7: LocalizedText,
        private val subtitle5: LocalizedText?,
        private val additionalTitle5: LocalizedText?,
        val groups: ArrayList<QuizRestriction>
    ) : Question(systemName5, title7, subtitle5, additionalTitle5) {

        override val systemName: String
            get() = systemName5

        override val title: LocalizedText
            get() = title7

        override val subtitle: LocalizedText?
            get() = subtitle5

        override val additionalTitle: LocalizedText?
            get() = additionalTitle5

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RadioButtons) {
                return false
            }
            val otherSystemName = other.systemName5
            if (systemName5 != otherSystemName) {
                return false
            }
            if (title7 != other.title7) {
                return false
            }
            if (subtitle5 != other.subtitle5) {
                return false
            }
            if (additionalTitle5 != other.additionalTitle5) {
                return false
            }
            // Compared last, after the cheaper string and text checks, with the same order
            // sensitivity and mutability caveat as in `MultipleChoices`.
            return groups == other.groups
        }

        override fun hashCode(): Int =
            (((((((systemName5.hashCode() * 31) + title7.hashCode()) * 31) + (subtitle5?.hashCode() ?: 0)) * 31) + (additionalTitle5?.hashCode() ?: 0)) * 31) + groups.hashCode()

        override fun toString(): String =
            "RadioButtons(systemName=" + systemName5 + ", title=" + title7 + ", subtitle=" + subtitle5 + ", additionalTitle=" + additionalTitle5 + ", groups=" + groups + ")"
    }

    /**
     * Carries only the four common values, like `BodyMeasurement`.
     */
    class TargetWeight(
        private val systemName6: String,
        private val title8: LocalizedText,
        private val subtitle6: LocalizedText?,
        private val additionalTitle6: LocalizedText?
    ) : Question(systemName6, title8, subtitle6, additionalTitle6) {

        override val systemName: String
            get() = systemName6

        override val title: LocalizedText
            get() = title8

        override val subtitle: LocalizedText?
            get() = subtitle6

        override val additionalTitle: LocalizedText?
            get() = additionalTitle6

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TargetWeight) {
                return false
            }
            val otherSystemName = other.systemName6
            if (systemName6 != otherSystemName) {
                return false
            }
            if (title8 != other.title8) {
                return false
            }
            if (subtitle6 != other.subtitle6) {
                return false
            }
            return additionalTitle6 == other.additionalTitle6
        }

        /**
         * Same fold as the other four-value subclasses, so a `TargetWeight` and a
         * `BodyMeasurement` with equal values hash alike while still comparing unequal.
         */
        override fun hashCode(): Int =
            ((((systemName6.hashCode() * 31) + title8.hashCode()) * 31 + (subtitle6?.hashCode() ?: 0)) * 31) + (additionalTitle6?.hashCode() ?: 0)

        override fun toString(): String =
            "TargetWeight(systemName=$systemName6, title=$title8, subtitle=$subtitle6, additionalTitle=$additionalTitle6)"
    }
}
