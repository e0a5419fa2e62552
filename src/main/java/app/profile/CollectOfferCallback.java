/*
 * Handles the backend's answer to an offer completion; both paths end in done, which dismisses the
 * loading dialog, clears the fragment's started and completed flags and calls showCollectDialog.
 */
package app.profile;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import za.AppUtils;

/** The answer to completeOffer: the new wallet is stored and the bonus dialog shows the backend's message. */
public final class CollectOfferCallback implements Callback<JsonObject> {
    public final HomeFragment owner;

    public CollectOfferCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        if (AppUtils.isSuccess(body)) {
            // The wallet is stored only on success; the message shows either way.
            owner.prefs.putInt("wallet", body.get("wallet").getAsInt());
        }
        done(body.get("message").getAsString(), body.get("status").getAsString());
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable th) {
        // String.valueOf turns a null exception message into the text null instead of passing null
        // on.
        done(String.valueOf(th.getMessage()), "error");
    }

    private void done(String message, String status) {
        owner.loadingDialog.dismiss();
        owner.offerStarted = false;
        owner.offerCompleted = false;
        owner.showCollectDialog(message, status);
    }
}
