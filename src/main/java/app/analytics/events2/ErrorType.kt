/*
 * Lists the error categories for analytics, and each constant carries the string it is reported as
 * in value. The constant names are PascalCase and the strings are camelCase, so code that sends an
 * error should read value rather than name. For example, NoInternet.name is "NoInternet" but
 * NoInternet.value is "noInternet". The object has no lookup from string back to constant, so any
 * parsing has to compare against value.
 */
package app.analytics.events2

/**
 * Ordinal follows declaration order, so inserting or reordering constants shifts ordinals but
 * never changes value.
 */
enum class ErrorType(val value: String) {
    Unknown("unknown"),
    EmptyDays("emptyDays"),
    Min3Chars("min3Chars"),
    Validation("validation"),
    NoInternet("noInternet"),
    Max5000Cals("max5000Cals"),
    Max100Chars("max100Chars"),
    Max180Chars("max180Chars"),
    Unsupported("unsupported"),
    PaymentError("paymentError"),
    IncorrectPin("incorrectPin"),
    EmailNotFound("emailNotFound"),
    SpecifyErrors("specifyErrors"),
    MoreThan3Meals("moreThan3Meals"),
    WrongDateFormat("wrongFateFormat"),
    MaxServingSize10("maxServingSize10"),
    IngredientPortion("ingredientPortion"),
    DateRangeIsToWide("dateRangeIsToWide"),
    WrongNumberFormat("wrongNumberFormat"),
    LessonNotAvailable("lessonNotAvailable"),
    UnbelievableWeight("unbelievableWeight"),
    AccountDeactivated("accountDeactivated"),
    CantLogFutureMeals("cantLogFutureMeals"),
    FacebookEmailMissing("facebookEmailMissing"),
    ConsultationChatError("consultationChatError"),
    InsufficientSpaceOnDevice("insufficientSpaceOnDevice"),
    GoalInvalidWeightLossValue("goalInvalidWeightLossValue"),
    GoalInvalidWeightGainValue("goalInvalidWeightGainValue"),
    EmailAlreadyOwnedEmailLogin("emailAlreadyOwnedEmailLogin"),
    EmailAlreadyOwnedSocialLogin("emailAlreadyOwnedSocialLogin"),
}
