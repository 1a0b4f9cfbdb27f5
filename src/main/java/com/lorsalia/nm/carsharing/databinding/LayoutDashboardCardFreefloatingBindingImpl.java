/*
 * Fills the freefloating dashboard card from an address string and a RentalBookingData. It writes
 * vehicle lines, remaining time, pickup city, address and start hour into seven text views held in
 * slots 1 to 7. Each setter stores its value, ORs its own bit into mDirtyFlags under the lock, and
 * schedules a rebind. executeBindings then takes and clears the flags, reads the booking chain
 * with null checks, and updates only the views whose inputs changed. The 0x4 bit set by
 * invalidateAll refreshes every view.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsalia.nm.carsharing.R;

public class LayoutDashboardCardFreefloatingBindingImpl extends LayoutDashboardCardFreefloatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id start at slot 8, because slots 0 to 7 are the root and the seven text
        // views whose text comes from values.
        sViewsWithIds.put(R.id.card, 8);
        sViewsWithIds.put(R.id.txtTitle, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.btnAction, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayoutDashboardCardFreefloatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 12 give an array of 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardCardFreefloatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh, because both update masks in
                // executeBindings, 0x6 and 0x5, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 4 are the same ids that setAddress and setData pass to notifyPropertyChanged.
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setData((com.lorsalia.nm.carsharing.beans.v3.RentalBookingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1, notifies listeners on this binding and asks for a rebind.
     * The views change later, in executeBindings, not inside this call.
     */
    public void setAddress(@Nullable java.lang.String Address) {
        this.mAddress = Address;
        synchronized(this) {
            // ORing keeps bits that are already pending, so a setData made earlier in the same
            // frame is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable com.lorsalia.nm.carsharing.beans.v3.RentalBookingData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 selects every view that reads the booking, but not the address view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs while the views are
        // updated then sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one consistent value even
        // if a setter runs meanwhile.
        java.lang.String address = mAddress;
        com.lorsalia.nm.carsharing.beans.v3.RentalBookingData data = mData;

        java.lang.String dataPickUpParkingLotCity = null;
        com.lorsalia.nm.carsharing.beans.v3.ParkingLotOutput dataPickUpParkingLot = null;
        java.lang.String dataVehicleThirdLine = null;
        java.lang.String dataVehicleSecondLine = null;
        com.lorsalia.nm.carsharing.beans.v3.VehicleOutput dataVehicle = null;
        java.lang.String dataVehicleFirstLine = null;
        com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalOutput dataCar = null;
        java.util.Date dataCarPickupDate = null;
        // 0x6 is the data bit 0x2 or the full-refresh bit 0x4. For example, after setData alone
        // the flags are 0x2, 0x2 & 0x6 is nonzero, and the booking views refresh. After setAddress
        // alone the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // read data
            if (data != null) {
                dataPickUpParkingLot = data.getPickUpParkingLot();
                dataVehicle = data.getVehicle();
                dataCar = data.getCar();
            }

            if (dataPickUpParkingLot != null) {
                // read data.pickUpParkingLot.city
                dataPickUpParkingLotCity = dataPickUpParkingLot.getCity();
            }
            if (dataVehicle != null) {
                // read data.vehicle.thirdLine
                dataVehicleThirdLine = dataVehicle.getThirdLine();
                // read data.vehicle.secondLine
                dataVehicleSecondLine = dataVehicle.getSecondLine();
                // read data.vehicle.firstLine
                dataVehicleFirstLine = dataVehicle.getFirstLine();
            }
            if (dataCar != null) {
                // read data.car.pickupDate
                dataCarPickupDate = dataCar.getPickupDate();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataVehicleFirstLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataVehicleSecondLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataVehicleThirdLine);
            // setRemainingTime and setStartHour receive the same pickup date and format it in
            // their own ways.
            com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content.DashboardBindingUtilsKt.setRemainingTime(this.mboundView4, dataCarPickupDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataPickUpParkingLotCity);
            com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content.DashboardBindingUtilsKt.setStartHour(this.mboundView7, dataCarPickupDate);
        }
        // 0x5 is the address bit 0x1 or the full-refresh bit. After setAddress alone, only
        // mboundView6 is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, address);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
