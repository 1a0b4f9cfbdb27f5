/*
 * Declares the typed holder for the sharing-type page layout. Eight final fields expose an action
 * button, an info icon, a car image, two text views and three containers. One bindable input, a
 * CarSharingType item, is stored through an abstract setter and read back by getItem. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated Object-typed overloads. Those overloads work through the ViewDataBinding helpers with
 * R.layout.layout_sharing_type_page and cast the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorsalia.nm.carsharing.R;
import com.lorsalia.nm.carsharing.beans.viewmodelconnection.CarSharingType;

public abstract class LayoutSharingTypePageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the item last passed to setItem for the subclass to read during a rebind. It is null
   * until first set.
   */
  @Bindable
  protected CarSharingType mItem;

  /**
   * A concrete subclass passes in views it has already found, and each field is assigned once here
   * and stays final.
   */
  protected LayoutSharingTypePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAction, ImageView btnInfo,
      LinearLayout buttonsLayout, ImageView carImage, ConstraintLayout content,
      LinearLayout topLayout, TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnInfo = btnInfo;
    this.buttonsLayout = buttonsLayout;
    this.carImage = carImage;
    this.content = content;
    this.topLayout = topLayout;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * Subclasses must record the change and schedule a rebind. Writing mItem directly would leave
   * the page's views unchanged.
   */
  public abstract void setItem(@Nullable CarSharingType item);

  @Nullable
  public CarSharingType getItem() {
    // Returns the stored item as it is, and null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static LayoutSharingTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the page is added to root. When it is false, root only supplies
    // layout parameters.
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
  public static LayoutSharingTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding built for this layout id to extend this class; otherwise it
    // throws ClassCastException.
    return (LayoutSharingTypePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_sharing_type_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSharingTypePageBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutSharingTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the page to a
    // hierarchy itself.
    return (LayoutSharingTypePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_sharing_type_page, null, false, component);
  }

  public static LayoutSharingTypePageBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated sharing-type page, because nothing is
    // inflated here.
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
  public static LayoutSharingTypePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the existing view is expected to come from.
    return (LayoutSharingTypePageBinding)bind(component, view, R.layout.layout_sharing_type_page);
  }
}
