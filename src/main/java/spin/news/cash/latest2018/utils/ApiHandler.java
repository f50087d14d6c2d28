/*
 * Builds Retrofit services for the WebServices interface and caches them in static fields, so
 * every caller of a given getter shares one instance. There are two independent caches.
 * getApiService and getApiService1 each fix their base URL on their own first call, so two
 * services bound to different URLs can exist at once. Retrofit's Gson converter turns response
 * bodies into the model classes.
 */
package spin.news.cash.latest2018.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHandler {


    private static WebServices apiService;
    private static final long HTTP_TIMEOUT = TimeUnit.SECONDS.toMillis(100000);
    private static Retrofit retrofit = null;


    /**
     * Only the BASE_URL of the first call takes effect; later calls return the cached service
     * whatever URL they pass. The system property api.base.url, when set, stands in for BASE_URL.
     */
    public static WebServices getApiService(String BASE_URL) {

        // A fresh client is built on every call, but only the one from the first call reaches
        // Retrofit. Connect, read and write each give up after 12000 ms, that is 12 seconds.
        OkHttpClient okClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(12000, TimeUnit.MILLISECONDS)
                .readTimeout(12000, TimeUnit.MILLISECONDS)
                .writeTimeout(12000, TimeUnit.MILLISECONDS)
                .build();

        if (apiService == null) {
            // Retrofit rejects a base URL that does not end in a slash, and the paths declared in
            // WebServices are resolved against it.
            retrofit = new Retrofit.Builder()
                    .client(okClient)
                    .baseUrl(System.getProperty("api.base.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiService = retrofit.create(WebServices.class);
        }

        return apiService;
    }

    /**
     * Second cache, separate from apiService and retrofit, so building it never replaces the first
     * service.
     */
    private static WebServices apiService1;
    private static Retrofit retrofit1 = null;

    /**
     * Works like getApiService but uses its own fields. The URL passed on this method's first call
     * fixes this service's base, and the URL given to getApiService has no effect on it.
     */
    public static WebServices getApiService1(String BASE_URL) {

        OkHttpClient okClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(12000, TimeUnit.MILLISECONDS)
                .readTimeout(12000, TimeUnit.MILLISECONDS)
                .writeTimeout(12000, TimeUnit.MILLISECONDS)
                .build();

        if (apiService1 == null) {
            retrofit1 = new Retrofit.Builder()
                    .client(okClient)
                    .baseUrl(System.getProperty("api.base.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiService1 = retrofit1.create(WebServices.class);
        }

        return apiService1;
    }

}
