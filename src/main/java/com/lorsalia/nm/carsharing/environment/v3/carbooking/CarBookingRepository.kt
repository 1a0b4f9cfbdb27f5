/*
 * Serves car bookings by combining local DAOs with remote calls to CarBookingService,
 * ParkingLotService-era endpoints and Bluetooth token storage. Booking lists and deletion are
 * delegated to dedicated bound-resource classes that receive this repository itself.
 * getBookingById builds a NetworkBoundResource whose loadFromDb assembles a BookingDetailBean from
 * cached rows. Its createCall always refetches the booking and then fills parking lots, vehicle,
 * Bluetooth token and rental, writing each to the DAOs as it goes. createCall reads carFromDB,
 * which only loadFromDb sets, so the Bluetooth flags and plate update rely on loadFromDb having
 * run first.
 */
package com.lorsalia.nm.carsharing.environment.v3.carbooking

import androidx.lifecycle.LiveData
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.BLETokenType
import com.lorsalia.nm.carsharing.beans.BluetoothToken
import com.lorsalia.nm.carsharing.beans.BookingDetailBean
import com.lorsalia.nm.carsharing.beans.v3.BookingState
import com.lorsalia.nm.carsharing.beans.v3.CarBookingData
import com.lorsalia.nm.carsharing.beans.v3.CarBookingOutput
import com.lorsalia.nm.carsharing.dao.v3.BluetoothTokenDao
import com.lorsalia.nm.carsharing.dao.v3.BookingDao
import com.lorsalia.nm.carsharing.dao.v3.IntermediateDestinationDao
import com.lorsalia.nm.carsharing.dao.v3.ParkingLotDao
import com.lorsalia.nm.carsharing.environment.NetworkBoundResource
import com.lorsalia.nm.carsharing.environment.getResult
import com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken.BluetoothTokenService
import com.lorsalia.nm.carsharing.environment.v3.parkinglot.ParkingLotService
import com.lorsalia.nm.carsharing.environment.v3.vehicles.VehiclesService
import it.lynx.networking.Result
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response

/**
 * Every collaborator is injected; remoteSource is the only public one, so the bound resources
 * built below can reach it through the repository.
 */
