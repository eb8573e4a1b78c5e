/*
 * Shows the servers of one country as rows in a nested list, each with a flag and a "country #id"
 * label, and passes the tapped Server to an OnServerSelected callback. The list and the callback
 * are fixed at construction. VipServerAdapter in this document builds one of these for each
 * country row with several servers and hands it its own listener, so a tap here reaches the same
 * receiver as a single-server tap there.
 */
package com.solrorex.vpnmyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrorex.vpnmyapp.R;
import com.solrorex.vpnmyapp.interfaces.OnServerSelected;
import com.solrorex.vpnmyapp.model.Server;

import java.util.List;

import ph.talrenor.squareflagselector.CountryCodes;
import ph.talrenor.squareflagselector.SquareFlagSelector;

public class SubServerAdapter extends RecyclerView.Adapter<SubServerAdapter.ServerViewHolder> {


    /**
     * Held by reference, so getItemCount and onBindViewHolder read whatever the caller's list
     * holds at that moment; nothing here notifies the adapter of later changes.
     */
    private List<Server> serverList;
    private Context context;
    private OnServerSelected selectListener;

    public SubServerAdapter(Context context,List<Server> serverList,OnServerSelected onSelectListener){
        this.serverList = serverList;
        this.context = context;
        selectListener = onSelectListener;
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the Layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View listItem = layoutInflater.inflate(R.layout.item_server_sub, parent, false);
        return new ServerViewHolder(listItem);
    }


    @Override
    public void onBindViewHolder(ServerViewHolder holder, final int position) {
        final Server server = serverList.get(position);

        // For example, a server with country "Japan" and id 3 shows "Japan #3".
        holder.countryTextView.setText(server.getCountry() + " #" + server.getId());
        // The country name is mapped to a code and then to a flag drawable resource, with new
        // selector objects created on every bind.
        holder.flagImageView.setImageResource(new SquareFlagSelector().getFlagDrawable(
                new CountryCodes().getCountryCode(server.getCountry())
        ));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the Server captured when the row was bound, not one looked up by position
                // at click time.
                selectListener.onServerSelected(server);
            }
        });
    }


    @Override
    public int getItemCount() {
        return serverList.size();
    }

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        TextView countryTextView;
        ImageView flagImageView;

        public ServerViewHolder(View itemView) {
            super(itemView);
            this.countryTextView = itemView.findViewById(R.id.countryName);
            this.flagImageView = itemView.findViewById(R.id.flag);
        }
    }
}
