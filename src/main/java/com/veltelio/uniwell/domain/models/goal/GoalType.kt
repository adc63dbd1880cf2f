/*
 * Enumerates three goal types: Gain, Maintain and Loss.
 */
package com.veltelio.uniwell.domain.models.goal

enum class GoalType {
    Gain, Maintain, Loss
}
