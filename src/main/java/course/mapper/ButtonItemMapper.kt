/*
 * Converts a BottomButton into a ButtonItem. The button's action chooses the subtype, and its
 * style becomes the item type through toButtonType.
 */
package course.mapper

import app.lesson.ButtonItem
import app.lesson.LessonNavigationAction
import mapping.Mapper
import quiz2.BottomButton

class ButtonItemMapper() : Mapper<BottomButton, ButtonItem>() {

    override fun map(from: BottomButton): ButtonItem {
        return when (from.action) {
            // A LessonNavigation target is attached only when the button has data; without data,
            // the item carries null.
            BottomButton.ButtonAction.Navigation -> from.run {
                ButtonItem.Navigation(
                    style.toButtonType(),
                    title,
                    data?.let { data -> LessonNavigationAction.LessonNavigation(data.lessonId, data.slideId) }
                )
            }
            BottomButton.ButtonAction.NextSlide -> from.run {
                ButtonItem.NextSlide(
                    style.toButtonType(),
                    title
                )
            }
            BottomButton.ButtonAction.NewWord -> from.run {
                ButtonItem.NewWord(
                    style.toButtonType(),
                    title
                )
            }
            BottomButton.ButtonAction.SaveQuizAnswer -> from.run {
                ButtonItem.SaveQuizAnswer(
                    style.toButtonType(),
                    title
                )
            }
            BottomButton.ButtonAction.PlayAgain -> from.run {
                ButtonItem.PlayAgain(
                    style.toButtonType(),
                    title
                )
            }
            // Unknown and ChallengeCheckIn both become None, and their title and style are
            // dropped. The when has no else, so any new action needs its own branch here.
            BottomButton.ButtonAction.Unknown -> ButtonItem.None
            BottomButton.ButtonAction.ChallengeCheckIn -> ButtonItem.None
        }
    }
}
