/*
 * Redeems the user's wallet through BackendRowListener: send posts an action-14 request with the
 * token, and answer stores the wallet the backend returns and shows its message.
 */
package actions;

import com.google.gson.JsonObject;

import app.profile.ProfileFragment;
import common.BackendRowListener;
import retrofit2.Call;
import wa.ApiService;
import za.AppUtils;

/** Reward: redeems the wallet; the info dialog shows the backend's answer. */
public final class RewardClickListener extends BackendRowListener<JsonObject> {

    public RewardClickListener(ProfileFragment owner, int action) {
        super(owner, action);
    }

    @Override
    public Call<JsonObject> send(ApiService service, String token) {
        return service.redeem(AppUtils.buildRequest("", "", "", "", "", 14, 0, token));
    }

    @Override
    public void answer(JsonObject body) {
        if (AppUtils.isSuccess(body)) {
            owner.userPrefs.putInt("wallet", body.get("wallet").getAsInt());
            // Read back from the preferences just written, so the label always matches the stored
            // wallet.
            owner.binding.coin.setText("" + owner.userPrefs.getInt("wallet"));
        }
        AppUtils.showInfo(owner.infoDialog, body.get("message").getAsString());
    }
}
