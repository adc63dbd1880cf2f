package app.database.dao

// Runs the interface's default getSwapGroupsWithSwapCourses for the given DAO.
class SwapGroupsWithCoursesContinuation(val dao: CourseSwapRepository, val swapGroupId: String) {
    /**
     * Delegates to the interface default so the DAO can take part in its multi-step body.
     */
    suspend fun invokeSuspend(): Any? {
        return dao.getSwapGroupsWithSwapCourses(swapGroupId)
    }
}
