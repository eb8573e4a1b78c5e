/*
 * Main screen: it inflates its binding, opens a server list dialog when the current connection row
 * is tapped and a payment method dialog when the premium row is tapped. The server list is read
 * from a bundled JSON asset and grouped by country each time the list opens. Picking a server
 * calls onServerSelected, which shows the country name and flag and closes the dialog held in
 * serverDialog.
 */
package com.solrorex.vpnmyapp;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrorex.vpnmyapp.adapter.VipServerAdapter;
import com.solrorex.vpnmyapp.databinding.DialogPaymentMethodBinding;
import com.solrorex.vpnmyapp.databinding.FragmentMainBinding;
import com.solrorex.vpnmyapp.interfaces.OnServerSelected;
import com.solrorex.vpnmyapp.model.MergedServer;
import com.solrorex.vpnmyapp.model.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import ph.talrenor.squareflagselector.CountryCodes;
import ph.talrenor.squareflagselector.SquareFlagSelector;

/**
 * The app's start: the main screen, the server list it opens and the payment method dialog.
 */
public class MainActivity extends AppCompatActivity implements OnServerSelected {

    private FragmentMainBinding binding;
    /**
     * Replaced by each showServers call; onServerSelected dismisses the one shown last.
     */
    private Dialog serverDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before the listeners, which read its
        // views.
        binding = FragmentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.currentConnectionLayout.setOnClickListener(v -> showServers());
        binding.lytPremium.setOnClickListener(v -> showPaymentMethods());
    }

    private void showServers() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        VipServerAdapter adapter = new VipServerAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // The servers are read and grouped on the calling thread every time the list opens.
        adapter.setData(loadServers());

        serverDialog = new AppCompatDialog(this);
        serverDialog.setContentView(recyclerView);
        serverDialog.show();
    }

    /**
     * Reads the bundled assets/servers.json (an array of {"id", "country", "flagUrl"}) and groups
     * its servers by country, countries in the order they first appear in the file.
     */
    private List<MergedServer> loadServers() {
        Map<String, List<Server>> byCountry = new LinkedHashMap<>();
        try (InputStream in = getAssets().open("servers.json")) {
            // The \\A delimiter makes the whole stream a single token, so next() returns the
            // entire file. An empty file makes next() throw NoSuchElementException, which the
            // catch below does not cover.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Server server = new Server(item.getInt("id"), item.getString("country"), item.getString("flagUrl"));
                // Example: entries Germany 1, France 2, Germany 3 give [Germany: 1, 3] and
                // [France: 2]. The map keeps the order in which countries are first seen.
                List<Server> servers = byCountry.get(server.getCountry());
                if (servers == null) {
                    servers = new ArrayList<>();
                    byCountry.put(server.getCountry(), servers);
                }
                servers.add(server);
            }
        } catch (IOException | JSONException e) {
            // A missing asset, malformed JSON or a missing field ends in this unchecked exception,
            // thrown from the click handler.
            throw new IllegalStateException("The bundled server list cannot be read", e);
        }
        List<MergedServer> merged = new ArrayList<>();
        for (Map.Entry<String, List<Server>> entry : byCountry.entrySet()) {
            merged.add(new MergedServer(entry.getKey(), entry.getValue()));
        }
        return merged;
    }

    @Override
    public void onServerSelected(Server server) {
        binding.countryName.setText(server.getCountry());
        // Example: "India" gives the code "in", a Java keyword, so the flag is R.drawable.ic_in.
        binding.selectedServerIcon.setImageResource(new SquareFlagSelector().getFlagDrawable(
                new CountryCodes().getCountryCode(server.getCountry())
        ));
        // Relies on showServers having set serverDialog before any selection.
        serverDialog.dismiss();
    }

    private void showPaymentMethods() {
        // Each tap creates a new binding and dialog, and nothing here keeps a reference to either.
        DialogPaymentMethodBinding dialogBinding = DialogPaymentMethodBinding.inflate(getLayoutInflater());
        Dialog dialog = new AppCompatDialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }
}
