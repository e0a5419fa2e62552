/*
 * Groups the offer dialog's views as final fields set once: root, close icon, description and
 * title texts, the rounded image and the start button; constructor arguments follow the field
 * order.
 */
package ua;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.makeramen.roundedimageview.RoundedImageView;

/** The views of appdialog, the offer dialog. */
public final class DialogOfferBinding {
    public final RelativeLayout root;
    public final ImageView close;
    public final TextView desc;
    public final RoundedImageView image;
    public final AppCompatButton startOffer;
    public final TextView title;

    public DialogOfferBinding(RelativeLayout root, ImageView close, TextView desc, RoundedImageView image,
            AppCompatButton startOffer, TextView title) {
        this.root = root;
        this.close = close;
        this.desc = desc;
        this.image = image;
        this.startOffer = startOffer;
        this.title = title;
    }
}
