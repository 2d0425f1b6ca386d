/*
 * Robolectric tests that check the packaged resources load as expected. They cover the manifest's
 * label, icon, banner and theme, and the translucent fullscreen theme variant. They also check
 * RecyclerView attribute defaults and item-touch-helper dimensions, and that every id in the app's
 * and the com.unity3d.ads R classes resolves to a resource of matching type and name. Each test
 * reads only the shared application and its Resources.
 */
package com.midebex.shooting.sharp.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appStartsWithItsIdentity() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Shooting", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        TypedArray window = new ContextThemeWrapper(app, R.style.UnityThemeSelector_Translucent).obtainStyledAttributes(
                new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        // Indices 0 and 1 follow the order of the attribute array above, and the default false
        // makes a missing attribute fail.
        assertTrue(window.getBoolean(0, false) && window.getBoolean(1, false));
    }

    @Test
    public void recyclerViewReadsItsAttributesAndDimens() {
        TypedArray a = app.obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(R.attr.spanCount, "3").build(), R.styleable.RecyclerView);
        assertEquals(3, a.getInt(R.styleable.RecyclerView_spanCount, 1));
        // stackFromEnd is absent from the attribute set, so the default true is returned unless a
        // style sets it.
        assertTrue(a.getBoolean(R.styleable.RecyclerView_stackFromEnd, true));
        assertEquals(20, res.getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame));
        assertEquals(800, res.getDimensionPixelSize(R.dimen.item_touch_helper_swipe_escape_max_velocity));
        assertEquals(120, res.getDimensionPixelSize(R.dimen.item_touch_helper_swipe_escape_velocity));
    }

    @Test
    public void bothRClassesNameTheAppsResources() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // styleable fields hold attribute arrays and indices, not resource ids.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field field : type.getFields()) {
                    // A null receiver works because R fields are static.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // R field names turn dots into underscores, so style
                    // UnityThemeSelector.Translucent matches field UnityThemeSelector_Translucent.
                    assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }
}
