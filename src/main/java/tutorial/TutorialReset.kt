package tutorial

import app.tutorial.TutorialRepository

class TutorialReset(tutorialRepository: TutorialRepository) {
    private val repository = tutorialRepository

    /**
     * Resetting only marks the tutorial skipped; nothing else is cleared here.
     */
    fun reset() {
        repository.markSkipped()
    }
}
