package listeners

/** An action a slide registers on its carousel (see CarouselState.onEndCallbacks). */
typealias SlideListener = () -> Any?
