package app.model

import java.util.LinkedHashMap

/**
 * Defines the navigation flow configuration for a screen.
 *
 * @param default Navigation target used by default
 * @param condition Optional conditional branching
 */
class ScreenConditions(
    /**
     * The default navigation target.
     */
    val default: ScreenRef,
    /**
     * Conditional branching configuration, or null when there is none.
     */
    val condition: ConditionalBranch?,
) {
    /**
     * Configuration for conditional navigation branching.
     *
     * @param conditionName Name of the condition being checked
     * @param values Map of condition values to their corresponding navigation targets
     */
    class ConditionalBranch(
        /**
         * Name of the condition being evaluated.
         */
        val conditionName: String,
        /**
         * Map of condition values to navigation targets.
         */
        val values: LinkedHashMap<Any, ScreenRef>
    )
    /**
     * Reference to a specific screen in a graph.
     *
     * @param graphName Name of the navigation graph containing the screen
     * @param screenName Name of the screen within the graph
     */
    class ScreenRef(
        /**
         * Name of the navigation graph.
         */
        val graphName: String,
        /**
         * Name of the screen within the graph.
         */
        val screenName: String
    )
}
