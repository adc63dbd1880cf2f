/*
 * Checked exception whose only content is its required message string.
 */
package com.veltelio.uniwell.domain.exceptions

class PlayingItemDurationException(message: String) : Exception(message)
