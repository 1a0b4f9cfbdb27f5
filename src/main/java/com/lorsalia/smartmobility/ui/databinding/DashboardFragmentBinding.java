/*
 * Binds the seven views of dashboard_fragment to typed fields. inflate creates the layout and
 * passes it to bind, which looks up each id in the root's subtree in field order. It builds the
 * binding once all ids are found and casts the root itself to ConstraintLayout. A missing view
 * stops the lookup at once and ends in an exception naming that id.
 */
package com.lorsalia.smartmobility.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lorsalia.smartmobility.ui.R;

public final class DashboardFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialAutoCompleteTextView autoFillTextView;

  public final TextView failureTextView;

  public final RecyclerView sectionsList;

  public final ShimmerFrameLayout shimmer;

  public final LinearLayout singleVehicleLayout;

  public final TextView vehicleNameTextView;

  public final TextInputLayout vehiclesListLayout;

  private DashboardFragmentBinding(ConstraintLayout rootView,
      MaterialAutoCompleteTextView autoFillTextView, TextView failureTextView,
      RecyclerView sectionsList, ShimmerFrameLayout shimmer, LinearLayout singleVehicleLayout,
      TextView vehicleNameTextView, TextInputLayout vehiclesListLayout) {
    this.rootView = rootView;
    this.autoFillTextView = autoFillTextView;
    this.failureTextView = failureTextView;
    this.sectionsList = sectionsList;
    this.shimmer = shimmer;
    this.singleVehicleLayout = singleVehicleLayout;
    this.vehicleNameTextView = vehicleNameTextView;
    this.vehiclesListLayout = vehiclesListLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DashboardFragmentBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static DashboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached, and a given parent only supplies layout params. It
    // is added by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardFragmentBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.autoFillTextView;
      MaterialAutoCompleteTextView autoFillTextView = rootView.findViewById(id);
      if (autoFillTextView == null) {
        break missingId;
      }

      id = R.id.failureTextView;
      TextView failureTextView = rootView.findViewById(id);
      if (failureTextView == null) {
        break missingId;
      }

      id = R.id.sectionsList;
      RecyclerView sectionsList = rootView.findViewById(id);
      if (sectionsList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.singleVehicleLayout;
      LinearLayout singleVehicleLayout = rootView.findViewById(id);
      if (singleVehicleLayout == null) {
        break missingId;
      }

      id = R.id.vehicleNameTextView;
      TextView vehicleNameTextView = rootView.findViewById(id);
      if (vehicleNameTextView == null) {
        break missingId;
      }

      id = R.id.vehiclesListLayout;
      TextInputLayout vehiclesListLayout = rootView.findViewById(id);
      if (vehiclesListLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DashboardFragmentBinding((ConstraintLayout) rootView, autoFillTextView,
          failureTextView, sectionsList, shimmer, singleVehicleLayout, vehicleNameTextView,
          vehiclesListLayout);
    }
    // getResourceName gives package:type/entry, so a missing failure text ends the message with
    // ":id/failureTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
