/*
 * Write counterpart of FirstActiveActionTutorialIsCompletedUseCase; as an expression body, execute
 * returns the repository setter's result.
 */
package tutorial

import app.tutorial.TutorialRepository

class SetFirstActiveActionTutorialCompletedUseCase(
    private val tutorialRepository: TutorialRepository
) {

    /**
     * Only sets the repository's flag; this class holds no state of its own.
     */
    fun execute() = tutorialRepository.setFirstActiveActionTutorialCompleted()
}
