/*
 * Turns each ActionEffect from the action details screen into an Android action on the given
 * activity. Depending on the effect, it finishes the screen, starts another screen, opens the
 * gallery or camera through EasyImage, or delegates to the navigators. Sharing picks a route by
 * channel: a WhatsApp send intent, the Facebook web sharer URL, or a system chooser, while other
 * channels are ignored. Share text and links are built from the action id and an optional message.
 * Share launches go through startSafely, so a missing target app shows a toast instead of
 * crashing.
 */
package nl.mivemex.action.details

import action.ActionState
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.actiondetails.ActionEffect
import app.navigation.AppDetailNavigator
import app.navigation.CallNavigator
import share.ShareChannel
import app.util.showToast
import app.androidext.openUrl
import nl.mivemex.R
import nl.mivemex.action.map.FullScreenActionMapActivity
import nl.mivemex.image.share.ImageShareActivity
import pl.aprilapps.easyphotopicker.EasyImage

class ActionHandler(
    private val activity: Activity,
    private val callNavigator: CallNavigator,
    private val appDetailNavigator: AppDetailNavigator,
    private val easyImage: EasyImage
) {

    fun handleEffect(effect: ActionEffect) {
        // Each effect type has exactly one handler, and some of them need no data from the effect.
        when (effect) {
            is ActionEffect.Close -> activity.finish()
            is ActionEffect.OpenDetailedActionMap -> openFullScreenMap(effect.actionDetails)
            is ActionEffect.OpenGallery -> pickImage()
            is ActionEffect.OpenCamera -> takePhoto()
            is ActionEffect.OpenAppSettings -> appDetailNavigator.navigate()
            is ActionEffect.ShareAction -> shareToPlatform(effect)
            is ActionEffect.OpenUrl -> openUrl(effect.url)
            is ActionEffect.CallPolice -> callNavigator.callPolice()
            is ActionEffect.OpenImageShare -> shareImage(effect)
        }
    }

    private fun openFullScreenMap(actionDetails: ActionState.ActionDetails) {
        activity.startActivity(
            FullScreenActionMapActivity.createIntent(activity, actionDetails)
        )
    }

    private fun pickImage() {
        easyImage.openGallery(activity)
    }

    private fun takePhoto() {
        easyImage.openCameraForImage(activity)
    }

    private fun shareImage(action: ActionEffect.OpenImageShare) {
        activity.startActivity(
            ImageShareActivity.createIntent(
                context = activity,
                actionId = action.actionId,
                absoluteImagePath = action.absoluteImagePath,
            )
        )
    }

    private fun shareToPlatform(action: ActionEffect.ShareAction) {
        // Channels other than these three are deliberately ignored, so such a share effect does
        // nothing.
        when (action.channel) {
            ShareChannel.WHATS_APP -> shareToWhatsApp(action)
            ShareChannel.FACEBOOK -> shareToFacebook(action)
            ShareChannel.OTHER -> shareGeneric(action)
            else -> Unit // Do nothing
        }
    }

    private fun shareGeneric(action: ActionEffect.ShareAction) {
        // The chooser lets the user pick any app that accepts the plain text send intent.
        val chooser = Intent.createChooser(createShareIntent(action), activity.getString(R.string.share_via_chooser))
        startSafely(chooser)
    }

    private fun shareToWhatsApp(action: ActionEffect.ShareAction) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Limiting the intent to the WhatsApp package means it fails when WhatsApp is absent,
            // and startSafely then shows the toast.
            setPackage("com.whatsapp")
            putExtra(Intent.EXTRA_TEXT, buildShareText(action))
        }
        startSafely(intent)
    }

    private fun shareToFacebook(action: ActionEffect.ShareAction) {
        // Without a message the quote parameter is empty; both parameters are URL-encoded.
        val url = "https://www.facebook.com/sharer/sharer.php?u=${Uri.encode(buildShareUrl(action))}&quote=${Uri.encode(action.message ?: "")}"
        // The sharer URL is opened as a view intent, which any app that handles https links can
        // serve.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startSafely(intent)
    }

    private fun startSafely(intent: Intent) {
        try {
            // Any exception from starting the activity, such as no app being found to handle the
            // intent, is turned into a toast.
            activity.startActivity(intent)
        } catch (e: Exception) {
            activity.showToast(R.string.share_platform_not_available)
        }
    }

    private fun createShareIntent(action: ActionEffect.ShareAction): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            // Only the generic chooser share sets a subject, and the WhatsApp intent sends just
            // the text.
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_action_with_friends_subject))
            putExtra(Intent.EXTRA_TEXT, buildShareText(action))
            type = "text/plain"
        }
    }

    private fun buildShareText(action: ActionEffect.ShareAction): String {
        // With message "Hi" and id 42, the text is "Hi", a blank line, then the alerts URL
        // ending in /42. Without a message it is the URL alone.
        val textPart = action.message?.let { "$it\n\n" } ?: ""
        // The same URL is used as the Facebook u parameter, so every channel links to the same
        // alert page.
        val urlPart = buildShareUrl(action)
        return textPart + urlPart
    }

    private fun buildShareUrl(action: ActionEffect.ShareAction): String {
        // The link depends only on the action id, so the same action always shares the same URL.
        return "https://www.citizen-alerts.example/alerts/${action.id}"
    }

    private fun openUrl(url: String) {
        // Failures while opening the link are reported by the onError callback as a toast.
        activity.openUrl(url, onError = {
            activity.showToast(R.string.action_details_error_link_open)
        })
    }

    // ────────────────────────────────────────────────
    // Companion
    // ────────────────────────────────────────────────

    companion object
}
