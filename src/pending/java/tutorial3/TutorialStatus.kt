package tutorial3

import Y6.m_2
import app.tutorial.TutorialRepository

class TutorialStatus(tutorialRepository: TutorialRepository) {
    private val repository = tutorialRepository

    /**
     * Reports the tutorial as done once the repository's migration completes.
     */
    fun observeTutorialDone(): m_2<Boolean> {
        return repository.observeMigrationCompleted()
    }
}
