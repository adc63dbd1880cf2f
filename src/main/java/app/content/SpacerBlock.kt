/*
 * A spacer content block that holds a condition name and a system name as strings.
 */
package app.content

class SpacerBlock(val conditionName: String, val systemName: String) : ContentBlock
