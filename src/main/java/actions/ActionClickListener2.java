package actions;

import android.view.View;

import com.google.gson.JsonObject;

import app.profile.ProfileFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import wa.ApiClient;
import za.AppUtils;

/** Reward: redeems the wallet; the info dialog shows the backend's answer. */
public final class ActionClickListener2 implements View.OnClickListener, Callback<JsonObject> {
    public final int action;
    public final ProfileFragment owner;

    public ActionClickListener2(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.loadingDialog.show();
        ApiClient.getInstance(owner.getActivity()).getService()
                .redeem(AppUtils.buildRequest("", "", "", "", "", 14, 0, owner.userPrefs.getToken()))
                .enqueue(this);
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        ProfileFragment.dismissLoading(owner);
        JsonObject body = response.body();
        if (AppUtils.isSuccess(body)) {
            owner.userPrefs.putInt("wallet", body.get("wallet").getAsInt());
            owner.binding.coin.setText("" + owner.userPrefs.getInt("wallet"));
        }
        AppUtils.showInfo(owner.infoDialog, body.get("message").getAsString());
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable th) {
        ProfileFragment.dismissLoading(owner);
        AppUtils.showMessage(owner.getActivity(), th.getMessage());
    }
}
