/*
 * Binds slider items to pages of an auto image slider. Each page shows the item's description in
 * white 16sp text along with its image, which Glide loads into the page. The public items list
 * starts empty, and getCount and onBindViewHolder read it directly, so the page count follows
 * whatever list is assigned or filled.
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

public final class SliderAdapter2 extends SliderViewAdapter {
    public List<FMModelSliderItem> items = new ArrayList();

    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View container;
        public TextView description;
        public ImageView image;

        public SliderViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.iv_auto_image_slider);
            ImageView imageView = itemView.findViewById(R.id.iv_gif_container);
            this.description = itemView.findViewById(R.id.tv_auto_image_slider);
            this.container = itemView;
        }
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // With a null parent, the layout_ attributes on the inflated root are not applied.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_imagesliderlayout_item, null));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        FMModelSliderItem sliderItem = this.items.get(position);
        holder.description.setText(sliderItem.getDescription());
        holder.description.setTextSize(16.0f);
        holder.description.setTextColor(Color.WHITE);
        // Calling Glide.with on the page view ties the load to the lifecycle of the screen that
        // holds it.
        RequestBuilder<Drawable> request = Glide.with(holder.container).load(sliderItem.getImageUrl());

        request = request.fitCenter();

        // fitCenter with a 640 by 360 override keeps the aspect ratio inside that box, so a 1280
        // by 1280 source decodes to 360 by 360.
        request.apply(new RequestOptions().override(640, 360)).into(holder.image);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }
}
