/*
 * Adapts the list of Offer items to RecyclerView rows: an item's type is its view type, 0
 * inflating item_offer and any other value item_ad. Only type-0 rows are bound, with title,
 * plus-prefixed points and an image that Glide loads from the backend base URL joined to the
 * item's path.
 */
package ra;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quickmoney.rewards.R;

import java.util.List;

import qa.Offer;
import va.OnItemClickListener;
import wa.ApiConstants;

/** Rows of offers or videos (image, title, points); native ad items show a plain "Ad" row. */
public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.Holder> {
    public final List<Offer> list;
    public final Activity activity;
    public OnItemClickListener listener;

    /**
     * The list reference is kept, not copied, so the caller's later changes show once the adapter
     * is notified.
     */
    public OfferAdapter(List list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_offer : R.layout.item_ad;
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Offer offer = list.get(position);
        // Ad rows keep the plain item_ad layout and get no click listener.
        if (offer.type != 0) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.row_title)).setText(offer.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.row_points)).setText("+" + offer.getPoint());
        Glide.with(activity).load(ApiConstants.BASE_URL + offer.getImageUrl())
                .into((ImageView) holder.itemView.findViewById(R.id.row_image));
        // getAdapterPosition is read at click time, so the position stays right after rows move;
        // listener must be set before a row is tapped, or the click throws NullPointerException.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
