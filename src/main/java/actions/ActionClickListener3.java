package actions;

import android.view.View;

import com.google.gson.JsonObject;

import app.profile.ProfileFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import wa.ApiClient;
import za.AppUtils;

/** Delete account: on success, as logout; else the info dialog shows the refusal. */
public final class ActionClickListener3 implements View.OnClickListener, Callback<JsonObject> {
    public final int action;
    public final ProfileFragment owner;

    public ActionClickListener3(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.loadingDialog.show();
        ApiClient.getInstance(owner.getActivity()).getService()
                .deleteAccount(AppUtils.buildRequest("", "", "", "", "", 15, 0, owner.userPrefs.getToken()))
                .enqueue(this);
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        ProfileFragment.dismissLoading(owner);
        JsonObject body = response.body();
        if (AppUtils.isSuccess(body)) {
            new ActionClickListener(owner, action).onClick(null);
        } else {
            AppUtils.showInfo(owner.infoDialog, body.get("message").getAsString());
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable th) {
        ProfileFragment.dismissLoading(owner);
        AppUtils.showMessage(owner.getActivity(), th.getMessage());
    }
}
