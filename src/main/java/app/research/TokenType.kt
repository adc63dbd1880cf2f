package app.research

/**
 * The kinds of token in a research condition expression: a condition, AND, OR and parentheses.
 */
enum class TokenType { CONDITION, AND, OR, LPAREN, RPAREN }
