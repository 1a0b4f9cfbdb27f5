/*
 * Shows a charging station's detail sheet with its address, status cards and either a
 * start-charging or a stop-charging button. initView injects the view model first. loadColonnina
 * then copies the fragment arguments into the view model: the selected station, an optional
 * session result and an optional personal session id. It also looks up the address on the map and
 * wires the matching button, and loadCardsInfo builds the cards from those values, so it must run
 * afterwards. Both buttons launch an activity with request code 20, and onActivityResult closes
 * the sheet through the on-demand listener.
 */
package com.lorsalia.nm.carsharing.views.colonnine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.lorsalia.nm.carsharing.R
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.ActiveChargingSessionBean
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.beans.v3.ChargingSessionOutput
import com.lorsalia.nm.carsharing.databinding.ColonnineBottomSheetBinding
import com.lorsalia.nm.carsharing.utils.DrawableUtils
import com.lorsalia.nm.carsharing.views.active.chargingsession.ActiveChargingSessionActivity
import com.lorsalia.nm.carsharing.views.colonnine.start.ChargingSessionActivity
import com.lorsalia.nm.carsharing.views.details.content.DetailUIUtils
import com.lorsalia.nm.carsharing.views.home.HomeActivity
import com.lorsalia.nm.carsharing.views.home.navigation.prenoto.IOnDemandActionListener
import it.lynx.architecture.fragment.BaseFragment
import it.lynx.architecture.fragment.decorator.IFragmentDecorator
import it.lynx.connect.extensions.setOnDebouncedClickListener
import it.lynx.connect.utils.TimeUtils
import it.lynx.maps_core.MapKit
import java.util.Date

/**
 * Extends the shared base fragment with the app and this sheet's binding types; the constructor's
 * listener is reached only through the lazy property below.
 */
