/*
 * A dialog fragment with a single layout and a close button that dismisses it.
 */
package app.devicestatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import nl.mivemex.R

/** Tells that the test notification arrived; the counterpart of [TestFailedDialog]. */
class SuccessDialog : DialogFragment() {

  /**
   * attachToRoot is false because the DialogFragment places the returned view into its dialog
   * itself.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    inflater.inflate(R.layout.dialog_notification_test_successful, container, false)

  override fun onStart() {
    super.onStart()
    // Runs after super.onStart, once the dialog window exists, and widens it to the screen's
    // width. Before that, dialog may be null and the window keeps its default size.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.findViewById<Button>(R.id.close_button).setOnClickListener { dismiss() }
  }
}
