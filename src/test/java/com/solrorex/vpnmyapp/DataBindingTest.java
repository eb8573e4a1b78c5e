/*
 * Robolectric test that gets two data-binding layouts two ways, through the generated inflate and
 * through bind over a view inflated by LayoutInflater, and compares the bindings. assertSameViews
 * walks the public fields declared on the binding's superclass, resolves each one to a view id,
 * and checks that the field holds the view found under that id in its own root, with the same view
 * class in both bindings. It also fails when no public field was checked, so a binding with no
 * view fields does not pass.
 */
package com.solrorex.vpnmyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.solrorex.vpnmyapp.databinding.DialogPaymentMethodBinding;
import com.solrorex.vpnmyapp.databinding.FragmentMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Inflating under the app theme lets theme attributes used by the layouts resolve.
     */
    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** Each view field of bound must be the view of its id (the field name, or it in snake case). */
    private void assertSameViews(ViewDataBinding inflated, ViewDataBinding bound) throws Exception {
        int fields = 0;
        // Fields are read from the superclass of the runtime binding class, where the test expects
        // the public view fields to be declared.
        for (Field field : bound.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers())) continue;
            String name = field.getName();
            // The field name is tried as an id first; when that gives 0, each capital gets an
            // underscore before it and the name is lower-cased, e.g. tvNoData becomes tv_no_data.
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            if (id == 0) {
                id = context.getResources().getIdentifier(
                        name.replaceAll("([A-Z])", "_$1").toLowerCase(), "id", context.getPackageName());
            }
            assertNotEquals(name, 0, id);
            View view = (View) field.get(bound);
            assertSame(name, bound.getRoot().findViewById(id), view);
            assertSame(name, inflated.getRoot().findViewById(id), field.get(inflated));
            assertEquals(name, field.get(inflated).getClass(), view.getClass());
            fields++;
        }
        // Guards against a pass where the loop checked nothing.
        assertNotEquals(0, fields);
    }

    @Test
    public void bindOverAnInflatedLayoutGivesTheViewsOfInflate() throws Exception {
        assertSameViews(FragmentMainBinding.inflate(inflater),
                FragmentMainBinding.bind(inflater.inflate(R.layout.fragment_main, null)));
        assertSameViews(DialogPaymentMethodBinding.inflate(inflater),
                DialogPaymentMethodBinding.bind(inflater.inflate(R.layout.dialog_payment_method, null)));
    }
}
