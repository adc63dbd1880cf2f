/*
 * One lexical unit for ExpressionEvaluator: its kind plus its trimmed source text.
 */
package app.research

data class Token(val type: TokenType, val value: String)
