package tutorial

import io.reactivex.rxjava3.core.Observable
import app.tutorial.TutorialRepository

class TutorialStatus(tutorialRepository: TutorialRepository) {
    private val repository = tutorialRepository

    /**
     * Reports the tutorial as done once the repository's migration completes.
     */
    fun observeTutorialDone(): Observable<Boolean> {
        return repository.observeMigrationCompleted()
    }
}
