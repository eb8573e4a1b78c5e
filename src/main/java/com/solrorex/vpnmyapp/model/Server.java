package com.solrorex.vpnmyapp.model;

/**
 * One VPN server of a country, with the URL of its country's flag.
 */
public class Server {
    private int id;
    private String country;
    private String flagUrl;

    public Server(int id, String country, String flagUrl) {
        this.id = id;
        this.country = country;
        this.flagUrl = flagUrl;
    }

    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }
}
