/*
 * Turns an action into a serializable summary for display: the location, the latest message's
 * timing and text, the message count, sharing permission, distance from the user and message
 * sections grouped by status. Date, time, title, body and distance stay null when the action or
 * user location lacks their source value.
 */
package action.ui

import datetime.ActionDate
import datetime.ActionTime
import app.action.Action
import app.action.ActionType
import app.action.Message
import app.geo.UserLocation
import java.io.Serializable

data class ActionUIModel(val location: String,
                         val date: ActionDate?,
                         val time: ActionTime?,
                         val messageCount: String,
                         val title: String?,
                         val responseUrl: String?,
                         val body: String?,
                         val isActive: Boolean,
                         val canShareImage: Boolean,
                         val distance: ActionDistanceUIModel?,
                         val actionType: ActionType,
                         val messageSections: List<ActionMessageSectionUIModel>,
                         val countryWide: Boolean,
                         val action: Action) : Serializable {

  /**
   * The title falls back to the municipality only when it is non-empty, so a null title with
   * municipality "" gives null. Image sharing needs an active action that is not a child alarm.
   * countryWide holds for an area radius of 360000 or more, so 359999 does not count.
   */
  constructor(action: Action, currentLocation: UserLocation? = null) : this(
      location = action.municipality ?: "",
      date = action.latestMessageDateTime?.let(::ActionDate),
      time = action.latestMessageDateTime?.let(::ActionTime),
      messageCount = action.messages.count().toString(),
      title = action.latestMessage?.title ?: action.municipality?.takeIf(String::isNotEmpty),
      responseUrl = action.latestMessage?.responseUrl,
      body = action.latestMessage?.body,
      isActive = action.isActive,
      canShareImage = action.isActive && action.actionType != ActionType.CHILD_ALARM,
      distance = currentLocation?.area?.location?.let {
              // Distance is computed only when the user's area has a location, and the result is
              // read as metres by ActionDistanceUIModel.
              action.area.location.distanceTo(it).let(::ActionDistanceUIModel)
          },
      actionType = action.actionType,
      messageSections = messageSectionsOf(action),
      countryWide = action.area.radius >= 360_000L,
      action = action
  )

  companion object {

      // Sections follow the order in which each status first appears among the messages, because
      // groupBy keeps the order of its keys.
      private fun messageSectionsOf(action: Action) =
              action.messages
                      .groupBy(Message::messageType)
                      .map { (messageType, messages) ->
                          ActionMessageSectionUIModel(messageType, action, messages)
                      }
  }
}
