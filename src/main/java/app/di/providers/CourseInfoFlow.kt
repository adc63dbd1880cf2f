/*
 * Emits the repository mapper's course info for each upstream CourseWithSections value. A null
 * upstream value passes through as null, and each collect call starts its own upstream collection.
 */
package app.di.providers

import app.learn2.LearnCourseInfo
import app.learn.CourseWithSections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CourseInfoFlow(
    private val upstream: Flow<CourseWithSections?>,
    private val repository: LearnRepositoryImpl,
) : Flow<LearnCourseInfo?> {
    class CourseInfoCollector<in T>(
        private val collector: FlowCollector<LearnCourseInfo?>,
        private val repository: LearnRepositoryImpl,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val courseWithSections = value as CourseWithSections?
            collector.emit(courseWithSections?.let { repository.courseInfoMapper.map(it) })
        }
    }

    override suspend fun collect(collector: FlowCollector<LearnCourseInfo?>) {
        upstream.collect(CourseInfoCollector(collector, repository))
    }
}
