/*
 * Robolectric tests check that the generated R class matches the packaged resources: every id
 * resolves to a resource of its own type and name, and chosen strings, integers, colours,
 * drawables, raw data, theme attributes and the manifest label hold the expected values. Each test
 * instance takes its context and Resources from the shared Robolectric application.
 */
package com.quaviren.restaurateur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdNamesAResourceOfItsTypeAndName() throws Exception {
    // Each nested class, such as R.string, names a resource type, and its public static int fields
    // are ids, so getInt(null) reads them without an instance.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
        // Entry names may contain dots, while field names use underscores, so dots are mapped
        // before comparing.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void stringsAndIntegersHaveTheirValues() {
    assertEquals("Restaurateur", context.getString(R.string.app_name));
    assertEquals("localhost", context.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void colourDrawableAndMipmapLoad() {
    // The literal includes a full alpha byte, matching the int that getColor returns.
    assertEquals(0xff023c69, context.getColor(R.color.colorPrimary));
    assertNotNull(context.getDrawable(R.drawable.splashscreen_logo));
    assertNotNull(context.getDrawable(R.mipmap.ic_launcher));
  }

  @Test
  public void rawFileOpens() throws Exception {
    try (InputStream in = resources.openRawResource(R.raw.keep)) {
      // The bytes are decoded with the platform default charset, and only a substring is checked.
      assertTrue(new String(in.readAllBytes()).contains("resources"));
    }
  }

  @Test
  public void appThemeGivesColorPrimary() {
    // The wrapper resolves colorPrimary through AppTheme, and the default 0 in getColor applies if
    // the theme leaves it unset.
    TypedArray a = new ContextThemeWrapper(context, R.style.AppTheme)
        .obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    assertEquals(context.getColor(R.color.colorPrimary), a.getColor(0, 0));
    a.recycle();
  }

  @Test
  public void manifestLabelIsAppName() {
    assertEquals(context.getString(R.string.app_name),
        context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
  }
}
