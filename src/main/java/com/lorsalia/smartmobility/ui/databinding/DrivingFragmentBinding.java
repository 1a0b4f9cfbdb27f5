/*
 * Wraps the driving_fragment layout, exposing its root ConstraintLayout and two SubsectionButton
 * views as final fields. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the view to bind, or call bind directly on a view that is already inflated.
 * bind resolves each view by ID and fails at once if one is absent.
 */
package com.lorsalia.smartmobility.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsalia.smartmobility.ui.R;
import com.lorsalia.smartmobility.ui.mycar.components.SubsectionButton;

public final class DrivingFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SubsectionButton drivingBehaviourButton;

  public final SubsectionButton tripsButton;

  private DrivingFragmentBinding(ConstraintLayout rootView,
      SubsectionButton drivingBehaviourButton, SubsectionButton tripsButton) {
    this.rootView = rootView;
    this.drivingBehaviourButton = drivingBehaviourButton;
    this.tripsButton = tripsButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DrivingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, and then adds
   * the view itself. parent must be non-null when attachToParent is true, or addView throws.
   */
  public static DrivingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.driving_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrivingFragmentBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.drivingBehaviourButton;
      SubsectionButton drivingBehaviourButton = rootView.findViewById(id);
      if (drivingBehaviourButton == null) {
        break missingId;
      }

      id = R.id.tripsButton;
      SubsectionButton tripsButton = rootView.findViewById(id);
      if (tripsButton == null) {
        break missingId;
      }

      return new DrivingFragmentBinding((ConstraintLayout) rootView, drivingBehaviourButton,
          tripsButton);
    }
    // Reached only through a break, so id still holds the ID that failed: for example,
    // R.id.tripsButton when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
