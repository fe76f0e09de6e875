package com.syvara.WS.Mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvara.WS.Database.Database;
import com.syvara.WS.HomeScreen;
import com.syvara.WS.OldApp;
import com.syvara.WS.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older program's map (Home → Maps, or a DRS location's map): a long press drops the marker and OK
 * hands its coordinates back; a marker given by the caller comes back unless moved; Back hands none.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    @After
    public void close() {
        try { Database.closeDatabases(); } catch (NullPointerException notOpened) { }
    }

    @Test
    public void longPressDropsTheMarkerThatOKReturns() throws Exception {
        HomeScreen home = OldApp.home("scarter", "lines123");
        OldApp.tap(home, "Maps");
        MapScreen map = OldApp.next(home, MapScreen.class);
        map.findViewById(R.id.map).performLongClick();
        OldApp.tap(map, "OK");
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("0.0", result.getStringExtra("LONCOORD"));
        assertEquals("0.0", result.getStringExtra("LATCOORD"));
    }

    @Test
    public void theCallersMarkerComesBackAndBackReturnsNone() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MapScreen.class)
                .putExtra("LONCOORD", "-1.8904").putExtra("LATCOORD", "52.4862");
        MapScreen map = Robolectric.buildActivity(MapScreen.class, start).setup().get();
        OldApp.tap(map, "OK");
        assertEquals("-1.8904", shadowOf(map).getResultIntent().getStringExtra("LONCOORD"));
        assertEquals("52.4862", shadowOf(map).getResultIntent().getStringExtra("LATCOORD"));

        map = Robolectric.buildActivity(MapScreen.class, start).setup().get();
        map.findViewById(R.id.map).performLongClick();       // at the camera, the caller's point
        OldApp.tap(map, "Back");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
        assertNull(shadowOf(map).getResultIntent().getStringExtra("LONCOORD"));
    }
}
