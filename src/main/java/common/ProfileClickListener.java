package common;

import android.view.View;

import com.quickmoney.rewards.R;

import java.util.List;

import app.profile.ProfileFragment;
import qa.Offer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import wa.ApiClient;
import za.AppUtils;

/** Lists the user's credited offers and videos in the info dialog. */
public final class ProfileClickListener implements View.OnClickListener, Callback<List<Offer>> {
    public final int action;
    public final ProfileFragment owner;

    public ProfileClickListener(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.loadingDialog.show();
        ApiClient.getInstance(owner.getActivity()).getService()
                .getHistory(AppUtils.buildRequest("", "", "", "", "", 13, 0, owner.userPrefs.getToken()))
                .enqueue(this);
    }

    @Override
    public final void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {
        ProfileFragment.dismissLoading(owner);
        StringBuilder text = new StringBuilder();
        for (Offer entry : response.body()) {
            text.append(entry.getTitle()).append(": +").append(entry.getPoint()).append('\n');
        }
        AppUtils.showInfo(owner.infoDialog, text.length() > 0 ? text.toString().trim() : owner.getString(R.string.no_history));
    }

    @Override
    public final void onFailure(Call<List<Offer>> call, Throwable th) {
        ProfileFragment.dismissLoading(owner);
        AppUtils.showMessage(owner.getActivity(), th.getMessage());
    }
}
