package com.syvara.WS.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Background.Comms.JsonClient;
import com.syvara.WS.Settings.Settings;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older program's databases on a fresh install: Database copies OriaWS.sqlite and OriaLog.sqlite
 * from the assets (built from src/main/sql) to its absolute path and upgrades the schema to version 7.
 */
@RunWith(RobolectricTestRunner.class)
public class OriaDatabaseTest {
    private static final File DIR = new File("/data/data/com.syvara.WS/databases");

    @Before
    public void freshInstall() {
        File[] files = DIR.listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
        // On a device the install makes the app's data dir; here the code's absolute path is this machine's.
        DIR.mkdirs();
    }

    @After
    public void close() {
        Database.closeDatabases();
    }

    private static long count(String sql) {
        Cursor c = Database.db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    @Test
    public void firstStartCopiesAssetsAndUpgradesToVersion7() {
        new Database(RuntimeEnvironment.getApplication());

        assertTrue(new File(DIR, "OriaWS.sqlite").exists());
        assertTrue(Database.log_db.isOpen());
        assertEquals(7, count("SELECT versionNumber FROM version"));
        // columns and rows that the upgrade steps add (the query throws if a column is missing)
        Database.db.rawQuery("SELECT JobCode, FixedBonusRate FROM cmJob", null).close();
        assertEquals(1, count("SELECT count(*) FROM TableSeqs WHERE TableName = 'DRSNumber'"));
        assertEquals(47, count("SELECT count(*) FROM cmSurfaceTemperature"));
        assertEquals(15, count("SELECT count(*) FROM appRoadliningItemCategory"));
        // the settings point the older program at the back office on this machine
        assertEquals("18080", Settings.getSettingByName("ServerPort").SettingValue);
        assertEquals("http://127.0.0.1:18080/upload", JsonClient.GetImagePostAddress());
    }

    @Test
    public void laterStartKeepsTheDatabase() {
        new Database(RuntimeEnvironment.getApplication());
        ContentValues user = new ContentValues();
        user.put("UserName", "alice");
        Database.db.insert("Users", null, user);
        Database.closeDatabases();

        new Database(RuntimeEnvironment.getApplication());

        assertEquals(1, count("SELECT count(*) FROM Users WHERE UserName = 'alice'"));
        assertEquals(7, count("SELECT versionNumber FROM version"));
    }
}
