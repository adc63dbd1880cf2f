/*
 * A divider content block that holds a condition name and a system name as strings.
 */
package app.content

class DividerBlock(val conditionName: String, val systemName: String) : ContentBlock
