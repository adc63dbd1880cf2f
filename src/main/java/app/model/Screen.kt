/*
 * Models the screens of a step-by-step flow as a closed set of immutable data classes under one
 * sealed base. Every screen type repeats the same constructor list, overriding the base's shared
 * properties for position, display flags, navigation conditions and surrounding content. Each also
 * adds an analyticsAppear string that the base does not declare and, on all but
 * NotificationsScreen, a typed content payload. Code reaches analyticsAppear and content only
 * after branching on the concrete type, which a when over the sealed base can do exhaustively. As
 * data classes, instances compare by value and are changed through copy rather than in place.
 */
package app.model

import app.content.BmiContent
import app.content.ContentBlock as BottomButton
import app.content.CalisthenicsInfoContent
import app.content.ContentBlock
import app.content.FinalContent
import app.content.HalfWayContent
import app.content.ProgressContent
import app.content.Selectable
import app.monetization2.SelectionRequired

/**
 * The base supplies no defaults, so a new subclass must repeat every override below. Adding one
 * also makes each exhaustive when over Screen stop compiling until it handles the new type.
 */
sealed class Screen {
    /**
     * Both indices are plain Ints with no range or uniqueness check here, so any bounds are up to
     * the code that builds or reads screens.
     */
    abstract val graphIndex: Int
    abstract val index: Int
    /**
     * No subclass constructor gives these flags a default, so every screen must state each one
     * explicitly when built.
     */
    abstract val showProgress: Boolean
    abstract val showLabel: Boolean
    /**
     * Like the flags above, this is a required non-null Boolean with no default in any subclass.
     */
    abstract val autoNext: Boolean
    /**
     * Required on every screen, with no default in any constructor.
     */
    abstract val skipBackStack: Boolean
    /**
     * Nullable, as is availableLanguages beneath it, so readers must handle absence;
     * nextStepConditions, by contrast, is required on every screen.
     */
    abstract val selectionRequired: SelectionRequired?
    abstract val availableLanguages: List<String>?
    abstract val nextStepConditions: ScreenConditions
    /**
     * A nullable list, so null and an empty list are distinct values a reader may need to treat
     * alike.
     */
    abstract val bottomContent: List<Selectable>?

    abstract val background: Any?
    abstract val userProperties: Map<String, String>?
    abstract val afterActionContent: List<ContentBlock>
    /**
     * BottomButton is an import alias of ContentBlock, so this is a List<ContentBlock>? with the
     * same element type as afterActionContent, and the alias adds no extra checking. Unlike
     * afterActionContent, it may be null. Of the members above, background is typed Any?, so
     * consumers must check its runtime type before use.
     */
    abstract val bottomButtons: List<BottomButton>?

    data class SummaryScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: List<ContentBlock>
    ) : Screen()

    /**
     * Same constructor shape as SummaryScreen, field for field, including content as a
     * List<ContentBlock>. Because data class equality also checks the class, a QuizScreen and a
     * SummaryScreen built from identical arguments are still not equal.
     */
    data class QuizScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: List<ContentBlock>
    ) : Screen()

    /**
     * analyticsAppear sits between background and userProperties in every constructor, so callers
     * passing arguments by position must keep that order; named arguments avoid silently swapping
     * same-typed values such as the Booleans.
     */
    data class CustomSummaryPlanScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: List<ContentBlock>
    ) : Screen()

    /**
     * Another list-based screen with the same fields as SummaryScreen. Its content list is
     * non-null but may be empty, since nothing here requires elements.
     */
    data class CustomMealPlanThankYouScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: List<ContentBlock>
    ) : Screen()

    /**
     * Identical in shape to the list-based screens above; only the class itself tells a when
     * branch which screen this is.
     */
    data class CustomFastingHowWorksPlanScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: List<ContentBlock>
    ) : Screen()

    /**
     * The last of the six screens whose content is a List<ContentBlock>; the screens that follow
     * carry a single typed content object instead.
     */
    data class CustomFastingBenefitsScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: List<ContentBlock>
    ) : Screen()

    /**
     * Holds one ProgressContent rather than a list, the same payload type GenerateScreen uses.
     * Code that needs the progress content must match both classes.
     */
    data class CreatePlanScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: ProgressContent
    ) : Screen()

    /**
     * content is a required, non-null BmiContent, so a BmiScreen cannot be built without its
     * payload.
     */
    data class BmiScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: BmiContent
    ) : Screen()

    /**
     * Same shared fields as every screen, with a single required HalfWayContent as its payload.
     */
    data class HalfwayScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: HalfWayContent
    ) : Screen()

    /**
     * Carries a required CalisthenicsInfoContent; apart from that type, its constructor matches
     * every other screen.
     */
    data class CalisthenicsInfoScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: CalisthenicsInfoContent
    ) : Screen()

    /**
     * Shares ProgressContent with CreatePlanScreen. Equal arguments still do not make the two
     * equal, because data class equality also compares the class.
     */
    data class GenerateScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: ProgressContent
    ) : Screen()

    /**
     * Carries a required FinalContent payload alongside the shared fields.
     */
    data class FinalScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
        val content: FinalContent
    ) : Screen()

    /**
     * The only screen with no content member, so code reading content after a type branch must
     * leave this case out. Its equals, hashCode and copy cover just the shared fields plus
     * analyticsAppear. The trailing comma after the last parameter is legal Kotlin.
     */
    data class NotificationsScreen(
        override val graphIndex: Int,
        override val index: Int,
        override val showProgress: Boolean,
        override val showLabel: Boolean,
        override val autoNext: Boolean,
        override val skipBackStack: Boolean,
        override val selectionRequired: SelectionRequired?,
        override val availableLanguages: List<String>?,
        override val background: Any?,
        val analyticsAppear: String?,
        override val userProperties: Map<String, String>?,
        override val afterActionContent: List<ContentBlock>,
        override val nextStepConditions: ScreenConditions,
        override val bottomButtons: List<BottomButton>?,
        override val bottomContent: List<Selectable>?,
    ) : Screen()
}
