/*
 * Entry screen that resets the stored job ID to zero and gets the app's permissions through
 * PermissionsManager. It then routes to LoginActivity when the inherited token check reports
 * expiry, and to VersionActivity otherwise. Routing happens straight from onCreate when
 * requestPermissions returns true, or later from onRequestPermissionsResult once checkPermissions
 * passes.
 */
package com.syvara.WS.Activities.Core;

import android.content.Intent;
import android.os.Bundle;

import com.syvara.WS.Core.PermissionsManager;
import com.syvara.WS.R;

public class MainActivity extends WSActivity {
    protected PermissionsManager permissionsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionsManager = new PermissionsManager(this);

        setBarActionActive(false);
        setContentView(R.layout.activity_main);

        mySharedPreferences.setJobID(0);

        if (permissionsManager.requestPermissions()) {
            moveToNextActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If permissions are still missing, the activity stays on this screen and does not
        // navigate.
        if (permissionsManager.checkPermissions()) {
            moveToNextActivity();
        }
    }
    
    private void moveToNextActivity() {
        if (isTokenExpired()) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), VersionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
