/*
 * Holds the home screen's state and turns the user's current activity into navigation events for
 * picking up and dropping off on-demand rentals and bookings. At creation it loads the app
 * dictionary and checks whether the user may rent. activeState is derived from the repository's
 * account activities. The pick-up and drop-off entry points fetch a Bluetooth token on the IO
 * dispatcher and build BookingRentalArguments. They then either post a navigation event at once
 * or, for electric vehicles when charge points are in use, first branch into charge point loading
 * or a charge alert. In that branch the later goTo* calls post the arguments kept in
 * bookingRentalArguments. Every argument builder reads _environmentSettings, so
 * getEnvironmentSettingsFromDb should have delivered before these flows start; each event LiveData
 * has an idle value that the matching done* method restores.
 */
package com.lorsalia.nm.carsharing.views.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.lorsalia.nm.carsharing.R
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.ActiveChargingSessionBean
import com.lorsalia.nm.carsharing.beans.BluetoothToken
import com.lorsalia.nm.carsharing.beans.BluetoothTokenBeanOutput
import com.lorsalia.nm.carsharing.beans.BookingDetailBean
import com.lorsalia.nm.carsharing.beans.BookingRentalArguments
import com.lorsalia.nm.carsharing.beans.RentalBookingBean
import com.lorsalia.nm.carsharing.beans.v3.AccountActivitiesOutput
import com.lorsalia.nm.carsharing.beans.v3.AccountActivityData
import com.lorsalia.nm.carsharing.beans.v3.ActionSource
import com.lorsalia.nm.carsharing.beans.v3.AppDictionaryOutput
import com.lorsalia.nm.carsharing.beans.v3.CarBookingData
import com.lorsalia.nm.carsharing.beans.v3.CarPickupInput
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.beans.v3.ChargingSessionOutput
import com.lorsalia.nm.carsharing.beans.v3.ColonninaArguments
import com.lorsalia.nm.carsharing.beans.v3.EnvironmentSettingsOutput
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalOutput
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalPickupInput
import com.lorsalia.nm.carsharing.beans.v3.RentalBookingData
import com.lorsalia.nm.carsharing.beans.v3.UnpluggedReason
import com.lorsalia.nm.carsharing.beans.v3.UserState
import com.lorsalia.nm.carsharing.beans.v3.toPosition
import com.lorsalia.nm.carsharing.beans.viewmodelconnection.CarSharingType
import com.lorsalia.nm.carsharing.beans.viewmodelconnection.VehicleState
import com.lorsalia.nm.carsharing.environment.v3.account.AccountRepository
import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository
import com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken.BluetoothTokenRepository
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository
import com.lorsalia.nm.carsharing.environment.v3.environmentsettings.EnvironmentSettingsRepository
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository
import com.lorsalia.nm.carsharing.views.colonnine.ChargingType
import com.lorsalia.nm.carsharing.views.colonnine.StatoRicarica

