package callbacks;

import android.content.Intent;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_MainButton;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMProductDetail_Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import ads.AdCallback;

/**
 * Once the ad gate is done, opens the tapped product's detail screen.
 */
public final class OpenProductCallback implements AdCallback {
    public final FMActivity_MainButton activity;
    public final FMModelProduct product;

    public OpenProductCallback(FMActivity_MainButton activity, FMModelProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onComplete() {
        // The detail screen gets the product only through these extras, so each key must match the
        // name that screen reads.
        Intent intent = new Intent(activity, FMProductDetail_Activity.class);
        intent.putExtra("product_id", product.getProduct_id());
        // The product name goes under the key "title", not under a product-prefixed key.
        intent.putExtra("title", product.getProduct_name());
        intent.putExtra("product_description", product.getProduct_description());
        intent.putExtra("item_archive_file", product.getItem_archive_file());
        intent.putExtra("item_gallery", product.getItem_gallery());
        intent.putExtra("image", product.getProduct_image());
        intent.putExtra("size_archive_file", product.getSize_archive_file());
        intent.putExtra("product_status", product.getProduct_status());
        // Runs only after the ad gate finishes. The calling activity stays on the back stack.
        activity.startActivity(intent);
    }
}
