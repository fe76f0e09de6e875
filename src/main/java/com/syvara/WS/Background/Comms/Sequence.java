/*
 * Pairs a local and a remote sequence number, both zero unless passed in.
 */
package com.syvara.WS.Background.Comms;

public class Sequence {
	
	public long Local;
	public long Remote;
	
	public Sequence(){
		super();
		Local = 0;
		Remote = 0;
	}
	
	public Sequence(long local, long remote){
		super();
		Local = local;
		Remote = remote;
	}
}
