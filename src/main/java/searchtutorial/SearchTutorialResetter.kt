package searchtutorial

import app.tutorial.TutorialRepository

class SearchTutorialResetter(private val tutorialRepository: TutorialRepository) {
    /** Marks the add-or-edit search spotlight as confirmed. */
    fun resetTutorial() {
        tutorialRepository.markShown()
    }
}
