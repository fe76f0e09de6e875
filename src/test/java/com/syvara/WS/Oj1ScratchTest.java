package com.syvara.WS;

import android.database.Cursor;
import com.syvara.WS.Database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Oj1ScratchTest {
    @Test
    public void dump() throws Exception {
        OldApp.home("scarter", "lines123");
        Cursor c = Database.log_db.rawQuery("SELECT LogLevel, Message, substr(Details,1,600) FROM log", null);
        while (c.moveToNext()) System.out.println("LOG " + c.getInt(0) + " " + c.getString(1) + " | " + c.getString(2));
        c.close();
        c = Database.db.rawQuery("SELECT TableName, TableSeq FROM TableSeqs", null);
        while (c.moveToNext()) System.out.println("SEQ " + c.getString(0) + " " + c.getLong(1));
        c.close();
        Database.closeDatabases();
    }
}
