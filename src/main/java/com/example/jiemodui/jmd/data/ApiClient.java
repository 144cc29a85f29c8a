/*
 * Builds the Retrofit-backed ApiService once per instance. The base address comes from the
 * jmd.server system property, or a default, with /Api/ appended; requests go through the shared
 * OkHttp client, calls return RxJava Observables, and JSON is read by a Gson that skips HTML
 * escaping and uses a fixed date pattern ending in a literal Z.
 */
package com.example.jiemodui.jmd.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
  private final ApiService apiService;

  public ApiClient() {
    Gson gson =
            new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();
    // Relative paths in ApiService, such as App/init, resolve against this base, after the
    // trailing /Api/.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("jmd.server", "https://www.newsportal.example") + "/Api/")
            .client(OkHttpManager.getInstance())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    apiService = retrofit.create(ApiService.class);
  }

  public ApiService getApiService() {
    return apiService;
  }


}
