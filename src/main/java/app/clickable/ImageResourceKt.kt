/*
 * Maps the resource names carried by resource image sources to drawable ids, and gives that id as
 * the model an image loader receives. The lookup is a fixed string match that cannot resolve names
 * at runtime, so adding an image means adding both the drawable and a branch here. Names may use
 * hyphens, while drawable ids use underscores. For example, "quiz-male-gender" resolves to
 * R.drawable.quiz_male_gender. resolveImageModel only forwards to imageResId, so a failed lookup
 * reaches its callers as the same exception.
 */
package app.clickable

import app.content.ImageSource
import com.veltelio.uniwell.R

/**
 * Matching is exact and case-sensitive against resName. A name that is not listed, including a
 * differently cased one, throws IllegalStateException with the name in its message; no fallback id
 * is returned. The spelling must match each branch as written: "quiz-goal-look_better" mixes a
 * hyphen and an underscore, while "ic_quiz_fasting_1" uses underscores only. Because
 * resolveImageModel calls this directly, an unknown name propagates from there to its caller.
 */
fun ImageSource.ResourceImage.imageResId(): Int {
    return when (resName) {
        "fasting-body-contentment-female" -> R.drawable.fasting_body_contentment_female
        "fasting-body-contentment-male" -> R.drawable.fasting_body_contentment_male
        "ic_logo_fasting" -> R.drawable.ic_logo_fasting
        "ic_quiz_fasting_1" -> R.drawable.ic_quiz_fasting_1
        "ic_quiz_fasting_2" -> R.drawable.ic_quiz_fasting_2
        "ic_quiz_fasting_3" -> R.drawable.ic_quiz_fasting_3
        "ic_quiz_fasting_4" -> R.drawable.ic_quiz_fasting_4
        "ic_quiz_fasting_5" -> R.drawable.ic_quiz_fasting_5
        "welcome_fasting_image" -> R.drawable.welcome_fasting_image
        "ic_quiz_fasting_diagram" -> R.drawable.ic_quiz_fasting_diagram
        "ic_monetization_result_calories" -> R.drawable.ic_monetization_result_calories
        "ic_monetization_result_lifestyle" -> R.drawable.ic_monetization_result_lifestyle
        "ic_monetization_result_activity" -> R.drawable.ic_monetization_result_activity
        "ic_monetization_result_goal" -> R.drawable.ic_monetization_result_goal
        "ic_monetization_stars" -> R.drawable.ic_monetization_stars
        "img_monetization_result_female" -> R.drawable.img_monetization_result_female
        "img_monetization_result_male" -> R.drawable.img_monetization_result_male
        "img_monetization_fasting_result_female" -> R.drawable.img_monetization_fasting_result_female
        "img_monetization_fasting_result_male" -> R.drawable.img_monetization_fasting_result_male
        "quiz-male-gender" -> R.drawable.quiz_male_gender
        "quiz-female-gender" -> R.drawable.quiz_female_gender
        "quiz-body-extra-female" -> R.drawable.quiz_body_extra_female
        "quiz-body-extra-male" -> R.drawable.quiz_body_extra_male
        "quiz-body-plump-female" -> R.drawable.quiz_body_plump_female
        "quiz-body-plump-male" -> R.drawable.quiz_body_plump_male
        "quiz-body-regular-female" -> R.drawable.quiz_body_regular_female
        "quiz-body-regular-male" -> R.drawable.quiz_body_regular_male
        "quiz-body-shapely-female" -> R.drawable.quiz_body_shapely_female
        "quiz-body-shapely-male" -> R.drawable.quiz_body_shapely_male
        "body-contentment-female" -> R.drawable.body_contentment_female
        "body-contentment-male" -> R.drawable.body_contentment_male
        "quiz-add-workouts-image" -> R.drawable.quiz_add_workouts_image
        "quiz-desired-body-fit-female" -> R.drawable.quiz_desired_body_fit_female
        "quiz-desired-body-fit-male" -> R.drawable.quiz_desired_body_fit_male
        "quiz-desired-body-muscular-female" -> R.drawable.quiz_desired_body_muscular_female
        "quiz-desired-body-muscular-male" -> R.drawable.quiz_desired_body_muscular_male
        "quiz-desired-body-shapely-female" -> R.drawable.quiz_desired_body_shapely_female
        "quiz-desired-body-skinny-male" -> R.drawable.quiz_desired_body_skinny_male
        "quiz-goal-energetic" -> R.drawable.quiz_goal_energetic
        "quiz-goal-detox" -> R.drawable.quiz_goal_detox
        "quiz-goal-eat-at-night" -> R.drawable.quiz_goal_eat_at_night
        "quiz-goal-health" -> R.drawable.quiz_goal_health
        "quiz-goal-look_better" -> R.drawable.quiz_goal_look_better
        "quiz-goal-weight-loss" -> R.drawable.quiz_goal_weight_loss
        "quiz-interests-1" -> R.drawable.quiz_interests_1
        "quiz-interests-2" -> R.drawable.quiz_interests_2
        "quiz-interests-3" -> R.drawable.quiz_interests_3
        "quiz-interests-4" -> R.drawable.quiz_interests_4
        "quiz-interests-5" -> R.drawable.quiz_interests_5
        "quiz-you-relate-to-1" -> R.drawable.quiz_you_relate_to_1
        "quiz-you-relate-to-2" -> R.drawable.quiz_you_relate_to_2
        "quiz-you-relate-to-3" -> R.drawable.quiz_you_relate_to_3
        "quiz-you-relate-to-4" -> R.drawable.quiz_you_relate_to_4
        "quiz-you-relate-to-5" -> R.drawable.quiz_you_relate_to_5
        "img-quiz-keto" -> R.drawable.img_quiz_keto
        else -> throw IllegalStateException("Unsupported image name: $resName")
    }
}

/**
 * The image loader's model for a resource image: its drawable id.
 */
fun resolveImageModel(image: ImageSource.ResourceImage): Any = image.imageResId()
