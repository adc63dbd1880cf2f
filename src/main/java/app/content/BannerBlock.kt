/*
 * A content block that holds only two plain strings: a condition name and a system name.
 */
package app.content

class BannerBlock(val conditionName: String, val systemName: String) : ContentBlock
