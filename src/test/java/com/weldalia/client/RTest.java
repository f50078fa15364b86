/*
 * Robolectric tests that check the generated R class against the packaged resources: one maps
 * every R field back to its "package:type/name" resource name and counts them, and the other reads
 * a label, theme, integer, color, drawable and raw file through R constants.
 */
package com.weldalia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesTheAppsResourceOfItsTypeAndName() throws Exception {
    int ids = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "/" + field.getName();
        // R field names hold underscores where style names have dots, so a field such as Theme_App
        // is compared as style/Theme.App.
        if (type == R.style.class) name = name.replace('_', '.');
        assertEquals("com.weldalia.client:" + name, res.getResourceName(field.getInt(null)));
        ids++;
      }
    }
    // Counts fields across all nested R classes, so adding or removing any resource changes this
    // total.
    assertEquals(44, ids);
  }

  @Test
  public void appCodeReadsItsResourcesThroughR() throws Exception {
    assertEquals("Client", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff000000, res.getColor(R.color.colorPrimary, app.getTheme()));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, app.getTheme()));
    try (InputStream raw = res.openRawResource(R.raw.keep)) {
      // An immediate -1 means the raw keep resource is empty.
      assertEquals(-1, raw.read());
    }
  }
}
