/*
 * Feeds a RecyclerView with product rows and, when the AdManager flags allow native ads, with ad
 * rows placed at null entries of the list. The constructor builds the list once and pads it with
 * nulls. getItemViewType turns a null into type 1 and anything else into type 0, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then either hands the slot to
 * AdManager or fills in the product row. Positions passed around index this padded list, not the
 * caller's.
 */
package ui;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import java.io.File;
import java.util.ArrayList;

import ads.AdManager;
import util.StringBuilders;

public final class ProductAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Holds FMModelProduct entries plus nulls as ad slots; onBindViewHolder casts every non-ad
     * entry to FMModelProduct.
     */
    public ArrayList<Object> items;
    public ClickCallback listener;

    public ProductAdapter2(Activity activity, ClickCallback listener, ArrayList<Object> items) {
        this.items = new ArrayList();
        this.activity = activity;
        this.listener = listener;
        // With these flags off, the caller's list object is kept as it is, so resetItems also
        // clears that same list.
        if (AdManager.nativeAdEnabled != 1 || (AdManager.nativeStyleFlag != 1 && AdManager.customAdsEnabled != 1 && AdManager.hideWhenEmpty != 1)) {
            this.items = items;
            return;
        }
        // A null entry marks an ad slot: one after the first product, then one before every third product.
        ArrayList<Object> temp = new ArrayList<>();
        int counter = 0;
        // Trace for A, B, C, D, E. A goes in first with no ad, and counter 0 then adds a null
        // before B. Counters 1 and 2 add C and D, and counter 3 adds a null before E, giving A,
        // null, B, C, D, null, E. Empty or one-item input gets no ads.
        for (int i = 0; i < items.size(); i++) {
            if (temp.size() >= 1) {
                if (counter % 3 == 0) {
                    temp.add(null);
                }
                temp.add(items.get(i));
                counter++;
            } else {
                temp.add(items.get(i));
            }
        }
        this.items = temp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and 1 come from getItemViewType; any other type gives a null holder.
        if (viewType != 0) {
            if (viewType != 1) {
                return null;
            }
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_native, parent, false));
        }
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_itemproduct, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Applies the constructor's flag test again on every call, so a null counts as an ad row
        // only while the flags still allow ads.
        if (this.items.get(position) == null && AdManager.nativeAdEnabled == 1 && (AdManager.nativeStyleFlag == 1 || AdManager.customAdsEnabled == 1 || AdManager.hideWhenEmpty == 1)) {
            return 1;
        }
        return 0;
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView productName;
        public TextView statusText;
        public TextView descriptionText;
        public TextView downloadedStatus;
        public LinearLayout installButton;
        public ImageView categoryImage;

        /**
         * Views are looked up once per holder, so each bind only sets values.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            this.productName = itemView.findViewById(R.id.product_name);
            this.categoryImage = itemView.findViewById(R.id.category_image);
            this.statusText = itemView.findViewById(R.id.product_status);
            this.descriptionText = itemView.findViewById(R.id.product_desc);
            ImageView downloadView = itemView.findViewById(R.id.downloadView);
            this.downloadedStatus = itemView.findViewById(R.id.status_downloaded);
            this.installButton = itemView.findViewById(R.id.install);
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;
        public final ImageView image;

        public AdViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.native_container);
            this.image = view.findViewById(R.id.native_space_img);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean downloaded = true;
        holder.setIsRecyclable(true);
        int itemViewType = holder.getItemViewType();
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                return;
            }
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // The ad row reads nothing from items; its container and placeholder image are passed
            // to AdManager along with this activity.
            AdManager.getInstance(this.activity).showAdInSlot(this.activity, adViewHolder.container, adViewHolder.image, AdManager.splashMode);
            return;
        }
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        FMModelProduct product = (FMModelProduct) this.items.get(position);
        productViewHolder.productName.setText(product.getProduct_name());
        productViewHolder.statusText.setText(product.getProduct_status());
        productViewHolder.descriptionText.setText(Html.fromHtml(product.getProduct_description()));
        // A product counts as downloaded only when a regular file with its archive name exists in
        // the app's files folder, where the Install screen saves it.
        File itemFile = new File(this.activity.getFilesDir(), product.getItem_archive_file());
        if (!itemFile.exists() || !itemFile.isFile()) {
            downloaded = false;
        }
        productViewHolder.downloadedStatus.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        // Both listeners get this adapter and the bound position, which counts ad rows: in A,
        // null, B the product B sits at position 2.
        productViewHolder.installButton.setOnClickListener(new ProductClickListener(this, position));
        productViewHolder.itemView.setOnClickListener(new ModelClickListener(this, position));

        // The product's image name is appended to a fixed base address to form the URL that Glide
        // loads.
        StringBuilder imageUrlBuilder = StringBuilders.of("https://mods.example/v2dddkuygiuo8ipedp89789009//upload/product/");
        imageUrlBuilder.append(product.getProduct_image());
        String imageUrl = imageUrlBuilder.toString();
        // A Glide request tied to the activity loads the image off the main thread and stops with
        // the activity's lifecycle.
        RequestManager requestManager = Glide.with(this.activity);
        requestManager.load(imageUrl).into(productViewHolder.categoryImage);
    }

    /**
     * Shows the rows built in the constructor.
     */
    public void prepareItems() {
        // Rebinds every visible row, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    /**
     * Empties the list before a refresh fetches it again.
     */
    public void resetItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface ClickCallback {
    }
}
