/*
 * Builds a JSON-RPC client and an image upload address from stored settings. getClient lowercases
 * the ServerIP setting, inserts the ServerPort setting after the host, and appends the JsonURL
 * setting. It then applies connection and socket timeouts read from settings, falling back to
 * built-in defaults when they do not parse as integers.
 */
package com.syvara.WS.Background.Comms;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Settings.Settings;

import org.alexd.jsonrpc.JSONRPCClient;

public class JsonClient {
	
	public static JSONRPCClient getClient() {
		String ServerAddress = Settings.getSettingByName("ServerIP").SettingValue.toLowerCase();
		String ServerURL = ServerAddress.toLowerCase().replace("http://", "").replace("https://", "");
		int connectionTimeout = 15000;
		int socketTimeout = 10000;
		
		if(ServerURL.indexOf("/") > 0) {
			ServerURL = ServerURL.substring(ServerURL.indexOf("/"));			
			ServerAddress = ServerAddress.substring(0, ServerAddress.length() - ServerURL.length());			
			ServerAddress = ServerAddress + ":" + Settings.getSettingByName("ServerPort").SettingValue + "/";			
		}
		else {			
			ServerAddress = ServerAddress + ":" + Settings.getSettingByName("ServerPort").SettingValue + "/";					
		}
		
		String JsonService = Settings.getSettingByName("JsonURL").SettingValue;
		
		JSONRPCClient client = JSONRPCClient.create(ServerAddress + JsonService);
		
		
		//Try to get the timeout settings from the database. If there's a problem
		//set to default values.
		try{
			connectionTimeout = Integer.valueOf(Settings.getSettingByName("Json Connection Timeout").SettingValue);
		} catch (NumberFormatException nfex){
			OriaLog.w("NumberFormatException getting connection timeout value from database. Using Default (" + connectionTimeout + ")\n" + nfex.getMessage(), nfex);			
		}
		try{
			socketTimeout = Integer.valueOf(Settings.getSettingByName("Json Connection Socket Timeout").SettingValue);
		} catch (NumberFormatException nfex){
			OriaLog.w("NumberFormatException getting socket timeout value from database. Using Default (" + socketTimeout + ")\n" + nfex.getMessage(), nfex);			
		}
		client.setConnectionTimeout(connectionTimeout);
		client.setSoTimeout(socketTimeout);
		
		return client;
	}
	
	public static String GetImagePostAddress() {
		// Unlike getClient, this keeps ServerIP's case and any path, and puts the port after the
		// whole value.
		String ServerAddress = Settings.getSettingByName("ServerIP").SettingValue + ":" + Settings.getSettingByName("ServerPort").SettingValue; 
		String ImagePoster = Settings.getSettingByName("ImagePostURL").SettingValue; 
		return ServerAddress + "/" + ImagePoster;
	}

}
