/*
 * Every call posts to the same api path with a JSON body, so only the action number inside picks
 * the job; the return type only decides whether Gson reads the reply as an object or an Offer
 * list.
 */
package wa;

import com.google.gson.JsonObject;

import java.util.List;

import qa.Offer;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's calls; each takes the request of AppUtils.buildRequest, whose action picks the job. */
public interface ApiService {
    @POST("api")
    Call<List<Offer>> getOffers(@Body JsonObject request);

    @POST("api")
    Call<JsonObject> completeOffer(@Body JsonObject request);

    @POST("api")
    Call<JsonObject> creditVideo(@Body JsonObject request);

    @POST("api")
    Call<List<Offer>> getHistory(@Body JsonObject request);

    @POST("api")
    Call<JsonObject> redeem(@Body JsonObject request);

    @POST("api")
    Call<JsonObject> deleteAccount(@Body JsonObject request);
}
