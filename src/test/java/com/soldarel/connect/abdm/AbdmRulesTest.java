package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.soldarel.connect.model.abdm.AbdmUser;
import com.soldarel.connect.util.abdm.ABDMHelper;
import com.soldarel.connect.util.extension.ValidationsExtensionKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Period;

/** The rules the ABDM screens rest on: the checks of what the user types, the card's texts, the encryption. */
@RunWith(RobolectricTestRunner.class)
public class AbdmRulesTest {

    @Test
    public void abhaNumberAadhaarMobileAndAddressRules() {
        for (String ok : new String[] {"91-2345-6789-0123", "00-0000-0000-0000"})
            assertNull(ok, ValidationsExtensionKt.validateABHANumber(ok));
        for (String bad : new String[] {"91234567890123", "91-2345-6789-012", "912-345-6789-0123", "9a-2345-6789-0123", " 91-2345-6789-0123"})
            assertNotNull(bad, ValidationsExtensionKt.validateABHANumber(bad));

        for (String ok : new String[] {"234567890123", "999999999999"})
            assertNull(ok, ValidationsExtensionKt.validateAadhaarNumber(ok));
        for (String bad : new String[] {"034567890123", "134567890123", "23456789012", "2345678901234", "2345 6789 012"})
            assertNotNull(bad, ValidationsExtensionKt.validateAadhaarNumber(bad));

        for (String ok : new String[] {"6000000000", "9876543210"})
            assertNull(ok, ValidationsExtensionKt.validateMobileNumber(ok));
        for (String bad : new String[] {"5876543210", "+919876543210", "987654321", "09876543210", "98765 43210"})
            assertNotNull(bad, ValidationsExtensionKt.validateMobileNumber(bad));

        for (String ok : new String[] {"meera.kumar_1@sbx", "meera-k@abdm"})
            assertNull(ok, ValidationsExtensionKt.validateABHAAddress(ok));
        for (String bad : new String[] {"Meera@sbx", "meera kumar@sbx", "meera@gmail.com", "@sbx", "meera@sbx@sbx"})
            assertNotNull(bad, ValidationsExtensionKt.validateABHAAddress(bad));
    }

    /**
     * The card screens show "gender | age" (AbdmUser.getGenderAge). The age is in whole years,
     * the birthday itself included, also for someone born in a leap year (the day of the year
     * is one further on after February there).
     */
    @Test
    public void cardShowsGenderAndAgeInWholeYearsOnAndAroundTheBirthday() {
        LocalDate today = LocalDate.now();
        for (int year : new int[] {2000, 2001}) {
            for (LocalDate day : new LocalDate[] {today, today.plusDays(1), today.minusDays(1)}) {
                if (day.getMonthValue() == 2 && day.getDayOfMonth() == 29) continue;
                LocalDate born = LocalDate.of(year, day.getMonthValue(), day.getDayOfMonth());
                int years = Period.between(born, today).getYears();
                AbdmUser user = user("M", born.getDayOfMonth(), born.getMonthValue(), year);
                assertEquals("born " + born, "Male | " + years + " years", user.getGenderAge());
            }
        }
        AbdmUser noMonth = user("F", 12, 1, 1990);
        noMonth.setMonthOfBirth(null);
        assertEquals("Female | ", noMonth.getGenderAge());
        assertEquals("Undefined | ", new AbdmUser().getGenderAge());
    }

    /**
     * Numbers, addresses, passwords and OTPs go to ABDM encrypted with its RSA keys: a ciphertext
     * as long as the key (2048 bits for the gateway's, 4096 for the Aadhaar one), fresh each time.
     */
    @Test
    public void valuesAreEncryptedWithTheGatewayAndTheAadhaarKeys() {
        String once = ABDMHelper.INSTANCE.getEncryptedValue("9876543210");
        String again = ABDMHelper.INSTANCE.getEncryptedValue("9876543210");
        assertEquals(256, Base64.decode(once, Base64.NO_WRAP).length);
        assertNotEquals(once, again);
        assertEquals(-1, once.indexOf('\n'));
        String aadhaar = ABDMHelper.INSTANCE.getEncryptedAadhaarValue("234567890123");
        assertEquals(512, Base64.decode(aadhaar, Base64.NO_WRAP).length);
        assertEquals("", ABDMHelper.INSTANCE.getEncryptedValue(null));
    }

    private static AbdmUser user(String gender, int day, int month, int year) {
        AbdmUser user = new AbdmUser();
        user.setGender(gender);
        user.setDayOfBirth(String.format("%02d", day));
        user.setMonthOfBirth(String.format("%02d", month));
        user.setYearOfBirth(String.valueOf(year));
        return user;
    }
}
