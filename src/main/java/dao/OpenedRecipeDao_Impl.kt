package dao

/** The Room implementation of the opened-recipe DAO, under the name the analytics database uses. */
typealias OpenedRecipeDao_Impl = app.database.dao2.OpenedRecipeDaoImpl
