/*
 * Binding for the main screen layout. It collects 32 id-carrying views into a bindings array once
 * at construction, from the toolbar and connection row to the traffic counters and the ad
 * container. It hands them to the superclass as typed fields, such as countryName and
 * selectedServerIcon, which MainActivity reads. No variables are bound, so invalidation, pending
 * checks and executeBindings only set and clear one dirty flag.
 */
package com.solrorex.vpnmyapp.databinding;
import com.solrorex.vpnmyapp.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 32 in this table's order, and slot 0 is the root. Each id
        // must keep its number, because the constructor reads slots by number.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.category, 2);
        sViewsWithIds.put(R.id.lytPremium, 3);
        sViewsWithIds.put(R.id.tvUnlock, 4);
        sViewsWithIds.put(R.id.currentConnectionLayout, 5);
        sViewsWithIds.put(R.id.selectedServerIcon, 6);
        sViewsWithIds.put(R.id.countryName, 7);
        sViewsWithIds.put(R.id.connectionStatusImage, 8);
        sViewsWithIds.put(R.id.vpnBtn, 9);
        sViewsWithIds.put(R.id.logTv, 10);
        sViewsWithIds.put(R.id.status_time_layout, 11);
        sViewsWithIds.put(R.id.connectionStatus, 12);
        sViewsWithIds.put(R.id.tvStatus1, 13);
        sViewsWithIds.put(R.id.tvStatus2, 14);
        sViewsWithIds.put(R.id.tvDuration, 15);
        sViewsWithIds.put(R.id.durationTv, 16);
        sViewsWithIds.put(R.id.linearLayout3, 17);
        sViewsWithIds.put(R.id.imageView6, 18);
        sViewsWithIds.put(R.id.tvDownload, 19);
        sViewsWithIds.put(R.id.byteInTv, 20);
        sViewsWithIds.put(R.id.imageView7, 21);
        sViewsWithIds.put(R.id.tvUpload, 22);
        sViewsWithIds.put(R.id.byteOutTv, 23);
        sViewsWithIds.put(R.id.tv_ip_address, 24);
        sViewsWithIds.put(R.id.purchase_layout, 25);
        sViewsWithIds.put(R.id.lytAddTime, 26);
        sViewsWithIds.put(R.id.btnAddTime, 27);
        sViewsWithIds.put(R.id.lytCheckConnection, 28);
        sViewsWithIds.put(R.id.tvCheckConnection, 29);
        sViewsWithIds.put(R.id.btnPing, 30);
        sViewsWithIds.put(R.id.fl_adplaceholder, 31);
        sViewsWithIds.put(R.id.native_ad_container, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 33 slots: the root plus the 32 ids above. mapBindings fills a slot for each
        // view under root whose id is in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order. Example:
        // countryName has slot 7 and goes in as the TextView bindings[7], while
        // currentConnectionLayout (slot 5) goes in as a ConstraintLayout. A cast that does not
        // match the layout's view throws ClassCastException here, and the native ad container's
        // class must be present at runtime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.ads.NativeAdLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/fragment_main_0" tag that the mapper checked. setRootTag then stores
        // this binding on root, so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and clear happen under one lock, so a concurrent invalidateAll is not lost
            // between them. Nothing else runs, because no values are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
