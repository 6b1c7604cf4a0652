package tutorial

import app.tutorial.TutorialRepository

class TutorialDismissUseCase(
    private val tutorialRepository: TutorialRepository
) {

    /**
     * Dismissing only resets the repository; this class holds no state of its own.
     */
    fun dismiss() = tutorialRepository.reset()
}
