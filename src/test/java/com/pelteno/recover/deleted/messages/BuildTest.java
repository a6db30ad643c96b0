package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesKeepTheFirstCommitIdsAndFirstCommitCodeRuns() {
        assertEquals(0x7f0b0001, R.id.AddAppsFab);
        assertEquals(R.id.AddAppsFab, com.selrivio.ads_module.R.id.AddAppsFab);
        assertEquals("Recover Deleted Messages", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        Object list = new Gson().fromJson("[\"a\",\"b\"]", new AllAppsListActivity$1().getType());
        assertEquals(ArrayList.class, list.getClass());
        assertEquals(2, ((ArrayList<?>) list).size());
    }
}
