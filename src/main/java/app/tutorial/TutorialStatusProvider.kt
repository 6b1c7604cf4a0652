package app.tutorial

import io.reactivex.rxjava3.core.Observable

class TutorialStatusProvider(private val tutorialRepository: TutorialRepository) {
    /**
     * The repository's user-registered stream is returned directly, with no mapping applied.
     */
    fun getTutorialStatus(): Observable<Boolean> {
        return tutorialRepository.observeUserRegistered()
    }
}
