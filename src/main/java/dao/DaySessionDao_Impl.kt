package dao

/** The Room implementation of the day-session DAO, under the name the analytics database uses. */
typealias DaySessionDao_Impl = app.database.dao2.DaySessionDaoImpl
