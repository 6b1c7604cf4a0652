/*
 * Dialog shown when the countdown ends, with two tappable areas: the icon dismisses it, and the
 * report row first posts a REPORT_PROBLEM result on the parent fragment manager and then
 * dismisses. onCreateView inflates the layout, and the BIND-mode delegate binds that view, which
 * is why listeners are attached in onViewCreated.
 */
package app.devicestatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.mivemex.R
import nl.mivemex.databinding.DialogNotificationTestFailedBinding

class TestFailedDialog : DialogFragment() {

  private val uiDelegate = viewBinding(DialogNotificationTestFailedBinding::class.java, CreateMethod.BIND)
  private val ui by uiDelegate

  private fun bindListeners() {
    // Tapping the icon dismisses; the "report a problem" row has the feedback opened, then dismisses.
    ui.icon.setOnClickListener(::onDismissClicked)
    ui.optionTertiary.root.setOnClickListener(::onReportProblemClicked)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onDismissClicked(view: View) {
    dialog?.dismiss()
  }

  /**
   * DeviceStatusFragment listens for this result and opens the feedback screen.
   */
  @Suppress("UNUSED_PARAMETER")
  private fun onReportProblemClicked(view: View) {
    // The result is set before the dismissal, and the empty bundle is ignored because the listener
    // only reacts to the key.
    parentFragmentManager.setFragmentResult(REPORT_PROBLEM, Bundle())
    dialog?.dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.dialog_notification_test_failed, container, false)
  }

  override fun onStart() {
    super.onStart()
    // устанавливаем размер диалога
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    val height = ViewGroup.LayoutParams.WRAP_CONTENT
    // This runs after super.onStart, when the dialog is shown, and makes the window full width
    // with a height that fits its content.
    dialog?.window?.setLayout(width, height)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    bindListeners()
  }

  companion object {
    /**
     * This key is shared with DeviceStatusFragment's result listener, and both sides use the same
     * parentFragmentManager.
     */
    const val REPORT_PROBLEM = "ReportProblem"
  }
}
