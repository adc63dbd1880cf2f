package callbacks

/**
 * The carousel's bound listener: holds the controller that built the model, whose onCarouselBound
 * HorizontalCarouselModel runs after each bind.
 */
class ModelBoundCallback(val controller: Any)
