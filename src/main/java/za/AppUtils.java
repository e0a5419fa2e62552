/*
 * Shared helpers for the request body every backend call posts and for reading its status reply,
 * plus the loading dialog, toasts, info dialog, links and SDK setup the screens use.
 */
package za;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ads.androidsdk.sdk.format.RewardedVideo;
import com.google.gson.JsonObject;
import com.quickmoney.rewards.R;

public class AppUtils {

    /** The body of every backend call: action 5 offers, 6 videos, 11 complete offer, 12 credit video,
     * 13 history, 14 redeem, 15 delete account. */
    public static JsonObject buildRequest(String s1, String s2, String s3, String s4, String s5, int action, int id,
            String token) {
        JsonObject request = new JsonObject();
        // The five strings become param1 to param5 in order, so every request carries all five
        // keys plus action, id and token; action 14 with id 0 yields those eight properties.
        String[] params = {s1, s2, s3, s4, s5};
        for (int i = 0; i < params.length; i++) {
            request.addProperty("param" + (i + 1), params[i]);
        }
        request.addProperty("action", action);
        request.addProperty("id", id);
        request.addProperty("token", token);
        return request;
    }

    public static boolean isSuccess(JsonObject body) {
        // A missing status field makes get return null and getAsString throw; any value but
        // success counts as failure.
        return "success".equals(body.get("status").getAsString());
    }

    public static AlertDialog createLoadingDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setMessage(R.string.loading).setCancelable(false).create();
    }

    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** Shows the text in a dialog made from layout_dialog. */
    public static void showInfo(AlertDialog dialog, String text) {
        // show comes first because the dialog's findViewById finds nothing until its content view
        // exists, which happens when it is shown.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.message)).setText(text);
        dialog.findViewById(R.id.ok).setOnClickListener(view -> dialog.dismiss());
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Readies the rewarded-video SDK before an AdManager loads from it. */
    public static void prepare(Activity activity) {
        RewardedVideo.init(activity);
    }
}
