/*
 * Checks that resource ids written in the code as literal numbers equal the R constants for the
 * same resources. It runs under the plain Robolectric runner with a bare Application, so neither
 * app startup nor the server runs.
 */
package com.vallalia.lvtu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource ids that the code names by number are the ids that aapt gives the named resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceIdsTest {

    @Test
    public void pinnedIdsEqualTheNumbersInTheCode() {
        assertEquals(0x7f090121, R.id.list_item_user_id);
        assertEquals(0x7f0300cc, R.layout.umeng_fb_list_item);
        assertEquals(0x7f0c0018, R.string.app_setting);
        assertEquals(2131099648, R.array.season_periods_2007);
        Context context = RuntimeEnvironment.getApplication();
        // Also resolves the literal ids through the real resources: the literal id must return the
        // same string, and the layout id must resolve to type "layout".
        assertEquals(context.getString(R.string.app_setting), context.getString(0x7f0c0018));
        assertEquals("layout", context.getResources().getResourceTypeName(0x7f0300cc));
    }
}
