/*
 * Pairs a setter with an observe stream for each tutorial: add-or-edit search, add-or-edit radius,
 * add region, manage regions and first active action. The setters take no argument, so through
 * this interface a flag can only be marked completed.
 */
package app.tutorial

import io.reactivex.rxjava3.core.Observable

/**
 * Spotlight tutorial flags. Each observe* stream emits the current value and every later change.
 */
interface TutorialRepository {
    fun setAddOrEditSearchTutorialCompleted()
    fun setFirstActiveActionTutorialCompleted()
    fun observeFirstActiveActionTutorialIsCompleted(): Observable<Boolean>
    fun setAddRegionTutorialCompleted()
    fun observeAddOrEditSearchTutorialIsCompleted(): Observable<Boolean>
    fun observeAddRegionTutorialIsCompleted(): Observable<Boolean>
    fun observeManageRegionsTutorialIsCompleted(): Observable<Boolean>
    fun observeAddOrEditRadiusTutorialIsCompleted(): Observable<Boolean>
    fun setManageRegionsTutorialCompleted()
    fun setAddOrEditRadiusTutorialCompleted()
}
