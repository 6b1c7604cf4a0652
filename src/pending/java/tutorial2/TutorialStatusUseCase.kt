package tutorial2

import Y6.m_2
import app.tutorial.TutorialRepository

class TutorialStatusUseCase(
    private val tutorialRepository: TutorialRepository
) {

    /**
     * Completion is read directly from whether the repository reports the tutorial as shown.
     */
    fun observeCompleted(): m_2<Boolean> = tutorialRepository.observeShown()
}
