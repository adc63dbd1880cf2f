/*
 * Converts enum values between API and JSON models, database entities, domain types and
 * screen-level types, with one extension function per pair, and builds TrackedItem values from a
 * TrackerFood or a TrackedFoodRecord. Each converter is a `when` expression with no else branch,
 * so a constant added to a source type must be given a target here before the code compiles again.
 * Meal types move in a cycle: DairyAlteTor becomes TrackedEatingType through toOwnAlteTor, then
 * AlteTor through toTrackedAlteTor, and DairyAlteTor again through toTrackedGroup. Two receivers
 * are nullable and turn null into Unknown. The functions keep no state and need no call order; the
 * TrackerFood builder makes an unsaved item (null trackedFoodId) with a fresh selected Default
 * serving at amount 1, while the record builder keeps the stored id, serving and amount.
 */
package app.mapper2

import nutrition.AmountType
import article.ArticleBlockType
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedGroupApiModel.DairyAlteTor
import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import app.model.entity.LearnGroupType
import app.model.entity.LearnItemProgress
import app.explore.ContentType
import app.ingredients.model.Meal
import app.learn2.CompletionState
import meal.api.DataSource
import meal.api.MealSource
import status.CompletionStatusKind
import filter.ContentType as LearnTab
import app.tracker.model.FoodSource as MealSourceKind
import app.tracker.model.AlteTor2 as TrackedEatingType
import app.model5.Amount
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.veltelio.uniwell.data.learn.slides.buttons.BottomButtonJsonModel
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import db.FoodItem
import db.NutritionKind
import quiz2.BottomButton
import tracker.food.models.TrackedFoodRecord
import app.tracker.model.FoodType
import exercise.Exercise

/**
 * Maps `AlteTor` (core.common.domain.models) to
 * `TrackedGroupApiModel.DairyAlteTor`.
 */
fun AlteTor.toTrackedGroup(): DairyAlteTor = when (this) {
    // Unknown maps to Unknown rather than failing, so an unrecognised meal type passes through and
    // the receiving layer decides what to do with it.
    AlteTor.Unknown    -> DairyAlteTor.Unknown
    AlteTor.Breakfast  -> DairyAlteTor.Breakfast
    AlteTor.Snack      -> DairyAlteTor.Snack
    AlteTor.Lunch      -> DairyAlteTor.Lunch
    AlteTor.Dinner     -> DairyAlteTor.Dinner
    AlteTor.ExtraMeal  -> DairyAlteTor.ExtraMeal
}

/** TrackedEatingType (tracker) → AlteTor */
fun TrackedEatingType.toTrackedAlteTor(): AlteTor = when (this) {
    // Closes the cycle with toOwnAlteTor and toTrackedGroup: DairyAlteTor.Snack becomes
    // TrackedEatingType.Snack, then AlteTor.Snack, then DairyAlteTor.Snack. All six constants keep
    // their names at every step, so the round trip returns the value it started with.
    TrackedEatingType.Unknown    -> AlteTor.Unknown
    TrackedEatingType.Breakfast  -> AlteTor.Breakfast
    TrackedEatingType.Snack      -> AlteTor.Snack
    TrackedEatingType.Lunch      -> AlteTor.Lunch
    TrackedEatingType.Dinner     -> AlteTor.Dinner
    TrackedEatingType.ExtraMeal  -> AlteTor.ExtraMeal
}

/** Meal.MealType (ingredients) → AlteTor */
fun Meal.MealType.toAlteTorFromPlan(): AlteTor = when (this) {
    // Meal.MealType has no ExtraMeal member, so AlteTor.ExtraMeal is never produced here. A
    // plan meal can only land on the first five eating types.
    Meal.MealType.Unknown   -> AlteTor.Unknown
    // With toPlanAlteTor this gives a two-step path from the tracker API to the domain:
    // TrackerAlteTor.Breakfast becomes Meal.MealType.Breakfast and then AlteTor.Breakfast.
    Meal.MealType.Breakfast -> AlteTor.Breakfast
    Meal.MealType.Snack     -> AlteTor.Snack
    Meal.MealType.Lunch     -> AlteTor.Lunch
    Meal.MealType.Dinner    -> AlteTor.Dinner
}

/** LearnItemProgress.LearnProgressState → CompletionState (learn) */
fun LearnItemProgress.LearnProgressState.toCompletionState(): CompletionState = when (this) {
    // Unknown and NotStarted both end as CompletionState.NotStarted, so this step loses
    // information. CompletionStatusKind.Unknown stays Unknown through toCompletionStatus but shows
    // as NotStarted once it reaches the learn layer.
    LearnItemProgress.LearnProgressState.Unknown    -> CompletionState.NotStarted
    LearnItemProgress.LearnProgressState.NotStarted -> CompletionState.NotStarted
    LearnItemProgress.LearnProgressState.InProgress -> CompletionState.InProgress
    LearnItemProgress.LearnProgressState.Completed  -> CompletionState.Completed
}

