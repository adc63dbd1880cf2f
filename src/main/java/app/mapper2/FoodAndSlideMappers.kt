package app.mapper2

import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel
import com.veltelio.uniwell.data.learn.slides.buttons.BottomButtonJsonModel
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import db.FoodItem
import db.NutritionKind
import quiz2.BottomButton
import tracker.food.models.TrackedFoodRecord
import app.tracker.model.FoodType
import exercise.Exercise
import meal.api.DataSource

/** BottomButtonJsonModel.ButtonAction → BottomButton.ButtonAction (quiz) */
fun BottomButtonJsonModel.ButtonAction.toButtonAction(): BottomButton.ButtonAction = when (this) {
    BottomButtonJsonModel.ButtonAction.Unknown          -> BottomButton.ButtonAction.Unknown
    BottomButtonJsonModel.ButtonAction.NextSlide        -> BottomButton.ButtonAction.NextSlide
    BottomButtonJsonModel.ButtonAction.SaveQuizAnswer   -> BottomButton.ButtonAction.SaveQuizAnswer
    BottomButtonJsonModel.ButtonAction.ChallengeCheckIn -> BottomButton.ButtonAction.ChallengeCheckIn
    BottomButtonJsonModel.ButtonAction.PlayAgain        -> BottomButton.ButtonAction.PlayAgain
    BottomButtonJsonModel.ButtonAction.NewWord          -> BottomButton.ButtonAction.NewWord
    BottomButtonJsonModel.ButtonAction.Navigation       -> BottomButton.ButtonAction.Navigation
}

/** BottomButtonJsonModel.ButtonStyle → BottomButton.ButtonStyle (quiz) */
fun BottomButtonJsonModel.ButtonStyle.toButtonStyle(): BottomButton.ButtonStyle = when (this) {
    BottomButtonJsonModel.ButtonStyle.Unknown   -> BottomButton.ButtonStyle.Unknown
    BottomButtonJsonModel.ButtonStyle.Primary   -> BottomButton.ButtonStyle.Primary
    BottomButtonJsonModel.ButtonStyle.Secondary -> BottomButton.ButtonStyle.Secondary
}

/** ExerciseApiModel.UnitType → Exercise.ExerciseType (workout) */
fun ExerciseApiModel.UnitType.toExerciseUnit(): Exercise.ExerciseType = when (this) {
    ExerciseApiModel.UnitType.Unknown -> Exercise.ExerciseType.Unknown
    ExerciseApiModel.UnitType.Repeats -> Exercise.ExerciseType.Repeats
    ExerciseApiModel.UnitType.Time    -> Exercise.ExerciseType.Time
}

// ---------------------------------------------------------------------------
// TrackerFood / TrackedItem extensions
// ---------------------------------------------------------------------------

/** TrackerFood.Type → DataSource */
fun TrackerFood.Type.toTrackerFoodSource(): DataSource = when (this) {
    TrackerFood.Type.Unknown         -> DataSource.Unknown
    TrackerFood.Type.Api             -> DataSource.Api
    // Recipe maps to DataSource.Meal, not to a member named Recipe. The sibling function turns
    // DataSource.Meal back into FoodType.Recipe, so the names differ while the meaning carries
    // through.
    TrackerFood.Type.Recipe          -> DataSource.Meal
    TrackerFood.Type.CustomLanvaNor  -> DataSource.CustomLanvaNor
    TrackerFood.Type.MealCalculation -> DataSource.MealCalculation
    TrackerFood.Type.Custom          -> DataSource.Custom
    TrackerFood.Type.Food            -> DataSource.Food
}

/** DataSource (meal) → FoodType (tracker) */
fun DataSource.toLocalFoodType(): FoodType = when (this) {
    DataSource.Unknown         -> FoodType.Unknown
    DataSource.Api             -> FoodType.Api
    // DataSource.Meal becomes FoodType.Recipe. This mirrors TrackerFood.Type.Recipe becoming
    // DataSource.Meal, so Recipe gets through the DataSource step unchanged.
    DataSource.Meal            -> FoodType.Recipe
    DataSource.CustomLanvaNor  -> FoodType.CustomLanvaNor
    DataSource.MealCalculation -> FoodType.MealCalculation
    DataSource.Custom          -> FoodType.Custom
    DataSource.Food            -> FoodType.Food
}

/** TrackerFood → TrackedItem with a bookmarked copy of the food's serving and amount 1 */
fun TrackerFood.toTrackedItem(fromSlot: Boolean): TrackedItem = TrackedItem(
    food = this,
    recordId = null,
    type = type,
    trackedServing = FoodItem(
        type = NutritionKind.Default,
        amount1 = foodItem.amount1,
        amount2 = foodItem.amount2,
        amount3 = foodItem.amount3,
        amount4 = foodItem.amount4,
        name = foodItem.name,
        isBookmarked = true
    ),
    trackedServingAmount = 1f,
    fromSlot = fromSlot
)

/** TrackedFoodRecord → TrackedItem */
fun TrackedFoodRecord.toTrackedItem(fromSlot: Boolean): TrackedItem = TrackedItem(
    food = food,
    recordId = recordId,
    type = food.type,
    trackedServing = trackedServing,
    trackedServingAmount = trackedServingAmount,
    fromSlot = fromSlot
)
