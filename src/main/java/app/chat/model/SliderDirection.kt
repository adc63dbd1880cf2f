package app.chat.model

/**
 * Which way the user moved between story slides.
 */
enum class SliderDirection {
    FORWARD,
    BACKWARD,
}
