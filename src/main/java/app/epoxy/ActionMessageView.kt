/*
 * Builds one vertical row in code and refills it on each setMessage call, so one instance can be
 * reused for any message. The voice status from the last call is kept, so the button's single
 * click listener can choose between the stop and start callbacks, which the owner sets.
 */
package app.epoxy

import action.ui.ActionMessageUIModel
import action.ui.ActionMessageUIModel.VoiceMessageStatus
import action.ui.ActionUIModel
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.android.createImageUrl
import com.bumptech.glide.Glide
import nl.mivemex.image.viewer.ImageViewerActivity

/**
 * One message of the action's thread: its date and time, the Markdown body rendered into views,
 * the message image (a tap opens the image viewer) and the play/stop button of a voice message.
 */
class ActionMessageView(context: Context) : LinearLayout(context) {

    private val dateView = TextView(context)
    private val bodyContainer = LinearLayout(context).apply { orientation = VERTICAL }
    private val imageView = ImageView(context).apply { adjustViewBounds = true }
    private val voiceButton = Button(context)

    var onStartVoiceClick: (() -> Unit)? = null
    var onStopVoiceClick: (() -> Unit)? = null

    /**
     * Read by the click listener. Null, as before the first setMessage, counts as a start.
     */
    private var status: VoiceMessageStatus? = null

    init {
        orientation = VERTICAL
        // This is 16 dp in pixels. At density 2.0 it gives 32 px at the sides and 16 px above and
        // below.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(dateView)
        addView(bodyContainer)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(voiceButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        voiceButton.setOnClickListener {
            when (status) {
                VoiceMessageStatus.PLAYING, VoiceMessageStatus.LOADING -> onStopVoiceClick?.invoke()
                else -> onStartVoiceClick?.invoke()
            }
        }
    }

    fun setActionType(action: ActionUIModel) {
        dateView.alpha = if (action.isActive) 1f else 0.6f
    }

    fun setMessage(message: ActionMessageUIModel) {
        dateView.text = message.message.lastModifiedDateTime.toString("dd-MM-yyyy HH:mm")

        // Clears the previous message's views first, or a reused row would show both bodies.
        bodyContainer.removeAllViews()
        // A null or empty bodyList falls back to one TextView holding the plain body text.
        val views = message.bodyList.orEmpty().ifEmpty { listOf(TextView(context).apply { text = message.body }) }
        // A view can have only one parent, so each rendered view is detached from any earlier
        // container before it is added; addView would throw otherwise.
        views.forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            bodyContainer.addView(view)
        }

        val imageUrl = message.imageUrl
        imageView.visibility = if (imageUrl != null) View.VISIBLE else View.GONE
        if (imageUrl != null) {
            Glide.with(imageView).load(imageUrl.createImageUrl()).into(imageView)
            imageView.setOnClickListener {
                val intent = Intent(context, ImageViewerActivity::class.java)
                // The let yields the intent, so the URL extra is used only when imageId is null.
                // That URL is the raw one, not the createImageUrl form that Glide loads.
                message.message.imageId?.let { intent.putExtra("IMAGE_ID", it) } ?: intent.putExtra("IMAGE_URL", imageUrl)
                context.startActivity(intent)
            }
        } else {
            // Clearing the listener keeps a reused row from opening the previous message's image.
            imageView.setOnClickListener(null)
        }

        status = message.voiceMessageStatus
        voiceButton.visibility =
            if (status == null || status == VoiceMessageStatus.UNAVAILABLE) View.GONE else View.VISIBLE
        voiceButton.text = when (status) {
            VoiceMessageStatus.PLAYING -> "Stop gesproken bericht"
            VoiceMessageStatus.LOADING -> "Laden\u2026"
            else -> "Beluister gesproken bericht"
        }
    }
}
