/*
 * Declares the typed holder for the info_app_layout views. Six final fields expose two buttons, a
 * logo, two version text views and the header. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated Object-typed overloads. Those overloads
 * inflate or bind through the ViewDataBinding base class with R.layout.info_app_layout and cast
 * the result to this type.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorsalia.nm.carsharing.R;
import com.lorsalia.nm.carsharing.components.toolbar.HeaderView;

public abstract class InfoAppLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnPrivacy;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textviewVersion;

  @NonNull
  public final TextView textviewVersionApp;

  @NonNull
  public final HeaderView toolbar;

  /**
   * A concrete subclass passes in views it has already found, and each field is assigned once here
   * and stays final.
   */
  protected InfoAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPlus, MaterialButton btnPrivacy, ImageView imgLogo,
      TextView textviewVersion, TextView textviewVersionApp, HeaderView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlus = btnPlus;
    this.btnPrivacy = btnPrivacy;
    this.imgLogo = imgLogo;
    this.textviewVersion = textviewVersion;
    this.textviewVersionApp = textviewVersionApp;
    this.toolbar = toolbar;
  }

  @NonNull
  public static InfoAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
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
  public static InfoAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding built for R.layout.info_app_layout is a subtype of this
    // class; otherwise it throws ClassCastException.
    return (InfoAppLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.info_app_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InfoAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it ends in the variant that inflates detached.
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
  public static InfoAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view is neither attached nor given a parent's layout
    // parameters, so the caller must add it to a hierarchy.
    return (InfoAppLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.info_app_layout, null, false, component);
  }

  public static InfoAppLayoutBinding bind(@NonNull View view) {
    // Nothing is inflated here, so the view must already be the root of an inflated
    // info_app_layout.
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
  public static InfoAppLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the existing view is expected to come from.
    return (InfoAppLayoutBinding)bind(component, view, R.layout.info_app_layout);
  }
}
