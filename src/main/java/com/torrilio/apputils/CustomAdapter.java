/*
 * Adapts a list of guides for a RecyclerView and mixes native ad rows in between the content rows.
 * The constructor builds a private list with a blank Guide marked isNative before every pair of
 * entries. getItemViewType reads that flag, and onBindViewHolder either fills in the title and
 * image or asks AppUtils.ShowNative to fill the card. Tapping a content row goes through
 * AppUtils.ShowInterstitial, which opens BetweenActivity with the entry's title, image and
 * paragraph.
 */
package com.torrilio.apputils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.torrilio.scooter.BetweenActivity;
import com.torrilio.scooter.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.GuideHolder> {

    private final List<Guide> guideList;

    private final Context context;

    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;

    /**
     * index counts the content items since the last ad slot, so the list starts with an ad and
     * gets a new one every two entries. With five guides the result is ad, g0, g1, ad, g2, g3, ad,
     * g4, which is eight rows. A null or empty list gives zero rows. The caller's Guide objects
     * are reused and have isNative reset to false.
     */
    public CustomAdapter(Context context, List<Guide> guideList) {

        this.context = context;
        List<Guide> newlist = new ArrayList<>();

        if (guideList != null && guideList.size() > 0) {

            int index = 0;

            for (int i = 0; i < guideList.size(); i++) {

                // Insert a native ad slot before every two content items
                if (index == 0 || index == 2) {

                    Guide item = new Guide();
                    item.isNative = true;
                    newlist.add(item);
                    index = 0;
                }

                Guide guide = guideList.get(i);
                guide.isNative = false;
                newlist.add(guide);
                index++;
            }
        }

        this.guideList = newlist;
    }

    @Override
    public int getItemViewType(int position) {

        if (guideList.get(position).isNative) {

            // If postion is in native style that will return ad_type
            return AD_TYPE;

        } else {

            // If not so, that will return content_type
            return CONTENT_TYPE;
        }
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both view types inflate the same layout and differ only in how onBindViewHolder fills
        // it.
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_view, parent, false);

        return new GuideHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, final int position) {

        if (getItemViewType(position) == CONTENT_TYPE) {

            holder.guideTitle.setText(guideList.get(position).getTitle());

            // An empty image string shows the bundled drawable without any network load. A failed
            // load falls back to the same drawable and also shows a toast.
            if (guideList.get(position).getImage().equals("")) {

                holder.guideImage.setImageResource(R.drawable.backogroundo);

            } else {

                Picasso.with(context).load(guideList.get(position).getImage()).error(R.drawable.backogroundo).into(holder.guideImage, new Callback() {
                    @Override
                    public void onSuccess() {

                        Log.d("TAG", "onSuccess");
                    }

                    @Override
                    public void onError() {

                        Toast.makeText(context, "An error occurred", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } else if (getItemViewType(position) == AD_TYPE) {

            // The card is cleared before the ad is requested, because a recycled holder may still
            // hold an ad from an earlier bind.
            holder.recyclerCard.removeAllViews();

            AppUtils.ShowNative(context, holder.recyclerCard);

        }


        // Setting on Click for each Card
        holder.recyclerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An ad row holds no entry to open
                if (guideList.get(position).isNative) {
                    return;
                }

                // The entry's fields travel as extras. ShowInterstitial starts this intent after
                // the ad, or straight away if no ad network is chosen or the config fails.
                Intent next = new Intent(context, BetweenActivity.class);
                next.putExtra("title", guideList.get(position).getTitle());
                next.putExtra("image", guideList.get(position).getImage());
                next.putExtra("paragraph", guideList.get(position).getParagraph());

                AppUtils.ShowInterstitial(context, next, "interstitial");

            }
        });


    }

    @Override
    public int getItemCount() {

        return guideList.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, so each bind reuses them instead of
     * searching the layout again.
     */
    public class GuideHolder extends RecyclerView.ViewHolder {

        TextView guideTitle;
        TextView guideHeading;
        TextView guideParagraph;

        ImageView guideImage;
        ImageView guideFigure;

        FrameLayout recyclerCard;

        public GuideHolder(@NonNull View itemView) {

            super(itemView);

            guideTitle = itemView.findViewById(R.id.guide_title);
            guideHeading = itemView.findViewById(R.id.guide_heading);
            guideParagraph = itemView.findViewById(R.id.guide_paragraph);

            guideImage = itemView.findViewById(R.id.guide_image);
            guideFigure = itemView.findViewById(R.id.guide_figure);

            recyclerCard = itemView.findViewById(R.id.recycler_card);
        }
    }
}
