/*
 * Empty class with no properties or behaviour.
 */
package app.research

class ResearchPlaceholder()
