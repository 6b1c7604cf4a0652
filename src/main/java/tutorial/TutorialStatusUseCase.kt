package tutorial

import io.reactivex.rxjava3.core.Observable
import app.tutorial.TutorialRepository

class TutorialStatusUseCase(
    private val tutorialRepository: TutorialRepository
) {

    /**
     * Completion is read directly from whether the repository reports the tutorial as shown.
     */
    fun observeCompleted(): Observable<Boolean> = tutorialRepository.observeShown()
}
