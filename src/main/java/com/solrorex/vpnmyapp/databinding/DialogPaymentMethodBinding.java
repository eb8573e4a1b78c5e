/*
 * Holds typed references to the views of the dialog_payment_method layout: three option text
 * views, a no-data text, a heading text and a plain View. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_payment_method, and the overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.solrorex.vpnmyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrorex.vpnmyapp.R;

/**
 * Abstract, so instances come only from the static factories below, which return a concrete
 * implementation.
 */
public abstract class DialogPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGooglePlay;

  @NonNull
  public final TextView btnStripe;

  @NonNull
  public final TextView btnEvtaTia;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectPaymentMethod;

  @NonNull
  public final View view7;

  /**
   * The superclass takes the binding component, the root view and the count of observed local
   * fields; each view reference is then stored once in a final field.
   */
  protected DialogPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGooglePlay, TextView btnStripe, TextView btnEvtaTia, TextView tvNoData,
      TextView tvSelectPaymentMethod, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnStripe = btnStripe;
    this.btnEvtaTia = btnEvtaTia;
    this.tvNoData = tvNoData;
    this.tvSelectPaymentMethod = tvSelectPaymentMethod;
    this.view7 = view7;
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component selects which binding component serves this layout instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the inflated
    // layout is added to root, and with false root only supplies layout params.
    return ViewDataBinding.<DialogPaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without layout params from a
    // parent.
    return ViewDataBinding.<DialogPaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_payment_method, null, false, component);
  }

  public static DialogPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_payment_method layout for the cast to this type
    // to hold.
    return (DialogPaymentMethodBinding)bind(component, view, R.layout.dialog_payment_method);
  }
}
