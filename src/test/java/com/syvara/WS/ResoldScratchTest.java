package com.syvara.WS;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResoldScratchTest {
    @Test
    public void inflateOldLayouts() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater li = a.getLayoutInflater();
        List<String> fails = new ArrayList<>();
        int n = 0;
        try (BufferedReader r = new BufferedReader(new FileReader("/tmp/gen/layouts_old.txt"))) {
            for (String line; (line = r.readLine()) != null; ) {
                String name = line.trim().replace("R.layout.", "");
                if (name.isEmpty() || name.startsWith("simple_")) continue;
                int id = a.getResources().getIdentifier(name, "layout", a.getPackageName());
                try {
                    View v = li.inflate(id, null);
                    n++;
                    if (v == null) fails.add(name + ": null");
                } catch (Throwable t) {
                    Throwable c = t; while (c.getCause() != null) c = c.getCause();
                    fails.add(name + ": " + t + " / " + c);
                }
            }
        }
        System.out.println("RESOLD inflated " + n + " failures " + fails.size());
        for (String f : fails) System.out.println("RESOLD FAIL " + f);
        assertTrue(fails.toString(), fails.isEmpty());
    }
}
