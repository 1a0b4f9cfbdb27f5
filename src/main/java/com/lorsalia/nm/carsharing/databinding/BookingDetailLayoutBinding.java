/*
 * Gives typed access to the views of booking_detail_layout, and provides the factories that
 * produce it. inflate builds the view tree from the layout, and bind wraps a tree already built.
 * Both go through ViewDataBinding and DataBindingUtil, which ask the data-binding mapper for the
 * object, so the result is the BookingDetailLayoutBindingImpl that DataBinderMapperImpl creates
 * when the root's tag is "layout/booking_detail_layout_0". The class itself is abstract and only
 * holds view references, which its constructor sets once.
 */
package com.lorsalia.nm.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorsalia.nm.carsharing.R;
import it.lynx.connect.graphics.components.doubleline.bottoms.TextDoubleLineComponent;
import it.lynx.connect.graphics.components.singleline.SingleLineComponent;
import it.lynx.connect.graphics.components.textviews.LinkTitleTextView;

public abstract class BookingDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton apriButton;

  @NonNull
  public final ImageView btnMostraPercorso;

  @NonNull
  public final MaterialButton chiudiButton;

  @NonNull
  public final ImageView dettaglioBookingAuto;

  @NonNull
  public final SingleLineComponent dettaglioBookingCarburante;

  @NonNull
  public final SingleLineComponent dettaglioBookingDropoffArea;

  /**
   * dettaglioBookingModello is the only TextDoubleLineComponent; every other text row here is a
   * SingleLineComponent.
   */
  @NonNull
  public final TextDoubleLineComponent dettaglioBookingModello;

  @NonNull
  public final SingleLineComponent dettaglioBookingPickupArea;

  @NonNull
  public final SingleLineComponent dettaglioBookingPrenotatoDal;

  @NonNull
  public final SingleLineComponent dettaglioBookingPrenotatoFinoAl;

  @NonNull
  public final MaterialButton eliminaButton;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * Each field's type must match the view class the layout declares, since the constructor
   * receives every view at exactly that type.
   */
  @NonNull
  public final LinearLayoutCompat layoutDettaglioPost;

  @NonNull
  public final LinearLayoutCompat layoutDettaglioPre;

  @NonNull
  public final LinearLayout layoutMostraPercorso;

  @NonNull
  public final MaterialButton mappaButton;

  @NonNull
  public final MaterialButton modificaButton;

  @NonNull
  public final SingleLineComponent postDettaglioBookingCarburante;

  @NonNull
  public final SingleLineComponent postDettaglioBookingDropoffArea;

  @NonNull
  public final SingleLineComponent postDettaglioBookingPickupArea;

  /**
   * The nine Space views are held like any other view, so dropping one from the layout means
   * dropping its field and constructor parameter too.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space6;

  @NonNull
  public final Space space7;

  @NonNull
  public final Space space8;

  @NonNull
  public final Space space9;

  @NonNull
  public final LinkTitleTextView txtMostraPercorso;

  @NonNull
  public final SingleLineComponent txtPrenotationDeliveryDate;

  @NonNull
  public final SingleLineComponent txtPrenotationPickUpDate;

  @NonNull
  public final SingleLineComponent txtPrenotationRentalDuration;

  /**
   * Parameters follow the fields in alphabetical order. Several share a type (eleven
   * SingleLineComponent, five MaterialButton and nine Space), so two swapped arguments still
   * compile but put the wrong view in a field.
   */
  protected BookingDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton apriButton,
      ImageView btnMostraPercorso,
      MaterialButton chiudiButton,
      ImageView dettaglioBookingAuto,
      SingleLineComponent dettaglioBookingCarburante,
      SingleLineComponent dettaglioBookingDropoffArea,
      TextDoubleLineComponent dettaglioBookingModello,
      SingleLineComponent dettaglioBookingPickupArea,
      SingleLineComponent dettaglioBookingPrenotatoDal,
      SingleLineComponent dettaglioBookingPrenotatoFinoAl,
      MaterialButton eliminaButton,
      LinearLayout layoutActions,
      LinearLayoutCompat layoutDettaglioPost,
      LinearLayoutCompat layoutDettaglioPre,
      LinearLayout layoutMostraPercorso,
      MaterialButton mappaButton,
      MaterialButton modificaButton,
      SingleLineComponent postDettaglioBookingCarburante,
      SingleLineComponent postDettaglioBookingDropoffArea,
      SingleLineComponent postDettaglioBookingPickupArea,
      Space space1,
      Space space2,
      Space space3,
      Space space4,
      Space space5,
      Space space6,
      Space space7,
      Space space8,
      Space space9,
      LinkTitleTextView txtMostraPercorso,
      SingleLineComponent txtPrenotationDeliveryDate,
      SingleLineComponent txtPrenotationPickUpDate,
      SingleLineComponent txtPrenotationRentalDuration) {
    // ViewDataBinding receives the root and the component first; each final field is then assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.apriButton = apriButton;
    this.btnMostraPercorso = btnMostraPercorso;
    this.chiudiButton = chiudiButton;
    this.dettaglioBookingAuto = dettaglioBookingAuto;
    this.dettaglioBookingCarburante = dettaglioBookingCarburante;
    this.dettaglioBookingDropoffArea = dettaglioBookingDropoffArea;
    this.dettaglioBookingModello = dettaglioBookingModello;
    this.dettaglioBookingPickupArea = dettaglioBookingPickupArea;
    this.dettaglioBookingPrenotatoDal = dettaglioBookingPrenotatoDal;
    this.dettaglioBookingPrenotatoFinoAl = dettaglioBookingPrenotatoFinoAl;
    this.eliminaButton = eliminaButton;
    this.layoutActions = layoutActions;
    this.layoutDettaglioPost = layoutDettaglioPost;
    this.layoutDettaglioPre = layoutDettaglioPre;
    this.layoutMostraPercorso = layoutMostraPercorso;
    this.mappaButton = mappaButton;
    this.modificaButton = modificaButton;
    this.postDettaglioBookingCarburante = postDettaglioBookingCarburante;
    this.postDettaglioBookingDropoffArea = postDettaglioBookingDropoffArea;
    this.postDettaglioBookingPickupArea = postDettaglioBookingPickupArea;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.space6 = space6;
    this.space7 = space7;
    this.space8 = space8;
    this.space9 = space9;
    this.txtMostraPercorso = txtMostraPercorso;
    this.txtPrenotationDeliveryDate = txtPrenotationDeliveryDate;
    this.txtPrenotationPickUpDate = txtPrenotationPickUpDate;
    this.txtPrenotationRentalDuration = txtPrenotationRentalDuration;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters for the tree's top view, and a null root supplies none.
   */
  @NonNull
  public static BookingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated; the plain ones pass
   * DataBindingUtil.getDefaultComponent() into them, so both routes end in the same
   * inflateInternal call.
   */
  @Deprecated
  @NonNull
  public static BookingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the mapper returns another type for this layout id.
    return (BookingDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.booking_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the top view without a parent, so its layout_
    // attributes are not turned into layout parameters here.
    return (BookingDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.booking_detail_layout, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout. DataBinderMapperImpl throws a RuntimeException for a
   * null tag, and an IllegalArgumentException for any tag other than
   * "layout/booking_detail_layout_0".
   */
  public static BookingDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookingDetailLayoutBinding)bind(component, view, R.layout.booking_detail_layout);
  }
}
