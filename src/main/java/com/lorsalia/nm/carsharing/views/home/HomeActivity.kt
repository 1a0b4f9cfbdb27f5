/*
 * Runs the home screen. On creation it starts loading activities and charge points, and it
 * observes the view model for errors, suitability warnings and charge point results. Each
 * successful charge point result becomes map markers. Tapping a marker puts a ColonnineFragment
 * into sheetContainer, and close removes it again.
 */
package com.lorsalia.nm.carsharing.views.home

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.R
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.views.carpooling.ViewModelFactoryLambda
import com.lorsalia.nm.carsharing.views.colonnine.ColonnineFragment
import com.lorsalia.nm.carsharing.views.home.navigation.prenoto.IOnDemandActionListener
import it.lynx.architecture.activity.BaseActivity
import it.lynx.maps_core.MapKit
import it.lynx.networking.Result
import kotlinx.coroutines.launch

/** The home screen: the map with the charge points, and the sheet of the one tapped. */
class HomeActivity : BaseActivity<LorsaLiaApplication, ViewBinding>(), IOnDemandActionListener {
    val viewModel: HomeViewModel by viewModels(ViewModelFactoryLambda(this))

    /**
     * Factory used by ViewModelProvider lookups on this activity that name no factory of their
     * own.
     */
    override fun getDefaultViewModelProviderFactory() = app.repositoryComponent.viewModelFactory

    /**
     * The lambda makes the inflated view the binding's root; showChargePoint searches that root
     * for the map.
     */
    override fun createViewBinding(inflater: LayoutInflater): ViewBinding = inflater.inflate(R.layout.home_activity, null).let { ViewBinding { it } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings are read once the start-up load has stored the backend's.
        lifecycleScope.launch {
            // Suspends until the startup job completes. The coroutine is cancelled if the activity
            // is destroyed first.
            app.startup.join()
            viewModel.getEnvironmentSettingsFromDb()
        }
        viewModel.getCurrentActivities()
        // The activities load while they are observed.
        viewModel.state().observe(this) { result ->
            if (result.status == Result.Status.ERROR) Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
        }
        viewModel.suitabilityState.observe(this) { state ->
            val message = when (state) {
                HomeViewModel.SuitabilityState.CompleteAccount -> R.string.completa_account
                HomeViewModel.SuitabilityState.UserDisabled -> R.string.utente_disabilitato
                else -> return@observe
            }
            AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
            // LiveData hands its latest value to each new observer, for instance after recreation,
            // so the state is acknowledged right after the dialog shows. Other states return
            // before reaching this call.
            viewModel.doneWithSuitableState()
        }
        viewModel.error.observe(this) { error ->
            error?.let {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                // Reached only for a non-null error, after its toast.
                viewModel.doneWithError()
            }
        }
        // Loading and error results add no markers, and neither does a success with null data.
        viewModel.chargePointsListOutput().observe(this) { result ->
            if (result.status == Result.Status.SUCCESS) result.data?.forEach { showChargePoint(it) }
        }
        viewModel.getChargePointsList()
    }

    private fun showChargePoint(chargePoint: ChargePointsOutput) {
        // The label joins connector codes with ", " and a null code counts as empty, for example
        // "A, B". The !! throws if the layout lacks the map id.
        binding.root.findViewById<MapKit>(R.id.map)!!.addMarker(chargePoint.connectors.joinToString { it.connectorCode.orEmpty() }) {
            openChargePoint(chargePoint)
        }
    }

    private fun openChargePoint(chargePoint: ChargePointsOutput) {
        val sheet = ColonnineFragment(this)
        // The same point goes under two keys. bundleOf throws IllegalArgumentException unless the
        // point's type can be stored in a Bundle.
        sheet.arguments = bundleOf("chargePoint" to chargePoint, "colonninaSelected" to chargePoint)
        // replace removes any sheet already in the container, so at most one sheet is shown.
        supportFragmentManager.beginTransaction().replace(R.id.sheetContainer, sheet).commit()
    }

    override fun close() {
        // Does nothing when no sheet is shown. commit applies the removal asynchronously.
        supportFragmentManager.findFragmentById(R.id.sheetContainer)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /** Back to the home screen, with the user's activities loaded again. */
    fun goToDashboard() {
        close()
        viewModel.getCurrentActivities()
    }
}
