/*
 * Collects a username and password, asks the shared service manager to log in, and on success
 * reads the returned access token's payload claims into shared preferences before opening
 * MainActivity in a cleared task. onCreate prefills the fields and wires the sign-in and
 * device-info buttons. loginClick checks both fields and swaps the sign-in button for a progress
 * bar. The login callback then either passes the Login to parseTokenAndSave or restores the button
 * so the user can retry.
 */
package com.syvara.WS.Activities.Core;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.View;

import com.syvara.WS.Core.Logger;
import com.syvara.WS.Core.ServiceManager;
import com.syvara.WS.Pojos.Login;
import com.syvara.WS.R;
import com.syvara.WS.Views.TextEditHW;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends WSActivity {
    private TextEditHW username;
    private TextEditHW password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBarActionActive(false);
        setContentView(R.layout.activity_login);
        username = (TextEditHW) findViewById(R.id.user);
        // Turns off keyboard suggestions for the username by replacing the view's input type with
        // this flag.
        username.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        password = (TextEditHW) findViewById(R.id.password);
        // The last stored user is prefilled, but the password starts blank unless a default
        // password resource replaces it below.
        username.setText(mySharedPreferences.getUser());
        password.setText("");

        String defaultusername = getResources().getString(R.string.default_username);
        String defaultPassword = getResources().getString(R.string.default_password);

        // A non-empty resource default overrides the stored user, so a build with default_username
        // set ignores the last login name.
        if(!defaultusername.isEmpty())
            username.setText(defaultusername);

        if(!defaultPassword.isEmpty())
            password.setText(defaultPassword);

        findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            loginClick();
           }
        });

        findViewById(R.id.device_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the device identifier from the service manager in a dialog the user can
                // dismiss.
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("Device ID")
                        .setMessage(_manager.getDeviceIMEI())
                        .setCancelable(true)
                        .show();
            }
        });
    }


    public void loginClick() {
        // Both fields are checked before returning, so each empty field gets its own error marker
        // in a single click.
        boolean cancel = false;

        if (username.getText().isEmpty()) {
            username.setError("Username is empty.");
            cancel = true;
        }

        if (password.getText().isEmpty()) {
            password.setError("Password is empty.");
            cancel = true;
        }

        if (cancel)
            return;

        // Hiding the sign-in button while the request runs stops a second login from starting.
        // Each outcome below shows it again, except a successful parse, which leaves this screen.
        findViewById(R.id.idProgressBar).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);

        _manager.login(password.getText(), username.getText(), new ServiceManager.OnLoginListener() {
            @Override
            public void onLogin(Login login) {
                if(parseTokenAndSave(login)) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // Clearing the task means Back from MainActivity cannot return to this login
                    // screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    findViewById(R.id.idProgressBar).setVisibility(View.GONE);
                    findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure() {
                findViewById(R.id.idProgressBar).setVisibility(View.GONE);
                findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns true only when the token is non-null and its payload holds unique_name,
     * ws.claims.operativeID and exp. A JSON error clears the stored token and expiry, logs the
     * error and returns false.
     */
    private boolean parseTokenAndSave(Login user)  {
        String token = user.getAccess_token();

        if(token != null) {
            // The split regex escapes the dot because a bare dot would match every character.
            String[] splitted = token.split("\\.");
            // The payload uses the URL-safe Base64 alphabet, so '-' and '_' are mapped back to '+'
            // and '/' before decoding with the standard decoder.
            try {
                // The JWT payload is the second dot-separated part
                JSONObject obj = new JSONObject(new String(Base64.decode(splitted[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT), StandardCharsets.UTF_8));
                String username = obj.getString( "unique_name" );

                // Values are stored one at a time, so if a later claim is missing the earlier ones
                // are already saved. The catch then clears only the token and the expiry.
                mySharedPreferences.setOperativeID(obj.getInt("ws.claims.operativeID"));
                mySharedPreferences.setToken(token);
                mySharedPreferences.setuser(username);
                // exp is in seconds and Date takes milliseconds, so an exp of 3600 becomes
                // 3,600,000.
                mySharedPreferences.setExpiresTokenDate(new Date(obj.getLong("exp") * 1000));

                return true;
            } catch (JSONException e) {
                mySharedPreferences.setToken(null);
                mySharedPreferences.setExpiresTokenDate(null);
                Logger.Log(e, getApplicationContext());
            }
        }

        return false;
    }
}
