/*
 * Holds typed references to 32 views of the fragment_main layout, each set once in the constructor
 * and kept in a final field. Among them are text views, image views, linear, relative, frame and
 * constraint layouts, an AppCompatImageView and a NativeAdLayout from the ads library. As in the
 * payment dialog binding, every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_main, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solrorex.vpnmyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.solrorex.vpnmyapp.R;

/**
 * Abstract, so callers never construct it directly; they get an instance from inflate or bind.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddTime;

  @NonNull
  public final TextView btnPing;

  @NonNull
  public final TextView byteInTv;

  @NonNull
  public final TextView byteOutTv;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the compat tint and background methods
   * are available on this reference.
   */
  @NonNull
  public final AppCompatImageView category;

  @NonNull
  public final LinearLayout connectionStatus;

  @NonNull
  public final RelativeLayout connectionStatusImage;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ConstraintLayout currentConnectionLayout;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final ConstraintLayout lytAddTime;

  @NonNull
  public final ConstraintLayout lytCheckConnection;

  @NonNull
  public final LinearLayout lytPremium;

  /**
   * Typed as the ads library's NativeAdLayout, so a native ad view can be placed in it without a
   * cast.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final ImageView selectedServerIcon;

  @NonNull
  public final LinearLayout statusTimeLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCheckConnection;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final LinearLayout vpnBtn;

  /**
   * Parameters come in the same order as the fields and are assigned one to one; the superclass
   * receives the component, the root view and the count of observed local fields.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddTime, TextView btnPing, TextView byteInTv, TextView byteOutTv,
      AppCompatImageView category, LinearLayout connectionStatus,
      RelativeLayout connectionStatusImage, TextView countryName,
      ConstraintLayout currentConnectionLayout, TextView durationTv, FrameLayout flAdplaceholder,
      ImageView imageView6, ImageView imageView7, LinearLayout linearLayout3, TextView logTv,
      ConstraintLayout lytAddTime, ConstraintLayout lytCheckConnection, LinearLayout lytPremium,
      NativeAdLayout nativeAdContainer, LinearLayout purchaseLayout, ImageView selectedServerIcon,
      LinearLayout statusTimeLayout, RelativeLayout toolbar, TextView tvCheckConnection,
      TextView tvDownload, TextView tvDuration, TextView tvIpAddress, TextView tvStatus1,
      TextView tvStatus2, TextView tvUnlock, TextView tvUpload, LinearLayout vpnBtn) {
    // The superclass call must come first, as Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTime = btnAddTime;
    this.btnPing = btnPing;
    this.byteInTv = byteInTv;
    this.byteOutTv = byteOutTv;
    this.category = category;
    this.connectionStatus = connectionStatus;
    this.connectionStatusImage = connectionStatusImage;
    this.countryName = countryName;
    this.currentConnectionLayout = currentConnectionLayout;
    this.durationTv = durationTv;
    this.flAdplaceholder = flAdplaceholder;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout3 = linearLayout3;
    this.logTv = logTv;
    this.lytAddTime = lytAddTime;
    this.lytCheckConnection = lytCheckConnection;
    this.lytPremium = lytPremium;
    this.nativeAdContainer = nativeAdContainer;
    this.purchaseLayout = purchaseLayout;
    this.selectedServerIcon = selectedServerIcon;
    this.statusTimeLayout = statusTimeLayout;
    this.toolbar = toolbar;
    this.tvCheckConnection = tvCheckConnection;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvIpAddress = tvIpAddress;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvUnlock = tvUnlock;
    this.tvUpload = tvUpload;
    this.vpnBtn = vpnBtn;
  }

  /**
   * Preferred when a parent is known; for a fragment, passing the container with attachToRoot
   * false lets the fragment framework attach the returned root itself.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component selects which binding component serves this layout instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so any root-level layout params in fragment_main are not resolved
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path but with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * For a view already inflated from fragment_main, such as one inflated without this class; it
   * wraps that view instead of inflating a new one.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_main layout for the cast to this type to hold.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
