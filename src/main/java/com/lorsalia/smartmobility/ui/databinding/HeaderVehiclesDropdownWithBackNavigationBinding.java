/*
 * Binds the back button and vehicle name text of header_vehicles_dropdown_with_back_navigation,
 * whose root must be a ConstraintLayout. bind finds both ids within the root view, in that order,
 * and throws naming the first one that is absent.
 */
package com.lorsalia.smartmobility.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorsalia.smartmobility.ui.R;

public final class HeaderVehiclesDropdownWithBackNavigationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton backButton;

  public final TextView vehicleNameTextView;

  private HeaderVehiclesDropdownWithBackNavigationBinding(ConstraintLayout rootView,
      MaterialButton backButton, TextView vehicleNameTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.vehicleNameTextView = vehicleNameTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeaderVehiclesDropdownWithBackNavigationBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static HeaderVehiclesDropdownWithBackNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here. attachToParent adds the view afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_vehicles_dropdown_with_back_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderVehiclesDropdownWithBackNavigationBinding bind(View rootView) {
    int id;
    // Each break skips the constructor call and lands on the throw, with id set to the view just
    // missed.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.vehicleNameTextView;
      TextView vehicleNameTextView = rootView.findViewById(id);
      if (vehicleNameTextView == null) {
        break missingId;
      }

      return new HeaderVehiclesDropdownWithBackNavigationBinding((ConstraintLayout) rootView,
          backButton, vehicleNameTextView);
    }
    // If backButton is missing, the message ends in ":id/backButton", from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
