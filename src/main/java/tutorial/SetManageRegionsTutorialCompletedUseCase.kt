/*
 * Write counterpart of ManageRegionsTutorialIsCompletedUseCase, calling the repository held in a
 * private field copied from the constructor.
 */
package tutorial

import app.tutorial.TutorialRepository

class SetManageRegionsTutorialCompletedUseCase(tutorialRepository: TutorialRepository) {
    private val repository = tutorialRepository

    /**
     * Only marks the tutorial completed; nothing else is changed here.
     */
    fun execute() {
        repository.setManageRegionsTutorialCompleted()
    }
}
