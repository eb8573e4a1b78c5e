/*
 * Robolectric tests that drive MainActivity through its data-bound main screen. Each test gets a
 * fresh activity, reads the FragmentMainBinding off the first child of the content view, clicks a
 * view and drains the main looper, so the dialog that the click opens exists before
 * ShadowDialog.getLatestDialog reads it. The first test goes from the country list into a sub-list
 * and back to the main screen; the second checks the texts and visibility of the payment-method
 * dialog.
 */
package com.solrorex.vpnmyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrorex.vpnmyapp.databinding.DialogPaymentMethodBinding;
import com.solrorex.vpnmyapp.databinding.FragmentMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume; this field must be initialised
     * before main, which reads the activity's content view.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FragmentMainBinding main = DataBindingUtil.getBinding(
            ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

    private static View dialogContent(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.countryName)).getText().toString();
    }

    @Test
    public void serverChosenInTheSubListShowsOnTheMainScreen() {
        main.currentConnectionLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) dialogContent(dialog);
        // Rows with several servers carry the count in brackets, so Germany here is a one-server
        // country.
        assertEquals(3, list.getChildCount());
        assertEquals("Germany", label(list.getChildAt(0)));
        assertEquals("Japan (3)", label(list.getChildAt(1)));
        assertEquals("United States (2)", label(list.getChildAt(2)));

        list.getChildAt(1).performClick();
        // 500 ms lets the expand animation end before the sub-list's children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView subList = list.getChildAt(1).findViewById(R.id.rvServerSubList);
        assertEquals(3, subList.getChildCount());
        assertEquals("Japan #5", label(subList.getChildAt(2)));
        // Choosing the third sub-row ("Japan #5") should close the dialog and show the country
        // without its server number, with the Japan flag of the flag library.
        subList.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("Japan", main.countryName.getText().toString());
        assertEquals(ph.talrenor.squareflagselector.R.drawable.jp,
                shadowOf(main.selectedServerIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void premiumOpensThePaymentMethodDialog() {
        main.lytPremium.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogPaymentMethodBinding payment = DataBindingUtil.getBinding(dialogContent(dialog));

        assertEquals("Select payment method", payment.tvSelectPaymentMethod.getText().toString());
        assertEquals("Google Play", payment.btnGooglePlay.getText().toString());
        assertEquals("Stripe", payment.btnStripe.getText().toString());
        assertEquals("EvtaTia", payment.btnEvtaTia.getText().toString());
        for (View method : new View[]{payment.btnGooglePlay, payment.btnStripe, payment.btnEvtaTia}) {
            assertEquals(View.VISIBLE, method.getVisibility());
        }
        assertEquals(View.GONE, payment.tvNoData.getVisibility());
    }
}
