package datastore

/**
 * DAO that AppDatabase registers; no query of it is called yet.
 */
interface DataQueries
