/*
 * Generated data-binding base for the charging-station bottom sheet layout. It exposes that
 * layout's close and action buttons, car image and info-card container as fields, and holds two
 * bindable strings, address and city. The setters are abstract, so only the generated implementing
 * class stores a value, marks it dirty and schedules the rebind that writes it into the sheet's
 * text views. The static inflate and bind methods create or attach the binding for the layout,
 * using the default binding component unless one is passed in.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorsalia.nm.carsharing.R;
import java.lang.String;

public abstract class ColonnineBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAvviaRicarica;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnShowOnMap;

  @NonNull
  public final MaterialButton btnTerminaRicarica;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final LinearLayout layoutInfoCards;

  /**
   * Read back by getAddress; it is written only through the subclass's setAddress, so assigning it
   * directly would update no view.
   */
  @Bindable
  protected String mAddress;

  @Bindable
  protected String mCity;

  protected ColonnineBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAvviaRicarica,
      ImageView btnClose,
      MaterialButton btnShowOnMap,
      MaterialButton btnTerminaRicarica,
      ImageView carImage,
      LinearLayout layoutInfoCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAvviaRicarica = btnAvviaRicarica;
    this.btnClose = btnClose;
    this.btnShowOnMap = btnShowOnMap;
    this.btnTerminaRicarica = btnTerminaRicarica;
    this.carImage = carImage;
    this.layoutInfoCards = layoutInfoCards;
  }

  /**
   * The implementation stores the value, flags it dirty and requests a rebind, so the text changes
   * on the next binding pass rather than at once.
   */
  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setCity(@Nullable String city);

  @Nullable
  public String getCity() {
    return mCity;
  }

  @NonNull
  public static ColonnineBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so both overloads inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColonnineBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ColonnineBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.colonnine_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ColonnineBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColonnineBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ColonnineBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.colonnine_bottom_sheet, null, false, component);
  }

  public static ColonnineBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColonnineBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id lets the framework pick the
    // matching implementation class.
    return (ColonnineBottomSheetBinding)bind(component, view, R.layout.colonnine_bottom_sheet);
  }
}
