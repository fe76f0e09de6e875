/*
 * Sets up and maintains two SQLite databases for the app: a main database and a log database. Each
 * is copied from a bundled asset when no readable file exists, then opened read-write into the
 * shared static fields db and log_db. initialiseDatabases runs this in order: createDatabase on
 * each helper, then openDatabase, then EnsureStructureMainDB, which reads a stored version number
 * and applies the pending schema steps. Every instance, and the helpers' close overrides, share
 * these static fields. Failures are logged and shown as a toast rather than rethrown.
 */
package com.syvara.WS.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Database
{
	/**
	 * Handle to the main database. MainDatabaseHelper.openDatabase sets it and the helper's close
	 * nulls it, so it is null until initialisation succeeds.
	 */
	public static SQLiteDatabase db;
	public static SQLiteDatabase log_db;
	/**
	 * Static helpers, so each new Database(ctx) replaces the helpers that an earlier instance
	 * created.
	 */
	private static MainDatabaseHelper MainDBHelper;
	private static LogDatabaseHelper LogDBHelper;
	
	public Database()
	{
		
	}
	
	/**
	 * Runs the full copy, open and upgrade sequence. The no-argument constructor leaves the static
	 * state untouched.
	 */
	public Database(Context ctx)
	{
		initialiseDatabases(ctx);
	}
	
	/**
	 * Deletes both database files at their fixed paths if present. On the next initialiseDatabases
	 * the existence checks fail, so both asset copies are made again.
	 */
	public static void wipeDatabases()
	{
		try
		{
			File dbFile = new File("/data/data/com.syvara.WS/databases/OriaWS.sqlite");
			
			if (dbFile.exists())
				dbFile.delete();
			
			dbFile = new File("/data/data/com.syvara.WS/databases/OriaLog.sqlite");
			
			if (dbFile.exists())
				dbFile.delete();
		}
		catch (Exception ex)
		{
			OriaLog.e("SQLite Error while wipping databases.", ex);
		}
	}
	
	/**
	 * Closing the helpers first also closes and nulls db and log_db through their close overrides,
	 * so the later blocks usually find null. Those later blocks still close a handle if an
	 * SQLException stopped the first block early.
	 */
	public static void closeDatabases()
	{
		
		try
		{
			MainDBHelper.close();
			MainDBHelper = null;
			LogDBHelper.close();
			LogDBHelper = null;
		}
		catch (SQLException ex)
		{			
			
		}
		
		try
		{
			if (db != null)
			{
				db.close();
				db = null;
			}
		}
		catch (SQLException ex)
		{			
			
		}
		
		try
		{
			if (log_db != null)
			{
				log_db.close();
				log_db = null;
			}
		}
		catch (SQLException ex)
		{			
			
		}	
		
	}
	
	/**
	 * Expects db to be open. Ensures a DRSNumber sequence row and a version table exist, then
	 * walks the numbered upgrade steps from the stored version.
	 */
	public void EnsureStructureMainDB(Context ctx)
	{
		try
		{
			Cursor dbCursor;
			int dbVersion = 0;
			SQLiteStatement statement;
			String sql;
			int val;
			// TableSeqs is not created here, so it must already exist in the shipped main
			// database.
			dbCursor =  db.query("TableSeqs", new String[] { "_id"},"TableName = 'DRSNumber'", null, null, null, null);  			
			
			if (dbCursor != null)
			{
				if (dbCursor.moveToFirst() == false)
				{
					// Seeds the DRSNumber counter at 0 only when no row for it exists, so a rerun
					// does not duplicate it.
					db.execSQL("INSERT INTO TableSeqs (TableName, TableSeq) VALUES ('DRSNumber', 0)");
				}
				dbCursor.close();
			}
			
			db.execSQL("CREATE TABLE IF NOT EXISTS 'version' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'versionNumber' INT )");
			
			dbCursor =  db.query("version", new String[] { "_id", "versionNumber"},null, null, null, null, null);  
			if (dbCursor != null)
			{
				if (dbCursor.moveToFirst() == false)
				{
					db.execSQL("INSERT INTO version (versionNumber) VALUES (0)");
				}
				else
				{
					// Index 1 is versionNumber because the projection is _id then versionNumber.
					// Only the first row is read.
					dbVersion = dbCursor.getInt(1);
				}
				dbCursor.close();
			}
			
			
			// Each step falls through to the next so older databases are upgraded in order
			switch (dbVersion)
			{
				// The case value is the stored version. For example, a database at 5 runs case 5
				// then case 6 and ends at 7. A stored value above 6 matches no case, so nothing
				// runs.
				case 0:
				{
					db.execSQL("ALTER TABLE cmJob ADD JobCode CHAR(100) DEFAULT '' NOT NULL"); 
					// Writing the version right after each change means a later start skips steps
					// that already completed.
					db.execSQL("UPDATE version SET versionNumber = 1");
				}
				case 1: 
				{
					db.execSQL("ALTER TABLE mcDRS ADD JobCode CHAR(100) DEFAULT '' NOT NULL"); 
					db.execSQL("UPDATE version SET versionNumber = 2");
				}
				case 2:
				{
					db.execSQL("UPDATE version SET versionNumber = 3");
				}
				case 3:
				{
					db.execSQL("UPDATE version SET versionNumber = 4");
				}
				case 4:
				{
					// If any statement in this step throws, endTransaction runs without
					// setTransactionSuccessful and everything rolls back, including the version
					// update. The step is then retried on the next start, and the exception
					// reaches the outer catch.
					db.beginTransaction();
					try
					{
					db.execSQL("CREATE TABLE IF NOT EXISTS 'TimesheetDRSOperativeValues' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'TimesheetFK' INTEGER,'OperativeFK' INTEGER,'IsClaimSubstance' INTEGER )");
					db.execSQL("ALTER TABLE cmJob ADD FixedBonusRate REAL(18,2) DEFAULT 0 NOT NULL"); 
					
					db.execSQL("ALTER TABLE cmRoadliningItem ADD AreaM2 REAL(18,2) DEFAULT 0 NOT NULL");  
			      
					db.execSQL("ALTER TABLE mcDRSRoadliningItem ADD RoadliningItemDescription CHAR(500) DEFAULT '' NOT NULL"); 
					
					// The category rows are inserted with explicit key values 13, 14 and 15.
					db.execSQL("INSERT INTO appRoadliningItemCategory (RoadliningItemCategoryPK,Category) VALUES (13, 'Schedule of Rates')");
					db.execSQL("INSERT INTO appRoadliningItemCategory (RoadliningItemCategoryPK,Category) VALUES (14, 'Paint')");
					db.execSQL("INSERT INTO appRoadliningItemCategory (RoadliningItemCategoryPK,Category) VALUES (15, 'Antiskid')");
					    
					db.execSQL("UPDATE version SET versionNumber = 5");
					db.setTransactionSuccessful();
					}
					finally
					{
						db.endTransaction();
					}
				}
				case 5: 
				{
					// Each lookup table below is created if missing, emptied, and given an 'N/A'
					// row. In a newly created table that row receives _id 1, which is why the
					// explicit ids in each loop start at 2.
					db.execSQL("CREATE TABLE IF NOT EXISTS 'cmAmbientTemperatureStart' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'Temperature' TEXT )");
			   	 	db.execSQL("DELETE FROM cmAmbientTemperatureStart");	
			   	 	db.execSQL("INSERT INTO cmAmbientTemperatureStart (Temperature) VALUES ('N/A')");	   	 	
			   	 	
			   	 	// No column list is given, so parameter 1 binds _id and parameter 2 binds
			   	 	// Temperature. The integer bound to the TEXT column is stored as text through
			   	 	// SQLite type affinity.
			   	 	sql = "INSERT INTO cmAmbientTemperatureStart VALUES (?,?);";
				 	statement = db.compileStatement(sql);	
	 				// Batches the loop's inserts so they commit together.
	 				db.beginTransaction();	
	 				int id = 2;
	 				// -5 to 30 inclusive gives 36 rows with ids 2 to 37.
	 				for (val = -5; val <= 30; val++)	 	
	 				{
						// The compiled statement is reused, so earlier bindings are cleared before
						// each row is bound.
						statement.clearBindings();
	           		 	statement.bindLong(1,id);
	           		 	statement.bindLong(2,val);
	           		 	statement.execute();	 	
	           		 	id++;	
	 				}
	 				db.setTransactionSuccessful();
	 				db.endTransaction();	 	
					
					db.execSQL("CREATE TABLE IF NOT EXISTS 'cmAmbientTemperatureFinish' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'Temperature' TEXT )");
			   	 	db.execSQL("DELETE FROM cmAmbientTemperatureFinish");	
			   	 	db.execSQL("INSERT INTO cmAmbientTemperatureFinish (Temperature) VALUES ('N/A')");	   	 	
			   	 	
			   	 	sql = "INSERT INTO cmAmbientTemperatureFinish VALUES (?,?);";
				 	statement = db.compileStatement(sql);	
	 				db.beginTransaction();	
	 				id = 2;
	 				for (val = -5; val <= 30; val++)	 	
	 				{
						statement.clearBindings();
	           		 	statement.bindLong(1,id);
	           		 	statement.bindLong(2,val);
	           		 	statement.execute();	 	
	           		 	id++;	
	 				}
	 				db.setTransactionSuccessful();
	 				db.endTransaction();	
	 				
					//cmSurfaceTemperature	   	 	
			   	 	db.execSQL("CREATE TABLE IF NOT EXISTS 'cmSurfaceTemperature' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'Temperature' TEXT)");	
			   	 	db.execSQL("DELETE FROM cmSurfaceTemperature");	
			   	 	db.execSQL("INSERT INTO cmSurfaceTemperature (Temperature) VALUES ('N/A')");	   	 	
			   	 	
			   	 	sql = "INSERT INTO cmSurfaceTemperature VALUES (?,?);";
				 	statement = db.compileStatement(sql);	
	 				db.beginTransaction();	
	 				id = 2;
	 				// -5 to 40 inclusive gives 46 rows with ids 2 to 47.
	 				for (val = -5; val <= 40; val++)	 	
	 				{
						statement.clearBindings();
	           		 	statement.bindLong(1,id);
	           		 	statement.bindLong(2,val);
	           		 	statement.execute();	 	
	           		 	id++;	
	 				}
	 				db.setTransactionSuccessful();
	 				db.endTransaction();	  
	 				
	 				
					//cmResinTemperature	      	 	
			   	 	
			   	 	db.execSQL("CREATE TABLE IF NOT EXISTS 'cmResinTemperature' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'Temperature' TEXT)");	   	 
			   	 	db.execSQL("DELETE FROM cmResinTemperature");	
			   	 	db.execSQL("INSERT INTO cmResinTemperature (Temperature) VALUES ('N/A')");	   	 	
			   	 	
			   	 	sql = "INSERT INTO cmResinTemperature VALUES (?,?);";
				 	statement = db.compileStatement(sql);	
	 				db.beginTransaction();	
	 				id = 2;
	 				// 20 to 40 inclusive gives 21 rows with ids 2 to 22.
	 				for (val = 20; val <= 40; val++)	 	
	 				{
						statement.clearBindings();
	           		 	statement.bindLong(1,id);
	           		 	statement.bindLong(2,val);
	           		 	statement.execute();	 	
	           		 	id++;	
	 				}
	 				db.setTransactionSuccessful();
	 				db.endTransaction();	  
	 				
					//cmHotAntiskidTemperature
			   	 	
			   	 	db.execSQL("CREATE TABLE IF NOT EXISTS 'cmHotAntiskidTemperature' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'Temperature' TEXT)");	   	 
			   	 	db.execSQL("DELETE FROM cmHotAntiskidTemperature");	
			   	 	db.execSQL("INSERT INTO cmHotAntiskidTemperature (Temperature) VALUES ('N/A')");	   	 	
			   	 	
			   	 	sql = "INSERT INTO cmHotAntiskidTemperature VALUES (?,?);";
				 	statement = db.compileStatement(sql);	
	 				db.beginTransaction();	
	 				id = 2;
	 				// 190 to 250 inclusive gives 61 rows with ids 2 to 62.
	 				for (val = 190; val <= 250; val++)	 	
	 				{
						statement.clearBindings();
	           		 	statement.bindLong(1,id);
	           		 	statement.bindLong(2,val);
	           		 	statement.execute();	 	
	           		 	id++;	
	 				}
	 				db.setTransactionSuccessful();
	 				db.endTransaction();	  
	 				
					//cmRelativeHumidity     	 	
			   	 	
			   	 	db.execSQL("CREATE TABLE IF NOT EXISTS 'cmRelativeHumidity' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT,'Humidity' TEXT)");	   	 
			   	 	db.execSQL("DELETE FROM cmRelativeHumidity");	
			   	 	db.execSQL("INSERT INTO cmRelativeHumidity (Humidity) VALUES ('N/A')");	   	 	
			   	 	
			   	 	sql = "INSERT INTO cmRelativeHumidity VALUES (?,?);";
				 	statement = db.compileStatement(sql);	
	 				db.beginTransaction();	
	 				id = 2;
	 				// 0 to 100 inclusive gives 101 humidity rows with ids 2 to 102.
	 				for (val = 0; val <= 100; val++)	 	
	 				{
						statement.clearBindings();
	           		 	statement.bindLong(1,id);
	           		 	statement.bindLong(2,val);
	           		 	statement.execute();	 	
	           		 	id++;	
	 				}
	 				db.setTransactionSuccessful();
	 				db.endTransaction();	 				
	 				
	 				// Version 6 is recorded only after all six lookup tables have been filled.
	 				db.execSQL("UPDATE version SET versionNumber = 6"); 	
				}
				case 6:
				{
	 				// Existing material rows get BatchNoRequired = 1 through the column default.
	 				db.execSQL("ALTER TABLE cmMaterial ADD BatchNoRequired Integer DEFAULT 1 NOT NULL");
					db.execSQL("UPDATE version SET versionNumber = 7");
				}
			}
 
			
		}
		catch (Exception ex)
		{
			// Any failure stops the upgrade at the last version written. The method still returns
			// normally, so initialiseDatabases carries on and opens the log database.
			OriaLog.e("Could not upgrade database structure.", ex);
			Utils.popupToast("Could not upgrade database structure", ctx, true);
		}
	
	}
		
	/**
	 * Order matters: each database must be copied before it is opened, and db must be open before
	 * EnsureStructureMainDB runs.
	 */
	public void initialiseDatabases(Context ctx)
	{
		OriaLog.i("Initialising databases.");
		
		MainDBHelper = new MainDatabaseHelper(ctx);
		
		try
		{ 
			// Errors here are caught separately so the log database is still set up when the main
			// copy fails.
			MainDBHelper.createDatabase();
		}
		catch (IOException ioex)
		{
			OriaLog.e("Error importing main database.", ioex);
			Utils.popupToast("Could not import Main Database", ctx, true);
		} 
		catch (SQLiteException sqlex)
		{
			OriaLog.e("SQLite Error while importing main database.", sqlex);
			Utils.popupToast("SQLite Error while importing main database.", ctx, true);
		}
		
		
		LogDBHelper = new LogDatabaseHelper(ctx);
		
		try
		{ 
			LogDBHelper.createDatabase();
		}
		catch (IOException ioex)
		{
			OriaLog.e("Error importing log database.", ioex);
			Utils.popupToast("Could not import log Database", ctx, true);
		} 
		catch (SQLiteException sqlex)
		{
			OriaLog.e("SQLite Error while importing log database.", sqlex);
			Utils.popupToast("SQLite Error while importing log database.", ctx, true);
		}

		
		try
		{			
			 // Opening and upgrading share one try, so a failed open skips the upgrade.
			 // EnsureStructureMainDB handles its own failures.
			 MainDBHelper.openDatabase();

			 EnsureStructureMainDB(ctx);
			 
		} 
		catch (SQLException sqlex)
		{
			OriaLog.e("Could not open Main Database.", sqlex);
			Utils.popupToast("Could not open Main Database", ctx, true);
		}
		
		try
		{			
			LogDBHelper.openDatabase();
		} 
		catch (SQLException sqlex)
		{
			OriaLog.e("Could not open log Database.", sqlex);
			Utils.popupToast("Could not open log Database", ctx, true);
		} 
		
	}
	
	/**
	 * whereValue is a raw SQL condition without the WHERE keyword. For example, ("cmJob", "JobCode
	 * = ''") runs SELECT COUNT(*) FROM cmJob WHERE JobCode = ''. A null whereValue counts every
	 * row, any exception returns -1, and the count is narrowed to int.
	 */
	public static int getCountForDatabaseAndTable(SQLiteDatabase sqldb,String tableName, String whereValue)
	{
		int i = -1;
		try
		{
			SQLiteStatement statement;

			if (whereValue != null)
			{
				statement =  sqldb.compileStatement(String.format("SELECT COUNT(*) FROM %s WHERE %s",tableName,whereValue));
			}
			else
			{
				statement =  sqldb.compileStatement(String.format("SELECT COUNT(*) FROM %s",tableName));
			}
			
			i = (int)statement.simpleQueryForLong();
			statement.close();
		}
		catch (Exception ex)
		{
			
		}
		
		return i;
	}
	
	/**
	 * onCreate and onUpgrade do nothing because the schema comes from the asset copy and from
	 * EnsureStructureMainDB. The helper version stays at 1.
	 */
	private static class MainDatabaseHelper extends SQLiteOpenHelper 
	{
		private Context ctx; 
		
		
		MainDatabaseHelper(Context context) 
		{			
			super(context, "OriaWS.sqlite", null, 1);
			
			ctx = context;
		}
		
		@Override
		public void onCreate(SQLiteDatabase sqldb)
		{
			
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase sqldb, int oldVersion, int newVersion)
		{
			
		}
		
		public void createDatabase() throws IOException, SQLiteException
		{
			boolean dbExist = checkMainDatabase();
			 
			if (!dbExist)
			{ 
				// Lets the framework create the databases directory and an empty file before
				// copyDataBase overwrites that file with the asset.
				this.getReadableDatabase();

				try 
				{
					this.copyDataBase();
				}
				catch (IOException e)
				{					
					// Replaces the original IOException, dropping its cause and message.
					throw new IOException("Error copying database");
				}
			}
		}
		
		private boolean checkMainDatabase()
		{ 
			// Returns true only when the file exists and opens read-only. A missing or unopenable
			// file returns false, which makes createDatabase overwrite it from the asset.
			boolean result = true;
 
			SQLiteDatabase checkDB = null;
	 
			try
			{
				String myPath = "/data/data/com.syvara.WS/databases/OriaWS.sqlite";
				
				File file = new File(myPath); 
				
				if (file.exists()) 
				{
					checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
				}
				else
				{												
					OriaLog.w("Main database does not exist, it will be recreated");
				}
			}
			catch (SQLiteException sqle)
			{			
				OriaLog.e("Error while opening main database", sqle);
			}
	 
			if (checkDB != null && checkDB.isOpen())
			{
				checkDB.close();
			}
	 
			if (checkDB == null)
			{
				result = false;
			}
			
			return result;
		}
		
		/**
		 * Streams the asset to the database path in 1024-byte chunks until read returns no more
		 * bytes, replacing any existing file.
		 */
		private void copyDataBase() throws IOException, FileNotFoundException,IndexOutOfBoundsException
		{  
			InputStream myInput = ctx.getAssets().open("OriaWS.sqlite"); 

			String outFileName = "/data/data/com.syvara.WS/databases/OriaWS.sqlite"; 
			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;

			while ((length = myInput.read(buffer)) > 0)
			{
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

		}
		
		public void openDatabase() throws SQLiteException
		{ 
			// Closing first releases any earlier db and the handle opened by getReadableDatabase,
			// so only the new read-write handle stays open.
			this.close();
			
			db = SQLiteDatabase.openDatabase("/data/data/com.syvara.WS/databases/OriaWS.sqlite",null,SQLiteDatabase.OPEN_READWRITE);			 
		}
		

		/**
		 * Closes the shared main handle before the framework's own handle. closeDatabases and
		 * openDatabase both rely on this to reset db to null.
		 */
		@Override
		public synchronized void close()
		{		
			if (db != null)
			{
				db.close();				

				db = null;
			}

			super.close();
	    	db = null;
		}
	}
	
	/**
	 * Works the same way as MainDatabaseHelper, but for the log file and the log_db field.
	 */
	private static class LogDatabaseHelper extends SQLiteOpenHelper 
	{
		private Context ctx; 
		
		LogDatabaseHelper(Context context) 
		{			
			super(context, "OriaLog.sqlite", null, 1);
			ctx = context;
		}
		
		@Override
		public void onCreate(SQLiteDatabase sqldb)
		{
			
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase sqldb, int oldVersion, int newVersion)
		{
			
		}
		
		public void createDatabase() throws IOException, SQLiteException
		{
			// The log database is copied from its asset only when the existence and open check
			// fails.
			boolean dbExist = checkLogDatabase();
			 
			if (!dbExist)
			{
				this.getReadableDatabase();

				try 
				{
					this.copyDataBase();
				}
				catch (IOException e)
				{					
					throw new IOException("Error copying database");
				}
			}
		}
		
		private boolean checkLogDatabase()
		{
			// Returns false when the log file is missing or cannot be opened read-only, which
			// triggers a fresh copy.
			boolean result = true;
 
			SQLiteDatabase checkDB = null;
	 
			try
			{
				String myPath = "/data/data/com.syvara.WS/databases/OriaLog.sqlite";
				
				File file = new File(myPath); 
				
				if (file.exists()) 
				{
					checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
				}
				else
				{
					OriaLog.w("Log database does not exist, it will be recreated");
				}
			}
			catch (SQLiteException sqle)
			{			
				OriaLog.e("Error while opening log database", sqle);
			}
	 
			if (checkDB != null && checkDB.isOpen())
			{
				checkDB.close();
			}
	 
			if (checkDB == null)
			{
				result = false;
			}
			
			return result;
		}
		
		/**
		 * Copies the log asset over the log database path in 1024-byte chunks, replacing any
		 * existing file.
		 */
		private void copyDataBase() throws IOException, FileNotFoundException, IndexOutOfBoundsException
		{  
			InputStream myInput = ctx.getAssets().open("OriaLog.sqlite"); 
 			
			String outFileName = "/data/data/com.syvara.WS/databases/OriaLog.sqlite";			
 
			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;

			while ((length = myInput.read(buffer)) > 0)
			{
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

		}
		
		public void openDatabase() throws SQLiteException
		{ 
			// Releases any previous log_db and the helper's own handle before opening read-write.
			this.close();
			
			log_db = SQLiteDatabase.openDatabase("/data/data/com.syvara.WS/databases/OriaLog.sqlite",null,SQLiteDatabase.OPEN_READWRITE);			 
		}
		

		/**
		 * Unlike the main helper, this nulls log_db only after super.close(), but the end state is
		 * the same: the handle is closed and the field is null.
		 */
		@Override
		public synchronized void close()
		{		
			if (log_db != null)
			{
				log_db.close();				
			}

			super.close();
			log_db = null;
			
		}
	}
}
