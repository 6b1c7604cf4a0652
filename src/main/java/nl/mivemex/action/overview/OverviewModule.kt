/*
 * Provides one SharedActiveActions for the whole app through Hilt's singleton component, so each
 * injection point gets that same instance.
 */
package nl.mivemex.action.overview

import actionlist.SharedActiveActions
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
@Suppress("UndocumentedPublicClass")
interface OverviewModule {

    companion object {

        @Singleton
        @Provides
        fun provideSharedActiveActionTracker() = SharedActiveActions()
    }
}
