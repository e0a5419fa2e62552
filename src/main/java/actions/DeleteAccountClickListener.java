/*
 * Asks the backend to delete the account with an action-15 request carrying the user's token;
 * BackendRowListener sends it and passes the reply body to answer.
 */
package actions;

import com.google.gson.JsonObject;

import app.profile.ProfileFragment;
import common.BackendRowListener;
import retrofit2.Call;
import wa.ApiService;
import za.AppUtils;

/** Delete account: on success, as logout; else the info dialog shows the refusal. */
public final class DeleteAccountClickListener extends BackendRowListener<JsonObject> {

    public DeleteAccountClickListener(ProfileFragment owner, int action) {
        super(owner, action);
    }

    @Override
    public Call<JsonObject> send(ApiService service, String token) {
        return service.deleteAccount(AppUtils.buildRequest("", "", "", "", "", 15, 0, token));
    }

    @Override
    public void answer(JsonObject body) {
        if (AppUtils.isSuccess(body)) {
            // Passing null as the view works because LogoutClickListener.onClick never reads its
            // argument; success so ends in the same cleared preferences and closed app as logout.
            new LogoutClickListener(owner, action).onClick(null);
        } else {
            AppUtils.showInfo(owner.infoDialog, body.get("message").getAsString());
        }
    }
}
