/*
 * Builds one of two objects picked by an integer key: for key 0 a MoshiConfig holding the JSON
 * adapters that the app's API, config and content models need, and for every other key a
 * FallbackDns over the platform resolver. The Moshi branch collects two lists. The first pairs
 * classes with adapters for dates, custom-coded values and enums that tolerate unknown names. The
 * second holds factories that choose a concrete subclass from a label field inside each JSON
 * object. Nothing is cached, so each get() call builds fresh lists, adapters and default
 * instances, and only key decides which branch runs.
 */
package app.di4

import app.config.ModeJsonModel
import app.api.adapters.AchievementTypeAdapter
import app.api.adapters.EnumListAdapter
import app.api.adapters.LookupEnumAdapter
import app.api.adapters.OffsetDateTimeAdapter
import app.api.adapters.ReminderTypeAdapter
import app.api.adapters.RestTypeAdapter
import app.api.adapters.StringMapAdapter
import app.api.adapters.TrackedGroupTypeAdapter
import app.api.adapters.ZonedDateTimeAdapter
import status.CompletionStatusKind
import app.dns.DnsProvider
import app.dns.FallbackDns
import app.json.moshi.MoshiConfig
import app.json2.JsonPrimitiveValue
import app.json2.adapters.JsonPrimitiveAdapter
import learn.LearnGroupKind
import app.units2.UnitSystem
import com.veltelio.uniwell.data.api.models.workout.workout2.content.BasicWorkoutContentModel
import propertytype.PropertyType
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.core.config.data.model.RateUsConditionJsonModel
import com.veltelio.uniwell.core.config.data.model.RateUsConfigJsonModel
import com.veltelio.uniwell.core.config.data.model.ReviewConfigJsonModel
import com.veltelio.uniwell.data.api.models.base.AmountValueApiModel
import com.veltelio.uniwell.data.api.models.feed.FeedStoryApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedGroupApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.CourseCompleteItemApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnGroupApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.SlideApiModel
import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealTimingApiModel
import com.veltelio.uniwell.data.api.models.mealplan.builder.NutritionRestrictionApiModel
import com.veltelio.uniwell.data.api.models.profile.AchievementApiModel
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.quiz.CommonQuizJsonModel
import com.veltelio.uniwell.data.api.models.quiz.StepApiModel
import com.veltelio.uniwell.data.api.models.quiz.StepGroupApiModel
import com.veltelio.uniwell.data.api.models.quiz.StepGroupItemApiModel
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel
import com.veltelio.uniwell.data.api.models.subscriptions.SubscriptionApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutItemApiModel
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.veltelio.uniwell.data.api.models.workout.exercise.RestApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutContentApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutCoolDownApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutSetApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutSuperSetApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutWarmUpApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.playin.ExercisePlayingItemApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.playin.PreviewPlayingItemApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.playin.RestBetweenRoundExercisePlayingItemApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.playin.RestBetweenSetsPlayingItemApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.playin.RestCompletedRoundPlayingItemApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.playin.RestCompletedSetPlayingItemApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.playin.WorkoutPlayingItemApiModel
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel
import com.veltelio.uniwell.data.learn.slides.buttons.BottomButtonJsonModel
import com.veltelio.uniwell.data.learn.slides.list.ListItemJsonModel
import com.veltelio.uniwell.data.learn.slides.quiz.OpenAnswerQuizModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel
import com.veltelio.uniwell.feature.monetization.api.model.ScreenApiModel
import com.veltelio.uniwell.feature.monetization.api.model.bottomContent.MonetizationBottomContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ButtonApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel
import com.veltelio.uniwell.feature.productAccess.data.model.ProductAccessApiModel
import com.veltelio.uniwell.feature.products.api.ProductApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.internal.Factory
import meal.api.DataSource
import meal.api.MealSource
import okhttp3.Dns
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.util.Date

