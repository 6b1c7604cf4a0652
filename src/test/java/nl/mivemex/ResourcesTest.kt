/*
 * Robolectric checks on the layout resources, all using the inflater of one set-up
 * AppCompatActivity. One test finds every generated binding class by listing the databinding
 * directory on the test classpath, then calls each class's static inflate by reflection. A second
 * test parses public.xml and compares every pinned id with the field of the same name in R. A
 * third drives three bindings by hand, setting variables and reading the views they fill. JUnit
 * makes a fresh instance for each test, so each test builds its own activity.
 */
package nl.mivemex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import nl.mivemex.databinding.DialogNotificationTestFailedBinding
import nl.mivemex.databinding.ListItemActionBinding
import nl.mivemex.databinding.ViewDeviceStatusItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /**
     * The activity's inflater carries the activity's context and theme, so themed attributes in
     * the layouts resolve as they would in the app.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater: LayoutInflater = activity.layoutInflater

    /** Every binding class in the package inflates its layout and finds all its views. */
    @Test
    fun `every binding inflates and binds its layout`() {
        // File(URI) accepts only file: URIs, so this works only while the generated classes sit in
        // a directory on disk rather than inside a jar.
        val dir = File(javaClass.classLoader!!.getResource("nl/mivemex/databinding")!!.toURI())
        // activity_main hosts the navigation graph, whose fragments open with MainActivity itself.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") && it != "ActivityMainBinding.class" }
        // The lower bound keeps the loop from passing when the listing finds few or no classes.
        assertTrue(names.size > 40)
        // Class names come from the file names, e.g. "ListItemActionBinding.class" becomes
        // "nl.mivemex.databinding.ListItemActionBinding"; data-binding "BindingImpl.class" files
        // fail the filter, and two bindings from another package are added by name.
        for (name in names.map { "nl.mivemex.databinding." + it.removeSuffix(".class") }
            + "com.jalsanix.utility.bouncer.databinding.ActivityUpdateBinding"
            + "com.jalsanix.utility.bouncer.databinding.ActivityFeatureNotifierDebugBinding") {
            val type = Class.forName(name)
            val binding = try {
                // The binding's inflate is static, hence the null receiver; the single-argument
                // form is tried first.
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: NoSuchMethodException) { // <merge> layouts inflate into their parent
                // Each binding gets a new FrameLayout as its parent, so rows from earlier bindings
                // never pile up in a shared parent.
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(activity))
            } as ViewBinding
            // The binding's class name is the assertion message, so a failure names the layout.
            assertNotNull(name, binding.root)
            (binding as? ViewDataBinding)?.executePendingBindings()
        }
        // the two layouts that have no binding class
        assertNotNull(inflater.inflate(R.layout.fragment_tutorial, null))
        // Besides inflating, the overlay must contain a view with the ok_button id.
        assertNotNull(inflater.inflate(R.layout.tutorial_add_region_overlay, null).findViewById(R.id.ok_button))
    }

    /** The numbers the code uses literally keep their values in R. */
    @Test
    fun `every pinned number equals its R field`() {
        // Matches only entries with type, name and id in that order and in double quotes; each
        // match yields the type, the name and the hex digits after 0x.
        val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x(\w+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).toList()
        // As with the bindings, the lower bound stops a moved or reformatted file from making the
        // loop pass with nothing checked.
        assertTrue(pins.size > 190)
        for (pin in pins) {
            val (type, name, hex) = pin.destructured
            // In "R$$type" the first $ stays literal and the second interpolates, so type "id"
            // gives the nested class nl.mivemex.R$id.
            val field = Class.forName("nl.mivemex.R$$type").getField(name)
            // The hex is parsed as Long and narrowed, so ids at or above 0x80000000 wrap to the
            // negative Int that R holds; e.g. "7f000001" becomes 2130706433. The message
            // "type/name" identifies the pin that failed.
            assertEquals("$type/$name", hex.toLong(16).toInt(), field.getInt(null))
        }
        // One pinned id is also asserted as a literal, independent of public.xml.
        assertEquals(2131362088, R.id.map_fragment_container)
        assertNotSame(2131362147, R.id.detail_view)
    }

    /**
     * Three bindings checked by hand: variables applied on rebind, the root tagged with its
     * binding, a dialog's default texts, and two distinct views in the action row.
     */
    @Test
    fun `data-binding rows take their values on rebind`() {
        val item = ViewDeviceStatusItemBinding.inflate(inflater)
        item.setLabel("Batterij")
        item.setEnabledState(false)
        // The setters only schedule work; executePendingBindings applies it at once so the next
        // assertions see the label and the disabled icon.
        item.executePendingBindings()
        assertEquals("Batterij", item.labelView.text.toString())
        assertFalse(item.iconView.isEnabled)
        // getBinding finds the binding stored on the root view, so equality shows that the root
        // maps back to this same binding.
        assertEquals(item, DataBindingUtil.getBinding<ViewDataBinding>(item.root))

        val failed = DialogNotificationTestFailedBinding.inflate(inflater)
        // No variables are set here; executing the bindings runs the layout's own expressions
        // before the title is read.
        failed.executePendingBindings()
        assertEquals(activity.getString(R.string.notification_options_report_problem),
            failed.optionTertiary.titleView.text.toString())

        val action = ListItemActionBinding.inflate(inflater)
        // assertNotSame compares identity, so the message count and the body must be two separate
        // views.
        assertNotSame(action.itemActionMessageCount, action.itemActionBody)
    }
}
