/*
 * Lazily creates one ApiService under the WATCH lock, then returns that same instance on every
 * later call.
 */
package com.example.jiemodui.jmd.data;

public class ApiFactory {
  private ApiFactory() {
  }

  private static ApiService apiService = null;
  private static final Object WATCH = new Object();

  public static ApiService getApi() {
    //保证线程安全
    synchronized (WATCH) {
      if (apiService == null) {
        apiService = new ApiClient().getApiService();
      }
    }
    return apiService;
  }
}
