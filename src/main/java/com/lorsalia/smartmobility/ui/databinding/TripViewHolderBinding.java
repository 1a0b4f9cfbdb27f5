/*
 * Binds the nine text views of trip_view_holder, whose root must be a LinearLayout. They cover the
 * from and to address, city, date and time, plus one combined distance and time. inflate creates
 * the row, and bind resolves each id in field order. It builds the binding only when all nine
 * exist and otherwise throws for the first one missing.
 */
package com.lorsalia.smartmobility.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorsalia.smartmobility.ui.R;

public final class TripViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView distanceAndTime;

  public final TextView fromAddress;

  public final TextView fromCity;

  public final TextView fromDate;

  public final TextView fromTime;

  public final TextView toAddress;

  public final TextView toCity;

  public final TextView toDate;

  public final TextView toTime;

  private TripViewHolderBinding(LinearLayout rootView, TextView distanceAndTime, TextView fromAddress, TextView fromCity, TextView fromDate, TextView fromTime, TextView toAddress, TextView toCity, TextView toDate, TextView toTime) {
    this.rootView = rootView;
    this.distanceAndTime = distanceAndTime;
    this.fromAddress = fromAddress;
    this.fromCity = fromCity;
    this.fromDate = fromDate;
    this.fromTime = fromTime;
    this.toAddress = toAddress;
    this.toCity = toCity;
    this.toDate = toDate;
    this.toTime = toTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TripViewHolderBinding inflate(LayoutInflater inflater) {
    // A lone inflater means no parent, so the row's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static TripViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so a parent only provides layout params. With
    // attachToParent true the row is added at once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TripViewHolderBinding bind(View rootView) {
    int id;
    // The labelled block lets any missing view break out past the return to the throw, with id
    // naming that view.
    missingId: {
      id = R.id.distanceAndTime;
      TextView distanceAndTime = rootView.findViewById(id);
      if (distanceAndTime == null) {
        break missingId;
      }

      id = R.id.fromAddress;
      TextView fromAddress = rootView.findViewById(id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.fromCity;
      TextView fromCity = rootView.findViewById(id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.fromTime;
      TextView fromTime = rootView.findViewById(id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.toAddress;
      TextView toAddress = rootView.findViewById(id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.toCity;
      TextView toCity = rootView.findViewById(id);
      if (toCity == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView toDate = rootView.findViewById(id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.toTime;
      TextView toTime = rootView.findViewById(id);
      if (toTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes the cast throw ClassCastException.
      return new TripViewHolderBinding((LinearLayout) rootView, distanceAndTime, fromAddress, fromCity, fromDate, fromTime, toAddress, toCity, toDate, toTime);
    }
    // For a missing toTime the message ends in ":id/toTime", since getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
