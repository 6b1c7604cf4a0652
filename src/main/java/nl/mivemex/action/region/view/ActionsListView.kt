/*
 * Shows a refreshable list of action items with one shared message area and one loading indicator,
 * and maps UploadState values to whichever of these is visible. List data and click callbacks pass
 * straight through to the ActionListAdapter. The pull-to-refresh gesture and the retry buttons
 * call back to the host through onRefresh and onRetryClick. The message area has one text and one
 * button, so each message method overwrites the text, label and click listener that the previous
 * one set. Every path except loading ends by hiding the loading view and stopping the refresh
 * spinner.
 */
package nl.mivemex.action.region.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import action.ui.ActionUIModel
import app.ui.actions.ActionListAdapter
import upload.ThrowableWrapper
import upload.UploadState
import nl.mivemex.R
import nl.mivemex.databinding.ViewActionsListBinding

class ActionsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first use inside init, where it is attached to the list; every delegating
     * property below reads and writes this same instance.
     */
    private val adapter by lazy { ActionListAdapter() }

    private var binding: ViewActionsListBinding
    /**
     * Invoked on pull-to-refresh; the spinner the gesture starts stays until a later state or
     * message calls hideLoading.
     */
    var onRefresh: (() -> Unit)? = null

    var onRetryClick: (() -> Unit)? = null

    init {
        // Passing this as the parent attaches the inflated views directly to this FrameLayout.
        binding = ViewActionsListBinding.inflate(LayoutInflater.from(context), this)

        with(binding) {
            actionsList.adapter = adapter

            refreshLayout.setOnRefreshListener {
                onRefresh?.invoke()
            }
        }

    }

    var actions: List<ActionUIModel>
        get() = adapter.actions
        set(value) {
            adapter.actions = value
        }

    var onActionClick: ((ActionUIModel) -> Unit)?
        get() = adapter.actionClickListener
        set(value) {
            adapter.actionClickListener = value
        }

    var onDeviceActionClick: (() -> Unit)?
        get() = adapter.primaryClickListener
        set(value) {
            adapter.primaryClickListener = value
        }

    var onDeviceActionDismissed: (() -> Unit)?
        get() = adapter.secondaryClickListener
        set(value) {
            adapter.secondaryClickListener = value
        }

    /**
     * Stored on the adapter as hasHeader; how a header row is drawn is left to the adapter.
     */
    var showDeviceActionRequired: Boolean
        get() = adapter.hasHeader
        set(value) {
            adapter.hasHeader = value
        }

    fun showMessageWithAction(
        @StringRes messageResId: Int,
        @StringRes buttonTextResId: Int,
        onButtonClick: () -> Unit
    ) {
        with(binding) {
            actionsListMessageContainer.visibility = VISIBLE
            emptyText.setText(messageResId)
            addButton.setText(buttonTextResId)
            // Replaces any retry listener installed by showDefaultMessage or showErrorState, so
            // the button runs only this callback until another message is shown.
            addButton.setOnClickListener {
                onButtonClick()
            }
        }
        hideLoading()
    }

    fun showState(state: UploadState) {
        // Example: UploadLoading shows the loading view and hides the message area but leaves the
        // refresh spinner as it is; UploadSuccess hides both the message area and the loading view
        // and stops the spinner.
        when (state) {
            is UploadState.UploadSuccess -> {
                hideMessage()
            }

            is UploadState.UploadLoading -> {
                showLoading()
            }

            is UploadState.UploadError -> {
                showErrorState(state)
            }

            is UploadState.UploadEmpty -> {
                showDefaultMessage()
            }
        }
    }

    private fun showDefaultMessage() {
        with(binding) {
            actionsListMessageContainer.visibility = VISIBLE
            emptyText.setText(resources.getString(R.string.report_screen_text))
            addButton.setText(resources.getString(R.string.retry))
            addButton.setOnClickListener {
                onRetryClick?.invoke()
            }
        }
        hideLoading()
    }

    private fun setErrorMessage(error: UploadState.UploadError) {
        // A null throwable makes the safe call yield null, so it falls through to the generic
        // error text, as any type other than NETWORK does.
        when (error.throwable?.type) {
            ThrowableWrapper.Type.NETWORK -> showNetworkError()
            else -> showGenericError()
        }
    }

    private fun showErrorState(error: UploadState.UploadError) {
        with(binding) {
            actionsListMessageContainer.visibility = VISIBLE
            addButton.setText(R.string.retry)
            setErrorMessage(error)
            addButton.setOnClickListener {
                onRetryClick?.invoke()
            }
        }
        hideLoading()
    }

    private fun showGenericError() {
        binding.emptyText.setText(resources.getString(R.string.generic_error))
    }

    private fun showLoading() {
        binding.actionsListLoadingView.visibility = VISIBLE
        binding.actionsListMessageContainer.visibility = GONE
    }

    private fun showNetworkError() {
        binding.emptyText.setText(resources.getString(R.string.network_error))
    }

    private fun hideMessage() {
        binding.actionsListMessageContainer.visibility = GONE
        hideLoading()
    }

    private fun hideLoading() {
        with(binding) {
            actionsListLoadingView.visibility = GONE
            refreshLayout.isRefreshing = false
        }

    }
}
