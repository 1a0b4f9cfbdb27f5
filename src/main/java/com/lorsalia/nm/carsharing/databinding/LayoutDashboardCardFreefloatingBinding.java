/*
 * Declares the typed holder for the freefloating dashboard card layout. It exposes five views as
 * final fields and keeps two bindable inputs: an address string and a RentalBookingData. The
 * setters are abstract so the concrete subclass can mark its dirty bits and schedule a rebind. The
 * getters only return the stored values. The static inflate and bind overloads route through the
 * default component to the base class helpers with R.layout.layout_dashboard_card_freefloating.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorsalia.nm.carsharing.R;
import com.lorsalia.nm.carsharing.beans.v3.RentalBookingData;

public abstract class LayoutDashboardCardFreefloatingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the value passed to setAddress and is read by the subclass during a rebind. It is null
   * until first set.
   */
  @Bindable
  protected String mAddress;

  /**
   * Holds the booking passed to setData, from which the subclass reads vehicle, car and parking
   * lot values. It is null until first set.
   */
  @Bindable
  protected RentalBookingData mData;

  protected LayoutDashboardCardFreefloatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAction, MaterialCardView card, ImageView imageView2,
      LinearLayout linearLayout, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.card = card;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.txtTitle = txtTitle;
  }

  /**
   * Subclasses must store the value and schedule a rebind. Assigning mAddress directly would leave
   * the views unchanged.
   */
  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    // Returns the last value given to setAddress, without reading any view.
    return mAddress;
  }

  public abstract void setData(@Nullable RentalBookingData data);

  @Nullable
  public RentalBookingData getData() {
    return mData;
  }

  @NonNull
  public static LayoutDashboardCardFreefloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated card is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate
   *   {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static LayoutDashboardCardFreefloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding built for this layout id to extend this class; otherwise it
    // throws ClassCastException.
    return (LayoutDashboardCardFreefloatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_dashboard_card_freefloating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardCardFreefloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate
   *   {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static LayoutDashboardCardFreefloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the card to a
    // hierarchy.
    return (LayoutDashboardCardFreefloatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_dashboard_card_freefloating, null, false, component);
  }

  public static LayoutDashboardCardFreefloatingBinding bind(@NonNull View view) {
    // The view must already be the root of this card layout, because no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind
   *   {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static LayoutDashboardCardFreefloatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class check which layout the existing view should come from.
    return (LayoutDashboardCardFreefloatingBinding)bind(component, view, R.layout.layout_dashboard_card_freefloating);
  }
}