class CarBookingRepository @Inject constructor(
    private val application: LorsaLiaApplication,
    val remoteSource: CarBookingService,
    private val bookingDao: BookingDao,
    private val parkingLotRemote: ParkingLotService,
    private val vehicleRemote: VehiclesService,
    private val parkingLotDao: ParkingLotDao,
    private val intermediateDestinationDao: IntermediateDestinationDao,
    private val bluetoothTokenService: BluetoothTokenService,
    private val bluetoothTokenDao: BluetoothTokenDao

){

    /**
     * Reads all stored bookings synchronously from the DAO, with no network refresh.
     */
    fun getBookings(): List<CarBookingData> {
       return bookingDao.getAllCarData()
    }

    /**
     * Looks up a stored booking through getBookingByID, a different DAO query from getByID below.
     */
    fun getBookingByIDFromDB(id:Long) = bookingDao.getBookingByID(id)

    fun getBookingByID(id:Long) = bookingDao.getByID(id)

    /**
     * Returns LiveData, so observers see later DAO writes to this booking, such as those made by
     * getBookingById.
     */
    fun getBookingByIDLive(bookingID:Long) = bookingDao.getByIDLive(bookingID)


    /**
     * The whole fetch-and-cache flow for the requested states lives in CarBookingsBoundResource.
     */
    fun getBookings(bookingStates: ArrayList<BookingState>): LiveData<Result<List<CarBookingOutput>>> {
        return CarBookingsBoundResource(this, bookingStates, application).asLiveData()
    }

    fun getBookingById(bookingId:Long,rentalID:Long?): LiveData<Result<BookingDetailBean>> {
        return  object: NetworkBoundResource<BookingDetailBean>(application) {
            /**
             * Holds the cached booking found by loadFromDb so createCall can reuse its Bluetooth
             * flags and decide whether to update the stored plate.
             */
            var carFromDB:CarBookingOutput? = null
            override fun loadFromDb(): BookingDetailBean? {
                carFromDB = bookingDao.getByID(bookingId)
                if(carFromDB!=null) {
                    // The arguments from the fourth to the eleventh are fixed values, and a null
                    // intermediateDestinationId becomes 0L.
                    val bookingBean: BookingDetailBean = BookingDetailBean(
                        carFromDB!!.bookingId,
                        carFromDB!!.startDate,
                        carFromDB!!.endDate,
                        0L,
                        false,
                        carFromDB!!.departureParkingLotId,
                        carFromDB!!.destinationParkingLotId,
                        carFromDB!!.intermediateDestinationId ?: 0L,
                        null,
                        null,
                        null,
                        carFromDB!!.state,
                        carFromDB!!.approvalMode,
                        carFromDB!!.approvalDate
                    )

                    bookingBean.vehicleOpenedViaBT = carFromDB!!.vehicleOpenedViaBT
                    bookingBean.vehicleClosedViaBT = carFromDB!!.vehicleClosedViaBT

                    // The rental row is looked up only when the cached booking has a rentalId, and
                    // the vehicle only when it has an assignedVehicleId.
                    bookingBean.rental = carFromDB?.rentalId?.let { bookingDao.getCarActionByRentalID(it) }

                    bookingBean.vehicle = carFromDB?.assignedVehicleId?.let { bookingDao.getVehicleByID(it) }

                    bookingBean.parkingLotDeparture =
                        parkingLotDao.getByID(carFromDB?.departureParkingLotId.toString())

                    bookingBean.parkingLotDestination =
                        parkingLotDao.getByID(carFromDB?.destinationParkingLotId.toString())

                    // The id is passed as text, so a null intermediateDestinationId is passed as
                    // the string "null".
                    bookingBean.intermediateDestination = intermediateDestinationDao.getByID(carFromDB?.intermediateDestinationId.toString())

                    bookingBean.carBookingOutput = carFromDB
                    bookingBean.name = carFromDB?.name
                    bookingBean.plate = carFromDB?.plate
                    bookingBean.model = carFromDB?.model
                    // For example, a cached plate of null gives plateAssigned false even if a
                    // vehicle row was found above.
                    bookingBean.plateAssigned = carFromDB?.plate!=null

                    return bookingBean
                }
                return null
            }

            override fun shouldFetch(data: BookingDetailBean?): Boolean {
                // always refresh from the network
                return true
            }


            override suspend fun createCall(): Response<BookingDetailBean> {
                // The booking itself is always requested from the network, whatever loadFromDb
                // returned.
                val bookingResult = getResult(application) { remoteSource.bookingRequest(bookingId) }
                if (bookingResult.status != Result.Status.SUCCESS)
                    // The failure is passed on as an error response with the same code and body. A
                    // missing code means the connection failed, and is passed on as such.
                    return Response.error(bookingResult.code?.toInt() ?: throw IOException(bookingResult.message),
                        bookingResult.errorBody
                    )

                // A success with no data leaves bookingBean null, and every later bean assignment
                // is skipped through the safe calls.
                val bookingBean: BookingDetailBean? = bookingResult.data?.let {
                    BookingDetailBean(
                        it.bookingId,
                        it.startDate,
                        it.endDate,
                        0L,
                        false,
                        it.departureParkingLotId,
                        it.destinationParkingLotId,
                        it.intermediateDestinationId ?: 0L,
                        null,
                        null,
                        null,
                        it.state,
                        it.approvalMode,
                        it.approvalDate
                    )
                }

                bookingBean?.carBookingOutput = bookingResult.data

                // The Bluetooth open and close flags come only from the cached row, so they
                // survive the refresh and stay false-free of the network response.
                carFromDB?.let {
                    bookingBean?.vehicleOpenedViaBT = it.vehicleOpenedViaBT
                    bookingBean?.vehicleClosedViaBT = it.vehicleClosedViaBT
                }

                    // fetch parking lot data
                    var parkingLot = parkingLotDao.getByID(bookingResult.data!!.departureParkingLotId.toString())
                    // Cache first, then network; the lot is inserted again even when it came from
                    // the cache, so the stored row is rewritten either way.
                    if (parkingLot == null) {
                        parkingLot = getResult(application) {
                            remoteSource.parkingLotRequest(bookingResult.data?.departureParkingLotId.toString())
                        }.data
                    }
                    //TODO how do we handle when parkingLot data is not available?
                    if (parkingLot != null) {
                        parkingLotDao.insert(parkingLot)
                    }

                    bookingBean?.parkingLotDeparture = parkingLot

                    // The destination uses its own request, parkingLotDestinationRequest, but
                    // follows the same cache-then-network-then-insert order.
                    var parkingLotDestination = parkingLotDao.getByID(bookingResult.data!!.destinationParkingLotId.toString())
                    if (parkingLotDestination == null) {
                        parkingLotDestination = getResult(application) {
                            remoteSource.parkingLotDestinationRequest(bookingResult.data?.destinationParkingLotId.toString())
                        }.data
                    }



                    if (parkingLotDestination != null) {
                        parkingLotDao.insert(parkingLotDestination)
                    }

                    bookingBean?.parkingLotDestination = parkingLotDestination

                // The intermediate destination is looked up by the fresh response's id.
                bookingBean?.intermediateDestination = bookingResult.data?.intermediateDestinationId?.let { intermediateDestinationDao.getByID(it.toString()) }

                // The fresh booking is stored before the vehicle is known, and is stored again
                // below once name, plate and model are filled in.
                bookingResult.data?.let { bookingDao.insertAll(arrayListOf(it)) }

                // bookingResult.data is asserted non-null here and in the departure and
                // destination lookups, so a successful response without a body throws
                // NullPointerException.
                bookingResult.data!!.assignedVehicleId?.let {


                        // The vehicle is always refetched from the network and only a non-null
                        // result is saved.
                        val vehicleResult = getResult(application) { remoteSource.vehicleRequest(it) }
                        val vehicle = vehicleResult.data
                        if (vehicle != null) {
                            bookingDao.insertVehicle(vehicle)
                        }
                        bookingBean?.vehicle = vehicle
                        //fetch token associated with the booking
                        if(vehicle != null && vehicle.bluetoothEnabled) {

                            // A Bluetooth token is requested only for Bluetooth-enabled vehicles
                            // and only when none is stored under this bookingId, and is saved with
                            // type BOOKING.
                            val bluetoothToken = bluetoothTokenDao.getTokenByID(bookingId)
                            if (bluetoothToken == null) {
                                val bluetoothTokenResult = getResult(application) {
                                    remoteSource.bluetoothTokenRequest(BookingRequestBean(bookingId))
                                }
                                bluetoothTokenResult.data?.let { token ->
                                    bluetoothTokenDao.insertToken(
                                        BluetoothToken(
                                            bookingId,
                                            token,
                                            BLETokenType.BOOKING
                                        )
                                    )
                                }
                            }
                        }

                        // The vehicle's name, plate and model are copied to the bean, the cached
                        // row and the fresh response, so all three agree.
                        vehicle?.let { vehicle ->
                            bookingBean?.plateAssigned = vehicle.plate != null

                            carFromDB?.let {
                                // The stored plate is updated only when loadFromDb found a cached
                                // booking.
                                bookingDao.updateCarBookingPlate(it.bookingId,vehicle.plate, vehicle.model, vehicle.name)
                            }

                            bookingBean?.name = vehicle.name
                            bookingBean?.plate = vehicle.plate
                            bookingBean?.model = vehicle.model

                            bookingResult.data?.let{
                                it.name = vehicle.name
                                it.plate = vehicle.plate
                                it.model = vehicle.model
                                bookingDao.insertAll(arrayListOf(it))
                            }

                        }
                    }
                // The rental is fetched only for a non-null, non-zero rentalID; for example, null
                // or 0L skip it. The request itself is keyed by bookingId, not rentalID.
                if (rentalID != null) {
                    if (rentalID != 0L) {
                        val rentalAction = getResult(application) { remoteSource.rentalRequest(bookingId) }

                        rentalAction.data?.let {
                            bookingDao.insertCarAction(it)
                        }

                        bookingBean?.rental = rentalAction.data
                    }
                }


                // Returned as success even when bookingBean is null, since failures were already
                // turned into error responses above.
                return Response.success(bookingBean)
            }

            /**
             * Everything was already written to the DAOs inside createCall, so there is nothing
             * left to save.
             */
            override fun saveCallResult(item: BookingDetailBean) {
                // nothing
            }

        }
            .asLiveData()
    }


    /**
     * Deletion and its result reporting are handled by DeleteBookingBoundResource.
     */
    fun deleteBookingById(bookingId:Long): LiveData<Result<Void>> {
        return DeleteBookingBoundResource(this,bookingId,application).asLiveData()
    }


}
