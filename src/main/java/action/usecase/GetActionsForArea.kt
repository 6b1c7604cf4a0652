/*
 * Fetches actions for a localized area and re-sorts every list the provider emits. Actions come
 * first by the newest latest message time, and each action's messages come first by the newest
 * modification.
 */
package action.usecase

import io.reactivex.rxjava3.core.Observable
import app.action.Action
import app.action.Message
import app.geo.Area
import app.repository.ActionProvider

class GetActionsForArea(private val actionProvider: ActionProvider) {

    fun getActionsForArea(area: Area): Observable<List<Action>> {
        // The mapper runs on each emission. sortedWith and copy build new lists, so the provider's
        // lists are left as they are.
        return actionProvider.getActions(area.localize())
                .map(ActionListMapper)
    }

    private object ActionListMapper : (List<Action>) -> List<Action> {

        override operator fun invoke(source: List<Action>): List<Action> {
            return source
                    //Sort by most recently updated first.
                    .sortedWith(ActionRegionComparator())
                    //Sort messages by most recently modified first.
                    .map { action: Action ->
                        action.copy(messages = action.messages.sortedWith(ActionOptionComparator()))
                    }
        }

        private class ActionRegionComparator : Comparator<Action> {
            override fun compare(o1: Action, o2: Action): Int {
                // The arguments are swapped to sort in descending order, so times 5 and 9 put the
                // action with 9 first.
                return compareValues(o2.latestMessageTime, o1.latestMessageTime)
            }
        }

        private class ActionOptionComparator : Comparator<Message> {
            override fun compare(o1: Message, o2: Message): Int {
                return compareValues(o2.lastModified, o1.lastModified)
            }
        }
    }
}
