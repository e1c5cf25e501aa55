/*
 * Supplies slides for an auto image slider. Each slide shows an item's description in white 16 sp
 * text, with an image that Glide loads from the item's URL. The caller fills the public items list
 * directly, and getCount reads its size on each call.
 */
package ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelSliderItem;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class SliderAdapter extends SliderViewAdapter {
    /**
     * Starts empty so getCount() returns zero before items are assigned.
     */
    public List<FMModelSliderItem> items = new ArrayList<>();

    public SliderAdapter() {
        super();
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent, so layout params declared on the item's root element are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, final int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        FMModelSliderItem item = items.get(position);
        // setTextSize with one argument takes scaled pixels, so the text follows the user's font
        // scale.
        holder.text.setText(item.getDescription());
        holder.text.setTextSize(16);
        holder.text.setTextColor(Color.WHITE);

        // Glide.with(view) ties the request to the lifecycle around that view; the image is
        // requested at 640 by 360 pixels and fitted inside the view.
        RequestBuilder<Drawable> request = Glide.with(holder.root).load(item.getImageUrl());
        RequestBuilder<Drawable> scaledRequest = request.fitCenter();
        scaledRequest.apply(new RequestOptions().override(640, 360)).into(holder.image);


    }

    @Override
    public int getCount() {
        return items.size();
    }

    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View root;
        public ImageView image;
        public TextView text;

        public SliderViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_auto_image_slider);
            ImageView imageGifContainer = v.findViewById(R.id.iv_gif_container);
            text = v.findViewById(R.id.tv_auto_image_slider);
            // Kept so binding can start Glide requests from the item view.
            root = v;
        }

    }
}
