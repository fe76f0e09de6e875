/*
 * Asks the server for the current sequence number of a named table through a "TableSeq" JSON-RPC
 * request, so that it can be compared with a stored value. The request carries a JSONHeader built
 * from the given user and a body that holds only TableName. The reply is read from
 * Message.Body.TableSeq. Every failure path, whether an RPC error, bad JSON or an empty reply,
 * returns 0, as does a non-positive sequence, so 0 stands for both cases.
 */
package com.syvara.WS.Background.Comms;

import android.content.Context;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.MobileStatus.Status;
import com.syvara.WS.Objects.User;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

public class GetJsonTableSeq {

    public static long getTableSeq(String TableName, Context ctx, User user) {

        try
        {
            JSONRPCClient client = JsonClient.getClient();

            JSONObject JSONMessage = new JSONObject();
            JSONHeader JSONHead = null;
            JSONObject JSONBody = new JSONObject();

            try {
                JSONHead = new JSONHeader(ctx, "TableSeq", user);
                JSONBody.put("TableName", TableName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
                JSONObject JSONheader = JSONHead.getJSONObject();

                try {
                    JSONMessage.put("Header", JSONheader);
                    JSONMessage.put("Body", JSONBody);
                try {

                    String returnData = client.callString("RequestData", JSONMessage);

                    Status.GlobalStatus.putComErrorStatusItem("GetTableSeq", "OK");

                    // The auth result does not affect the return value, but a rejected login still
                    // wipes the stored users and may log out as a side effect.
                    JSONHeader.checkAuth(returnData, ctx);

                    // An empty reply skips parsing and falls through to return 0.
                    if (!returnData.equals("")){
                        long newSeq = new JSONObject(returnData).getJSONObject("Message").getJSONObject("Body").getLong("TableSeq");
                        // Example: a reply sequence of 12 returns 12, while a reply of 0 or -1
                        // returns 0.
                        if (newSeq > 0)
                            return newSeq;
                        else
                            return 0;
                    }

                } catch (IllegalArgumentException iaex) {
                    OriaLog.e("IllegalArgumentException While Getting Table Seq for '" + TableName + "'\n" + iaex.getMessage(), iaex);
                }
            } catch (JSONException jsone) {
                OriaLog.e("JSONException While Getting TableSeq for '" + TableName + "'\n" + jsone.getMessage(), jsone);
            } catch (IllegalArgumentException iaex) {
                OriaLog.e("IllegalArgumentException While Getting TableSeq for '" + TableName + "'\n" + iaex.getMessage(), iaex);
            }
        } catch (JSONRPCException jrpce) {
            Status.GlobalStatus.putComErrorStatusItem( "GetTableSeq", jrpce.getMessage());
            OriaLog.w("JSONRPCException While Getting TableSeq for '" + TableName + "'\n" + jrpce.getMessage(), jrpce);
            jrpce.printStackTrace();
        }
        return 0;
    }

}
