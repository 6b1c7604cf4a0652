/*
 * Write side of the add-or-edit radius tutorial flag, read back by
 * AddOrEditRadiusTutorialIsCompletedUseCase.
 */
package tutorial

import app.tutorial.TutorialRepository

class SetAddOrEditRadiusTutorialCompletedUseCase(private val tutorialRepository: TutorialRepository) {
    fun execute() {
        // Only this flag is set; no other repository state is touched here.
        tutorialRepository.setAddOrEditRadiusTutorialCompleted()
    }
}
