/*
 * Implements ShoppingListDao with Room over the shopping_list_ingredients table. Each method runs
 * inside performSuspending and either executes raw SQL or hands the entity to one of two adapters
 * that bind the same 12 columns in the same order. The companion object converts AmountType to and
 * from the text stored in the unit columns, so reads work only while both conversions agree.
 * Writes pass false, true as the flags, and the single read passes true, false.
 */
package app.database

import app.ingredients.model.ShoppingListIngredientEntity
import nutrition.AmountType

class ShoppingListDaoImpl(
    private val __db: androidx.room.RoomDatabase,
) : ShoppingListDao {
    /**
     * Binds values in the order of the INSERT column list; a row that clashes on a unique key is
     * replaced rather than rejected.
     */
    val __insertAdapterOfShoppingListIngredient: androidx.room.EntityInsertAdapter<ShoppingListIngredientEntity> =
        object : androidx.room.EntityInsertAdapter<ShoppingListIngredientEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `shopping_list_ingredients` (`calculation_id`,`ingredient_id`,`name`,`calories`,`amount`,`amount_type`,`extra_amount`,`extra_amount_type`,`brand_name`,`is_ready_to_eat`,`courseId`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: ShoppingListIngredientEntity) {
                statement.bindText(1, entity.calculationId)
                statement.bindText(2, entity.ingredientId)
                statement.bindText(3, entity.name)
                // calories is an Int widened to a long and amount is a Float widened to a double;
                // findByCourseId narrows both back.
                statement.bindLong(4, entity.calories.toLong())
                statement.bindDouble(5, entity.amount.toDouble())
                // Unit types are stored as their constant names, for example AmountType.TableSpoon
                // as "TableSpoon", which parseUnitType must be able to read back.
                val _tmp: String = `ShoppingListDaoImpl`.unitTypeToString(entity.amountUnitType)
                statement.bindText(6, _tmp)
                // The optional extra amount, its unit and the brand each become NULL when absent,
                // so reads check isNull before converting them.
                val _tmpExtraAmount: Float? = entity.extraAmount
                if (_tmpExtraAmount == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpExtraAmount.toDouble())
                }
                val _tmpExtraAmountUnitType: AmountType? = entity.extraAmountUnitType
                if (_tmpExtraAmountUnitType == null) {
                    statement.bindNull(8)
                } else {
                    val _tmp_1: String = `ShoppingListDaoImpl`.unitTypeToString(_tmpExtraAmountUnitType)
                    statement.bindText(8, _tmp_1)
                }
                val _tmpBrandName: String? = entity.brandName
                if (_tmpBrandName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpBrandName)
                }
                // Stored as 1 or 0; reads treat any non-zero value as true.
                val _tmp_2: Int = if (entity.isReadyToEat) 1 else 0
                statement.bindLong(10, _tmp_2.toLong())
                statement.bindText(11, entity.courseId)
                statement.bindText(12, entity.imageUrl)
            }
        }

    /**
     * Same bindings as the insert adapter plus a 13th parameter for the WHERE clause. Parameters 1
     * and 13 both take calculationId, so the row is found by its own key and that key is rewritten
     * unchanged. Because of OR REPLACE, if the new values clash with another row's unique key,
     * that other row is deleted.
     */
    internal val __updateAdapterOfShoppingListIngredient:
            androidx.room.EntityDeleteOrUpdateAdapter<ShoppingListIngredientEntity> =
        object : androidx.room.EntityDeleteOrUpdateAdapter<ShoppingListIngredientEntity>() {
            override fun createQuery(): String =
                "UPDATE OR REPLACE `shopping_list_ingredients` SET `calculation_id` = ?,`ingredient_id` = ?,`name` = ?,`calories` = ?,`amount` = ?,`amount_type` = ?,`extra_amount` = ?,`extra_amount_type` = ?,`brand_name` = ?,`is_ready_to_eat` = ?,`courseId` = ?,`image_url` = ? WHERE `calculation_id` = ?"

            // Mirrors the insert adapter's bind, so a column change must be made in both binds and
            // both SQL strings with the positions kept aligned.
            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: ShoppingListIngredientEntity) {
                statement.bindText(1, entity.calculationId)
                statement.bindText(2, entity.ingredientId)
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.calories.toLong())
                statement.bindDouble(5, entity.amount.toDouble())
                val _tmp: String = `ShoppingListDaoImpl`.unitTypeToString(entity.amountUnitType)
                statement.bindText(6, _tmp)
                val _tmpExtraAmount: Float? = entity.extraAmount
                if (_tmpExtraAmount == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpExtraAmount.toDouble())
                }
                val _tmpExtraAmountUnitType: AmountType? = entity.extraAmountUnitType
                if (_tmpExtraAmountUnitType == null) {
                    statement.bindNull(8)
                } else {
                    val _tmp_1: String = `ShoppingListDaoImpl`.unitTypeToString(_tmpExtraAmountUnitType)
                    statement.bindText(8, _tmp_1)
                }
                val _tmpBrandName: String? = entity.brandName
                if (_tmpBrandName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpBrandName)
                }
                val _tmp_2: Int = if (entity.isReadyToEat) 1 else 0
                statement.bindLong(10, _tmp_2.toLong())
                statement.bindText(11, entity.courseId)
                statement.bindText(12, entity.imageUrl)
                // This binding selects the row to update; an entity with no stored row changes
                // nothing.
                statement.bindText(13, entity.calculationId)
            }
        }

    /**
     * Removes every row for every course in one statement, since no filter is bound.
     */
    override suspend fun clearAll() {
        androidx.room.util.performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM shopping_list_ingredients"
            // use closes the statement even if step() throws.
            _connection.prepare(_sql).use { _stmt -> _stmt.step() }
        }
    }

    /**
     * Goes through the insert adapter, so an existing row with the same key is overwritten.
     */
    override suspend fun insertIngredient(
        ingredient: ShoppingListIngredientEntity,
    ) {
        androidx.room.util.performSuspending(__db, false, true) {
            __insertAdapterOfShoppingListIngredient.insert(it, ingredient)
        }
    }

    override suspend fun findByCourseId(
        courseId: String,
    ): List<ShoppingListIngredientEntity> {
        // The only read, passing true, false where the writes pass false, true. Matches courseId
        // exactly and returns rows sorted by name ascending, or an empty list when the course has
        // none.
        return androidx.room.util.performSuspending(
            __db,
            true, false) { _connection ->
                val _sql: String =
                    "SELECT * FROM shopping_list_ingredients WHERE courseId = ? ORDER BY name ASC"
                _connection.prepare(_sql).use { _stmt ->
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, courseId)
                    // Column indexes are looked up by name once per call, not per row; a renamed
                    // or missing column throws before any row is read.
                    val _columnIndexOfCalculationId: Int = androidx.room.util.getColumnIndexOrThrow(
                        _stmt,
                        "calculation_id"
                    )
                    val _columnIndexOfIngredientId: Int = androidx.room.util.getColumnIndexOrThrow(
                        _stmt,
                        "ingredient_id"
                    )
                    val _columnIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfCalories: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "calories")
                    val _columnIndexOfAmount: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "amount")
                    val _columnIndexOfAmountUnitType: Int = androidx.room.util.getColumnIndexOrThrow(
                        _stmt,
                        "amount_type"
                    )
                    val _columnIndexOfExtraAmount: Int = androidx.room.util.getColumnIndexOrThrow(
                        _stmt,
                        "extra_amount"
                    )
                    val _columnIndexOfExtraAmountUnitType: Int = androidx.room.util.getColumnIndexOrThrow(
                        _stmt,
                        "extra_amount_type"
                    )
                    val _columnIndexOfBrandName: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "brand_name")
                    val _columnIndexOfIsReadyToEat: Int = androidx.room.util.getColumnIndexOrThrow(
                        _stmt,
                        "is_ready_to_eat"
                    )
                    val _columnIndexOfCourseId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "courseId")
                    val _columnIndexOfImageUrl: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "image_url")
                    val _result: MutableList<ShoppingListIngredientEntity> =
                        ArrayList<ShoppingListIngredientEntity>()
                    // Each step() advances one row, and the loop ends when step() returns false
                    // after the last row.
                    while (_stmt.step()) {
                        val _item: ShoppingListIngredientEntity
                        val _tmpCalculationId: String = _stmt.getText(_columnIndexOfCalculationId)
                        val _tmpIngredientId: String = _stmt.getText(_columnIndexOfIngredientId)
                        val _tmpName: String = _stmt.getText(_columnIndexOfName)
                        val _tmpCalories: Int = _stmt.getLong(_columnIndexOfCalories).toInt()
                        val _tmpAmount: Float = _stmt.getDouble(_columnIndexOfAmount).toFloat()
                        // parseUnitType throws IllegalArgumentException for any text it does not
                        // know, which aborts the whole query instead of skipping the row.
                        val _tmpAmountUnitType: AmountType =
                            `ShoppingListDaoImpl`.parseUnitType(_stmt.getText(_columnIndexOfAmountUnitType))
                        // isNull is checked first because a NULL extra amount must come back as
                        // null, not as the 0.0 that getDouble gives.
                        val _tmpExtraAmount: Float?
                        if (_stmt.isNull(_columnIndexOfExtraAmount)) {
                            _tmpExtraAmount = null
                        } else {
                            _tmpExtraAmount = _stmt.getDouble(_columnIndexOfExtraAmount).toFloat()
                        }
                        val _tmpExtraAmountUnitType: AmountType?
                        if (_stmt.isNull(_columnIndexOfExtraAmountUnitType)) {
                            _tmpExtraAmountUnitType = null
                        } else {
                            _tmpExtraAmountUnitType =
                                `ShoppingListDaoImpl`.parseUnitType(_stmt.getText(_columnIndexOfExtraAmountUnitType))
                        }
                        val _tmpBrandName: String?
                        if (_stmt.isNull(_columnIndexOfBrandName)) {
                            _tmpBrandName = null
                        } else {
                            _tmpBrandName = _stmt.getText(_columnIndexOfBrandName)
                        }
                        val _tmpIsReadyToEat: Boolean = _stmt.getLong(_columnIndexOfIsReadyToEat).toInt() != 0
                        // courseId and image_url are read without a NULL check, matching the
                        // adapters, which always bind text to them.
                        val _tmpCourseId: String = _stmt.getText(_columnIndexOfCourseId)
                        val _tmpImageUrl: String = _stmt.getText(_columnIndexOfImageUrl)
                        // Every value read above is passed by name, so the entity mirrors the row
                        // field for field.
                        _item = ShoppingListIngredientEntity(
                            calculationId = _tmpCalculationId,
                            ingredientId = _tmpIngredientId,
                            name = _tmpName,
                            calories = _tmpCalories,
                            amount = _tmpAmount,
                            amountUnitType = _tmpAmountUnitType,
                            extraAmount = _tmpExtraAmount,
                            extraAmountUnitType = _tmpExtraAmountUnitType,
                            brandName = _tmpBrandName,
                            isReadyToEat = _tmpIsReadyToEat,
                            courseId = _tmpCourseId,
                            imageUrl = _tmpImageUrl,
                        )
                        _result.add(_item)
                    }
                    _result
                }
            }
    }

    override suspend fun updateIngredient(
        item: ShoppingListIngredientEntity,
    ) {
        // The count of updated rows returned by handle is discarded, so the caller cannot tell
        // whether any row matched.
        androidx.room.util.performSuspending(__db, false, true) {
            __updateAdapterOfShoppingListIngredient.handle(it, item)
        }
    }

    companion object {
        /**
         * Inverse of unitTypeToString. Matching is exact and case-sensitive, so "TableSpoon" maps
         * to TableSpoon but "Tablespoon" throws.
         */
        fun parseUnitType(value: String): AmountType {
            return when (value) {
                "Weight" -> AmountType.Weight
                "Volume" -> AmountType.Volume
                "Energy" -> AmountType.Energy
                "Length" -> AmountType.Length
                "Duration" -> AmountType.Duration
                "Quantity" -> AmountType.Quantity
                "IntegerQuantity" -> AmountType.IntegerQuantity
                "Unknown" -> AmountType.Unknown
                "Cup" -> AmountType.Cup
                "Slices" -> AmountType.Slices
                "Spoon" -> AmountType.Spoon
                "Bar" -> AmountType.Bar
                "TableSpoon" -> AmountType.TableSpoon
                "Portion" -> AmountType.Portion
                else -> throw IllegalArgumentException(
                    "Can't convert value to enum, unknown value: " +
                            value
                )
            }
        }

        /**
         * This when has no else, so it must cover every AmountType, and a new constant fails to
         * compile until a branch is added. parseUnitType has no such check and needs its own
         * matching case, or rows written with the new name cannot be read.
         */
        private fun unitTypeToString(amountType: AmountType): String = when (amountType) {
            AmountType.Weight -> "Weight"
            AmountType.Volume -> "Volume"
            AmountType.Energy -> "Energy"
            AmountType.Length -> "Length"
            AmountType.Duration -> "Duration"
            AmountType.Quantity -> "Quantity"
            AmountType.IntegerQuantity -> "IntegerQuantity"
            AmountType.Unknown -> "Unknown"
            AmountType.Cup -> "Cup"
            AmountType.Slices -> "Slices"
            AmountType.Spoon -> "Spoon"
            AmountType.Bar -> "Bar"
            AmountType.TableSpoon -> "TableSpoon"
            AmountType.Portion -> "Portion"
        }
    }
}
