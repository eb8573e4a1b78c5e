package com.solrorex.vpnmyapp.interfaces;

import com.solrorex.vpnmyapp.model.Server;

/**
 * Receives the server picked in the server list.
 */
public interface OnServerSelected {
    void onServerSelected(Server server);
}
