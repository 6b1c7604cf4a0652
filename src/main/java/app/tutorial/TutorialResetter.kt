package app.tutorial


class TutorialResetter(private val tutorialRepository: TutorialRepository) {
    fun resetTutorial() {
        // Only resetSkipped is called; no other repository state is touched here.
        tutorialRepository.resetSkipped()
    }
}
