/*
 * Fetches the history list with an action-13 request and shows it in the info dialog, one line per
 * entry made of title, a colon and plus sign, and points.
 */
package common;

import com.quickmoney.rewards.R;

import java.util.List;

import app.profile.ProfileFragment;
import qa.Offer;
import retrofit2.Call;
import wa.ApiService;
import za.AppUtils;

/** History: lists the user's credited offers and videos in the info dialog. */
public final class HistoryClickListener extends BackendRowListener<List<Offer>> {

    public HistoryClickListener(ProfileFragment owner, int action) {
        super(owner, action);
    }

    @Override
    public Call<List<Offer>> send(ApiService service, String token) {
        return service.getHistory(AppUtils.buildRequest("", "", "", "", "", 13, 0, token));
    }

    @Override
    public void answer(List<Offer> entries) {
        StringBuilder text = new StringBuilder();
        for (Offer entry : entries) {
            text.append(entry.getTitle()).append(": +").append(entry.getPoint()).append('\n');
        }
        String none = owner.getString(R.string.no_history);
        // An empty list leaves the text empty, so no_history shows instead; otherwise trim drops
        // the last newline, so entries A with 5 and B with 10 give A: +5 and B: +10 on two lines.
        AppUtils.showInfo(owner.infoDialog, text.length() > 0 ? text.toString().trim() : none);
    }
}
