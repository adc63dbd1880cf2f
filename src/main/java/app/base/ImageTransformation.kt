package app.base

/** How [app.ui2.loadImage] transforms a loaded image. */
enum class ImageTransformation { None, CircleCrop }
