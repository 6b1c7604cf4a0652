/*
 * Asks the repository whether a user location is stored and resets it to the default only when the
 * answer is not true. The returned Completable finishes once the repository's answer has finished
 * and any reset has completed. An error from either ends it with that error.
 */
package app.location

import io.reactivex.rxjava3.core.Completable
import app.region.ActionRegionRepository

/**
 * Makes sure the user location row is stored.
 */
class UserLocationInitializer
constructor(
    private val regionRepository: ActionRegionRepository
)
{

    /**
     * Stores the default user location when there is none.
     *
     * @return A Completable that completes when the operation is complete.
     */
    fun initialize(): Completable
    {
        // Each emitted value is handled separately, so the user location is reset for every
        // emission that is not true.
        return regionRepository.hasUserLocation()
            .flatMapCompletable { hasUserLocation ->
                when (hasUserLocation)
                {
                    // A stored user location is left untouched.
                    true -> Completable.complete()
                    else -> regionRepository.resetUserLocation()
                }
            }
    }
}
