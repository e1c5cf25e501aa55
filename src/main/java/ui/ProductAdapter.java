/*
 * Shows products in a RecyclerView with native ad slots. Data arrives in two lists. setItems fills
 * items, which drives the count, the view types and the binding. setProducts fills products, which
 * row clicks read by adapter position. Both setters insert null slots by the same rule, so a
 * position holds the same product in both lists when both get the same source order. Neither
 * setter notifies the RecyclerView; clear empties both lists and then notifies.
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
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.Product_Model;

import java.util.ArrayList;
import java.util.List;

import android.view.Gravity;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public final class ProductAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Starts empty, so the count is zero until setItems runs.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public final OnProductSelectedListener listener;
    /**
     * Null until setProducts runs; row clicks read from this list.
     */
    public List<Product_Model> products;

    public interface OnProductSelectedListener {
        void onProductSelected(Product_Model product);
    }

    public ProductAdapter(Activity activity, OnProductSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setItems(ArrayList<Object> items) {
        // Slots are added only when native ads are on and one of the three flags is 1; otherwise
        // the caller's list is stored as is.
        if (AdManager.nativeAdEnabled == 1) {
            if (AdManager.nativeStyleFlag == 1 || AdManager.customAdsEnabled == 1||AdManager.hideWhenEmpty==1) {
                // After the first item, a null ad slot goes before every third item
                int count = 0;
                ArrayList<Object> itemsTemp = new ArrayList<>();
                // For example a, b, c, d becomes a, null, b, c, d, and a fifth item e adds another
                // null before it. An empty list stays empty.
                for (int i = 0; i < items.size(); i++) {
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

    /**
     * Empties the list before a refresh fetches it again.
     */
    public void clear() {
        // The lists are cleared in place, so a list stored without a copy is emptied for its
        // caller too.
        items.clear();
        if (products != null) {
            products.clear();
        }
        notifyDataSetChanged();
    }

    public void setProducts(List<Product_Model> products) {
        if (AdManager.nativeAdEnabled == 1) {
            if (AdManager.nativeStyleFlag == 1 || AdManager.customAdsEnabled == 1||AdManager.hideWhenEmpty==1) {
                // Same ad slot layout as setItems, so click positions match
                int count = 0;
                List<Product_Model> itemsTemp = new ArrayList<>();
                // A null products list is dereferenced here, so setProducts expects a list.
                for (int i = 0; i < products.size(); i++) {
                    if (itemsTemp.size() < 1) {
                        itemsTemp.add(products.get(i));
                    } else {
                        if (count % 3 == 0) {
                            itemsTemp.add(null);
                        }
                        itemsTemp.add(products.get(i));
                        count = count + 1;
                    }
                }
                this.products = itemsTemp;
            } else {
                this.products = products;
            }
        } else {
            this.products = products;

        }

    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;

        public ProductViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.product_name);
            image = view.findViewById(R.id.category_image);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads products rather than items at the adapter position, so the two lists
                    // have to line up position for position.
                    listener.onProductSelected(products.get(getAdapterPosition()));
                }
            });
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup adContainer;
        public final ImageView adImage;

        public AdViewHolder(View view) {
            super(view);

            adContainer = view.findViewById(R.id.native_container);
            adImage = view.findViewById(R.id.native_space_img);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows items only; products plays no part in it.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
        } else if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_native, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Uses the same flag test as the setters, so null is an ad slot only under the settings
        // that inserted it.
        if (item == null && AdManager.nativeAdEnabled == 1 && (AdManager.nativeStyleFlag == 1 || AdManager.customAdsEnabled == 1||AdManager.hideWhenEmpty==1)) {
            return 1;
        }

        return 0;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        holder.setIsRecyclable(true);
        if (holder.getItemViewType() == 0) {
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            // Casts each non-slot entry to Product_Model, so items may hold only that type besides
            // null.
            Product_Model currentProduct = (Product_Model) items.get(position);
            viewHolder.name.setText(currentProduct.getProduct_name());
            Transformation defaultOptions = new RoundedTransformationBuilder().cornerRadiusDp(8).oval(false).build();
            RequestCreator builder = Picasso.get().load("https://content.example/v2dddkuygiuo8ipedp89789009//upload/product/" + currentProduct.getProduct_image());
            builder.noFade();
            // Loaded at 640 by 360 pixels with 8 dp corners and no fade-in.
            builder.resize(640, 360);
            builder.transform(defaultOptions);
            builder.into(viewHolder.image, null);

        } else if (holder.getItemViewType() == 1) {
            // The slot's views are handed to AdManager with splashMode.
            AdManager.getInstance(activity).showAdInSlot(activity,
                    ((AdViewHolder) holder).adContainer,
                    ((AdViewHolder) holder).adImage,
                    AdManager.splashMode);
        }
    }

}
