/*
 * Supplies the add-or-edit screen title from a string resource through the given context.
 */
package nl.mivemex.region.addoredit

import android.content.Context
import app.region.TitleProvider
import nl.mivemex.R

class ResourceTitleProvider(private val context: Context) : TitleProvider {

    override fun getTitle(): String {
        return context.getString(R.string.add_or_edit_title)
    }
}
