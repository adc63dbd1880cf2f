/*
 * Chooses one guidance to show for a lesson UI event by trying candidates in a fixed priority
 * order, and returns Guidance.None when none of them applies. LessonSwipe is checked for any
 * event. The others need a Completed event whose plan is a Slide.Normal, and are judged from the
 * plan's first content item, its footnotes and its media. For LessonSwipe and WordGameOnboard, the
 * choice is recorded through setGuidanceShownUseCase before it is returned.
 */
package guidance2

import valtaro.EvmeViaUiEvent
import app.guidance.Guidance
import app.injection.presenter.SaveGuidanceShownUseCase
import app.injection.presenter.SetGuidanceShownUseCase
import app.lesson.Slide
import app.lesson.game.GameStage
import app.model.quiz.Slide.WordGame
import learn.IsFeatureEnabledForProfileUseCase
import learn.IsLearnTabEnabledUseCase

class LessonGuidanceHelper(isGuidanceShownUseCase: SaveGuidanceShownUseCase, setGuidanceShownUseCase: SetGuidanceShownUseCase,
                           private val isSwipeTooltipShownUseCase: IsFeatureEnabledForProfileUseCase,
                           private val isLearnWordGameOnboardTooltipShownUseCase: IsLearnTabEnabledUseCase) :
    AbstractGuidanceHelper(isGuidanceShownUseCase, setGuidanceShownUseCase) {

    internal suspend fun nextGuidance(event: EvmeViaUiEvent): Guidance {
        // LessonSwipe is the only candidate tried before the event type is checked. If tryGuidance
        // passes but the swipe use case returns true, control falls through to the checks below
        // instead of returning.
        if (tryGuidance(Guidance.LessonSwipe)) {
            if (!isSwipeTooltipShownUseCase.execute()) {
                setGuidanceShownUseCase.execute(
                    SetGuidanceShownUseCase.Params(
                        Guidance.LessonSwipe
                    )
                )
                return Guidance.LessonSwipe
            }
        }

        if (event !is EvmeViaUiEvent.Completed) return Guidance.None
        val plan = event.plan
        if (plan !is Slide.Normal) return Guidance.None
        val wordGame = plan.content.firstOrNull() as? WordGame
        val isWordGameOpen = wordGame != null

        // Once the event is completed and WordGameNextWord passes tryGuidance, this branch decides
        // alone. For example, a fully collected word with an empty models list yields None rather
        // than trying footnotes or onboarding.
        if (event.isCompleted && tryGuidance(Guidance.WordGameNextWord)) {
            return if ((plan.content.firstOrNull() as? WordGame)?.let {
                    it.gameStage == GameStage.WORD_IS_COMPLETELY_COLLECTED && it.models.isNotEmpty()
                } == true) Guidance.WordGameNextWord else Guidance.None
        }

        // A guidance whose conditions are not met falls through to the next candidate
        return when {
            tryGuidance(Guidance.LessonFootnotes) && plan.footnotes != null -> Guidance.LessonFootnotes
            // The && chain short-circuits, so the onboarding use case is executed only after
            // tryGuidance for WordGameOnboard has passed.
            tryGuidance(Guidance.WordGameOnboard) && !isLearnWordGameOnboardTooltipShownUseCase.execute() && isWordGameOpen -> {
                setGuidanceShownUseCase.execute(
                    SetGuidanceShownUseCase.Params(
                        Guidance.WordGameOnboard
                    )
                )
                Guidance.WordGameOnboard
            }
            tryGuidance(Guidance.WordGameLetterCard) && isWordGameOpen -> {
                // The cast holds because isWordGameOpen was computed from this same first item. An
                // empty letter list returns None here without going on to ListenLesson.
                val wordGame = plan.content.firstOrNull() as WordGame
                val showTooltip = wordGame.availableLetters.isNotEmpty()
                if (showTooltip) Guidance.WordGameLetterCard else Guidance.None
            }
            tryGuidance(Guidance.ListenLesson) && !plan.hasMediaContent() && event.isActive -> Guidance.ListenLesson
            else -> Guidance.None
        }
    }
}
