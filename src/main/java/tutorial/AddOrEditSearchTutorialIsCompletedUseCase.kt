/*
 * Read side of the add-or-edit search tutorial flag; SetAddOrEditSearchTutorialCompletedUseCase
 * writes it through the same TutorialRepository type.
 */
package tutorial

import app.tutorial.TutorialRepository
import io.reactivex.rxjava3.core.Observable

class AddOrEditSearchTutorialIsCompletedUseCase(private val tutorialRepository: TutorialRepository) {
    /** Whether the add-or-edit search spotlight has been confirmed, now and on every change. */
    fun execute(): Observable<Boolean> {
        return tutorialRepository.observeAddOrEditSearchTutorialIsCompleted()
    }
}