class ColonnineFragment(onDemandActionListener: IOnDemandActionListener? = null) :
    BaseFragment<LorsaLiaApplication, ColonnineBottomSheetBinding>() {

    // A fragment the system recreates gets no listener: its host activity is the listener then.
    private val onDemandActionListener by lazy { onDemandActionListener ?: requireActivity() as IOnDemandActionListener }

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives
     * configuration changes while the fragment lives.
     */
    override val viewModel : ColonnineViewModel by viewModels()

    private var fragmentDecorator: IFragmentDecorator<ColonnineBottomSheetBinding>? = null

    private var fragmentBackground : Int = 0

    override fun getFragmentBackground(): Int = fragmentBackground

    override fun getFragmentDecorator(): IFragmentDecorator<ColonnineBottomSheetBinding>? = fragmentDecorator

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ColonnineBottomSheetBinding {
        return ColonnineBottomSheetBinding.inflate(inflater, container, false)
    }
    override fun initView() {
        (baseActivity.app as LorsaLiaApplication).repositoryComponent.inject(viewModel)
        loadColonnina()
        setupButtoms()
        setupSessionUI()
    }

    /**
     * Every back press closes the sheet through the listener before this returns false to the base
     * class.
     */
    override fun onBackPressed(): Boolean {
        onDemandActionListener.close()
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both launches below use code 20. An OK result closes the sheet and sends the host, which
        // must be a HomeActivity, to its dashboard, while a cancel only closes the sheet. Any
        // other result code leaves the sheet open.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                onDemandActionListener.close()
                (baseActivity as HomeActivity).goToDashboard()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onDemandActionListener.close()
            }
        } else if (requestCode == 10) {
            // For code 10, OK and cancel both just close the sheet.
            if (resultCode == Activity.RESULT_OK) {
                onDemandActionListener.close()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onDemandActionListener.close()
            }
        }
    }

    private fun setupSessionUI() {
        loadCardsInfo()
    }

    private fun loadCardsInfo() {
        // Clearing the container first means a repeated call rebuilds the cards instead of
        // appending duplicates.
        binding.layoutInfoCards.removeAllViews()
        binding.layoutInfoCards.addView(DetailUIUtils.createSpace(requireContext()))
        // The station status card is always shown, and the session cards follow only when a
        // session result came in the arguments.
        binding.layoutInfoCards.addView(DetailUIUtils.createCard(
            requireContext(),
            R.mipmap.bar_col_off,
            getString(R.string.charging_state),
            viewModel.colonninaSelected.chargeBoxStatus
        ).root)
        // sessionResult is a mutable property, so this null check can't smart-cast it, and the !!
        // operators below rely on the check instead.
        if (viewModel.sessionResult != null) {
            // Elapsed time runs from the session's requestStartTime to the moment this card is
            // built; it is a snapshot that nothing here refreshes.
            binding.layoutInfoCards.addView(DetailUIUtils.createCard(
                requireContext(),
                R.mipmap.icon_activity_red,
                getString(R.string.charging_duration_short),
                TimeUtils.calculateRemainingTime(requireContext(), viewModel.sessionResult!!.requestStartTime, Date()),
                R.attr.detail_card_text_color_error,
                R.attr.detail_card_text_color_error
            ).root)
            binding.layoutInfoCards.addView(DetailUIUtils.createSpace(requireContext()))
            binding.layoutInfoCards.addView(
                DetailUIUtils.createCard(
                    requireContext(),
                    R.mipmap.bar_col_off,
                    getString(R.string.charging_state),
                    viewModel.sessionResult!!.chargingSessionStatus
                ).root
            )
            // With a session, the car image switches to whichever drawable the current theme's
            // car_charging_dettaglio attribute resolves to.
            binding.carImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableUtils.resolveAttribute(requireContext(), R.attr.car_charging_dettaglio)
                )
            )
            binding.layoutInfoCards.addView(DetailUIUtils.createSpace(requireContext()))
            // suppliedPower is shown through plain toString, with no rounding or formatting
            // applied here.
            binding.layoutInfoCards.addView(
                DetailUIUtils.createCard(
                    requireContext(),
                    R.mipmap.icon_flash,
                    getString(R.string.charging_kwh_supplied),
                    viewModel.sessionResult!!.suppliedPower.toString()
                ).root
            )
        }

    }

    private fun loadColonnina(){
        // The loading state covers only this method's synchronous work, including the map's
        // address lookup.
        setLoading(true)
        val chargePoint = arguments?.get("chargePoint") as ChargePointsOutput?
        viewModel.sessionResult = arguments?.get("chargePointSessionResult") as ChargingSessionOutput?
        viewModel.colonninaSelected = arguments?.get("colonninaSelected") as ChargePointsOutput
        viewModel.personalSessionID = arguments?.get("chargePointPersonalSesssionID") as Long?
        if(viewModel.personalSessionID == null) {
            binding.btnAvviaRicarica.visibility = View.VISIBLE
            binding.btnTerminaRicarica.visibility = View.GONE
        }else {
            binding.btnAvviaRicarica.visibility = View.GONE
            binding.btnTerminaRicarica.visibility = View.VISIBLE
        }
        var address = ""
        var city = ""
        // The address comes from the MapKit view found by id in the host activity's layout, so
        // that map must be present there.
        val listAddress = baseActivity.binding.root.findViewById<MapKit>(R.id.map).getAddress(
            viewModel.colonninaSelected.locationLatitude,
            viewModel.colonninaSelected.locationLongitude
        )
        // For example, thoroughfare "Main St" with subThoroughfare "5" gives "Main St, 5". Without
        // a thoroughfare the street stays empty even when a number exists, and an empty result
        // list leaves both strings empty.
        if (listAddress.size > 0) {
            if (listAddress[0].thoroughfare != null) {
                address = listAddress[0].thoroughfare
                if (listAddress[0].subThoroughfare != null) {
                    address += ", " + listAddress[0].subThoroughfare
                }
            }
            // The locality falls back to the second result when the first has none; with neither,
            // city stays empty.
            if (listAddress[0].locality != null) {
                city = listAddress[0].locality
            } else if (listAddress.size > 1 && listAddress[1].locality != null) {
                city = listAddress[1].locality
            }
        }
        // The street goes into the binding's city field, the locality into its address field
        when {
            // The listener goes to the button shown above, chosen by personalSessionID.
            viewModel.personalSessionID == null -> {
                binding.city = address
                binding.address = city
                btnAvviaRicaricaListener()
            }
            else -> {
                binding.city = address
                binding.address = city
                btnTerminaRicaricaListener()
            }
        }
        setLoading(false)
    }

    /**
     * This wires only the buttons present in every state; loadColonnina wires start or stop
     * depending on the session id.
     */
    fun setupButtoms() {
        btnCloseListener()
        btnShowMapListener()
    }

    fun btnCloseListener() {
        binding.btnClose.setOnDebouncedClickListener {
            onDemandActionListener.close()
        }
    }

    fun btnShowMapListener() {
        binding.btnShowOnMap.setOnDebouncedClickListener {
            showPercorso()
        }
    }

    fun btnAvviaRicaricaListener() {
        binding.btnAvviaRicarica.setOnDebouncedClickListener {
            goToProceduraRicaricaActivity()
        }
    }

    fun btnTerminaRicaricaListener() {
        binding.btnTerminaRicarica.setOnDebouncedClickListener {
            goToActiveChargingSessionActivity()
        }
    }

    private fun showPercorso() {
        // The view model's address string is parsed as a URI, and setPackage restricts which app
        // may resolve the view intent to Google Maps alone.
        val strUri = viewModel.chargingStationAddress
        val uri: Uri = Uri.parse(strUri)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        startActivity(intent)
    }

    private fun goToProceduraRicaricaActivity(){
        val colonninaIntent = Intent(requireContext(), ChargingSessionActivity::class.java)
        // The view model prepares the arguments, and the result returns to onActivityResult under
        // code 20, where OK also opens the dashboard.
        colonninaIntent.putExtra("COLONNINA_ARGUMENTS", viewModel.createColonninaArguments())
        startActivityForResult(colonninaIntent, 20)
    }

    private fun goToActiveChargingSessionActivity(){
        val intent = Intent(requireContext(), ActiveChargingSessionActivity::class.java)
        // toInt keeps only the low 32 bits of the id, so for example 4294967301 becomes 5; the
        // second bean field is passed as null.
        intent.putExtra("CHARGING_SESSION_BEAN", ActiveChargingSessionBean(
            viewModel.personalSessionID?.toInt(),
            null,
            viewModel.sessionResult?.connectorCode,
            viewModel.createStopChargingArguments()
        ))
        // This reuses the start-session request code, so a successful stop also closes the sheet
        // and moves the home activity to its dashboard.
        startActivityForResult(intent, 20)
    }


}