import it.lynx.architecture.viewmodel.bindObserver
import it.lynx.connect.utils.TimeUtils
import it.lynx.maps_core.bean.MapPosition
import it.lynx.networking.Result

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    internal val chargePointsRepository: ChargePointsRepository,
    internal val bluetoothTokenRepository: BluetoothTokenRepository,
    private val accountActivitiesRepository: AccountActivitiesRepository,
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
    internal val carBookingRepository: CarBookingRepository,
    internal val onDemandCarRentalActionRepository: OnDemandCarRentalActionRepository,
) : ViewModel() {
    var alreadyStarted: Boolean = false
    /**
     * Filled from the database by the init block on the IO dispatcher, so it stays null until that
     * read completes.
     */
    var dictionary: AppDictionaryOutput?=null
    var idBooking: Long? = 0
    var activeSessionId: Int? = 0
    /**
     * Shared by the multi-step flows: pickUpRental and dropOffBooking store the arguments here,
     * and goToRentalPickUp, goToRentalDropOff, goToDropOff and checkIfRequiresMotivation later
     * read this same object, set its motivation and post it.
     */
    internal var bookingRentalArguments: BookingRentalArguments? = null
    /**
     * Read by getSelectedChargePoint, so it must be set before setChargingStationSelected is
     * called.
     */
    var connectorCodeSelected: String? = null
    var chargePointsList: List<ChargePointsOutput>? = null
    var chargingStationSelected: ColonninaArguments? = null
    var completedDropOff: Boolean = false
    var colonninaBeanOutput: ChargePointsOutput? = null
    private var app: LorsaLiaApplication? = null

    /**
     * Carries a string resource id to show; null means no pending error, and doneWithError
     * restores it.
     */
    private val _error = MutableLiveData<Int?>(null)
    private val _pickUpBooking = MutableLiveData<BookingRentalArguments?>(null)
    /**
     * Zero is the idle value; otherwise it holds the chargingSessionRequestCode of the flow that
     * asked for the charge alert (141 rental pick-up, 144 booking drop-off in the code shown).
     */
    internal val _chargePointsAlert = MutableLiveData<Int?>(0)
    private val _dropOffBooking = MutableLiveData<BookingRentalArguments?>(null)
    /**
     * loadChargePoints attaches repository sources to this mediator. As with any MediatorLiveData,
     * its source callbacks run only while chargePoints has an active observer.
     */
    private val _chargePoints = MediatorLiveData<List<ChargePointsOutput>>()
    private val _errorCharging = MutableLiveData<Boolean>(false)
    private val _rechargeActivity = MutableLiveData<ColonninaArguments?>(null)
    /**
     * Zero is the idle value; checkIfRequiresMotivation posts the current arguments'
     * notPluggedRequestCode here.
     */
    private val _notPluggedActivity = MutableLiveData<Int?>(0)
    private val _pickUpRental = MutableLiveData<BookingRentalArguments?>(null)
    private val _dropOffRental = MutableLiveData<BookingRentalArguments?>(null)

    val error: LiveData<Int?> = _error
    val pickUpBooking: LiveData<BookingRentalArguments?> = _pickUpBooking
    val errorCharging: LiveData<Boolean> = _errorCharging
    val dropOffBooking: LiveData<BookingRentalArguments?> = _dropOffBooking
    val chargePointsAlert: LiveData<Int?> = _chargePointsAlert
    val chargePoints: LiveData<List<ChargePointsOutput>> = _chargePoints
    val rechargeActivity: LiveData<ColonninaArguments?> = _rechargeActivity
    val notPluggedActivity: LiveData<Int?> = _notPluggedActivity
    val pickUpRental: LiveData<BookingRentalArguments?> = _pickUpRental
    val dropOffRental: LiveData<BookingRentalArguments?> = _dropOffRental


    /** Impostazioni applicazione da DB. */
    internal val _environmentSettings = MutableLiveData<EnvironmentSettingsOutput?>()

    /**
     * Settings dell'applicazione.
     *
     * @return Le settings dell'ambiente come LiveData.
     */
    fun environmentSettings(): LiveData<EnvironmentSettingsOutput?> = this._environmentSettings
    private val _state = MediatorLiveData<Result<AccountActivitiesOutput>>()

    /**
     * Attività dell'account.
     *
     * @return Le attività dell'account come LiveData.
     */
    fun state(): LiveData<Result<AccountActivitiesOutput>> = _state


    /** Stato dell'attività corrente dell'utente (noleggio, prenotazione o ricarica). */
    sealed class ActiveState {
        object Empty : ActiveState()
        data class RentalAvailable(val rental: RentalBookingData) : ActiveState()
        data class RentalInProgress(val rental: RentalBookingData) : ActiveState()
        data class BookingAvailable(val booking: CarBookingData) : ActiveState()
        data class BookingInProgress(val booking: CarBookingData) : ActiveState()
        data class ChargingInProgress(val charging: ChargingSessionOutput, val chargePoints: List<ChargePointsOutput>) : ActiveState()
    }

    private val sessionOutput = MediatorLiveData<Result<ChargingSessionOutput>>()

    /**
     * Dettaglio della sessione di ricarica.
     *
     * @return I dettagli della sessione di ricarica come LiveData.
     */
    fun getChargingSessionDetail(): LiveData<Result<ChargingSessionOutput>> = sessionOutput

    private val _rentalOutput = MediatorLiveData<Result<OnDemandCarRentalOutput>>()

    /**
     * Output del noleggio on demand.
     *
     * @return Output del noleggio on demand come LiveData.
     */
    fun rentalOutput(): LiveData<Result<OnDemandCarRentalOutput>> = _rentalOutput

    private val _bluetoothTokenOutput = MediatorLiveData<Result<BluetoothTokenBeanOutput>>()

    /**
     * Stato dell'output del token Bluetooth.
     *
     * @return Il token Bluetooth come LiveData.
     */
    fun bluetoothTokenOutput(): LiveData<Result<BluetoothTokenBeanOutput>> = _bluetoothTokenOutput
    private val finalBluetoothTokenOutput = MediatorLiveData<BluetoothTokenBeanOutput>()

    /**
     * Output finale del token Bluetooth.
     *
     * @return L'output finale del token Bluetooth come LiveData.
     */
    fun getFinalBluetoothTokenOutput(): LiveData<BluetoothTokenBeanOutput> = finalBluetoothTokenOutput

    private val _sessionOutput = MediatorLiveData<Result<ChargingSessionOutput>>()

    /**
     * Output della sessione di ricarica.
     *
     * @return L'output della sessione di ricarica come LiveData.
     */
    fun sessionOutput(): LiveData<Result<ChargingSessionOutput>> = _sessionOutput

    private val _chargePointsListOutput = MediatorLiveData<Result<List<ChargePointsOutput>>>()

    /**
     * Output della lista di punti di ricarica.
     *
     * @return L'output della lista di punti di ricarica come LiveData.
     */
    fun chargePointsListOutput(): LiveData<Result<List<ChargePointsOutput>>> = _chargePointsListOutput

    private val _bookingDetailBean = MediatorLiveData<Result<BookingDetailBean>>()

    /**
     * Dettaglio della prenotazione.
     *
     * @return Il dettaglio della prenotazione come LiveData.
     */
    fun bookingDetailBean(): LiveData<Result<BookingDetailBean>> = _bookingDetailBean
    private val accountActivities: LiveData<AccountActivityData> = accountActivitiesRepository.getAccountActivitiesLive()

    /**
     * Each new AccountActivityData replaces the inner liveData, and the first matching field wins:
     * rental, then booking, then availableRental, then availableBooking, else Empty. For example,
     * data holding both a booking and an availableRental yields BookingInProgress.
     */
    val activeState: LiveData<HomeViewModel.ActiveState> = Transformations.switchMap(accountActivities) {
        liveData {
            // A null activity emits nothing, so observers keep whatever state they last received.
            it?.run {
                if(rental != null){
                    emit(ActiveState.RentalInProgress(this.rental))
                }
                else if(booking != null){
                    emit(ActiveState.BookingInProgress(this.booking))
                }
                else if(availableRental != null){
                    emit(ActiveState.RentalAvailable(this.availableRental))
                }
                else if(availableBooking != null){
                    emit(ActiveState.BookingAvailable(this.availableBooking))
                }
                else{
                    emit(ActiveState.Empty)
                }
            }
        }
    }

    /**
     * Each call obtains a new LiveData from the repository and binds it to _chargePointsListOutput
     * through bindObserver.
     */
    fun getChargePointsList() {
        val responseLiveData = chargePointsRepository.getChargePoints()
        bindObserver(this, this._chargePointsListOutput, responseLiveData)
    }

    /**
     * Avvia l'attività di caricamento stato.
     */
    fun getCurrentActivities() {
        val responseLiveData = accountActivitiesRepository.getCurrentActivityWithRentalDetail()
        // Until this has delivered data into _state, isOnDemandInProgress returns false and
        // costruisciRentalBookingBean marks the rental as not in progress.
        bindObserver(this, this._state, responseLiveData)
    }

    /**
     * Controlla se il noleggio è in corso.
     *
     * @return `true` se il noleggio è in corso, altrimenti `false`.
     */
    fun isOnDemandInProgress(): Boolean = this._state.value?.data?.isRentalInProgress() ?: false

    /**
     * Costruisce un oggetto RentalBookingBean in base all'output del noleggio on demand.
     *
     * @param onDemandCarRentalOutput L'output del noleggio on demand.
     * @return Un oggetto RentalBookingBean costruito.
     */
    fun costruisciRentalBookingBean(
        onDemandCarRentalOutput: OnDemandCarRentalOutput
    ): RentalBookingBean {
        // True only when activity data is loaded and reports this rentalId as in progress; a
        // missing state or data gives false. The bean is always built with state PICKUP.
        val rentalInProgress = this._state.value?.data?.isRentalInProgress(onDemandCarRentalOutput.rentalId) == true

        return RentalBookingBean(
            VehicleState.PICKUP,
            onDemandCarRentalOutput,
            rentalInProgress
        )
    }

    fun setChargingStationSelected(
        data: List<ChargePointsOutput>?
    ) {
        this.chargePointsList = data
        // The status is always START. The selected station is the first charge point that owns a
        // connector with connectorCodeSelected, or null when none matches.
        this.chargingStationSelected = ColonninaArguments(
            StatoRicarica.START,
            getSelectedChargePoint(),
            this.chargePointsList
        )
    }

    /**
     * Scans stations in list order and returns on the first connector whose code equals
     * connectorCodeSelected. It returns null when the list is null or nothing matches.
     */
    private fun getSelectedChargePoint(): ChargePointsOutput? {
        chargePointsList?.forEach { element ->
            element.connectors.forEach { connector ->
                if(connector.connectorCode == connectorCodeSelected){
                    return element
                }
            }
        }
        return null
    }

    fun getEnvironmentSettingsFromDb() {
        // The value is posted from the IO dispatcher, so reads of _environmentSettings.value just
        // after this call can still see null. The builders then treat carsharingUsage as false and
        // the policies as null.
        viewModelScope.launch(Dispatchers.IO) {
            val settings = environmentSettingsRepository.getEnvironmentSettingsFromDb()
            _environmentSettings.postValue(settings)
        }
    }

    fun setApp(application: LorsaLiaApplication) {
        this.app = application
    }


    /** Casi in cui sono alert sull'idoneità dell'utente. */
    sealed class SuitabilityState {
        object AllOk : SuitabilityState()
        object CompleteAccount : SuitabilityState()
        object UserDisabled : SuitabilityState()
    }
    private val _suitabilityState = MutableLiveData<SuitabilityState>(SuitabilityState.AllOk)
    val suitabilityState: LiveData<SuitabilityState> = _suitabilityState

    /**
     * Runs once per instance. The dictionary is read before the suitability request, and
     * suitabilityState changes only when that request succeeds; on failure it stays at its initial
     * AllOk.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            dictionary = accountRepository.getAppDictionaryFromDB()
            val suitabilityResult = accountRepository.getSuitability()
            if (suitabilityResult.status == Result.Status.SUCCESS) {
                // A suitable flag of false asks the user to complete the account. A suitable flag
                // of true with any userState other than ACTIVATED means the user is disabled.
                // Every other case, including missing data or a null flag, resets to AllOk.
                if (suitabilityResult.data?.suitable == false) {
                    _suitabilityState.postValue(SuitabilityState.CompleteAccount)
                } else if (suitabilityResult.data?.suitable == true &&
                    suitabilityResult.data?.userState != UserState.ACTIVATED) {
                    _suitabilityState.postValue(SuitabilityState.UserDisabled)
                } else {
                    _suitabilityState.postValue(SuitabilityState.AllOk)
                }
            }
        }
    }

    /**
     * Lets the UI acknowledge an alert so that a re-observing screen does not show it again;
     * LiveData redelivers its last value to new observers.
     */
    fun doneWithSuitableState(){
        _suitabilityState.postValue(SuitabilityState.AllOk)
    }

    /**
     * Unlike the other flows, this one does not store the arguments in bookingRentalArguments and
     * does not check recharge options. It hands the built arguments to the callback, which is
     * always invoked on the main dispatcher after the token lookup by rentalId, even when the
     * token is null.
     */
    fun createDropOffArgs(data: RentalBookingData, mapPosition: MapPosition? = null, callback: (arguments: BookingRentalArguments) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val bluetoothToken = bluetoothTokenRepository.getBookingBluetoothToken(data.car.rentalId)
            viewModelScope.launch(Dispatchers.Main) {
                callback(
                    BookingRentalArguments(
                        state = VehicleState.DROPOFF,
                        carSharingType = CarSharingType.FreeFloating,
                        rentalId = data.car.rentalId,
                        car = data.car,
                        vehicleFuelSupply = data.vehicle?.fuelSupply,
                        vehicleBluetoothEnabled = data.vehicle?.bluetoothEnabled,
                        dropOffRequest = OnDemandCarRentalPickupInput.createDropOffRentalInput(mapPosition,
                            data.vehicle?.plate,
                            data.vehicle?.qrCode),
                        chargingState = data.vehicle?.chargingState,
                        chargingStatePresent = _environmentSettings.value?.chargePoints?.carsharingUsage ?: false,
                        pluggedInPlciy = _environmentSettings.value?.actions?.dropoff?.pluggedInPolicy,
                        chargingSessionRequestCode = 142,
                        notPluggedRequestCode = 12,
                        bluetoothToken = bluetoothToken
                    )
                )
            }
        }
    }

    /**
     * The plate falls back to car.plate when the vehicle or its plate is null. The token is
     * attached only when the caller passes one, and the request codes 143 and 13 distinguish this
     * flow from the others.
     */
    private fun createBookingPickUpArgs(carBookingData: CarBookingData, position: MapPosition? = null, token: BluetoothToken? = null): BookingRentalArguments {
        return BookingRentalArguments(
            state = VehicleState.PICKUP,
            carSharingType = CarSharingType.Booking,
            bookingId = carBookingData.car.bookingId,
            rentalId = carBookingData.car.rentalId,
            pickUpRequest = CarPickupInput.create(carBookingData.vehicle?.plate ?: carBookingData.car.plate, position),
            vehicleFuelSupply = carBookingData.vehicle?.fuelSupply,
            vehicleBluetoothEnabled = carBookingData.vehicle?.bluetoothEnabled,
            bluetoothToken = token,
            chargingState = carBookingData.vehicle?.chargingState,
            chargingStatePresent = _environmentSettings.value?.chargePoints?.carsharingUsage ?: false,
            pluggedInPlciy = _environmentSettings.value?.actions?.dropoff?.pluggedInPolicy,
            activeState = VehicleState.PICKUP,
            chargingSessionRequestCode = 143,
            notPluggedRequestCode = 13
        )
    }

    /**
     * Matches createBookingPickUpArgs field for field except for the DROPOFF state and activeState
     * and the request codes 144 and 14. These codes are what checkRechargeOptions and
     * checkIfRequiresMotivation post for booking drop-offs.
     */
    private fun createBookingDropOffArgs(carBookingData: CarBookingData, position: MapPosition? = null, token: BluetoothToken? = null): BookingRentalArguments {
        return BookingRentalArguments(
            state = VehicleState.DROPOFF,
            carSharingType = CarSharingType.Booking,
            bookingId = carBookingData.car.bookingId,
            rentalId = carBookingData.car.rentalId,
            pickUpRequest = CarPickupInput.create(carBookingData.vehicle?.plate ?: carBookingData.car.plate, position),
            vehicleFuelSupply = carBookingData.vehicle?.fuelSupply,
            vehicleBluetoothEnabled = carBookingData.vehicle?.bluetoothEnabled,
            bluetoothToken = token,
            chargingState = carBookingData.vehicle?.chargingState,
            chargingStatePresent = _environmentSettings.value?.chargePoints?.carsharingUsage ?: false,
            pluggedInPlciy = _environmentSettings.value?.actions?.dropoff?.pluggedInPolicy,
            activeState = VehicleState.DROPOFF,
            chargingSessionRequestCode = 144,
            notPluggedRequestCode = 14
        )
    }

    /**
     * Builds the bean for an active charging session by matching the session's connector code
     * against the given points. The chosen station is the first point with such a connector, or
     * null if none has it.
     */
    fun createChargingSessionBean(
        session: ChargingSessionOutput,
        points: List<ChargePointsOutput>
    ): ActiveChargingSessionBean {
        val selected = points.firstOrNull {
            it.connectors.any { it.connectorCode == session.connectorCode }
        }

        return ActiveChargingSessionBean(
            sessionId = session.sessionId,
            chargePointsList = points,
            connectorCode = session.connectorCode,
            chargingStationSelected = ColonninaArguments(
                chargingStationStatus = StatoRicarica.START,
                chargingStationSelected = selected,
                chargePointsList = points
            )
        )
    }

    /**
     * The rentalId is left null when the rental's state string equals
     * VehicleState.CLOSED.toString(); any other state keeps the id. Bluetooth availability is
     * taken from the global settings rather than from the vehicle, and the request codes are 141
     * and 11.
     */
    internal fun createRentalPickUpArgs(
        data: RentalBookingData,
        mapPosition: MapPosition? = null,
        token: BluetoothToken?
    ): BookingRentalArguments {
        return BookingRentalArguments(
            state = VehicleState.PICKUP,
            carSharingType = CarSharingType.FreeFloating,
            rentalId = if(data.car.rentalState != VehicleState.CLOSED.toString()) data.car.rentalId else null,
            car = data.car,
            vehicleFuelSupply = data.vehicle?.fuelSupply,
            vehicleBluetoothEnabled = _environmentSettings.value?.general?.bluetoothEnabled,
            dropOffRequest = createBookingRentalInput(data, mapPosition),
            bluetoothToken = token,
            chargingState = data.vehicle?.chargingState,
            chargingStatePresent = _environmentSettings.value?.chargePoints?.carsharingUsage ?: false,
            pluggedInPlciy = _environmentSettings.value?.actions?.dropoff?.pluggedInPolicy,
            chargingSessionRequestCode = 141,
            notPluggedRequestCode = 11
        )
    }

    /**
     * Builds the pick-up request with the current time. If TimeUtils cannot format the time, the
     * whole input is null, and so is dropOffRequest in the arguments.
     */
    private fun createBookingRentalInput(
        data: RentalBookingData,
        mapPosition: MapPosition? = null
    ): OnDemandCarRentalPickupInput? {
        // The pattern writes Z as a literal character; any zone handling depends on the third
        // argument of TimeUtils.dateToString.
        val timestamp = TimeUtils.dateToString(
            Date(),
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            true
        ) ?: return null

        return OnDemandCarRentalPickupInput(
            plate = data.vehicle?.plate,
            qrCode = data.vehicle?.qrCode,
            position = mapPosition?.toPosition(),
            source = ActionSource.MOBILE_APP_TARGA,
            requestTime = timestamp
        )
    }

    /**
     * The token is looked up by rentalId on IO; building the arguments and choosing the next step
     * then happen on Main, because loadChargePoints adds a MediatorLiveData source, which must be
     * done on the main thread.
     */
    fun pickUpRental(data: RentalBookingData, position : MapPosition? = null){
        viewModelScope.launch(Dispatchers.IO){
            val bluetoothToken = bluetoothTokenRepository.getBookingBluetoothToken(data.car.rentalId)
            viewModelScope.launch(Dispatchers.Main) {
                // This is stored before any branch, so the later goToRentalPickUp call posts these
                // same arguments.
                bookingRentalArguments = createRentalPickUpArgs(data, position, bluetoothToken)
                // dipende dal tipo di alimentazione del veicolo
                if (! data.vehicle?.fuelSupply.isNullOrEmpty() &&
                    data.vehicle?.fuelSupply == "ELECTRICITY" &&
                    _environmentSettings.value?.chargePoints?.carsharingUsage == true
                ) {
                    // Only an electric vehicle, with charge points in use for car sharing, enters
                    // this branch. A REQUIRED plug-in policy loads charge points; any other
                    // policy, null included, raises the charge alert with request code 141.
                    if (_environmentSettings.value?.actions?.dropoff?.pluggedInPolicy != null &&
                        _environmentSettings.value?.actions?.dropoff?.pluggedInPolicy == "REQUIRED"
                    ) {
                        loadChargePoints()
                    } else {
                        _chargePointsAlert.postValue(bookingRentalArguments?.chargingSessionRequestCode)
                    }
                } else {
                    // Any other fuel supply, or carsharingUsage not set to true, goes straight to
                    // pick-up without a charge step.
                    goToRentalPickUp()
                }
            }
        }
    }

    /**
     * A non-null motivation is written into the shared arguments object before it is posted; a
     * null one leaves any earlier motivation in place. If no arguments were stored, null is
     * posted, which is the idle value.
     */
    fun goToRentalPickUp(motivation: UnpluggedReason? = null){
        motivation?.let {
            bookingRentalArguments?.notPluggedInMotivation = it
        }
        _pickUpRental.postValue(bookingRentalArguments)
    }

    /**
     * Posts the shared arguments on the rental drop-off channel; the motivation rule matches
     * goToRentalPickUp.
     */
    fun goToRentalDropOff(motivation: UnpluggedReason? = null){
        motivation?.let {
            bookingRentalArguments?.notPluggedInMotivation = it
        }
        _dropOffRental.postValue(bookingRentalArguments)
    }

    /**
     * Unlike the rental flow, this posts the arguments directly and does not store them in
     * bookingRentalArguments, so there is no charge step. The token is fetched by bookingId.
     */
    fun pickUpBooking(
        carBookingData: CarBookingData,
        isNetworkAvailable: Boolean,
        position: MapPosition? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Offline, a vehicle already opened over Bluetooth cannot be picked up again; the
            // coroutine stops after posting the error.
            val isValid: Boolean = if(!isNetworkAvailable && carBookingData.car.vehicleOpenedViaBT) {
                _error.postValue(R.string.errore_veicolo_gia_aperto_ble)
                return@launch
            } else true

            // A token is requested only when both the vehicle and the global settings enable
            // Bluetooth. Settings that have not loaded yet read as null, so the no-token branch is
            // taken.
            if (isValid&&carBookingData.vehicle?.bluetoothEnabled == true&&_environmentSettings.value?.general?.bluetoothEnabled == true) {
                val bluetoothToken = bluetoothTokenRepository.getBookingBluetoothToken(
                    carBookingData.car.bookingId
                )
                    _pickUpBooking.postValue(
                        createBookingPickUpArgs(
                            carBookingData,
                            position,
                            token = bluetoothToken
                        )
                    )

            } else {
                _pickUpBooking.postValue(
                    createBookingPickUpArgs(
                        carBookingData,
                        position
                    )
                )
            }
        }
    }

    /**
     * Drop-off for a booking. When a charge step is needed, the arguments kept in
     * bookingRentalArguments are finished later through goToDropOff or checkIfRequiresMotivation.
     */
    fun dropOffBooking(
        carBookingData: CarBookingData,
        isNetworkAvailable: Boolean,
        position: MapPosition? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Offline, a vehicle already closed over Bluetooth stops the drop-off with an error.
            val isValid: Boolean = if(!isNetworkAvailable && carBookingData.car.vehicleClosedViaBT) {
                _error.postValue(R.string.errore_veicolo_gia_chiuso_ble)
                return@launch
            } else true

            // The arguments are built first without a token, so bookingRentalArguments is set even
            // when Bluetooth is off. They are rebuilt with the token only when both the vehicle
            // and the global settings enable Bluetooth. The recharge options are checked on Main,
            // as in pickUpRental, since loading charge points observes a LiveData.
            bookingRentalArguments = createBookingDropOffArgs(carBookingData, position)

            if (isValid && carBookingData.vehicle?.bluetoothEnabled == true &&
                _environmentSettings.value?.general?.bluetoothEnabled == true
            ) {
                val bluetoothToken = bluetoothTokenRepository.getBookingBluetoothToken(
                    carBookingData.car.bookingId
                )
                bookingRentalArguments = createBookingDropOffArgs(carBookingData, position, bluetoothToken)
                withContext(Dispatchers.Main) { checkRechargeOptions(carBookingData, position) }
            } else {
                withContext(Dispatchers.Main) { checkRechargeOptions(carBookingData, position) }
            }
        }
    }

    /**
     * Follows the same decision as pickUpRental but ends in the booking drop-off channel. Electric
     * vehicles with carsharingUsage true either load charge points (REQUIRED policy) or raise the
     * charge alert. Every other case posts the drop-off at once.
     */
    private fun checkRechargeOptions(
        carBookingData: CarBookingData,
        position: MapPosition? = null
    ) {

        if (! carBookingData.vehicle?.fuelSupply.isNullOrEmpty() && carBookingData.vehicle?.fuelSupply == "ELECTRICITY") {
            if (_environmentSettings.value?.chargePoints?.carsharingUsage == true) {
                if (_environmentSettings.value?.actions?.dropoff?.pluggedInPolicy != null &&
                    _environmentSettings.value?.actions?.dropoff?.pluggedInPolicy == "REQUIRED"
                ) {
                    loadChargePoints()
                } else {
                    // For booking drop-off this posts 144, the code set by
                    // createBookingDropOffArgs.
                    _chargePointsAlert.postValue(bookingRentalArguments?.chargingSessionRequestCode)
                }
            } else {
                goToDropOff()
            }
        } else {
            goToDropOff()
        }
    }

    /**
     * A non-null motivation is written into the shared arguments before they are posted; a null
     * one keeps any earlier motivation.
     */
    fun goToDropOff(motivation: UnpluggedReason? = null) {
        motivation?.let {
            bookingRentalArguments?.notPluggedInMotivation = it
        }
        _dropOffBooking.postValue(bookingRentalArguments)
    }

    /**
     * Cicla per tutti i punti di ricarica e fa un filtro con quelli disponibili
     */
    fun loadChargePoints() {
        // Each call attaches the LiveData newly returned by the repository. Results are handled
        // only while the mediator is active, and only SUCCESS results with non-null data are acted
        // on.
        _chargePoints.addSource(chargePointsRepository.getChargePoints()) {
            if (it.status == Result.Status.SUCCESS) {
                it.data?.let { points ->
                    if (points.isNotEmpty()) {
                        // The filtered list is used only to test whether any station is free; the
                        // navigation event carries the full list. For example, three points with
                        // statuses AVAILABLE, OCCUPIED and OCCUPIED give one match, so
                        // rechargeActivity receives all three.
                        val listChargePoints = points.filter { chargePoint ->
                            chargePoint.chargeBoxStatus == "AVAILABLE"
                        }
                        if (listChargePoints.isNotEmpty())
                            _rechargeActivity.postValue(
                                ColonninaArguments(
                                    chargingStationStatus = StatoRicarica.START,
                                    chargePointsList = points,
                                    chargingType = ChargingType.CARSHARING
                                )
                            )
                        else
                            _errorCharging.postValue(true)
                    } else {
                        // An empty list and a list with no AVAILABLE station both end in the same
                        // charging error.
                        _errorCharging.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Only the REQUEST_REASON policy asks for a reason, by posting the notPluggedRequestCode of
     * the stored arguments. Any other policy, null included, posts the booking drop-off directly.
     */
    fun checkIfRequiresMotivation(){
        if ("REQUEST_REASON" ==
            _environmentSettings.value?.actions?.dropoff?.pluggedInPolicy
        )
            _notPluggedActivity.postValue(bookingRentalArguments?.notPluggedRequestCode)
        else goToDropOff()
    }

    /**
     * The done* methods put each event back to its idle value (null, false or 0), so that a screen
     * observing again after a configuration change does not repeat the event. They use postValue,
     * so they can be called from any thread.
     */
    fun doneWithError(){
        _error.postValue(null)
    }

    fun doneWithErrorCharging(){
        _errorCharging.postValue(false)
    }

    fun doneNavigatePickUp(){
        _pickUpBooking.postValue(null)
    }

    fun doneNavigateDropOff(){
        _dropOffBooking.postValue(null)
    }

    /**
     * Zero is the idle value here, because the real values are the request codes.
     */
    fun doneWithChargePointAlert(){
        _chargePointsAlert.postValue(0)
    }

    fun doneNavigateToRechargeActivity(){
        _rechargeActivity.postValue(null)
    }

    /**
     * Zero is the idle value, matching the initial value of _notPluggedActivity.
     */
    fun doneNavigateToNotPluggedAcitivity(){
        _notPluggedActivity.postValue(0)
    }

}
