package searchtutorial

import app.tutorial.TutorialRepository
import io.reactivex.rxjava3.core.Observable

class SearchTutorialStatusProvider(private val tutorialRepository: TutorialRepository) {
    /** Whether the add-or-edit search spotlight has been confirmed, now and on every change. */
    fun getTutorialStatus(): Observable<Boolean> {
        return tutorialRepository.observeCompleted()
    }
}
