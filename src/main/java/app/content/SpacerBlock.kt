package app.content

/**
 * Plain class, so two instances are never equal.
 */
class SpacerBlock() : ContentBlock
