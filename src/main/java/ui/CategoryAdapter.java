/*
 * Shows categories in a RecyclerView with native ad slots mixed in. When the AdManager flags allow
 * ads, the constructor copies the list and inserts null entries as slots. getItemViewType turns
 * each null into view type 1 and onCreateViewHolder picks the matching layout. onBindViewHolder
 * then either loads a category's name and image or passes the slot to AdManager. Positions refer
 * to the list with slots, and row clicks read that same list.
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

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMmodel_Category;

import java.util.ArrayList;
import java.util.List;

import android.view.Gravity;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list as shown, including null ad slots when they were inserted; its size is the
     * item count.
     */
    public List<FMmodel_Category> categories;
    public final Activity activity;
    public final OnCategorySelectedListener listener;

    public CategoryAdapter(Activity activity, List<FMmodel_Category> categories, final OnCategorySelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Slots are inserted only when native ads are on and at least one of the three style flags
        // is 1; otherwise the caller's list is stored as is, without a copy.
        if (AdManager.nativeAdEnabled == 1) {
            if (AdManager.nativeStyleFlag == 1 || AdManager.customAdsEnabled == 1||AdManager.hideWhenEmpty==1) {
                // After the first two items, a null ad slot goes before every eighth item
                int count = 2;
                int adCounter = 0;
                    List<FMmodel_Category> categoriesTemp = new ArrayList<>();
                // With 12 categories the copy becomes c0, c1, null, c2 through c9, null, c10, c11,
                // which is 14 entries. Two or fewer categories get no slot, and the caller's list
                // is never changed.
                for (int i = 0; i < categories.size(); i++) {
                    // Once the copy holds two entries this test stays false, so adCounter counts
                    // only the items after the first two.
                    if (categoriesTemp.size() < count) {
                        categoriesTemp.add(categories.get(i));
                    } else {
                        if (adCounter % 8 == 0) {
                            categoriesTemp.add(null);
                        }
                        categoriesTemp.add(categories.get(i));
                        adCounter++;
                    }
                }
                this.categories = categoriesTemp;
            }else {
                this.categories = categories;
            }
        }else {
            this.categories = categories;
        }

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category, parent, false));
        } else if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_native, parent, false));
        }
        return null;
    }
    @Override
    public int getItemViewType(int position) {
        FMmodel_Category item = categories.get(position);
        // Repeats the constructor's flag test, so a null entry is treated as an ad slot only under
        // the same settings that inserted it.
        if ( item == null && AdManager.nativeAdEnabled==1 &&(AdManager.nativeStyleFlag==1||AdManager.customAdsEnabled==1||AdManager.hideWhenEmpty==1)){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        if(holder.getItemViewType()==0){
            CategoryViewHolder mHolder = (CategoryViewHolder) holder;
            FMmodel_Category categoryModel = categories.get(mHolder.getAdapterPosition());
            mHolder.name.setText(categoryModel.getCategory_name());
            // The image is cropped to 250 by 250 pixels around the centre and given 8 dp corners;
            // noFade makes it appear without a fade-in.
            Transformation defaultOptions = new RoundedTransformationBuilder().cornerRadiusDp(8).oval(false).build();
            RequestCreator builder = Picasso.get().load("https://content.example/v2dddkuygiuo8ipedp89789009//upload/category/" + categoryModel.getCategory_image());
            builder.noFade();

            builder.resize(250, 250);

            builder.centerCrop(Gravity.CENTER);
            builder.transform(defaultOptions);
            builder.into(mHolder.image, null);

        }else if(holder.getItemViewType()==1){
            // The slot's container and placeholder image are passed to AdManager together with
            // splashMode.
            AdManager.getInstance(activity).showAdInSlot(activity,
                    ((AdViewHolder) holder).adContainer,
                    ((AdViewHolder) holder).adImage,
                    AdManager.splashMode);
        }
    }
    /**
     * Holds the native ad container and placeholder image, looked up once per inflated view.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup adContainer;
        public final ImageView adImage;

        public AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.native_container);
            adImage = view.findViewById(R.id.native_space_img);

        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;
        public CategoryViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.category_name);
            // Selecting the name lets a marquee ellipsize run if the layout asks for one.
            name.setSelected(true);
            image = view.findViewById(R.id.category_image);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry at the holder's current adapter position, so the tap
                    // follows the row even after the list shifts.
                    listener.onCategorySelected(categories.get(getAdapterPosition()));
                }
            });
        }
    }
    /**
     * Receives the category whose row was tapped.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(FMmodel_Category category);
    }

    @Override
    public int getItemCount() {
       // Ad slots are counted too, so this exceeds the number of categories whenever slots were
       // inserted.
       return categories.size();
    }
}
