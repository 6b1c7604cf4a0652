package api.model

import com.google.gson.annotations.SerializedName
import app.action.Action
import app.action.ActionType
import app.assets.AssetUrlProvider

/**
 * Represents an action.
 */
internal data class ActionResponse(
    @SerializedName(KEY_ID) val id: Long,
    @SerializedName(KEY_MUNICIPALITY) val municipality: String,
    @SerializedName(KEY_TYPE) val actionType: String,
    @SerializedName(KEY_START) val startTimeStamp: Long,
    @SerializedName(KEY_END) val endTimeStamp: Long?,
    @SerializedName(KEY_MESSAGES) val messages: List<MessageResponse>,
    @SerializedName(KEY_AREA) val area: AreaResponse
) {
    /**
     * Only the exact, case-sensitive strings KindAlert and DBO select a special type, so kindalert
     * falls through to NORMAL along with every other value.
     */
    private fun resolveKind(): ActionType =
        when (actionType) {
            "KindAlert" -> ActionType.CHILD_ALARM
            "DBO" -> ActionType.DBO
            else -> ActionType.NORMAL
        }
    /**
     * Converts this ActionResponse to an Action domain model.
     * @return The converted Action object.
     */
    fun toDomain(assetUrlFactory: AssetUrlProvider): Action =
        Action(
            id = id,
            municipality = municipality,
            actionType = resolveKind(),
            startTimeStamp = startTimeStamp * 1000,
            endTimeStamp = endTimeStamp?.let { it * 1000 },
            messages = messages.map { it.toDomain(assetUrlFactory) },
            area = area.toGeoArea()
        )

    /**
     * A wrapper to parse single action responses
     * Keys:
     * ```
     * action
     *   ↳ id (Long)
     *   ↳ municipality (String)
     * ```
     */
    internal class ActionWrapper(
        @SerializedName(KEY_ACTION) val action: ActionResponse
    ) {
        // Key under which the single wrapped action object sits.
        companion object {
            private const val KEY_ACTION = "action"
        }
    }

    /**
     * A wrapper to parse multiple action responses
     * Keys:
     * ```
     * actions
     *   ↳  id (Long)
     *   ↳  municipality (String)
     * ```
     */
    internal class ActionsResponse(
        @SerializedName(KEY_ACTIONS) val actions: List<ActionResponse>
    ) {
        /**
         * Key under which the array of action objects sits.
         */
        companion object {
            private const val KEY_ACTIONS = "actions"
        }
    }

    /**
     * JSON names bound by the constructor's SerializedName annotations. Renaming one changes which
     * key Gson reads, and a missing key leaves its field at the default Gson assigns.
     */
    private companion object {
        const val KEY_ID = "id"
        const val KEY_MUNICIPALITY = "municipality"
        const val KEY_TYPE = "actionType"
        const val KEY_START = "startTimestamp"
        const val KEY_END = "endTimestamp"
        const val KEY_MESSAGES = "messages"
        const val KEY_AREA = "area"
    }
}
