package com.syvara.WS.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.syvara.WS.Core.TApplication;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.EndOfDayModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.Pojos.JobModel;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The newer program's Room database WS.db, opened by TApplication as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class WSDatabaseTest {

    private DatabaseManager db() {
        return ((TApplication) RuntimeEnvironment.getApplication()).getDatabase();
    }

    @Test
    public void version4DatabaseMigratesToVersion5AndEveryDaoReadsItsTable() throws Exception {
        // A version 4 install: the schema without TrafficManagementModel, which MIGRATION_4_5 adds.
        Context context = RuntimeEnvironment.getApplication();
        DatabaseManager v5 = Room.databaseBuilder(context, DatabaseManager.class, "WS.db").build();
        v5.getOpenHelper().getWritableDatabase();
        v5.close();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath("WS.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE TrafficManagementModel");
        raw.setVersion(4);
        raw.close();

        assertEquals(5, db().getOpenHelper().getWritableDatabase().getVersion());
        assertTrue(db().drsDao().getTrafficManagements().isEmpty());

        int daos = 0;
        for (Method accessor : DatabaseManager.class.getDeclaredMethods()) {
            if (!Modifier.isAbstract(accessor.getModifiers())) continue;
            Object dao = accessor.invoke(db());
            assertNotNull(accessor.getName(), dao);
            daos++;
            try {
                Method getAll = dao.getClass().getMethod("getAll");
                assertTrue(accessor.getName(), ((List<?>) getAll.invoke(dao)).isEmpty());
            } catch (NoSuchMethodException ignored) {
            }
        }
        assertEquals(51, daos);
    }

    @Test
    public void finishingTheEndOfDayMovesItsDRSsToHistory() {
        EndOfDayModel eod = new EndOfDayModel();
        eod.setEODGUID(UUID.randomUUID());
        eod.setEODDate(new Date());
        int eodID = db().endOfDayDao().insertOrUpdate(eod);
        assertEquals(eodID, db().endOfDayDao().getCurrentEODID());

        JobMobileModel job = new JobMobileModel();
        job.setEodID(eodID);
        int jobID = db().jobMobileDao().insert(job).intValue();
        DRSModel drs = new DRSModel();
        drs.setJobFK(jobID);
        drs.setStartDateTime(new Date());
        drs.setCheckToSend(true);
        int drsID = db().drsDao().insert(drs).intValue();

        assertEquals(1, db().drsDao().getAllNotHistoryCheckToSend(jobID, eodID).size());
        assertFalse(db().drsDao().isHistoric(drsID, eodID));

        db().endOfDayDao().finish(eodID, true);

        assertNull(db().endOfDayDao().getCurrentEOD());
        int current = db().endOfDayDao().getCurrentEODID();
        assertTrue(db().drsDao().getAllNotHistory(jobID, current).isEmpty());
        assertEquals(drsID, db().drsDao().getAllHistory(current).get(0).getDRSPK());
    }

    @Test
    public void refreshingJobsKeepsWhenEachWasLastUsed() {
        JobModel job = new JobModel();
        job.setJobPK(7);
        job.setJobCode("J7");
        Date used = new Date(1700000000000L);
        job.setLastTimeUsed(used);
        db().jobDao().insert(job);

        JobModel fromOffice = new JobModel();
        fromOffice.setJobPK(7);
        fromOffice.setJobCode("J7-renamed");
        db().jobDao().insertOrUpdate(Collections.singletonList(fromOffice));

        JobModel stored = db().jobDao().get(7);
        assertEquals("J7-renamed", stored.getJobCode());
        assertEquals(used, stored.getLastTimeUsed());
        assertEquals(1, db().jobDao().getAll(Collections.singletonList(0), 10).size());
    }
}
