/*
 * Write side of the add-or-edit search tutorial flag, read back by
 * AddOrEditSearchTutorialIsCompletedUseCase.
 */
package tutorial

import app.tutorial.TutorialRepository

class SetAddOrEditSearchTutorialCompletedUseCase(private val tutorialRepository: TutorialRepository) {
    /** Marks the add-or-edit search spotlight as confirmed. */
    fun execute() {
        tutorialRepository.setAddOrEditSearchTutorialCompleted()
    }
}