/** Provides the Moshi configuration for id 0 and the DNS setup for any other id. */
public class ProviderFactory(
    @Suppress("UNUSED_PARAMETER") providers: Any?,
    @JvmField val key: Int,
) : Factory<Any> {

    /**
     * Returns Any because the two branches produce unrelated types, so a caller has to cast to
     * MoshiConfig or FallbackDns according to the key this factory was built with. No state is
     * kept between calls, so calling it twice yields two separate objects.
     */
    override fun get(): Any {
        // Only the exact value 0 selects the JSON setup. Every other Int, negative numbers
        // included, falls to the else branch and gets the DNS object, so an unexpected key is
        // never rejected.
        return when (key) {
            0 -> {
                // Each pair ties a Java Class to the adapter meant for it. Because this is a List
                // rather than a map, adding the same class twice keeps both entries instead of
                // replacing the first one.
                val components = buildList<Pair<Class<*>, Any>> {
                    // Date values use Moshi's RFC 3339 adapter, which reads and writes timestamp
                    // strings in that format and turns a JSON null into a null Date.
                    add(Date::class.java to Rfc3339DateJsonAdapter())
                    // The entries from here down to JsonPrimitiveValue use the project's own
                    // adapter classes. Their JSON shape is defined in those classes, so changing
                    // the wire format of one of these types means editing its adapter, not this
                    // list.
                    add(AchievementApiModel.AchievementType::class.java to AchievementTypeAdapter())
                    add(ZonedDateTime::class.java to ZonedDateTimeAdapter())
                    add(OffsetDateTime::class.java to OffsetDateTimeAdapter())
                    add(UnitSystem::class.java to LookupEnumAdapter())
                    add(ReminderApiModel.ReminderType::class.java to ReminderTypeAdapter())
                    add(PropertyType::class.java to EnumListAdapter())
                    add(RestApiModel.RestType::class.java to RestTypeAdapter())
                    add(TrackedGroupApiModel.DairyAlteTor::class.java to TrackedGroupTypeAdapter())
                    add(JsonPrimitiveValue::class.java to JsonPrimitiveAdapter())
                    // Enums fall back to the given constant for values the app does not know.
                    add(AmountApiModel.AmountUnit::class.java to EnumJsonAdapter.create(AmountApiModel.AmountUnit::class.java).withUnknownFallback(AmountApiModel.AmountUnit.Unknown).nullSafe())
                    // Unlike the other enum entries, an unrecognised AnimalFoodPreference name
                    // decodes to null rather than to a constant, so any property of this type has
                    // to accept null.
                    add(ProfileApiModel.AnimalFoodPreference::class.java to EnumJsonAdapter.create(ProfileApiModel.AnimalFoodPreference::class.java).withUnknownFallback(null).nullSafe())
                    // nullSafe() lets a JSON null decode to null and a null value encode as null.
                    // Without it, EnumJsonAdapter expects a string and throws JsonDataException.
                    // Example: a status string the enum does not define becomes
                    // CompletionStatusKind.Unknown, and writing that value back sends the JSON
                    // name of Unknown, so the original string is lost on a round trip.
                    add(CompletionStatusKind::class.java to EnumJsonAdapter.create(CompletionStatusKind::class.java).withUnknownFallback(CompletionStatusKind.Unknown).nullSafe())
                    add(ListItemJsonModel.BulletType::class.java to EnumJsonAdapter.create(ListItemJsonModel.BulletType::class.java).withUnknownFallback(ListItemJsonModel.BulletType.Unknown).nullSafe())
                    // The fallback is not always an Unknown constant. An unrecognised alignment
                    // reads as Top, so every reader of this field treats new server values exactly
                    // like Top.
                    add(SlideApiModel.VerticalAlignment::class.java to EnumJsonAdapter.create(SlideApiModel.VerticalAlignment::class.java).withUnknownFallback(SlideApiModel.VerticalAlignment.Top).nullSafe())
                    add(DataSource::class.java to EnumJsonAdapter.create(DataSource::class.java).withUnknownFallback(DataSource.Unknown).nullSafe())
                    add(MealSource::class.java to EnumJsonAdapter.create(MealSource::class.java).withUnknownFallback(MealSource.Unknown).nullSafe())
                    add(AlteTorApiModel.TrackerAlteTor::class.java to EnumJsonAdapter.create(AlteTorApiModel.TrackerAlteTor::class.java).withUnknownFallback(AlteTorApiModel.TrackerAlteTor.Unknown).nullSafe())
                    add(SetUnits::class.java to EnumJsonAdapter.create(SetUnits::class.java).withUnknownFallback(SetUnits.Unknown).nullSafe())
                    add(BottomButtonJsonModel.ButtonAction::class.java to EnumJsonAdapter.create(BottomButtonJsonModel.ButtonAction::class.java).withUnknownFallback(BottomButtonJsonModel.ButtonAction.Unknown).nullSafe())
                    add(BottomButtonJsonModel.ButtonStyle::class.java to EnumJsonAdapter.create(BottomButtonJsonModel.ButtonStyle::class.java).withUnknownFallback(BottomButtonJsonModel.ButtonStyle.Unknown).nullSafe())
                    add(OpenAnswerQuizModel.InputType::class.java to EnumJsonAdapter.create(OpenAnswerQuizModel.InputType::class.java).withUnknownFallback(OpenAnswerQuizModel.InputType.Unknown).nullSafe())
                    add(NutritionRestrictionApiModel.RestrictionType::class.java to EnumJsonAdapter.create(NutritionRestrictionApiModel.RestrictionType::class.java).withUnknownFallback(NutritionRestrictionApiModel.RestrictionType.Unknown).nullSafe())
                    add(LearnGroupApiModel.LearnGroupType::class.java to EnumJsonAdapter.create(LearnGroupApiModel.LearnGroupType::class.java).withUnknownFallback(LearnGroupApiModel.LearnGroupType.Unknown).nullSafe())
                    // Moshi's built-in enum handling throws on a name it does not know. Each
                    // step-related enum therefore needs its own entry here to get a fallback, and
                    // a new enum read from server data needs one too.
                    add(StepApiModel.StepType::class.java to EnumJsonAdapter.create(StepApiModel.StepType::class.java).withUnknownFallback(StepApiModel.StepType.Unknown).nullSafe())
                    add(StepGroupItemApiModel.IconType::class.java to EnumJsonAdapter.create(StepGroupItemApiModel.IconType::class.java).withUnknownFallback(StepGroupItemApiModel.IconType.Unknown).nullSafe())
                    add(StepGroupItemApiModel.ActionType::class.java to EnumJsonAdapter.create(StepGroupItemApiModel.ActionType::class.java).withUnknownFallback(StepGroupItemApiModel.ActionType.Unknown).nullSafe())
                    add(StepGroupApiModel.StepGroupKind::class.java to EnumJsonAdapter.create(StepGroupApiModel.StepGroupKind::class.java).withUnknownFallback(StepGroupApiModel.StepGroupKind.Unknown).nullSafe())
                    add(StepGroupApiModel.StepGroupType::class.java to EnumJsonAdapter.create(StepGroupApiModel.StepGroupType::class.java).withUnknownFallback(StepGroupApiModel.StepGroupType.Unknown).nullSafe())
                    // ProductApiModel's three nested enums (Module, SplitDurationUnit, ChargeType)
                    // each get their own entry, because an adapter built for one enum class does
                    // not cover another.
                    add(ProductApiModel.Module::class.java to EnumJsonAdapter.create(ProductApiModel.Module::class.java).withUnknownFallback(ProductApiModel.Module.Unknown).nullSafe())
                    add(RateUsConditionJsonModel.Key::class.java to EnumJsonAdapter.create(RateUsConditionJsonModel.Key::class.java).withUnknownFallback(RateUsConditionJsonModel.Key.Unknown).nullSafe())
                    add(ProductApiModel.SplitDurationUnit::class.java to EnumJsonAdapter.create(ProductApiModel.SplitDurationUnit::class.java).withUnknownFallback(ProductApiModel.SplitDurationUnit.Unknown).nullSafe())
                    add(ProductApiModel.ChargeType::class.java to EnumJsonAdapter.create(ProductApiModel.ChargeType::class.java).withUnknownFallback(ProductApiModel.ChargeType.Unknown).nullSafe())
                    add(ArticleBlockJsonModel.ArticleBlockType::class.java to EnumJsonAdapter.create(ArticleBlockJsonModel.ArticleBlockType::class.java).withUnknownFallback(ArticleBlockJsonModel.ArticleBlockType.Unknown).nullSafe())
                    add(AssetApiModel.AssetType::class.java to EnumJsonAdapter.create(AssetApiModel.AssetType::class.java).withUnknownFallback(AssetApiModel.AssetType.Unknown).nullSafe())
                    add(LearnGroupKind::class.java to EnumJsonAdapter.create(LearnGroupKind::class.java).withUnknownFallback(LearnGroupKind.Unknown).nullSafe())
                    // AlteTorApiModel itself is registered here as an enum, separately from its
                    // nested TrackerAlteTor above. EnumJsonAdapter.create only compiles for enum
                    // classes, so this entry relies on AlteTorApiModel being an enum with its own
                    // Unknown constant.
                    add(AlteTorApiModel::class.java to EnumJsonAdapter.create(AlteTorApiModel::class.java).withUnknownFallback(AlteTorApiModel.Unknown).nullSafe())
                    add(SubscriptionApiModel.SubscriptionPlatform::class.java to EnumJsonAdapter.create(SubscriptionApiModel.SubscriptionPlatform::class.java).withUnknownFallback(SubscriptionApiModel.SubscriptionPlatform.Unknown).nullSafe())
                    add(SubscriptionApiModel.SubscriptionStatus::class.java to EnumJsonAdapter.create(SubscriptionApiModel.SubscriptionStatus::class.java).withUnknownFallback(SubscriptionApiModel.SubscriptionStatus.Unknown).nullSafe())
                    // The name is written out in full because the imported AchievementApiModel is
                    // the profile one, and two classes share that simple name.
                    add(com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel.Status::class.java to EnumJsonAdapter.create(com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel.Status::class.java).withUnknownFallback(com.veltelio.uniwell.feature.achievements.api.models.AchievementApiModel.Status.Unknown).nullSafe())
                    add(RecentAchievementsApiModel.Status::class.java to EnumJsonAdapter.create(RecentAchievementsApiModel.Status::class.java).withUnknownFallback(RecentAchievementsApiModel.Status.Unknown).nullSafe())
                    add(ProductAccessApiModel.Source::class.java to EnumJsonAdapter.create(ProductAccessApiModel.Source::class.java).withUnknownFallback(ProductAccessApiModel.Source.Unknown).nullSafe())
                    add(ModeJsonModel::class.java to EnumJsonAdapter.create(ModeJsonModel::class.java).withUnknownFallback(ModeJsonModel.Unknown).nullSafe())
                    add(ProductAccessApiModel.Type::class.java to EnumJsonAdapter.create(ProductAccessApiModel.Type::class.java).withUnknownFallback(ProductAccessApiModel.Type.Unknown).nullSafe())
                    // CustomRateUsLayoutType falls back to DEFAULT, and UrlType below falls back
                    // to Store. Unknown names in these config fields therefore select an existing
                    // named choice rather than a dedicated unknown marker.
                    add(RateUsConfigJsonModel.CustomRateUsLayoutType::class.java to EnumJsonAdapter.create(RateUsConfigJsonModel.CustomRateUsLayoutType::class.java).withUnknownFallback(RateUsConfigJsonModel.CustomRateUsLayoutType.DEFAULT).nullSafe())
                    add(ReviewConfigJsonModel.Condition.UrlType::class.java to EnumJsonAdapter.create(ReviewConfigJsonModel.Condition.UrlType::class.java).withUnknownFallback(ReviewConfigJsonModel.Condition.UrlType.Store).nullSafe())
                    // This enum's fallback constant is spelled UNKNOWN in capitals, unlike the
                    // Unknown constants used above.
                    add(MealTimingApiModel.AlteTor::class.java to EnumJsonAdapter.create(MealTimingApiModel.AlteTor::class.java).withUnknownFallback(MealTimingApiModel.AlteTor.UNKNOWN).nullSafe())
                }

                // Factories differ from the pairs above: each one is asked for an adapter per
                // requested type and answers only for the exact base type it was built for, not
                // for its subclasses or for annotated uses. A PolymorphicJsonAdapterFactory reads
                // the named label field of each JSON object and picks the subclass registered for
                // that string. When writing, it emits the label before the subclass's own fields.
                val factoryComponents = buildList<JsonAdapter.Factory> {
                    add(StringMapAdapter.FACTORY)
                    // An item whose type is neither EXERCISE_SET nor SUPER_SET decodes to the
                    // shared EmptyItem object instead of failing. Label matching is exact and
                    // case-sensitive, so "exercise_set" also lands on EmptyItem. An object with no
                    // type field at all still throws, because the default covers only unrecognised
                    // labels.
                    add(PolymorphicJsonAdapterFactory.of(WorkoutItemApiModel::class.java, "type")
                    .withDefaultValue(WorkoutItemApiModel.EmptyItem)
                    .withSubtype(WorkoutItemApiModel.ExerciseSet::class.java, "EXERCISE_SET")
                    .withSubtype(WorkoutItemApiModel.SuperSet::class.java, "SUPER_SET"))
                    // RANGE and SINGLE_VALUE select the two value shapes, and any other label
                    // reads as the Empty object. Code that uses an amount must therefore handle
                    // Empty as well as the two registered shapes.
                    add(PolymorphicJsonAdapterFactory.of(AmountValueApiModel::class.java, "type")
                    .withDefaultValue(AmountValueApiModel.Empty)
                    .withSubtype(AmountValueApiModel.RangeValue::class.java, "RANGE")
                    .withSubtype(AmountValueApiModel.SingleValue::class.java, "SINGLE_VALUE"))
                    // Unrecognised labels read as DiscoverItemApiModel.Unknown.UNKNOWN, one value
                    // reused for every such item, so a list can hold several identical
                    // placeholders beside its ARTICLE, COURSE and CHALLENGE entries. The feed
                    // story factory that follows sets no default, so an unknown story type there
                    // throws JsonDataException instead.
                    add(PolymorphicJsonAdapterFactory.of(DiscoverItemApiModel::class.java, "type")
                    .withDefaultValue(DiscoverItemApiModel.Unknown.UNKNOWN)
                    .withSubtype(DiscoverItemApiModel.Article::class.java, "ARTICLE")
                    .withSubtype(DiscoverItemApiModel.Course::class.java, "COURSE")
                    .withSubtype(DiscoverItemApiModel.Challenge::class.java, "CHALLENGE"))
                    // A feed story's "type" picks its kind (and so the kind of its slides).
                    add(PolymorphicJsonAdapterFactory.of(FeedStoryApiModel::class.java, "type")
                    .withSubtype(FeedStoryApiModel.Article::class.java, "ARTICLE")
                    .withSubtype(FeedStoryApiModel.WeightLog::class.java, "WEIGHT_LOG")
                    .withSubtype(FeedStoryApiModel.Video::class.java, "VIDEO")
                    .withSubtype(FeedStoryApiModel.MealPlan::class.java, "MEAL_PLAN")
                    .withSubtype(FeedStoryApiModel.Quote::class.java, "QUOTE")
                    .withSubtype(FeedStoryApiModel.Lesson::class.java, "LESSON")
                    .withSubtype(FeedStoryApiModel.Chat::class.java, "CHAT"))
                    // Same pattern: LESSON, SHARE and COMPLETED select their subclasses, and any
                    // other label reads as Empty.
                    add(PolymorphicJsonAdapterFactory.of(CourseCompleteItemApiModel::class.java, "type")
                    .withDefaultValue(CourseCompleteItemApiModel.Empty)
                    .withSubtype(CourseCompleteItemApiModel.Lesson::class.java, "LESSON")
                    .withSubtype(CourseCompleteItemApiModel.Share::class.java, "SHARE")
                    .withSubtype(CourseCompleteItemApiModel.Completed::class.java, "COMPLETED"))
                    // The default Unknown() instance is created once, when this factory is built,
                    // and is then returned for every unrecognised label, so it is shared by every
                    // slide that fell back to it. A literal UNKNOWN label instead goes through the
                    // Unknown subclass's own adapter and yields a separately decoded object.
                    // Several labels differ from their class names (Footnotes/FOOTNOTE,
                    // Image/SCALED_IMAGE, DiscreteSlider/SLIDER), so match server data by label,
                    // not by class name.
                    add(PolymorphicJsonAdapterFactory.of(SlideItemJsonModel::class.java, "type")
                    .withDefaultValue(SlideItemJsonModel.Unknown())
                    .withSubtype(SlideItemJsonModel.Unknown::class.java, "UNKNOWN")
                    .withSubtype(SlideItemJsonModel.List::class.java, "LIST")
                    .withSubtype(SlideItemJsonModel.Text::class.java, "TEXT")
                    .withSubtype(SlideItemJsonModel.Footnotes::class.java, "FOOTNOTE")
                    .withSubtype(SlideItemJsonModel.Image::class.java, "SCALED_IMAGE")
                    .withSubtype(SlideItemJsonModel.Quiz::class.java, "QUIZ")
                    .withSubtype(SlideItemJsonModel.ScoredQuiz::class.java, "SCORED_QUIZ")
                    .withSubtype(SlideItemJsonModel.ScoreSummarySlide::class.java, "SCORE_SUMMARY_SLIDE")
                    .withSubtype(SlideItemJsonModel.BottomButton::class.java, "BOTTOM_BUTTON")
                    .withSubtype(SlideItemJsonModel.OpenAnswerQuiz::class.java, "OPEN_ANSWER_QUIZ")
                    .withSubtype(SlideItemJsonModel.MultiSelectQuiz::class.java, "MULTI_SELECT_QUIZ")
                    .withSubtype(SlideItemJsonModel.DiscreteSlider::class.java, "SLIDER")
                    .withSubtype(SlideItemJsonModel.WordGame::class.java, "WORD_GAME"))
                    // Here the label field is "class", and each label is the subclass's JVM binary
                    // name from Class.name: the package, then the outer class, then a dollar sign
                    // and the nested class name. Renaming or moving either subclass changes that
                    // string. JSON written before the change then decodes to null through the null
                    // default.
                    add(PolymorphicJsonAdapterFactory.of(CommonQuizJsonModel::class.java, "class")
                    .withDefaultValue(null)
                    .withSubtype(CommonQuizJsonModel.MealPlanQuiz::class.java, CommonQuizJsonModel.MealPlanQuiz::class.java.name)
                    .withSubtype(CommonQuizJsonModel.WorkoutQuiz::class.java, CommonQuizJsonModel.WorkoutQuiz::class.java.name))
                    // The default is a BasicWorkoutContentModel built once per get() call with
                    // fixed constructor values and returned for every unknown content type. The
                    // four known labels map to separate top-level classes that must all extend
                    // WorkoutContentApiModel for these calls to compile.
                    add(PolymorphicJsonAdapterFactory.of(WorkoutContentApiModel::class.java, "type")
                    .withDefaultValue(BasicWorkoutContentModel("UNKNOWN", "", 0, 0))
                    .withSubtype(WorkoutWarmUpApiModel::class.java, "WARM_UP")
                    .withSubtype(WorkoutSetApiModel::class.java, "SET")
                    .withSubtype(WorkoutSuperSetApiModel::class.java, "SUPER_SET")
                    .withSubtype(WorkoutCoolDownApiModel::class.java, "COOL_DOWN"))
                    // No default is set. A type outside these six labels, or a missing type field,
                    // makes decoding throw JsonDataException, and writing an item whose class is
                    // not registered here throws IllegalArgumentException.
                    add(PolymorphicJsonAdapterFactory.of(WorkoutPlayingItemApiModel::class.java, "type")
                    .withSubtype(PreviewPlayingItemApiModel::class.java, "PREVIEW")
                    .withSubtype(ExercisePlayingItemApiModel::class.java, "EXERCISE")
                    .withSubtype(RestBetweenSetsPlayingItemApiModel::class.java, "REST_BETWEEN_SETS")
                    .withSubtype(RestBetweenRoundExercisePlayingItemApiModel::class.java, "REST_BETWEEN_ROUND_EXERCISE")
                    .withSubtype(RestCompletedRoundPlayingItemApiModel::class.java, "REST_COMPLETED_ROUND")
                    .withSubtype(RestCompletedSetPlayingItemApiModel::class.java, "REST_COMPLETED_SET"))
                    // Labels here map to classes from both MonetizationContentApiModel and
                    // UserSelectionContentApiModel, and each must extend
                    // MonetizationContentApiModel for withSubtype to compile. withSubtype throws
                    // IllegalArgumentException when a label repeats within one factory, so every
                    // label in this chain must stay unique. With no default, an unknown block type
                    // throws JsonDataException.
                    add(PolymorphicJsonAdapterFactory.of(MonetizationContentApiModel::class.java, "type")
                    .withSubtype(MonetizationContentApiModel.HeaderApiModel::class.java, "HEADLINE")
                    .withSubtype(MonetizationContentApiModel.Header2ApiModel::class.java, "HEADLINE_2")
                    .withSubtype(MonetizationContentApiModel.Header3ApiModel::class.java, "HEADLINE_3")
                    .withSubtype(MonetizationContentApiModel.BodyApiModel::class.java, "BODY")
                    .withSubtype(MonetizationContentApiModel.BmiBlockApiModel::class.java, "BMI_BLOCK")
                    .withSubtype(MonetizationContentApiModel.HStackApiModel::class.java, "HSTACK")
                    .withSubtype(MonetizationContentApiModel.InputDisplayApiModel::class.java, "INPUT_DISPLAY")
                    .withSubtype(MonetizationContentApiModel.ContentAnimationApiModel::class.java, "ANIMATION")
                    .withSubtype(MonetizationContentApiModel.ContentButtonApiModel::class.java, "BUTTON")
                    .withSubtype(MonetizationContentApiModel.SpacerApiModel::class.java, "SPACER")
                    .withSubtype(MonetizationContentApiModel.ImageApiModel::class.java, "IMAGE")
                    .withSubtype(MonetizationContentApiModel.BannerApiModel::class.java, "BANNER")
                    .withSubtype(MonetizationContentApiModel.TextBlockApiModel::class.java, "TEXT_BLOCK")
                    .withSubtype(MonetizationContentApiModel.MonetizationLabelApiModel::class.java, "MONETIZATION_LABEL")
                    .withSubtype(UserSelectionContentApiModel.SingleSelection::class.java, "SINGLE_CHOICE")
                    .withSubtype(UserSelectionContentApiModel.SingleHorizontalSelection::class.java, "SINGLE_CHOICE_HORIZONTAL")
                    .withSubtype(UserSelectionContentApiModel.ImageSingleSelection::class.java, "IMAGE_SINGLE_CHOICE")
                    .withSubtype(UserSelectionContentApiModel.SliderApiModel::class.java, "SLIDER")
                    .withSubtype(UserSelectionContentApiModel.CloudApiModel::class.java, "CLOUD")
                    .withSubtype(UserSelectionContentApiModel.MultipleSelection::class.java, "MULTIPLE_CHOICE")
                    .withSubtype(MonetizationContentApiModel.VideoApiModel::class.java, "VIDEO")
                    .withSubtype(MonetizationContentApiModel.ProgressApiModel::class.java, "PROGRESS")
                    .withSubtype(UserSelectionContentApiModel.TargetAreaApiModel::class.java, "TARGET_AREA")
                    .withSubtype(UserSelectionContentApiModel.HeightApiModel::class.java, "HEIGHT")
                    .withSubtype(UserSelectionContentApiModel.WeightApiModel::class.java, "WEIGHT")
                    .withSubtype(UserSelectionContentApiModel.AgeApiModel::class.java, "AGE"))
                    // A property declared as ButtonApiModel is resolved by this factory from its
                    // own type field. Any value other than PRIMARY or SECONDARY throws, since
                    // there is no default.
                    add(PolymorphicJsonAdapterFactory.of(ButtonApiModel::class.java, "type")
                    .withSubtype(ButtonApiModel.ButtonPrimaryApiModel::class.java, "PRIMARY")
                    .withSubtype(ButtonApiModel.ButtonSecondaryApiModel::class.java, "SECONDARY"))
                    // InputDisplayApiModel is also the INPUT_DISPLAY subtype above, so when both
                    // factories serve the same Moshi instance a block is dispatched twice. First,
                    // type INPUT_DISPLAY selects InputDisplayApiModel. The outer factory then asks
                    // Moshi for that class's adapter, which hands control to this factory, and it
                    // reads conditionName to choose height, weight, targetWeight or age.
                    add(PolymorphicJsonAdapterFactory.of(MonetizationContentApiModel.InputDisplayApiModel::class.java, "conditionName")
                    .withSubtype(MonetizationContentApiModel.InputDisplayApiModel.InputHeightDisplayApiModel::class.java, "height")
                    .withSubtype(MonetizationContentApiModel.InputDisplayApiModel.InputWeightDisplayApiModel::class.java, "weight")
                    .withSubtype(MonetizationContentApiModel.InputDisplayApiModel.InputDesiredWeightDisplayApiModel::class.java, "targetWeight")
                    .withSubtype(MonetizationContentApiModel.InputDisplayApiModel.InputAgeDisplayApiModel::class.java, "age"))
                    // Bottom content reuses label strings from the content factory (BUTTON,
                    // SLIDER) without a clash, because uniqueness is enforced only within one
                    // factory. BUTTON and WEIGHT_INPUT lead to classes that are split again by the
                    // factories below.
                    add(PolymorphicJsonAdapterFactory.of(MonetizationBottomContentApiModel::class.java, "type")
                    .withSubtype(MonetizationBottomContentApiModel.BottomButtonApiModel::class.java, "BUTTON")
                    .withSubtype(MonetizationBottomContentApiModel.BottomSliderApiModel::class.java, "SLIDER")
                    .withSubtype(MonetizationBottomContentApiModel.BottomInputHeightApiModel::class.java, "HEIGHT_INPUT")
                    .withSubtype(MonetizationBottomContentApiModel.BottomInputWeightApiModel::class.java, "WEIGHT_INPUT")
                    .withSubtype(MonetizationBottomContentApiModel.BottomInputAgeApiModel::class.java, "AGE_INPUT")
                    .withSubtype(MonetizationBottomContentApiModel.BottomSpacerApiModel::class.java, "BOTTOM_SPACER"))
                    // BottomButtonApiModel is first chosen by type BUTTON and then split by its
                    // style field. PRIMARY and SECONDARY repeat ButtonApiModel's labels but
                    // resolve to BottomButtonApiModel's own nested classes.
                    add(PolymorphicJsonAdapterFactory.of(MonetizationBottomContentApiModel.BottomButtonApiModel::class.java, "style")
                    .withSubtype(MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonPrimaryApiModel::class.java, "PRIMARY")
                    .withSubtype(MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonSecondaryApiModel::class.java, "SECONDARY")
                    .withSubtype(MonetizationBottomContentApiModel.BottomButtonApiModel.ButtonTextApiModel::class.java, "TEXT_BUTTON"))
                    // Second-level dispatch for WEIGHT_INPUT: conditionName currentWeight or
                    // targetWeight picks the subclass, and any other value throws because no
                    // default is set. The targetWeight label also appears in the input display
                    // factory above, which is allowed because it is a different factory.
                    add(PolymorphicJsonAdapterFactory.of(MonetizationBottomContentApiModel.BottomInputWeightApiModel::class.java, "conditionName")
                    .withSubtype(MonetizationBottomContentApiModel.BottomInputWeightApiModel.CurrentWeightApiModel::class.java, "currentWeight")
                    .withSubtype(MonetizationBottomContentApiModel.BottomInputWeightApiModel.DesiredWeightApiModel::class.java, "targetWeight"))
                    // VARIANTS and VARIANT differ by a single letter but map to different classes,
                    // and matching is exact, so a server sending the wrong one still decodes
                    // without error into the other class.
                    add(PolymorphicJsonAdapterFactory.of(UserSelectionContentApiModel.MultipleSelection.MultipleSelectionType::class.java, "type")
                    .withSubtype(UserSelectionContentApiModel.MultipleSelection.Divider::class.java, "DIVIDER")
                    .withSubtype(UserSelectionContentApiModel.MultipleSelection.UserSelectionData::class.java, "VARIANTS")
                    .withSubtype(UserSelectionContentApiModel.MultipleSelection.UserVariantSelectionData::class.java, "VARIANT")
                    .withSubtype(UserSelectionContentApiModel.MultipleSelection.UserAllSelectionData::class.java, "OPTION_ALL")
                    .withSubtype(UserSelectionContentApiModel.MultipleSelection.UserNoneSelectionData::class.java, "OPTION_NONE"))
                    // Screens are picked by screenType rather than type. Several labels do not
                    // mirror their class names, for example SUMMARY_CLEAR_PICTURE goes to
                    // SummaryScreenApiModel, CUSTOM_SUMMARY to CustomSummaryPlanScreenApiModel and
                    // ORDINARY to QuizScreenApiModel. With no default, an unlisted screen type
                    // throws JsonDataException.
                    add(PolymorphicJsonAdapterFactory.of(ScreenApiModel::class.java, "screenType")
                    .withSubtype(ScreenApiModel.QuizScreenApiModel::class.java, "ORDINARY")
                    .withSubtype(ScreenApiModel.HalfWayScreenApiModel::class.java, "HALFWAY")
                    .withSubtype(ScreenApiModel.BmiScreenApiModel::class.java, "BMI")
                    .withSubtype(ScreenApiModel.FinalScreenApiModel::class.java, "FINAL")
                    .withSubtype(ScreenApiModel.GenerateScreenApiModel::class.java, "GENERATE")
                    .withSubtype(ScreenApiModel.NotificationsScreenApiModel::class.java, "NOTIFICATIONS")
                    .withSubtype(ScreenApiModel.SummaryScreenApiModel::class.java, "SUMMARY_CLEAR_PICTURE")
                    .withSubtype(ScreenApiModel.ThankYouScreenApiModel::class.java, "CUSTOM_THANK_YOU")
                    .withSubtype(ScreenApiModel.CreatePlanScreenApiModel::class.java, "CUSTOM_CREATING_PLAN")
                    .withSubtype(ScreenApiModel.CustomSummaryPlanScreenApiModel::class.java, "CUSTOM_SUMMARY")
                    .withSubtype(ScreenApiModel.CustomFastingHowWorksScreenApiModel::class.java, "FASTING_HOW_WORKS")
                    .withSubtype(ScreenApiModel.CustomFastingBenefitsScreenApiModel::class.java, "FASTING_BENEFITS"))
                }

                // For key 0 this MoshiConfig is the whole result. The else branch wraps OkHttp's
                // Dns.SYSTEM, which resolves names through the platform's InetAddress lookup, in a
                // single-element provider list, so FallbackDns is given exactly one provider.
                MoshiConfig(components, factoryComponents)
            }
            else -> FallbackDns(listOf(DnsProvider(Dns.SYSTEM)))
        }
    }
}
