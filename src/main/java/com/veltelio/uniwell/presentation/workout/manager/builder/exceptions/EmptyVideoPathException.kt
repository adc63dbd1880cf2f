/*
 * Marker exception type for an empty video path; it carries no message or cause.
 */
package com.veltelio.uniwell.presentation.workout.manager.builder.exceptions

class EmptyVideoPathException: Exception()
