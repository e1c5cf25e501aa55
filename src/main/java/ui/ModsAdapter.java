/*
 * Lists mod entries in a RecyclerView with native ad slots mixed in. The constructor may copy the
 * list with null entries as slots, and getItemViewType maps each null to type 1.
 * onCreateViewHolder inflates either the row layout or the ad layout. onBindViewHolder fills a row
 * and attaches a ModsItemClickListener for its position, or asks AdManager to fill a slot. Click
 * handling reads items through this adapter, so slot positions count there as well.
 */
package ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import model.ModItem;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.util.ArrayList;
import java.util.List;

public final class ModsAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The list as shown, with null slots when they were inserted.
     */
    public List<ModItem> items;
    public final OnModSelectedListener listener;

    /**
     * Caches a row's image, title and two coloured labels.
     */
    public final class ModViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView redText;
        public TextView blueText;

        public ModViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.postImageView);
            title = view.findViewById(R.id.titleView);
            ImageView downloadView = view.findViewById(R.id.downloadView);
            redText = view.findViewById(R.id.tvRedArea);
            blueText = view.findViewById(R.id.tvBlueArea);
        }

    }

    public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup adContainer;
        public final ImageView adImage;

        public NativeAdViewHolder(View view) {
            super(view);

            adContainer = view.findViewById(R.id.native_container);
            adImage = view.findViewById(R.id.native_space_img);
        }
    }

    /**
     * Shows the list as built.
     */
    public void refresh() {
        // Redraws every row from items; items itself is left unchanged.
        notifyDataSetChanged();
    }

    /**
     * Declares no methods; ModsItemClickListener casts the value to
     * FMActivity_ModsList.ModClickHandler to use it.
     */
    public interface OnModSelectedListener {
    }

    public ModsAdapter(Activity activity, List<ModItem> items, final OnModSelectedListener listener) {
        this.listener = listener;
        this.activity = activity;
        if (AdManager.nativeAdEnabled == 1) {
            // Slots are inserted only when native ads are on and one of the three flags is 1;
            // otherwise the caller's list is kept without a copy.
            if (AdManager.nativeStyleFlag == 1 || AdManager.customAdsEnabled == 1 || AdManager.hideWhenEmpty == 1) {
                // After the first item, a null ad slot goes before every third item
                int count = 0;
                List<ModItem> itemsTemp = new ArrayList<>();
                // With 5 items the copy becomes m0, null, m1, m2, m3, null, m4, which is 7
                // entries; a single item gets no slot.
                for (int i = 0; i < items.size(); i++) {
                    // Only the first item takes this branch; count then tracks only the items
                    // after it.
                    if (itemsTemp.size() < 1) {
                        itemsTemp.add(items.get(i));
                    } else {
                        if (count % 3 == 0) {
                            itemsTemp.add(null);
                        }
                        itemsTemp.add(items.get(i));
                        count = count + 1;
                    }
                }
                this.items = itemsTemp;
            } else {
                this.items = items;
            }
        } else {
            this.items = items;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ModViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_itemmodslist, parent, false));
        } else if (viewType == 1) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_native, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        ModItem item = items.get(position);
        // Uses the same flag test as the constructor, so null counts as an ad slot only under the
        // settings that created it.
        if (item == null && AdManager.nativeAdEnabled == 1 && (AdManager.nativeStyleFlag == 1 || AdManager.customAdsEnabled == 1 || AdManager.hideWhenEmpty == 1)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        if (holder.getItemViewType() == 0){
            ModViewHolder viewHolder = (ModViewHolder) holder;
            ModItem model = items.get(position);
            // Shows the item's first image id, or resource id 0 when it has none.
            viewHolder.image.setImageResource(model.imageIds.length != 0 ? model.imageIds[0] : 0);
            viewHolder.title.setText(model.title);
            viewHolder.blueText.setText(model.blueTitle);
            viewHolder.redText.setText(model.redTitle);
            // A fresh listener is attached on each bind with this position, so it matches the data
            // now in the row.
            viewHolder.itemView.setOnClickListener(new ModsItemClickListener(this, position));
        }
        else if (holder.getItemViewType() == 1) {
            // The slot's container and placeholder image go to AdManager along with splashMode.
            AdManager.getInstance(activity).showAdInSlot(activity,
                    ((NativeAdViewHolder) holder).adContainer,
                    ((NativeAdViewHolder) holder).adImage,
                    AdManager.splashMode);
        }
    }

    @Override
    public int getItemCount() {
        // Includes ad slots.
        return items.size();
    }

}
