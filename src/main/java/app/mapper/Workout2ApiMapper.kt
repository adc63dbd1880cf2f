package app.mapper

/**
 * Mapper that the workouts' local store (app.di.bindings.WorkoutRepositoryImpl) is built with; the
 * store calls none of its members yet.
 */
class Workout2ApiMapper
