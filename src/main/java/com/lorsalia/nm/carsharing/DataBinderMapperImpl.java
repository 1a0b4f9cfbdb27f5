/*
 * Picks the binding class for a view being bound. getDataBinder needs both the requested layout id
 * and the view's tag string to match one of six layouts, and then builds that layout's binding
 * over the view. The pair must agree, so a view inflated from one layout cannot be bound as
 * another.
 */
package com.lorsalia.nm.carsharing;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsalia.nm.carsharing.databinding.BookingDetailLayoutBindingImpl;
import com.lorsalia.nm.carsharing.databinding.ColonnineBottomSheetBindingImpl;
import com.lorsalia.nm.carsharing.databinding.FragmentParkingLotMapBindingImpl;
import com.lorsalia.nm.carsharing.databinding.InfoAppLayoutBindingImpl;
import com.lorsalia.nm.carsharing.databinding.LayoutDashboardCardFreefloatingBindingImpl;
import com.lorsalia.nm.carsharing.databinding.LayoutSharingTypePageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A view with no tag cannot be matched at all, so it fails with a RuntimeException before any
    // comparison.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Calling equals on the literal works for a tag of any type; a tag that is not this exact
    // String falls through to the next check.
    if (layoutId == R.layout.booking_detail_layout && "layout/booking_detail_layout_0".equals(tag)) {
      return new BookingDetailLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.colonnine_bottom_sheet && "layout/colonnine_bottom_sheet_0".equals(tag)) {
      return new ColonnineBottomSheetBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_parking_lot_map && "layout/fragment_parking_lot_map_0".equals(tag)) {
      return new FragmentParkingLotMapBindingImpl(component, view);
    }
    if (layoutId == R.layout.info_app_layout && "layout/info_app_layout_0".equals(tag)) {
      return new InfoAppLayoutBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_dashboard_card_freefloating && "layout/layout_dashboard_card_freefloating_0".equals(tag)) {
      return new LayoutDashboardCardFreefloatingBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_sharing_type_page && "layout/layout_sharing_type_page_0".equals(tag)) {
      return new LayoutSharingTypePageBindingImpl(component, view);
    }
    // Reached for an unknown layout id or for a tag that does not match its layout; the message
    // shows both.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }
}
