/*
 * Generated implementation of the bottom sheet binding that writes the city and address strings
 * into the two text views that have binding expressions. Setting either string raises its own bit
 * in a dirty mask and asks for a rebind. executeBindings then takes the mask and updates only the
 * view whose bit, or the full-invalidate bit, is set. The constructor maps the inflated views into
 * a nine-slot array, hands the id-bearing ones to the base class and invalidates everything so the
 * first pass fills both texts.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsalia.nm.carsharing.R;

public class ColonnineBottomSheetBindingImpl extends ColonnineBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 hold the views found by id; slots 0 to 2 are the root and the two bound
        // text views, found by their binding tags.
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.carImage, 4);
        sViewsWithIds.put(R.id.layoutInfoCards, 5);
        sViewsWithIds.put(R.id.btnShowOnMap, 6);
        sViewsWithIds.put(R.id.btnAvviaRicarica, 7);
        sViewsWithIds.put(R.id.btnTerminaRicarica, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables

    public ColonnineBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8 from the table above; the array's order fixes which cast
        // below gets which view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ColonnineBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, leaving it untagged once it is
        // bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and lies in both masks in executeBindings, so the
                // next pass rewrites city and address even if neither was set.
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
        // Id 1 maps to address and id 2 to city; any other id returns false, telling the caller
        // this binding has no such variable.
        if (1 == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setCity((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable java.lang.String Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bits are ORed in, so setting address and city before a pass gives 0x3 and both views
            // update together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setCity(@Nullable java.lang.String City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // raises its bit again for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String address = mAddress;
        java.lang.String city = mCity;

        // 0x6 is the city bit 0x2 plus the full bit 0x4. After only setCity the mask is 0x2: 0x2 &
        // 0x6 is nonzero and 0x2 & 0x5 is zero, so only mboundView1 is written.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, city);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, address);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): city
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