/** AmountApiModel.AmountUnit → Amount.AmountUnit (units) */
fun AmountApiModel.AmountUnit.toAmountUnit(): Amount.AmountUnit = when (this) {
    // Maps the same fourteen units as toNullableAmountUnit, but to a different target type. The
    // two lists must be changed together, or a unit could map in one function and be rejected by
    // the compiler in the other.
    AmountApiModel.AmountUnit.Unknown         -> Amount.AmountUnit.Unknown
    AmountApiModel.AmountUnit.Weight          -> Amount.AmountUnit.Weight
    AmountApiModel.AmountUnit.Volume          -> Amount.AmountUnit.Volume
    AmountApiModel.AmountUnit.Energy          -> Amount.AmountUnit.Energy
    AmountApiModel.AmountUnit.Length          -> Amount.AmountUnit.Length
    AmountApiModel.AmountUnit.Duration        -> Amount.AmountUnit.Duration
    AmountApiModel.AmountUnit.Quantity        -> Amount.AmountUnit.Quantity
    AmountApiModel.AmountUnit.IntegerQuantity -> Amount.AmountUnit.IntegerQuantity
    AmountApiModel.AmountUnit.Cup             -> Amount.AmountUnit.Cup
    AmountApiModel.AmountUnit.Slices          -> Amount.AmountUnit.Slices
    AmountApiModel.AmountUnit.Spoon           -> Amount.AmountUnit.Spoon
    AmountApiModel.AmountUnit.Bar             -> Amount.AmountUnit.Bar
    AmountApiModel.AmountUnit.TableSpoon      -> Amount.AmountUnit.TableSpoon
    AmountApiModel.AmountUnit.Portion         -> Amount.AmountUnit.Portion
}

/** TrackedGroupApiModel.DairyAlteTor → TrackedEatingType (tracker) */
fun DairyAlteTor.toOwnAlteTor(): TrackedEatingType = when (this) {
    // This is the only function that enters the tracker's own meal-type enum. It covers all six
    // values, including ExtraMeal, which plan meals never produce.
    DairyAlteTor.Unknown    -> TrackedEatingType.Unknown
    DairyAlteTor.Breakfast  -> TrackedEatingType.Breakfast
    DairyAlteTor.Snack      -> TrackedEatingType.Snack
    DairyAlteTor.Lunch      -> TrackedEatingType.Lunch
    DairyAlteTor.Dinner     -> TrackedEatingType.Dinner
    DairyAlteTor.ExtraMeal  -> TrackedEatingType.ExtraMeal
}

/** ArticleBlockJsonModel.ArticleBlockType → ArticleBlockType (article) */
fun ArticleBlockJsonModel.ArticleBlockType.toArticleBlockType(): ArticleBlockType = when (this) {
    // Most block types keep their names; the short tag-style names further down are the
    // exceptions.
    ArticleBlockJsonModel.ArticleBlockType.Unknown     -> ArticleBlockType.Unknown
    ArticleBlockJsonModel.ArticleBlockType.Blockquote  -> ArticleBlockType.Blockquote
    ArticleBlockJsonModel.ArticleBlockType.Link        -> ArticleBlockType.Link
    ArticleBlockJsonModel.ArticleBlockType.Paragraph   -> ArticleBlockType.Paragraph
    ArticleBlockJsonModel.ArticleBlockType.Image       -> ArticleBlockType.Image
    ArticleBlockJsonModel.ArticleBlockType.Header1     -> ArticleBlockType.Header1
    ArticleBlockJsonModel.ArticleBlockType.Header2     -> ArticleBlockType.Header2
    ArticleBlockJsonModel.ArticleBlockType.Header3     -> ArticleBlockType.Header3
    ArticleBlockJsonModel.ArticleBlockType.Header4     -> ArticleBlockType.Header4
    // From here the names change: UL becomes UnorderedList, OL becomes OrderedList, U becomes
    // Underline, Em becomes Italic and Li becomes Lists. When matching or adding constants, check
    // these pairs by hand and do not assume names match.
    ArticleBlockJsonModel.ArticleBlockType.UL          -> ArticleBlockType.UnorderedList
    ArticleBlockJsonModel.ArticleBlockType.OL          -> ArticleBlockType.OrderedList
    ArticleBlockJsonModel.ArticleBlockType.U           -> ArticleBlockType.Underline
    ArticleBlockJsonModel.ArticleBlockType.Strong      -> ArticleBlockType.Strong
    ArticleBlockJsonModel.ArticleBlockType.Em          -> ArticleBlockType.Italic
    ArticleBlockJsonModel.ArticleBlockType.Li          -> ArticleBlockType.Lists
    ArticleBlockJsonModel.ArticleBlockType.Default     -> ArticleBlockType.Default
}

