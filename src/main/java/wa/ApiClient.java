/*
 * Builds one Retrofit service for the whole app, lazily and under the class lock, with Gson for
 * JSON and each callback posted to the main thread so it may touch views directly.
 */
package wa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiClient instance;
    public final ApiService service;

    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(ApiConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /**
     * The base URL is read once, on the first call; later changes to ApiConstants.BASE_URL do not
     * reach the service.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
