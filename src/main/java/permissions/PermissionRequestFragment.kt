/*
 * Receives runtime-permission results and passes them to a weakly held listener. attachTo reuses
 * the instance stored under this class's simple name in a FragmentManager, or adds a new one.
 * whenReady runs work at once when the fragment is added and not being removed, and otherwise
 * queues it until onAttach.
 */
package permissions

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class PermissionRequestFragment : Fragment() {

  /**
   * Weak, so this fragment never keeps the listener alive; once the listener is collected, results
   * are dropped.
   */
  private var listener: WeakReference<PermissionResultListener>? = null
  private val tag: String = PermissionRequestFragment::class.java.simpleName

  /**
   * Held until onAttach runs them once; a one-off lambda has no other reference to keep it.
   */
  private val pendingCallbacks = mutableListOf<() -> Unit>()
  private val isReady: Boolean get() = isAdded && !isRemoving

  fun whenReady(callback: () -> Unit) {
    if (isReady) {
      callback()
    } else {
      pendingCallbacks += callback
    }
  }

  fun attachTo(listener: PermissionResultListener, manager: FragmentManager): PermissionRequestFragment {
    val fragment = manager.findFragmentByTag(tag) as? PermissionRequestFragment ?: PermissionRequestFragment()
    fragment.setListener(listener)

    if (!fragment.isAdded) {
      manager.beginTransaction().add(fragment, tag).commit()
      // Runs the add synchronously, so the returned fragment is already added.
      manager.executePendingTransactions()
    }

    return fragment
  }

  fun setListener(listener: PermissionResultListener) {
    this.listener = WeakReference(listener)
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Queued callbacks run in the order they were added, and then the list is emptied.
    pendingCallbacks.forEach { it() }
    pendingCallbacks.clear()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    listener?.get()?.onPermissionResult(requestCode, grantResults)
  }
}
