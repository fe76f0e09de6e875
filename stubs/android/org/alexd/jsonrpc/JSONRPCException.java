// Stand-in for the org.alexd.jsonrpc library (JSON-RPC client, not served by any registry): the error it raises.
package org.alexd.jsonrpc;

public class JSONRPCException extends Exception {

	public JSONRPCException(String message) {
		super(message);
	}

	public JSONRPCException(String message, Throwable cause) {
		super(message, cause);
	}
}
