/*
 * Generated implementation for a sharing-type page layout with one bindable variable, item. Eight
 * id-bearing views are mapped into a nine-slot array and passed to the base class, and the root
 * frame is kept privately. Setting item stores it, raises its dirty bit, notifies observers and
 * requests a rebind. executeBindings only clears the mask, so no view in this layout is filled
 * from item by the binding itself.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsalia.nm.carsharing.R;

public class LayoutSharingTypePageBindingImpl extends LayoutSharingTypePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 are found by id; slot 0 is the root frame, located by its binding tag.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtDescription, 4);
        sViewsWithIds.put(R.id.btnInfo, 5);
        sViewsWithIds.put(R.id.carImage, 6);
        sViewsWithIds.put(R.id.buttonsLayout, 7);
        sViewsWithIds.put(R.id.btnAction, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables

    public LayoutSharingTypePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSharingTypePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, so the action button at slot 8 comes
        // first and the title at slot 3 comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; item has its own bit, 0x1.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is handled; any other id returns false, and an object of another type fails
        // the cast with a ClassCastException.
        if (5 == variableId) {
            setItem((com.lorsalia.nm.carsharing.beans.viewmodelconnection.CarSharingType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lorsalia.nm.carsharing.beans.viewmodelconnection.CarSharingType Item) {
        // mItem is declared by the base binding; the value is stored before the flag is raised, so
        // a pass that sees the bit also sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // mItem is never read here, so a new item only marks the binding pending until this clears
        // it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