/** LearnTab (tabs) → ContentType (explore) */
fun LearnTab.toLearnTabKind(): ContentType = when (this) {
    // LearnTab is filter.ContentType imported under another name, and the return type is
    // app.explore.ContentType, so two types with the same simple name meet here. The alias keeps
    // them apart.
    LearnTab.Unknown    -> ContentType.Unknown
    LearnTab.Discover   -> ContentType.Discover
    LearnTab.Articles   -> ContentType.Articles
    LearnTab.Courses    -> ContentType.Courses
    LearnTab.Challenges -> ContentType.Challenges
}

/** CompletionStatusKind (progress) → LearnItemProgress.LearnProgressState (entity) */
fun CompletionStatusKind.toCompletionStatus(): LearnItemProgress.LearnProgressState = when (this) {
    // Unknown is kept distinct here and is merged into NotStarted only later, by
    // toCompletionState.
    CompletionStatusKind.Unknown    -> LearnItemProgress.LearnProgressState.Unknown
    CompletionStatusKind.NotStarted -> LearnItemProgress.LearnProgressState.NotStarted
    CompletionStatusKind.InProgress -> LearnItemProgress.LearnProgressState.InProgress
    CompletionStatusKind.Completed  -> LearnItemProgress.LearnProgressState.Completed
}

/** ContentType (explore) → LearnGroupType (entity) */
fun ContentType.toLearnSection(): LearnGroupType = when (this) {
    // Continues the tab path: LearnTab.Courses becomes ContentType.Courses through toLearnTabKind
    // and then LearnGroupType.Courses. Branch order does not matter because each branch matches
    // one value.
    ContentType.Discover   -> LearnGroupType.Discover
    ContentType.Articles   -> LearnGroupType.Articles
    ContentType.Courses    -> LearnGroupType.Courses
    ContentType.Challenges -> LearnGroupType.Challenges
    ContentType.Unknown    -> LearnGroupType.Unknown
}

/** AlteTorApiModel.TrackerAlteTor? → Meal.MealType (ingredients) */
fun AlteTorApiModel.TrackerAlteTor?.toPlanAlteTor(): Meal.MealType = when (this) {
    // The comma joins two conditions in one branch, so an absent tracker meal type and an explicit
    // Unknown both become Meal.MealType.Unknown. Because the receiver is nullable, callers can
    // pass a missing API field without a safe call.
    AlteTorApiModel.TrackerAlteTor.Unknown,
    null                                         -> Meal.MealType.Unknown
    AlteTorApiModel.TrackerAlteTor.Breakfast -> Meal.MealType.Breakfast
    AlteTorApiModel.TrackerAlteTor.Snack     -> Meal.MealType.Snack
    AlteTorApiModel.TrackerAlteTor.Lunch     -> Meal.MealType.Lunch
    AlteTorApiModel.TrackerAlteTor.Dinner    -> Meal.MealType.Dinner
}

/** AmountApiModel.AmountUnit? → AmountType (amounts) */
fun AmountApiModel.AmountUnit?.toNullableAmountUnit(): AmountType = when (this) {
    // Uses the same source units as toAmountUnit and gives each one the AmountType constant of the
    // same name.
    AmountApiModel.AmountUnit.Unknown         -> AmountType.Unknown
    AmountApiModel.AmountUnit.Weight          -> AmountType.Weight
    AmountApiModel.AmountUnit.Volume          -> AmountType.Volume
    AmountApiModel.AmountUnit.Energy          -> AmountType.Energy
    AmountApiModel.AmountUnit.Length          -> AmountType.Length
    AmountApiModel.AmountUnit.Duration        -> AmountType.Duration
    AmountApiModel.AmountUnit.Quantity        -> AmountType.Quantity
    AmountApiModel.AmountUnit.IntegerQuantity -> AmountType.IntegerQuantity
    AmountApiModel.AmountUnit.Cup             -> AmountType.Cup
    AmountApiModel.AmountUnit.Slices          -> AmountType.Slices
    AmountApiModel.AmountUnit.Spoon           -> AmountType.Spoon
    AmountApiModel.AmountUnit.Bar             -> AmountType.Bar
    AmountApiModel.AmountUnit.TableSpoon      -> AmountType.TableSpoon
    AmountApiModel.AmountUnit.Portion         -> AmountType.Portion
    // The null branch lets a missing unit field become AmountType.Unknown; without it the `when`
    // would not cover every value of the nullable receiver and would not compile.
    null                                    -> AmountType.Unknown
}

