/*
 * Selects by switchIndex among four products: an ErrorMessage holding the network-failure string
 * (0), the CategoryDao from AppDatabase_Impl (1), a CourseEntityMapper built on a
 * LessonEntityMapper (2), and a StepGroupMapper built on a StepMapper (any other index). Each
 * branch casts delegate to the type its index expects. A delegate that does not match the chosen
 * index therefore fails with ClassCastException when get() runs, not at construction.
 */
package app.di4

import app.database.dao.CategoryDao
import app.learn.mapper2.CourseEntityMapper
import app.learn.mapper2.LessonEntityMapper
import app.quiz.mapping.StepGroupMapper
import app.quiz.mapping.StepMapper
import app.quiz.mapping.StepMapperProvider
import app.workout.data.DataModuleProvider
import com.veltelio.uniwell.app.AppDatabase_Impl
import errors.ErrorMessage

class AppModuleProvider(
    module: Any?,
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: dagger.internal.Factory<*>, switchIndex: Int) : this(null, delegate, switchIndex)

    override fun get(): Any = when (switchIndex) {
        // Index 0 does not call delegate.get(); it takes the factory's module and resolves the
        // Context from it directly.
        0 -> dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext((delegate as dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory).module as dagger.hilt.android.internal.modules.ApplicationContextModule).getString(
            com.veltelio.uniwell.R.string.error_network_request_failed
        ).let { ErrorMessage(it) }

        // The DAO is read from the database's lazy field, then passed to dagger.internal.Preconditions.checkNotNullFromProvides before being
        // returned.
        1 -> ((delegate.get() as AppDatabase_Impl)._categoryDao.value as CategoryDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        2 -> ((delegate as DataModuleProvider).get() as LessonEntityMapper).let { CourseEntityMapper(it) }

        else -> ((delegate as StepMapperProvider).get() as StepMapper).let { StepGroupMapper(it) }
    }
}
