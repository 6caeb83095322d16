/*
 * Checks that the screen for creating an ABHA address, and the reset-password fragment opened from
 * My ABHA's settings, refuse bad input before anything is sent. Each test first lets the requests
 * a screen makes when it opens go out, records that count through settled, and later asserts that
 * no more have gone out. The address test ends on a valid address that was never found free, so
 * nothing is sent. The password test works through a table of passwords, each breaking one rule,
 * and ends with a matching pair that sends exactly one more request.
 */
package com.soldarel.connect.abdm;

import static com.soldarel.connect.abdm.AbdmLoginScreensTest.asked;
import static com.soldarel.connect.abdm.AbdmLoginScreensTest.app;
import static com.soldarel.connect.abdm.AbdmLoginScreensTest.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.soldarel.connect.AppHost;
import com.soldarel.connect.R;
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity;
import com.soldarel.connect.activity.abdm.AbdmCreateAddressActivity;
import com.soldarel.connect.fragments.abdm.AbdmResetPasswordFragment;
import com.soldarel.connect.model.abdm.AbdmUser;
import com.soldarel.connect.model.dashboard.Children;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ABHA address and its password: creating an address and changing the password from
 * My ABHA's settings refuse, on the phone, an address that breaks the rule and a password
 * that breaks the rules or is not confirmed. The screens ask the PHR host for other things when
 * they open (suggestions, the profile), so each test counts what goes out after it has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class AbdmAddressAndPasswordScreensTest {
    @Rule
    public final AppHost host = new AppHost();
    @Rule
    public final LocalNetwork net = new LocalNetwork();

    @Test
    public void newAbhaAddressMustKeepTheRuleAndBeFoundFreeBeforeItIsSent() {
        Intent intent = new Intent(app(), AbdmCreateAddressActivity.class)
                .putExtra("from", "register").putExtra("type", "mobile").putExtra("transaction_id", "txn-1")
                .putExtra("user", new AbdmUser()).putExtra("MODEL", new Children());
        Activity create = Robolectric.buildActivity(AbdmCreateAddressActivity.class, intent).setup().get();
        // The screen asks for things on opening, so the baseline is taken once those requests have
        // gone out, not as zero.
        int opened = settled();
        EditText address = create.findViewById(R.id.etAbhaAddress);

        submit(create, address, "");
        // An empty address is reported in visible text on the screen rather than as an error on
        // the field.
        assertTrue(AppHost.visibleTexts(create).contains(create.getString(R.string.abha_address_is_required)));
        String rule = "Please enter a valid ABHA address.";
        // The refused forms are an uppercase letter, a space, a '#' and a domain written with '@',
        // and all of them get the same message.
        for (String bad : new String[] {"Meera.Kumar", "meera kumar", "meera#kumar", "meera@abdm"}) {
            // The error is cleared each time round so the assertion reads only this value's error.
            address.setError(null);
            submit(create, address, bad);
            assertEquals(bad, rule, error(address));
        }
        // a good address that no availability answer has found free
        address.setError(null);
        // The form is valid, so no field error is set, but no availability check has marked it
        // free, so the screen says it is not available and sends nothing.
        submit(create, address, "meera.kumar_1");
        assertEquals(null, error(address));
        assertTrue(AppHost.visibleTexts(create).contains(create.getString(R.string.this_abha_is_not_available)));
        assertEquals(host.abdm().requests().toString(), opened, asked(host));
    }

    @Test
    public void resetPasswordKeepsThePasswordRulesAndNeedsTheSameConfirmation() {
        Intent intent = new Intent(app(), AbdmAbhaCardActivity.class).putExtra("MODEL", new Children());
        AbdmAbhaCardActivity card = Robolectric.buildActivity(AbdmAbhaCardActivity.class, intent).setup().get();
        // Settings and then Reset Password each take a tap followed by idling before the fragment
        // is in place.
        card.findViewById(R.id.llSettings).performClick();
        host.idle();
        card.findViewById(R.id.tvResetPassword).performClick();
        host.idle();
        assertTrue(card.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AbdmResetPasswordFragment);
        int opened = settled();
        EditText create = card.findViewById(R.id.etCreatePassword);
        EditText confirm = card.findViewById(R.id.etConfirmPassword);

        // Each row holds a password, a confirmation left empty and the expected error on the
        // create field. Apart from the first, each password is built to trip one rule.
        String[][] cases = {
                {"", "", card.getString(R.string.create_password_is_required)},
                {"Ab@1xy", "", "Password must be at least 8 characters long."},
                {"meera@1729", "", "Password must contain at least one uppercase letter (A-Z)."},
                {"MEERA@1729", "", "Password must contain at least one lowercase letter (a-z)."},
                {"Meera@Kumar", "", "Password must contain at least one digit (0-9)."},
                {"Meera17290", "", "Password must contain at least one special character."},
                {"Meera 1729@", "", "Password must not contain spaces."},
                {"Meeee@1729", "", "Password must not contain more than 2 consecutive identical characters."},
                {"Meera@1234", "", "Password must not contain more than 2 consecutive keyboard keys."},
                {"Rst@1729Km", "", "Password must not contain more than 2 consecutive keyboard keys."},
        };
        for (String[] c : cases) {
            create.setError(null);
            password(card, c[0], c[1]);
            assertEquals(c[0], c[2], error(create));
        }
        // A password that keeps every rule moves the check on to the confirmation field.
        create.setError(null);
        password(card, "Meera@1729", "");
        assertEquals(card.getString(R.string.confirm_password_is_required), error(confirm));
        password(card, "Meera@1729", "Meera@1792");
        assertEquals(card.getString(R.string.confirm_password_not_matched), error(confirm));
        // A mismatch is reported only on the confirmation field, and the password field stays
        // clear.
        assertEquals(null, error(create));
        assertEquals(host.abdm().requests().toString(), opened, asked(host));

        password(card, "Meera@1729", "Meera@1729");
        // Only the matching pair sends, so the count goes one past the baseline.
        host.waitFor(() -> asked(host) >= opened + 1, "the password change request");
    }

    /** Lets the calls a screen makes when it opens reach the proxy; answers how many went out. */
    private int settled() {
        int before;
        do {
            before = asked(host);
            host.idle();
        } while (asked(host) != before);
        return before;
    }

    private void submit(Activity create, EditText address, String text) {
        address.setText(text);
        create.findViewById(R.id.btnSubmit).performClick();
        host.idle();
    }

    /**
     * Both fields are set before each tap, so an empty confirmation has to be passed in
     * explicitly.
     */
    private void password(Activity card, String create, String confirm) {
        ((EditText) card.findViewById(R.id.etCreatePassword)).setText(create);
        ((EditText) card.findViewById(R.id.etConfirmPassword)).setText(confirm);
        card.findViewById(R.id.btnContinue).performClick();
        host.idle();
    }
}
