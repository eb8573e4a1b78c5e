package com.solrorex.vpnmyapp.model;

import java.util.List;

/**
 * A country with all of its servers, one row of the country list.
 */
public class MergedServer {
    private String country;
    private List<Server> servers;

    public MergedServer(String country, List<Server> servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }

    public List<Server> getServers() {
        return servers;
    }
}
