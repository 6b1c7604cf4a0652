/*
 * Read side of the manage-regions tutorial flag; the constructor argument is kept in a private
 * field that execute reads on each call.
 */
package tutorial

import io.reactivex.rxjava3.core.Observable
import app.tutorial.TutorialRepository

class ManageRegionsTutorialIsCompletedUseCase(tutorialRepository: TutorialRepository) {
    private val repository = tutorialRepository

    /**
     * Reports the tutorial as done once the repository's flag is set.
     */
    fun execute(): Observable<Boolean> {
        return repository.observeManageRegionsTutorialIsCompleted()
    }
}
