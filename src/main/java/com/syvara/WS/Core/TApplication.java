/*
 * Sets up the process-wide Room database "WS.db" with schema migrations up to version 5, and
 * installs a default uncaught-exception handler. It also offers logging that writes to logcat and
 * stores an ErrorModel row. sendAllErrors uploads the stored rows, and each row is marked sent
 * only when its upload succeeds. Other components, such as SynchronizeEodService, reach the
 * database through getDatabase().
 */
package com.syvara.WS.Core;

import android.app.Application;
import android.util.Log;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.syvara.WS.Database.DatabaseManager;
import com.syvara.WS.Pojos.ErrorModel;
import com.syvara.WS.Retrofit.RetrofitClient;
import com.syvara.WS.Utils.Utils;

import java.util.Date;
import java.util.List;

public class TApplication extends Application {

    protected DatabaseManager db;

    @Override
    public void onCreate() {
        super.onCreate();

        // Each step adds one column as NOT NULL DEFAULT 0 so existing rows get a value. Room
        // chains the steps to upgrade an older file one version at a time.
        Migration MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE VehicleModel  ADD COLUMN Mileage INTEGER NOT NULL DEFAULT 0");
            }
        };

        Migration MIGRATION_2_3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE MaterialModel  ADD COLUMN BatchNoRequired INTEGER NOT NULL DEFAULT 0");
            }
        };

        Migration MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE VehicleModel  ADD COLUMN UsedPreviousDay INTEGER NOT NULL DEFAULT 0");
            }
        };

        Migration MIGRATION_4_5 = new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `TrafficManagementModel` (`TrafficManagementPK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `UpdatedDate` INTEGER)");
            }
        };

        // allowMainThreadQueries lets the synchronous DAO calls used throughout run on the UI
        // thread without Room throwing.
        db = Room.databaseBuilder(this, DatabaseManager.class, "WS.db")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .allowMainThreadQueries().build();

        // The previous default handler is kept and called after uncaught exceptions are passed
        // to Logger.
        Thread.setDefaultUncaughtExceptionHandler(new WSExceptionHandler());
    }

    public void sendAllErrors() {
        // Fetches rows with the flag value false, the same value addError stores in sent.
        List<ErrorModel> errors = db.errorDao().getAll(false);

        for (ErrorModel error : errors) {
            sendError(error);
        }
    }

    public void Log(String msg) {
        Log.d("WS", msg);
        addError(msg);
    }

    public void Log(Throwable ex, String source) {
        String msg = Utils.ThrowableToString(ex);
        Log.e("WS", msg);
        addError(msg, source);
    }

    public void Log(Throwable ex) {
        String msg = Utils.ThrowableToString(ex);
        Log.e("WS", msg);
        addError(msg);
    }

    private void sendError(final ErrorModel model) {
        // Upload failures are ignored, so the row stays unsent and a later sendAllErrors tries it
        // again.
        RetrofitClient.getSession(getApplicationContext()).pushError(model).enqueue(new ServiceManager.Response<>(new ServiceManager.Response.Listener<Void>() {
            @Override
            public void OnComplete(Void object) {
                model.setSent(true);
                db.errorDao().update(model);
            }

            @Override
            public void OnError(Throwable ex) {

            }
        }));
    }

    private void addError(final String msg) {
        // Errors logged without a source get the source label "Mobile".
        addError(msg, "Mobile");
    }

    private void addError(final String msg, String source) {
        ErrorModel model = new ErrorModel();
        model.setCreatedDate(new Date());
        // The source text goes in Description and the message or stack trace goes in Exception.
        model.setDescription(source);
        model.setException(msg);
        model.setSent(false);
        db.errorDao().insert(model);
    }

    public DatabaseManager getDatabase() {
        return db;
    }

    public class WSExceptionHandler implements Thread.UncaughtExceptionHandler {

        /**
         * This initializer runs when the handler is constructed, before
         * setDefaultUncaughtExceptionHandler installs it, so it captures the handler that was in
         * place before, not this one.
         */
        private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Logger.Log(e, getApplicationContext());
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        }
    }
}
