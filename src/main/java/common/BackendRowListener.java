/*
 * Template for profile rows that call the backend: onClick shows the owner's loading dialog and
 * enqueues the subclass's send call with the stored token, with itself as the callback. Both
 * outcomes dismiss the loading dialog first; a reply body goes to answer, a failure becomes a
 * toast.
 */
package common;

import android.view.View;

import app.profile.ProfileFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import wa.ApiClient;
import wa.ApiService;
import za.AppUtils;

/** A profile row that asks the backend with the loading dialog up, then hands the answer on. */
public abstract class BackendRowListener<T> implements View.OnClickListener, Callback<T> {
    public final int action;
    public final ProfileFragment owner;

    public BackendRowListener(ProfileFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /** The row's call, sent with the signed-in user's token. */
    public abstract Call<T> send(ApiService service, String token);

    public abstract void answer(T body);

    @Override
    public final void onClick(View view) {
        owner.loadingDialog.show();
        send(ApiClient.getInstance(owner.getActivity()).getService(), owner.userPrefs.getToken()).enqueue(this);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        ProfileFragment.dismissLoading(owner);
        // The body is passed on as given, so answer receives whatever response.body() holds, which
        // is null for a non-2xx reply.
        answer(response.body());
    }

    @Override
    public final void onFailure(Call<T> call, Throwable th) {
        ProfileFragment.dismissLoading(owner);
        AppUtils.showMessage(owner.getActivity(), th.getMessage());
    }
}
