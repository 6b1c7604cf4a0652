/*
 * Read side of the first-active-action tutorial flag; SetFirstActiveActionTutorialCompletedUseCase
 * is the matching writer, and neither keeps state.
 */
package tutorial

import io.reactivex.rxjava3.core.Observable
import app.tutorial.TutorialRepository

class FirstActiveActionTutorialIsCompletedUseCase(
    private val tutorialRepository: TutorialRepository
) {

    /**
     * Completion is read directly from the repository's flag.
     */
    fun execute(): Observable<Boolean> = tutorialRepository.observeFirstActiveActionTutorialIsCompleted()
}
