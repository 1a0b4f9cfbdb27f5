/*
 * Binds the booking detail layout's 34 views by index and declares no bindable variables. The
 * static table gives each view id a slot in the array that mapBindings fills. The private
 * constructor casts those slots to their widget types and hands them to the superclass fields.
 * With no expressions to evaluate, the dirty flag only records that a rebind was asked for, and
 * executeBindings clears it without touching any view. Construction ends with invalidateAll, so
 * the first scheduled rebind runs once and leaves hasPendingBindings false.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsalia.nm.carsharing.R;

public class BookingDetailLayoutBindingImpl extends BookingDetailLayoutBinding  {

    /**
     * A null value means the layout has no included layouts whose bindings must be resolved when
     * the views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 belongs to the root
     * LinearLayout, so numbering starts at 1. For example, R.id.apri_button maps to 32, and the
     * constructor casts bindings[32] to MaterialButton as the first view argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dettaglio_booking_auto, 1);
        sViewsWithIds.put(R.id.dettaglio_booking_modello, 2);
        sViewsWithIds.put(R.id.layoutDettaglioPre, 3);
        sViewsWithIds.put(R.id.dettaglio_booking_prenotato_dal, 4);
        sViewsWithIds.put(R.id.space1, 5);
        sViewsWithIds.put(R.id.dettaglio_booking_prenotato_fino_al, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.dettaglio_booking_pickup_area, 8);
        sViewsWithIds.put(R.id.space3, 9);
        sViewsWithIds.put(R.id.dettaglio_booking_dropoff_area, 10);
        sViewsWithIds.put(R.id.space4, 11);
        sViewsWithIds.put(R.id.dettaglio_booking_carburante, 12);
        sViewsWithIds.put(R.id.layoutDettaglioPost, 13);
        sViewsWithIds.put(R.id.txtPrenotationRentalDuration, 14);
        sViewsWithIds.put(R.id.space5, 15);
        sViewsWithIds.put(R.id.txtPrenotationPickUpDate, 16);
        sViewsWithIds.put(R.id.space6, 17);
        sViewsWithIds.put(R.id.txtPrenotationDeliveryDate, 18);
        sViewsWithIds.put(R.id.space7, 19);
        sViewsWithIds.put(R.id.post_dettaglio_booking_pickup_area, 20);
        sViewsWithIds.put(R.id.space8, 21);
        sViewsWithIds.put(R.id.post_dettaglio_booking_dropoff_area, 22);
        sViewsWithIds.put(R.id.space9, 23);
        sViewsWithIds.put(R.id.post_dettaglio_booking_carburante, 24);
        sViewsWithIds.put(R.id.layoutMostraPercorso, 25);
        sViewsWithIds.put(R.id.txt_mostra_percorso, 26);
        sViewsWithIds.put(R.id.btn_mostra_percorso, 27);
        sViewsWithIds.put(R.id.layoutActions, 28);
        sViewsWithIds.put(R.id.modifica_button, 29);
        sViewsWithIds.put(R.id.mappa_button, 30);
        sViewsWithIds.put(R.id.elimina_button, 31);
        sViewsWithIds.put(R.id.apri_button, 32);
        sViewsWithIds.put(R.id.chiudi_button, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size 34 must exceed the largest slot in sViewsWithIds, which is 33. A view added
     * to the table with a higher slot needs this count raised, or mapBindings has no room to store
     * it.
     */
    public BookingDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the local field count, so no observable fields are tracked. The
     * casts must follow the superclass parameter order, not slot order. A wrong index puts the
     * wrong view in a field or throws ClassCastException.
     */
    private BookingDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[12]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[10]
            , (it.lynx.connect.graphics.components.doubleline.bottoms.TextDoubleLineComponent) bindings[2]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[8]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[4]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[24]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[22]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[20]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[17]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[23]
            , (it.lynx.connect.graphics.components.textviews.LinkTitleTextView) bindings[26]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[18]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[16]
            , (it.lynx.connect.graphics.components.singleline.SingleLineComponent) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the marker mapBindings used to find it. setRootTag
        // then stores this binding on the root, so a later lookup of the view's binding returns
        // this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below. It stands for a full refresh, and
                // setting it makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag under the lock is the whole rebind, since no view takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
