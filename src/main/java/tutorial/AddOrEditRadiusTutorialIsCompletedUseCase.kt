/*
 * Wraps a single repository call: each execute asks TutorialRepository again for the add-or-edit
 * radius tutorial's completion stream.
 */
package tutorial

import app.tutorial.TutorialRepository
import io.reactivex.rxjava3.core.Observable

class AddOrEditRadiusTutorialIsCompletedUseCase(private val tutorialRepository: TutorialRepository) {
    /**
     * The repository's stream is returned directly, with no mapping applied.
     */
    fun execute(): Observable<Boolean> {
        return tutorialRepository.observeAddOrEditRadiusTutorialIsCompleted()
    }
}
