package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmLoginActivity;
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity;
import com.soldarel.connect.base.BaseFragment;
import com.soldarel.connect.fragments.abdm.AbdmUsersFragment;
import com.soldarel.connect.model.dashboard.Children;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking the family member whose ABHA to open (job 1 of the ABDM reading), which needs no network:
 * Home's ABHA button shows this sheet over the family Home loaded (BaseFragment.childrenList, whose
 * last entry is Home's "add patient" placeholder). Each member shows whether to register or log
 * in, and a tap opens that screen for that member.
 */
@RunWith(RobolectricTestRunner.class)
public class AbdmUsersSheetTest {
    @Rule
    public final AppHost host = new AppHost();
    @Rule
    public final LocalNetwork net = new LocalNetwork();

    @After
    public void forgetFamily() {
        BaseFragment.Companion.getChildrenList().clear();
    }

    @Test
    public void sheetListsTheFamilyAndOpensRegisterOrLoginForTheOneTapped() {
        Children meera = member("c-1", "Meera Kumar", false);
        Children arjun = member("c-2", "Arjun Kumar", true);
        List<Children> family = BaseFragment.Companion.getChildrenList();
        family.clear();
        family.add(meera);
        family.add(arjun);
        // Home's placeholder, Children("Empty"), written as Home's data arrives
        family.add(new Gson().fromJson("{\"aadhaar_no\":\"Empty\"}", Children.class));

        RecyclerView list = show();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "Meera Kumar", list.getContext().getString(R.string.tap_here_to_register_for_abha));
        assertRow(list.getChildAt(1), "Arjun Kumar", list.getContext().getString(R.string.tap_here_to_login_for_abha));

        list.getChildAt(0).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(AbdmRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("c-1", ((Children) register.getParcelableExtra("MODEL")).getId());

        list = show();
        list.getChildAt(1).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(AbdmLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("c-2", ((Children) login.getParcelableExtra("MODEL")).getId());
        assertEquals("nothing asked of the network", "[]", net.seen().toString());
    }

    private AppCompatActivity activity;

    /** Shows the sheet over a plain screen of the app's theme, as Home does over Main. */
    private RecyclerView show() {
        if (activity == null) {
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            controller.get().setTheme(R.style.AppTheme);
            activity = controller.setup().get();
        }
        AbdmUsersFragment sheet = new AbdmUsersFragment();
        sheet.show(activity.getSupportFragmentManager(), "users");
        host.idle();
        RecyclerView list = sheet.requireView().findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void assertRow(View row, String name, String status) {
        assertEquals(name, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    private static Children member(String id, String name, boolean hasAbha) {
        Children child = new Children();
        child.setId(id);
        child.setName(name);
        child.setGender("female");
        child.setAbha_details(hasAbha);
        return child;
    }
}
