/*
 * Singleton object that inherits AbstractResearchTool and declares no members of its own.
 */
package app.research

object DefaultRuleSet : AbstractResearchTool() {}
