/*
 * Fetches one action by id from the ActionProvider and re-emits each result as a copy whose
 * messages are sorted by their last-modified time.
 */
package action.usecase

import io.reactivex.rxjava3.core.Observable
import app.action.Action
import app.action.Message
import app.repository.ActionProvider

class GetAction(private val actionProvider: ActionProvider) {

    /**
     * Provider errors pass through unchanged. If the provider emits several times, every emission
     * is sorted separately. An action with no messages comes back with an empty list.
     */
    fun getAction(feature: Long): Observable<Action> {
        return actionProvider.getAction(feature)
            .map(ActionSummaryMapper)
    }

    private object ActionSummaryMapper : (Action) -> Action {
        override operator fun invoke(source: Action): Action {
            // Returns a copy with messages newest first; the source Action is not modified.
            return source.copy(messages = source.messages.sortedWith(ActionIdComparator()))
        }

        private class ActionIdComparator : Comparator<Message> {
            override fun compare(o1: Message, o2: Message): Int {
                // Swapped arguments give descending order; sortedWith is stable, so equal
                // timestamps keep input order.
                return compareValues(o2.lastModified, o1.lastModified)
            }
        }
    }
}
