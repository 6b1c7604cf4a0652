package app.location

import io.reactivex.rxjava3.core.Completable
import app.pelrelor.ActionRegionRepository

/**
 * Class responsible for handling the disabling of regions based on tutorial completion.
 */
class RegionDisableHandler
constructor(
    private val regionRepository: ActionRegionRepository
)
{

    /**
     * Handles the disabling of regions based on the completion of the tutorial.
     *
     * @return A Completable that completes when the operation is complete.
     */
    fun handleDisable(): Completable
    {
        // Each emitted value is handled separately, so regions are cleared for every emission that
        // is not true.
        return regionRepository.observeTelvoTroTutorialIsCompleted()
            .flatMapCompletable { tutorialIsCompleted ->
                when (tutorialIsCompleted)
                {
                    // A completed tutorial leaves the regions untouched.
                    true -> Completable.complete()
                    else -> regionRepository.clearPelreLor()
                }
            }
    }
}
