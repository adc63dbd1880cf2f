/*
 * Evaluates a boolean rule string such as "a>=2 AND (b=1 OR c!=0)" against a map of named values.
 * The text is split into condition, AND, OR and parenthesis tokens. These are reordered into
 * postfix by a shunting-yard pass, then reduced on a Boolean stack, where each condition is
 * resolved by looking up its field and comparing. No state is kept between calls.
 */
package app.research

object ExpressionEvaluator {
    fun evaluate(expression: String, context: Map<String, Any>): Boolean {
        val tokens = tokenize(expression)
        val postfix = infixToPostfix(tokens)
        val result = evaluatePostfix(postfix, context)
        return result
    }

    /**
     * Only substrings matching a comparison, AND, OR or a parenthesis become tokens; any other
     * text in the input is skipped without error.
     */
    private fun tokenize(expression: String): List<Token> {
        val regex = "(\\w+\\s*[!=><]=?\\s*\\w+)|AND|OR|\\(|\\)".toRegex()
        return regex.findAll(expression).map {
            Token(
                when (it.value.trim()) {
                    "(" -> TokenType.LPAREN
                    ")" -> TokenType.RPAREN
                    "AND" -> TokenType.AND
                    "OR" -> TokenType.OR
                    else -> TokenType.CONDITION
                },
                it.value.trim()
            )
        }.toList()
    }

    /**
     * AND and OR share one precedence and group left to right, so "a=1 OR b=2 AND c=3" becomes a b
     * OR c AND, meaning (a OR b) AND c.
     */
    private fun infixToPostfix(tokens: List<Token>): List<Token> {
        val output = ArrayDeque<Token>()
        val operators = ArrayDeque<Token>()

        for (token in tokens) {
            when (token.type) {
                TokenType.CONDITION -> output.addLast(token)
                TokenType.AND, TokenType.OR -> {
                    while (operators.isNotEmpty() && operators.last().type != TokenType.LPAREN &&
                        (operators.last().type == TokenType.AND || operators.last().type == TokenType.OR)
                    ) {
                        output.addLast(operators.removeLast())
                    }
                    operators.addLast(token)
                }

                TokenType.LPAREN -> operators.addLast(token)
                // Pops operators back to the matching parenthesis, which is then dropped; a ')'
                // with no match just empties the operator stack.
                TokenType.RPAREN -> {
                    while (operators.isNotEmpty() && operators.last().type != TokenType.LPAREN) {
                        output.addLast(operators.removeLast())
                    }
                    if (operators.isNotEmpty() && operators.last().type == TokenType.LPAREN) {
                        operators.removeLast()
                    }
                }
            }
        }

        // A leftover '(' from an unclosed group is flushed here too and later raises the LPAREN
        // error in evaluatePostfix.
        while (operators.isNotEmpty()) {
            output.addLast(operators.removeLast())
        }

        return output.toList()
    }

    private fun evaluatePostfix(tokens: List<Token>, context: Map<String, Any>): Boolean {
        val stack = ArrayDeque<Boolean>()

        for (token in tokens) {
            when (token.type) {
                TokenType.CONDITION -> {
                    val condition =
                        token.value.parseCondition() ?: error("Invalid condition format")
                    // A field missing from the context makes the condition false rather than
                    // failing.
                    val value = context[condition.field]
                    val result =
                        value?.let { compare(value, condition.operator, condition.value) } ?: false
                    stack.addLast(result)
                }

                TokenType.AND -> {
                    // The right operand sits on top, so it is popped first; too few operands makes
                    // removeLast throw.
                    val b = stack.removeLast()
                    val a = stack.removeLast()
                    stack.addLast(a && b)
                }

                TokenType.OR -> {
                    val b = stack.removeLast()
                    val a = stack.removeLast()
                    stack.addLast(a || b)
                }

                TokenType.LPAREN -> error("Postfix notation cannot have parentheses. Please, check if your expression is valid.")
                TokenType.RPAREN -> error("Postfix notation cannot have parentheses. Please, check if your expression is valid.")

            }
        }

        // A well-formed expression leaves exactly one value; an empty expression makes first()
        // throw.
        return stack.first()
    }

    private fun String.parseCondition(): Condition? {
        // Returns null when no comparison is found; for ">=" the regex backtracks from ">" once
        // the value group fails on "=".
        val matchResult = "(\\w+)\\s*(=|!=|>|<|>=|<=)\\s*(\\w+)".toRegex().find(this)
        return matchResult?.let {
            val (field, operator, value) = it.destructured
            Condition(field, operator, value)
        }
    }

    /**
     * Equality compares string forms, so an Int 3 equals "3"; ordering operators parse both sides
     * with toInt and throw on non-integer text.
     */
    private fun compare(value: Any, operator: String, compareValue: String): Boolean {
        return when (operator) {
            "=" -> value.toString() == compareValue
            "!=" -> value.toString() != compareValue
            ">" -> value.toString().toInt() > compareValue.toInt()
            ">=" -> value.toString().toInt() >= compareValue.toInt()
            "<" -> value.toString().toInt() < compareValue.toInt()
            "<=" -> value.toString().toInt() <= compareValue.toInt()
            else -> error("Invalid operator")
        }
    }
}
