/*
 * Write side of the add-region flag; execute returns whatever the repository setter returns.
 */
package tutorial

import app.tutorial.TutorialRepository

/**
 * Records the add-region spotlight as completed, so it is not shown again.
 */
class SetAddRegionTutorialCompletedUseCase(private val tutorialRepository: TutorialRepository) {

    fun execute() = tutorialRepository.setAddRegionTutorialCompleted()
}
