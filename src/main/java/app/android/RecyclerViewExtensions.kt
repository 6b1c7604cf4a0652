/*
 * Offers lambda-based scroll listening and a check for remaining downward scroll. The returned
 * listener object can later be passed to removeOnScrollListener.
 */
package app.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView


    fun RecyclerView.addOnScrolledListener(listener: (list: RecyclerView, dx: Int, dy: Int) -> Unit): RecyclerView.OnScrollListener {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Passes the extended RecyclerView itself to the lambda.
                listener(this@addOnScrolledListener, dx, dy)
            }
        }
        addOnScrollListener(scrollListener)
        return scrollListener
    }

    /** Controleert of de lijst nog naar beneden kan scrollen. */
    val RecyclerView.canScrollDown: Boolean
        get() = canScrollVertically(View.FOCUS_DOWN)
