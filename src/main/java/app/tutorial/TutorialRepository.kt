package app.tutorial

import io.reactivex.rxjava3.core.Observable

/**
 * Spotlight tutorial flags. Each observe* stream emits the current value and every later change.
 */
interface TutorialRepository {
    fun markShown()
    fun reset()
    fun observeShown(): Observable<Boolean>
    fun markCompleted()
    fun observeCompleted(): Observable<Boolean>
    fun observeBackgroundLocationShown(): Observable<Boolean>
    fun observeMigrationCompleted(): Observable<Boolean>
    fun observeUserRegistered(): Observable<Boolean>
    fun markSkipped()
    fun resetSkipped()
}