/** MealSource (meal) → MealSourceKind (tracker) */
fun MealSource.toMealSourceKind(): MealSourceKind = when (this) {
    // Each of the four sources keeps its name; Unknown passes through unchanged.
    MealSource.Unknown  -> MealSourceKind.Unknown
    MealSource.Api      -> MealSourceKind.Api
    MealSource.Meal     -> MealSourceKind.Meal
    MealSource.MealPlan -> MealSourceKind.MealPlan
}

/** BottomButtonJsonModel.ButtonAction → BottomButton.ButtonAction (quiz) */
fun BottomButtonJsonModel.ButtonAction.toButtonAction(): BottomButton.ButtonAction = when (this) {
    // All seven actions map by name, and Unknown passes through so the quiz layer decides how to
    // treat an action it does not recognise.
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
    // Maps the three button styles by name.
    BottomButtonJsonModel.ButtonStyle.Unknown   -> BottomButton.ButtonStyle.Unknown
    BottomButtonJsonModel.ButtonStyle.Primary   -> BottomButton.ButtonStyle.Primary
    BottomButtonJsonModel.ButtonStyle.Secondary -> BottomButton.ButtonStyle.Secondary
}

/** SetUnits (workout api) → Exercise.ExerciseType (workout) */
fun SetUnits.toExerciseUnit(): Exercise.ExerciseType = when (this) {
    // Maps set units by name: repeat-counted sets to Repeats, timed sets to Time.
    SetUnits.Unknown -> Exercise.ExerciseType.Unknown
    SetUnits.Repeats -> Exercise.ExerciseType.Repeats
    SetUnits.Time    -> Exercise.ExerciseType.Time
}

// ---------------------------------------------------------------------------
// TrackerFood / TrackedItem extensions
// ---------------------------------------------------------------------------

/** TrackerFood.Type → DataSource */
fun TrackerFood.Type.toTrackerFoodSource(): DataSource = when (this) {
    TrackerFood.Type.Unknown         -> DataSource.Unknown
    TrackerFood.Type.Api             -> DataSource.Api
    // Recipe is renamed to DataSource.Meal here, and toLocalFoodType turns DataSource.Meal back
    // into FoodType.Recipe. TrackerFood.Type.Recipe therefore reaches the tracker as
    // FoodType.Recipe after two steps.
    TrackerFood.Type.Recipe          -> DataSource.Meal
    TrackerFood.Type.CustomLanvaNor  -> DataSource.CustomLanvaNor
    TrackerFood.Type.MealCalculation -> DataSource.MealCalculation
    TrackerFood.Type.Custom          -> DataSource.Custom
    TrackerFood.Type.Food            -> DataSource.Food
}

/** DataSource (meal) → FoodType (tracker) */
fun DataSource.toLocalFoodType(): FoodType = when (this) {
    // Applied after toTrackerFoodSource, this keeps every food type's name end to end; only the
    // middle step uses Meal in place of Recipe.
    DataSource.Unknown         -> FoodType.Unknown
    DataSource.Api             -> FoodType.Api
    DataSource.Meal            -> FoodType.Recipe
    DataSource.CustomLanvaNor  -> FoodType.CustomLanvaNor
    DataSource.MealCalculation -> FoodType.MealCalculation
    DataSource.Custom          -> FoodType.Custom
    DataSource.Food            -> FoodType.Food
}

/** TrackerFood → TrackedItem with a bookmarked copy of the food's serving and amount 1 */
fun TrackerFood.toTrackedItem(fromSlot: Boolean): TrackedItem = TrackedItem(
    food = this,
    trackedFoodId = null,
    type = type,
    serving = FoodItem(
        kind = NutritionKind.Default,
        calories = serving.calories,
        carbs = serving.carbs,
        fats = serving.fats,
        protein = serving.protein,
        label = serving.label,
        selected = true
    ),
    servingAmount = 1f,
    extraLog = fromSlot
)

/** TrackedFoodRecord → TrackedItem */
fun TrackedFoodRecord.toTrackedItem(fromSlot: Boolean): TrackedItem = TrackedItem(
    food = food,
    trackedFoodId = id,
    type = food.type,
    serving = trackedServing,
    servingAmount = trackedServingAmount,
    extraLog = fromSlot
)
