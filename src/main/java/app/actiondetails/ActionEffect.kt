/*
 * Defines the closed set of one-off effects the action-details logic can emit. Objects stand for
 * fixed actions, and data classes carry the data their handler needs.
 */
package app.actiondetails

import action.ActionState
import share.ShareChannel

sealed class ActionEffect {

    object Close : ActionEffect()
    object CallPolice : ActionEffect()
    object OpenCamera : ActionEffect()
    object OpenGallery : ActionEffect()
    object OpenAppSettings : ActionEffect()

    data class OpenDetailedActionMap(val actionDetails: ActionState.ActionDetails) : ActionEffect()
    data class OpenImageShare(val actionId: Long, val absoluteImagePath: String) : ActionEffect()
    data class OpenUrl(val url: String) : ActionEffect()
    /**
     * The message is nullable, so a share can be emitted with no text.
     */
    data class ShareAction(val id: Long, val message: String?, val channel: ShareChannel) : ActionEffect()
}
