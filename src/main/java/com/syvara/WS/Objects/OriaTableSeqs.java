/*
 * Reads and writes per-table sequence numbers kept in the TableSeqs table, one row per TableName,
 * through the shared Database.db.
 */
package com.syvara.WS.Objects;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;

public class OriaTableSeqs
{
	
	public static long getStaticDataSeq(String tableName)
	{
		return getSeq(tableName);
	}
	
	public static long getSeq(String tableName)
	{
		Cursor seqCursor = Database.db.query(
				"TableSeqs",
				new String[] {
					"_id",
					"TableSeq"
				}, 
				"TableName=?",
				new String[] { tableName },
				null,
				null,
				null,
				null
				);
		
		// Stays 0 when no row exists for the table, a case that is also logged.
		long seq = 0;
		if(seqCursor != null && seqCursor.getCount() > 0)
		{
			seqCursor.moveToFirst();
			try
			{
				seq = seqCursor.getLong(seqCursor.getColumnIndex("TableSeq"));
			}
			catch(NumberFormatException nfe)
			{
				
			}
			seqCursor.close();
		}
		else
		{
			OriaLog.w("No Seq Returned For " + tableName);
		}
		// Covers the empty-result case, where the cursor was opened but not closed above.
		if(seqCursor != null && !seqCursor.isClosed())
		{
			seqCursor.close();
		}  
		
		return seq;
	}

	
	public static boolean updateSeq(String tableName, long newSeq)
	{
		
		ContentValues seqValues = new ContentValues();
		seqValues.put("TableSeq", newSeq);
		// True only when exactly one row changed; an unknown table name updates 0 rows and gives
		// false.
		if(Database.db.update("TableSeqs", seqValues, "TableName = ?", new String[] { tableName }) == 1)
		{
			return true;
		}
		return false;
	}
	
	public static boolean updateUsersSeq(long newUsersSeq)
	{
		return updateSeq("Users", newUsersSeq);
	}
	
}
