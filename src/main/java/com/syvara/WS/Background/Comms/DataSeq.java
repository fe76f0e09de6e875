package com.syvara.WS.Background.Comms;

/**
 * Pairs a local row ID with its server sequence. A value of -1 in both means unset.
 */
public class DataSeq 
{	
	// This refers to the ID field in the database, which is a long.
	public long RowID = -1;
	
	// This is the actual sequence of the data on the server.
	public long RowSeq = -1;
	
	public DataSeq(){
		RowID = -1;		
		RowSeq = -1;		
	}
	
	public DataSeq(int setDataRow, int setDataSeq){
		RowID = setDataRow;	
		RowSeq = setDataSeq;		
	}
}
