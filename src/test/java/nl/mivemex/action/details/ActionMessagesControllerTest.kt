/*
 * Builds an Action with two messages, turns its UI model into Epoxy models through
 * ActionMessagesController, and checks the row order and id uniqueness. It then builds and binds
 * the first message row as the adapter would, and checks that its Markdown body became styled text
 * followed by an image view. The renderer and its image loader come from
 * ActionDetailsDependencies, created on a plain Activity.
 */
package nl.mivemex.action.details

import action.ui.ActionUIModel
import android.app.Activity
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.action.Action
import app.action.ActionType
import app.action.Message
import app.epoxy.ActionMessageViewModel
import app.epoxy.AnonymousCrimeViewModel
import app.epoxy.HeaderViewModel
import app.epoxy.SectionHeaderViewModel
import app.geo.Area
import app.geo.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message thread of action details: rows in order, a Markdown body rendered into views. */
@RunWith(RobolectricTestRunner::class)
class ActionMessagesControllerTest {

    /**
     * Fills the other Message fields with fixed values, so the rows differ only in body, status
     * and the last argument.
     */
    private fun message(body: String, type: Message.MessageStatus, at: Long) =
        Message("Inbraak", body, null, type, at)

    @Test
    fun threadShowsHeaderSectionsMessagesAndTheAnonymousLinkInOrder() {
        // A bare Activity gives the renderer and image loader a context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val markyMark = ActionDetailsDependencies.createMarkdownRenderer(
            activity, ActionDetailsDependencies.createImageLoader(activity)
        )
        val action = Action(
            101, "Utrecht", ActionType.NORMAL, System.currentTimeMillis(), null,
            listOf(
                message("**Let op:** twee mannen\n\n![foto](http://127.0.0.1:9/foto.png)", Message.MessageStatus.START, 100),
                message("Een rode jas.", Message.MessageStatus.UPDATE, 200),
            ),
            Area(Location(52.09, 5.12), 2000)
        )
        // The models are read right after setData returns, so the test expects them to be built by
        // then.
        val controller = ActionMessagesController(markyMark)
        controller.setData(ActionUIModel(action))

        // Each message gets a section header and a message row between the leading header and the
        // trailing anonymous-crime link, so two messages yield six models.
        val models = controller.adapter.copyOfModels
        assertEquals(
            listOf(HeaderViewModel::class, SectionHeaderViewModel::class, ActionMessageViewModel::class,
                SectionHeaderViewModel::class, ActionMessageViewModel::class, AnonymousCrimeViewModel::class),
            models.map { it::class }
        )
        // each row has its own id, as the list's stable ids need
        assertEquals(models.size, models.map { it.id() }.distinct().size)
        // Index 2 is the first message row, holding the START message.
        val row = models[2] as ActionMessageViewModel
        // buildView followed by bind, as the adapter would do for a visible row.
        val view = row.buildView(FrameLayout(activity)).also { row.bind(it) }
        // Child 1 holds the rendered Markdown blocks, one view per block.
        val body = view.getChildAt(1) as ViewGroup
        val text = (body.getChildAt(0) as TextView).text as Spanned
        // "**Let op:** twee mannen" renders with the asterisks removed; the image line is not part
        // of this text.
        assertEquals("Let op: twee mannen", text.toString())
        // The bold markup survives as a StyleSpan.
        assertTrue(text.getSpans(0, text.length, StyleSpan::class.java).isNotEmpty())
        // The Markdown image becomes a separate ImageView after the text.
        assertTrue(body.getChildAt(1) is ImageView)
    }
}
