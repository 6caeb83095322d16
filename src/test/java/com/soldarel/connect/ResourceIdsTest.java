/*
 * Checks under Robolectric that four generated resource constants still equal fixed literal ids,
 * and that the running application resolves two of those literals back to an entry name and to a
 * string.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.soldarel.connect.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build keeps the resource ids that the code was written against, and the app loads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void pinnedIdsResolveToTheirResources() {
        assertEquals(2131297737, R.id.textViewName);
        assertEquals(0x7f120087, R.string.app_name);
        assertEquals(2131951625, R.style.AlertDialogTheme);
        assertEquals(2132082689, R.xml.provider_paths);
        Context context = RuntimeEnvironment.getApplication();
        // The static context held by App must be the very application object that Robolectric
        // started.
        assertEquals(App.getAppContext(), context);
        assertEquals("textViewName", context.getResources().getResourceEntryName(2131297737));
        assertEquals("Connect", context.getString(0x7f120087));
    }
}
