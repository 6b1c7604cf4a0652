/*
 * Horizontal row of three SearchRadius options. The chosen option is shown at full opacity and the
 * others at half. Tapping an option highlights it and calls onRadiusSelected. Calling selectRadius
 * from code only highlights and does not notify the listener.
 */
package nl.mivemex.region.addoredit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.geo.SearchRadius
import nl.mivemex.R
import nl.mivemex.databinding.ViewRadiusSelectorBinding

class RadiusSelectorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    var onRadiusSelected: ((SearchRadius) -> Unit)? = null

    /**
     * Lazy because ui is only inflated in init; the map must not be built before the binding
     * exists, or it would read an uninitialised property.
     */
    private val options: Map<SearchRadius, TextView> by lazy {
        mapOf(
            SearchRadius.M_250 to ui.smallRadiusText,
            SearchRadius.M_500 to ui.mediumRadiusText,
            SearchRadius.KM_1 to ui.largeRadiusText
        )
    }

    var ui: ViewRadiusSelectorBinding

    init {
        orientation = HORIZONTAL
        ui = ViewRadiusSelectorBinding.inflate(LayoutInflater.from(context), this)
        options.forEach { (radius, element) ->
            element.alpha = 0.5f
            // Only the 1 km option uses the first format
            val text = context.getString(R.string.search_radius_option, radius.value)
                .takeIf { radius == SearchRadius.KM_1 }
                ?: context.getString(R.string.search_radius_option_meters, radius.value)

            element.text = text

            element.setOnClickListener {
                selectRadius(radius)
                onRadiusSelected?.invoke(radius)
            }
        }
    }

    fun selectRadius(radius: SearchRadius) {
        // Dimming every option first keeps at most one highlighted; a radius that is not in the
        // map leaves all of them dimmed.
        options.forEach { it.value.alpha = 0.5f }
        options[radius]?.alpha = 1f
    }

    companion object {

    }
}
