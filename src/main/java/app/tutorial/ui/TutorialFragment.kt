/*
 * Static tutorial screen whose view is only the inflated fragment_tutorial layout; newInstance
 * passes no arguments.
 */
package app.tutorial.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.mivemex.R
import userlocation.BaseFragment

class TutorialFragment : BaseFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Passing false leaves attaching the view to the fragment host.
    return inflater.inflate(R.layout.fragment_tutorial, container, false)
  }

  companion object {
    fun newInstance(): TutorialFragment {
      return TutorialFragment()
    }
  }
}
