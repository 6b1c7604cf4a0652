/*
 * Read side of the add-region tutorial flag; SetAddRegionTutorialCompletedUseCase writes it
 * through TutorialRepository.
 */
package tutorial

import app.tutorial.TutorialRepository
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the add-region spotlight was completed; emits the stored flag and every change.
 */
class AddRegionTutorialIsCompletedUseCase(private val tutorialRepository: TutorialRepository) {

    fun execute(): Observable<Boolean> = tutorialRepository.observeAddRegionTutorialIsCompleted()
}
