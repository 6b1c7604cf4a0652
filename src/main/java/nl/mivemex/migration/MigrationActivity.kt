/*
 * Runs the migration screen: after setup, a loader animates while the view model reports status
 * events, each of which replaces the screen with a non-cancelable dialog. The error dialogs
 * restart the migration through the view model, and the success dialog asks it to check
 * onboarding. The activity does not navigate itself; navigation events from the view model go
 * straight to the injected navigator. Both dialog references are kept so that a newer error dialog
 * replaces an older one, and so that any open dialog is closed on destroy.
 */
package nl.mivemex.migration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.databinding.ActivityMigrationBinding
import nl.mivemex.databinding.DialogMigrationErrorBinding
import nl.mivemex.databinding.DialogMigrationSuccessBinding
import migration.presentation.MigrationState
import migration.presentation.MigrationViewModel
import app.android.ContextSettingsUtils.resolveAttributeData

/**
 * Shows a loader while the migration runs, answers each status event with a dialog, and hands
 * navigation to MigrationNavigator.
 */
class MigrationActivity : MigrationBaseActivity(R.layout.activity_migration) {

    /**
     * The delegate is lazy and reads the injected factory only on first use, which is in
     * observeViewModel after super.onCreate.
     */
    private val viewModel: MigrationViewModel by viewModels { viewModelFactory }
    /**
     * BIND binds the view the superclass already inflated from the layout id, rather than
     * inflating a second copy.
     */
    private val binding: ActivityMigrationBinding by viewBinding(CreateMethod.BIND)

    private var successDialog: AlertDialog? = null
    /**
     * Shared by both error kinds, so a connectivity error and a generic error never stack on top
     * of each other.
     */
    private var errorDialog: AlertDialog? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var navigator: MigrationNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()
        // The loader background comes from a theme attribute, so it follows the current theme.
        binding.loaderView.setBackgroundColor(resolveAttributeData(R.attr.mivemexColorSecondary))
        binding.loaderView.start()
    }

    override fun onDestroy() {
        // Closing the dialogs before the window goes away keeps them from outliving the activity.
        successDialog?.dismiss()
        errorDialog?.dismiss()
        super.onDestroy()
    }

    private fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so events arrive only while it is
        // started.
        viewModel.navigationEvents.observe(this, navigator::navigate)
        viewModel.status().observe(this, ::handleEvent)
    }

    private fun handleEvent(event: MigrationState) {
        when (event) {
            MigrationState.MigrationCompleted -> showSuccessDialog()
            MigrationState.ConnectivityError -> showErrorDialog()
            MigrationState.GenericError -> showSyncErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // Removes any error dialog still shown before a new one is built.
        errorDialog?.dismiss()

        val bind = DialogMigrationErrorBinding.inflate(LayoutInflater.from(this)).apply {
            button.text = getString(R.string.migration_error_action)
            message.text = getString(R.string.migration_error_message)
            title.text = getString(R.string.migration_error_title)
            button.setOnClickListener {
                // Restarts the migration first; the loader keeps running underneath while the
                // dialog closes.
                viewModel.start()
                errorDialog?.dismiss()
            }
        }

        // Because the dialog is non-cancelable, back or an outside tap cannot close it, so only
        // the button leaves this state.
        errorDialog = AlertDialog.Builder(this)
            .setView(bind.root)
            .setCancelable(false)
            .show()
    }

    private fun showSyncErrorDialog() {
        errorDialog?.dismiss()

        val bind = DialogMigrationErrorBinding.inflate(LayoutInflater.from(this)).apply {
            button.text = getString(R.string.migration_sync_error_action)
            message.text = getString(R.string.migration_sync_error_message)
            title.text = getString(R.string.migration_sync_error_title)
            button.setOnClickListener {
                viewModel.start()
                errorDialog?.dismiss()
            }
        }

        errorDialog = AlertDialog.Builder(this)
            .setView(bind.root)
            .setCancelable(false)
            .show()
    }

    private fun showSuccessDialog() {
        val bind = DialogMigrationSuccessBinding.inflate(LayoutInflater.from(this)).apply {
            button.setOnClickListener {
                // The view model decides the next screen and sends it through navigationEvents to
                // the navigator.
                viewModel.checkOnboardingAndNavigate()
                successDialog?.dismiss()
            }
        }

        successDialog = AlertDialog.Builder(this)
            .setView(bind.root)
            .setCancelable(false)
            .show()
    }

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, MigrationActivity::class.java)
    }
}
