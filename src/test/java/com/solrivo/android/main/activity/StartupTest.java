package com.solrivo.android.main.activity;

import com.solrivo.android.main.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void freshInstallUnpacksTheDatabaseAndOpensTheMainScreen() {
        DictionaryActivity activity = AppDriver.startDictionary();
        assertNotNull(activity.database);
    }
}
