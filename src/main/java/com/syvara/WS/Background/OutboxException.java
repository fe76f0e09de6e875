/*
 * Checked exception that carries only a message string.
 */
package com.syvara.WS.Background;

public class OutboxException extends Exception{

	private static final long serialVersionUID = 1L;

	public OutboxException(String msg){
    	super(msg);
    }
}
