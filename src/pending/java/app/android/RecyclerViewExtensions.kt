package app.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewExtensions {

    fun RecyclerView.addOnScrolledListener(listener: (list: RecyclerView, dx: Int, dy: Int) -> Unit): RecyclerView.u_2 {
        val scrollListener = object : RecyclerView.u_2() {
            override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The callback receives the RecyclerView this listener was created for.
                listener(this@addOnScrolledListener, dx, dy)
            }
        }
        l(scrollListener)
        return scrollListener
    }

    /** Controleert of de lijst nog naar beneden kan scrollen. */
    val RecyclerView.canScrollDown: Boolean
        get() = canScrollVertically(View.FOCUS_DOWN)
}
