/*
 * Generated data-binding base for the parking-lot map screen layout. It holds the layout's map
 * view and header view as non-null fields, set once by the constructor the generated
 * implementation calls. The static methods either inflate the layout or wrap a view already
 * inflated from it. Each overload without a component falls back to the default binding component.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalia.nm.carsharing.R;
import com.lorsalia.nm.carsharing.components.toolbar.HeaderView;
import it.lynx.maps_core.MapKit;

public abstract class FragmentParkingLotMapBinding extends ViewDataBinding {
  @NonNull
  public final MapKit map;

  @NonNull
  public final HeaderView toolbar;

  /**
   * The local field count passed through here tells the base class how many observable fields the
   * implementation listens to.
   */
  protected FragmentParkingLotMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapKit map,
      HeaderView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentParkingLotMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParkingLotMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the framework builds the implementation registered for this layout
    // id.
    return (FragmentParkingLotMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_lot_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingLotMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParkingLotMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return (FragmentParkingLotMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_lot_map, null, false, component);
  }

  public static FragmentParkingLotMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingLotMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, since the layout id chooses which binding class is
    // created.
    return (FragmentParkingLotMapBinding)bind(component, view, R.layout.fragment_parking_lot_map);
  }
}
