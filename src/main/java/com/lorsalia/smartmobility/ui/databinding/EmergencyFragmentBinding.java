/*
 * Binds the emergency_fragment layout to typed references: a MaterialButton, an image view and a
 * text view under a ConstraintLayout root. Both inflate overloads lead into bind, so every
 * construction path runs the same lookups. The private constructor is reached only after all three
 * views are found.
 */
package com.lorsalia.smartmobility.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorsalia.smartmobility.ui.R;

public final class EmergencyFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton callEmergencyButton;

  public final AppCompatImageView theftImage;

  public final AppCompatTextView theftLabel;

  private EmergencyFragmentBinding(ConstraintLayout rootView,
      MaterialButton callEmergencyButton, AppCompatImageView theftImage,
      AppCompatTextView theftLabel) {
    this.rootView = rootView;
    this.callEmergencyButton = callEmergencyButton;
    this.theftImage = theftImage;
    this.theftLabel = theftLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and the
   * caller must attach it.
   */
  public static EmergencyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmergencyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.emergency_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmergencyFragmentBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.callEmergencyButton;
      MaterialButton callEmergencyButton = rootView.findViewById(id);
      if (callEmergencyButton == null) {
        break missingId;
      }

      id = R.id.theftImage;
      AppCompatImageView theftImage = rootView.findViewById(id);
      if (theftImage == null) {
        break missingId;
      }

      id = R.id.theftLabel;
      AppCompatTextView theftLabel = rootView.findViewById(id);
      if (theftLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type would
      // throw ClassCastException here rather than the missing-view error below.
      return new EmergencyFragmentBinding((ConstraintLayout) rootView, callEmergencyButton,
          theftImage, theftLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message names the view in
    // readable form rather than as a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
