/*
 * Debug screen that lists versions from FeatureNotifierViewModel and passes a tapped version back
 * to the view model's onVersionSelected.
 */
package com.jalsanix.utility.bouncer.scenario.feature.debugging

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.androidext.collectWhenStarted
import com.jalsanix.utility.bouncer.databinding.ActivityFeatureNotifierDebugBinding
import injection.KoinHolder
import featuredebug.FeatureNotifierViewModel
import featuredebug.VersionAdapter
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

internal class FeatureNotifierDebugActivity : AppCompatActivity() {
    /**
     * Resolved lazily from the shared Koin instance, with this activity as ViewModel owner and no
     * qualifier or parameters.
     */
    private val viewModel: FeatureNotifierViewModel by lazy {
        KoinHolder.koinApp.koin.getViewModel(
            null,
            { ViewModelOwner.from(this) },
            FeatureNotifierViewModel::class,
            null
        )
    }
    /**
     * Creating the adapter also forces the view model to be resolved, through the method
     * reference.
     */
    private val adapter: VersionAdapter by lazy { VersionAdapter(viewModel::onVersionSelected) }
    private lateinit var ui: ActivityFeatureNotifierDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = ActivityFeatureNotifierDebugBinding.inflate(layoutInflater)
        setContentView(ui.root)
        ui.versionList.adapter = adapter

        // Every emitted version list replaces the adapter's contents through submitList.
        viewModel.versions.collectWhenStarted(this) { adapter.submitList(it) }
    }

    companion object
}
