package app.clickable

import app.content.ImageSource

/**
 * Maps a resource name sent as content to a drawable resource id. The ids are fixed numbers, so
 * they must be kept in step with the generated resource table whenever drawables are added or
 * removed.
 */
fun ImageSource.ResourceImage.imageResId(): Int {
    // Names are matched exactly, including dashes and underscores. An unknown name throws instead
    // of returning a fallback, so every new image name must be added here before it is used.
    return when (resName) {
        "fasting-body-contentment-female" -> 2131231507
        "fasting-body-contentment-male" -> 2131231508
        "ic_logo_fasting" -> 2131231330
        "ic_quiz_fasting_1" -> 2131231395
        "ic_quiz_fasting_2" -> 2131231396
        "ic_quiz_fasting_3" -> 2131231397
        "ic_quiz_fasting_4" -> 2131231398
        "ic_quiz_fasting_5" -> 2131231399
        "welcome_fasting_image" -> 2131231520
        "ic_quiz_fasting_diagram" -> 2131231400
        "ic_monetization_result_calories" -> 2131231352
        "ic_monetization_result_lifestyle" -> 2131231354
        "ic_monetization_result_activity" -> 2131231351
        "ic_monetization_result_goal" -> 2131231353
        "ic_monetization_stars" -> 2131231459
        "img_monetization_result_female" -> 2131231512
        "img_monetization_result_male" -> 2131231513
        "img_monetization_fasting_result_female" -> 2131231510
        "img_monetization_fasting_result_male" -> 2131231511
        "quiz-male-gender" -> 2131231797
        "quiz-female-gender" -> 2131231796
        "quiz-body-extra-female" -> 2131231779
        "quiz-body-extra-male" -> 2131231780
        "quiz-body-plump-female" -> 2131231781
        "quiz-body-plump-male" -> 2131231782
        "quiz-body-regular-female" -> 2131231783
        "quiz-body-regular-male" -> 2131231784
        "quiz-body-shapely-female" -> 2131231785
        "quiz-body-shapely-male" -> 2131231786
        "body-contentment-female" -> 2131230986
        "body-contentment-male" -> 2131230987
        "quiz-add-workouts-image" -> 2131231778
        "quiz-desired-body-fit-female" -> 2131231787
        "quiz-desired-body-fit-male" -> 2131231788
        "quiz-desired-body-muscular-female" -> 2131231789
        "quiz-desired-body-muscular-male" -> 2131231790
        "quiz-desired-body-shapely-female" -> 2131231791
        "quiz-desired-body-skinny-male" -> 2131231792
        "quiz-goal-energetic" -> 2131231302
        "quiz-goal-detox" -> 2131231300
        "quiz-goal-eat-at-night" -> 2131231301
        "quiz-goal-health" -> 2131231303
        "quiz-goal-look_better" -> 2131231304
        "quiz-goal-weight-loss" -> 2131231305
        "quiz-interests-1" -> 2131231403
        "quiz-interests-2" -> 2131231402
        "quiz-interests-3" -> 2131231405
        "quiz-interests-4" -> 2131231401
        "quiz-interests-5" -> 2131231404
        "quiz-you-relate-to-1" -> 2131231415
        "quiz-you-relate-to-2" -> 2131231416
        "quiz-you-relate-to-3" -> 2131231417
        "quiz-you-relate-to-4" -> 2131231418
        "quiz-you-relate-to-5" -> 2131231419
        "img-quiz-keto" -> 2131231516
        else -> throw IllegalStateException("Unsupported image name: $resName")
    }
}

/**
 * The image loader's model for a resource image: its drawable id.
 */
fun resolveImageModel(image: ImageSource.ResourceImage): Any = image.imageResId()
