// Stand-in for the org.alexd.jsonrpc library (JSON-RPC client, not served by any registry): a JSON-RPC request over HTTP POST.
package org.alexd.jsonrpc;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONRPCClient {

	private final String uri;
	private int connectionTimeout = 15000;
	private int soTimeout = 10000;
	private int lastId = 0;

	private JSONRPCClient(String uri) {
		this.uri = uri;
	}

	public static JSONRPCClient create(String uri) {
		return new JSONRPCClient(uri);
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public void setSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
	}

	/** Calls method with params and returns the "result" member as a string. */
	public String callString(String method, Object... params) throws JSONRPCException {
		return doRequest(method, params).toString();
	}

	private Object doRequest(String method, Object[] params) throws JSONRPCException {
		try {
			JSONObject request = new JSONObject();
			request.put("jsonrpc", "2.0");
			request.put("id", ++lastId);
			request.put("method", method);
			JSONArray jsonParams = new JSONArray();
			for (Object param : params)
				jsonParams.put(param);
			request.put("params", jsonParams);

			HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
			connection.setConnectTimeout(connectionTimeout);
			connection.setReadTimeout(soTimeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(request.toString().getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; )
					body.write(buffer, 0, n);
				in.close();
			}
			connection.disconnect();
			if (code != HttpURLConnection.HTTP_OK)
				throw new JSONRPCException("HTTP error " + code);

			JSONObject response = new JSONObject(body.toString("UTF-8"));
			if (!response.isNull("error")) {
				Object error = response.get("error");
				throw new JSONRPCException(error instanceof JSONObject ? ((JSONObject) error).optString("message", error.toString()) : error.toString());
			}
			if (!response.has("result"))
				throw new JSONRPCException("No result in response");
			return response.get("result");
		} catch (JSONRPCException e) {
			throw e;
		} catch (Exception e) {
			throw new JSONRPCException("Cannot call " + method + " on " + uri + ": " + e.getMessage(), e);
		}
	}
}
