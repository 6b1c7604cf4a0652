package app.tutorial2

import app.tutorial.TutorialRepository

class TutorialResetter(private val tutorialRepository: TutorialRepository) {
    fun resetTutorial() {
        // Only resetSkipped is called; no other repository state is touched here.
        tutorialRepository.resetSkipped()
    }
}
