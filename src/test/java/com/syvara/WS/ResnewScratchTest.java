package com.syvara.WS;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// scratch (resnew): inflate every layout of the newer program
@RunWith(RobolectricTestRunner.class)
public class ResnewScratchTest {
    public static class A extends AppCompatActivity {
        @Override protected void onCreate(android.os.Bundle b) { setTheme(R.style.AppTheme); super.onCreate(b); }
    }
    @Test
    public void inflateNewLayouts() throws Exception {
        A a = Robolectric.buildActivity(A.class).setup().get();
        final Set<String> missing = new TreeSet<>();
        LayoutInflater li = a.getLayoutInflater().cloneInContext(a);
        li.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) { return onCreateView(name, c, attrs); }
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                if (!name.contains(".")) return null;
                try { Class.forName(name); return null; } catch (ClassNotFoundException e) { missing.add(name); return new android.widget.FrameLayout(c, attrs); }
            }
        });
        List<String> fails = new ArrayList<>();
        List<String> names = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new FileReader("/tmp/gen/layouts_new.txt"))) {
            for (String line; (line = r.readLine()) != null; ) names.add(line.trim().replace("R.layout.", ""));
        }
        names.add("nav_header_today");
        int n = 0;
        for (String name : names) {
            if (name.isEmpty() || name.startsWith("simple_")) continue;
            int id = a.getResources().getIdentifier(name, "layout", a.getPackageName());
            try {
                View v = li.inflate(id, new android.widget.FrameLayout(a), false);
                n++;
                if (v == null) fails.add(name + ": null");
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                fails.add(name + ": " + t + " / " + c);
            }
        }
        System.out.println("RESNEW inflated " + n + " failures " + fails.size() + " stand-ins for " + missing);
        for (String f : fails) System.out.println("RESNEW FAIL " + f);
        assertTrue(fails.toString(), fails.isEmpty());
    }
}
