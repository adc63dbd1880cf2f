package app.review

/** The feature whose review the popup asks for (the review info's `reviewFeature`), handed to the review view model. */
class ReviewParamEvent(val param: String)
