package nutrition

/**
 * Unit kind of a stored amount; the database columns `*_amount_type` hold the constant's name.
 */
enum class AmountType {
    Unknown,
    Weight,
    Volume,
    Energy,
    Length,
    Duration,
    Quantity,
    IntegerQuantity,
    Cup,
    Slices,
    Spoon,
    Bar,
    TableSpoon,
    Portion,
}
