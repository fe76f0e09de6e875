package com.syvara.WS.Activities.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.R;

/**
 * Shows a web page inside the app, e.g. the weekly timesheet. Links open in the same view.
 */
public class WebActivity extends WSActivity {

    public static Intent GetIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        WebView webView = findViewById(R.id.idWebView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
