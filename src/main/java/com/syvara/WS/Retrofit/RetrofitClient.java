package com.syvara.WS.Retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvara.WS.Core.MySharedPreferences;
import com.syvara.WS.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiInterface for the back office named by the string resource api_url. Every request
 * carries the token stored at login as a bearer token; before login there is none and no header is
 * sent. Dates travel as yyyy-MM-dd'T'HH:mm:ss in both directions.
 */
public class RetrofitClient {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static ApiInterface getSession(Context context) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read for each request, so a new login is used at once.
                    String token = MySharedPreferences.GetInstance(appContext).getToken();
                    Request request = chain.request();
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();

        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

        return new Retrofit.Builder()
                .baseUrl(appContext.getString(R.string.api_url))
                .client(client)
                // answers reach the screens on the main thread, as Android's own platform default does
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiInterface.class);
    }
}
