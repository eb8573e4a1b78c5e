/*
 * Lists servers grouped by country as expandable rows. A country with one server selects that
 * server on tap, while a country with several shows a count and, on tap, animates a nested list of
 * its servers open or closed. Data arrives through setData, which replaces the whole list and
 * rebinds every row. Flags are loaded from a remote URL with Glide when
 * WebAPI.IS_ONECONNECT_ENABLED is set, and from a local drawable looked up by country otherwise.
 * Taps at both levels go to the same OnServerSelected listener, which is passed into each
 * SubServerAdapter.
 */
package com.solrorex.vpnmyapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrorex.vpnmyapp.R;
import com.solrorex.vpnmyapp.api.WebAPI;
import com.solrorex.vpnmyapp.interfaces.OnServerSelected;
import com.solrorex.vpnmyapp.model.MergedServer;
import com.solrorex.vpnmyapp.model.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ph.talrenor.squareflagselector.CountryCodes;
import ph.talrenor.squareflagselector.SquareFlagSelector;

public class VipServerAdapter extends RecyclerView.Adapter<VipServerAdapter.MyViewHolder> {
    /**
     * Owned by the adapter and filled only through setData; it starts empty, so getItemCount is
     * zero before the first load.
     */
    private ArrayList<MergedServer> serverLists;
    private Context mContext;
    private OnServerSelected selectListener;

    public interface OnSelectListener {
        void onSelected(Server server);
    }

    public VipServerAdapter(Context context, OnServerSelected onSelectListener) {
        mContext = context;
        selectListener = onSelectListener;
        serverLists = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_servers_premium, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (WebAPI.IS_ONECONNECT_ENABLED) {
            // The first server's flag URL stands for the whole country row, so each MergedServer
            // must hold at least one server or get(0) throws.
            Glide.with(mContext).load(serverLists.get(position).getServers().get(0).getFlagUrl()).into(holder.serverIcon);
        } else {
            holder.serverIcon.setImageResource(new SquareFlagSelector().getFlagDrawable(
                    new CountryCodes().getCountryCode(serverLists.get(position).getCountry())
            ));
        }
        // Open state lives only in this bind's click closure, so every rebind starts closed; the
        // next two lines reset a recycled view to match by hiding the sub-list and turning the
        // arrow back to 0 degrees.
        final AtomicBoolean isOpen = new AtomicBoolean(false);
        holder.rvServerSubList.setVisibility(View.GONE);
        holder.ivArrow.setRotation(0f);
        // One length in milliseconds shared by the arrow rotation and the height animation, so
        // both finish together.
        long duration = 300;
        if (serverLists.get(position).getServers().size() > 1) {
            // For example, three servers in Germany show "Germany (3)".
            holder.serverCountry.setText(serverLists.get(position).getCountry() + " (" + serverLists.get(position).getServers().size() + ")");
            holder.ivArrow.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.rvServerSubList.setLayoutManager(layoutManager);
            // A fresh nested adapter is built on every bind of a multi-server row; single-server
            // rows get no new adapter and keep the sub-list hidden.
            SubServerAdapter adapter = new SubServerAdapter(mContext, serverLists.get(position).getServers(), selectListener);
            holder.rvServerSubList.setAdapter(adapter);
        } else {
            holder.ivArrow.setVisibility(View.GONE);
            holder.serverCountry.setText(serverLists.get(position).getCountry());

        }

        holder.itemView.setOnClickListener(v -> {
            if (serverLists.get(position).getServers().size() > 1) {
                // Made visible before the toggle; expand also sets it visible, and collapse hides
                // it again when its animation ends.
                holder.rvServerSubList.setVisibility(View.VISIBLE);
                // The arrow flips between 0 and -180 degrees based on its current rotation, not on
                // isOpen.
                float rotationAngle = holder.ivArrow.getRotation() == 0f ? -180f : 0f;
                holder.ivArrow.animate().rotation(rotationAngle).setDuration(duration).start();
                // isOpen decides direction: false means expand and become true, true means
                // collapse and become false.
                if (isOpen.get()) {
                    isOpen.set(false);
                    collapse(holder.rvServerSubList, duration);
                } else {
                    isOpen.set(true);
                    expand(holder.rvServerSubList, duration);
                }

            } else {
                holder.rvServerSubList.setVisibility(View.GONE);
                // Single-server row: the nested list stays hidden and that server is selected
                // directly.
                selectListener.onServerSelected(serverLists.get(position).getServers().get(0));
            }
        });
    }


    @Override
    public int getItemCount() {
        return serverLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView serverIcon, ivArrow;
        TextView serverCountry;
        RecyclerView rvServerSubList;

        public MyViewHolder(View view) {
            super(view);
            serverIcon = view.findViewById(R.id.flag);
            serverCountry = view.findViewById(R.id.countryName);
            rvServerSubList = view.findViewById(R.id.rvServerSubList);
            ivArrow = view.findViewById(R.id.ivArrow);
        }
    }

    /**
     * Copies the items into the owned list instead of keeping the caller's list; a null argument
     * makes addAll throw NullPointerException.
     */
    public void setData(List<MergedServer> data) {
        serverLists.clear();
        serverLists.addAll(data);
        // Full refresh: every visible row is rebound, which also closes any open sub-list.
        notifyDataSetChanged();
    }

    /**
     * Shrinks v from its current measured height to zero over duration ms, then hides it. For
     * example, with a 400 px start at interpolatedTime 0.5 the height is 400 - 200 = 200 px.
     */
    public void collapse(final View v, long duration) {
        int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is set GONE instead of given height 0.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        v.startAnimation(a);
    }

    public void expand(final View v, long duration) {
        // Measures with the parent's exact width and an unbounded height to learn the list's full
        // height, since a GONE view may not have a usable measured height yet.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starts from 1 px before being made visible, so the first drawn frame is not the full
        // height.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The last frame switches to WRAP_CONTENT, so later content changes resize the
                    // list instead of leaving it fixed at targetHeight.
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // For example, targetHeight 300 at interpolatedTime 0.25 gives 75 px.
                    v.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }
}
