/*
 * Product detail screen with a plain TextView description, a gallery slider, a download or open
 * label, and install and share buttons. onCreate copies the intent extras into fields, then
 * refreshViews fills the views from them and renewItems builds the slider from the gallery string.
 * The label reads open when a file named after the archive extra already exists in the app's files
 * directory, and download otherwise. Install and back go through AdManager callbacks, and share
 * opens a plain-text chooser with a store link made from the package name.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelSliderItem;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import ads.AdCallback;
import ads.AdManager;
import crypto.StringCipher;
import ui.SliderAdapter2;

public class FMProductDetail_Activity extends AppCompatActivity {
    public FMProductDetail_Activity self;

    public SliderAdapter2 sliderAdapter;
    public SliderView imageSlider;
    public LinearLayout installButton;
    public LinearLayout shareButton;
    public String title;
    public String description;
    public String imageUrl;
    public String gallery;
    public String archiveFile;
    public String status;
    public String archiveSize;

    public TextView titleView;
    public TextView contentView;
    public TextView downloadView;
    /**
     * Fills the title and description and chooses the download label from the file system. It
     * reads title, description and archiveFile, so the extras have to be copied first; calling it
     * again just reapplies the same state.
     */
    public final void refreshViews() {

        titleView.setText(this.title);

        String htmlData = this.description;

        // Needs a non-null title, since equals is called on it; this one exact title gets a fixed
        // string resource in place of the intent's description.
        if (this.title.equals("CRAFTER01 Furniture Addon v1")) {
            contentView.setText(R.string.descrip1);
        } else {
            // Html.fromHtml turns the description's markup into styled text, so the TextView shows
            // formatting instead of literal tags.
            contentView.setText(Html.fromHtml(htmlData));
        }

        // The Install screen saves the archive in the app's files folder.
        File file = new File(getFilesDir(), archiveFile);

        // Both checks are needed, because exists alone is also true for a directory with that
        // name.
        if (file.exists() && file.isFile()) {
            downloadView.setText(R.string.open);
        } else {
            downloadView.setText(R.string.download);
        }


        installButton.setBackground(getResources().getDrawable(R.drawable.btnbg));

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.fm_product_detail_activity);
        self = FMProductDetail_Activity.this;
        // The ad calls pass containers looked up in the layout, so they come after setContentView;
        // a banner slot is filled here as well as the native slot.
        AdManager.getInstance(this).showSplashAd(self);
        AdManager.getInstance(this).showAdInSlot(self, (ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img), AdManager.splashMode);
        AdManager.getInstance(this).showBannerAd(this, (ViewGroup) findViewById(R.id.banner_container));
        AdManager.getInstance(this);
        AdManager.showGifHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageSlider = findViewById(R.id.imageSlider);
        titleView = findViewById(R.id.toolTitle);
        shareButton = findViewById(R.id.share);
        downloadView = findViewById(R.id.downloadView);

        // The slider is bound to SliderAdapter2, whose list renewItems later replaces.
        this.sliderAdapter = new SliderAdapter2();

        this.imageSlider.setSliderAdapter(this.sliderAdapter);

        this.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SWAP);
        this.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        this.imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        this.imageSlider.setIndicatorSelectedColor(Color.WHITE);
        this.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        this.imageSlider.setScrollTimeInSec(3);
        this.imageSlider.setAutoCycle(true);
        this.imageSlider.startAutoCycle();
        this.imageSlider.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                FMProductDetail_Activity.this.imageSlider.getCurrentPagePosition();
            }
        });

        // The fields are copied before refreshViews and renewItems run, because both read them.
        Intent intent = getIntent();
        intent.getLongExtra("product_id", 0);
        this.title = intent.getStringExtra("title");
        this.description = intent.getStringExtra("product_description");
        this.archiveFile = intent.getStringExtra("item_archive_file");
        this.gallery = intent.getStringExtra("item_gallery");
        this.imageUrl = intent.getStringExtra("image");
        this.archiveSize = intent.getStringExtra("size_archive_file");
        this.status = intent.getStringExtra("product_status");

        this.contentView = findViewById(R.id.contenttext);

        this.installButton = findViewById(R.id.btn_install);

        this.refreshViews();

        // renewItems declares checked cipher exceptions. A failure there propagates before the
        // adapter's list is assigned, so the adapter keeps the list it already had and onCreate
        // carries on.
        try {
            this.renewItems(this.imageSlider);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // FMActivity_Install opens only from onComplete, with the title sent as
                // product_name and the image as product_image.
                AdManager.getInstance(FMProductDetail_Activity.this).showAdWithInterval(FMProductDetail_Activity.this, new AdCallback() {
                    @Override
                    public final void onComplete() {
                        Intent intent = new Intent(FMProductDetail_Activity.this, FMActivity_Install.class);
                        intent.putExtra("item_archive_file", FMProductDetail_Activity.this.archiveFile);
                        intent.putExtra("product_image", FMProductDetail_Activity.this.imageUrl);
                        intent.putExtra("product_name", FMProductDetail_Activity.this.title);
                        intent.putExtra("product_status", FMProductDetail_Activity.this.status);
                        intent.putExtra("size_archive_file", FMProductDetail_Activity.this.archiveSize);
                        startActivity(intent);
                    }
                }, AdManager.splashMode);

            }
        });

        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FMProductDetail_Activity self = FMProductDetail_Activity.this;
                Objects.requireNonNull(self);

                try {

                    // Builds a plain-text ACTION_SEND intent whose text is the sharetxt string
                    // followed by a store link ending in this app's package name, and shows it in
                    // a chooser titled Share. Any exception while starting it is printed and
                    // otherwise ignored.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, self.getResources().getString(R.string.sharetxt) + "https://play.google.com/store/apps/details?id=" + self.getPackageName());
                    i.putExtra(Intent.EXTRA_SUBJECT, "Share");
                    self.startActivity(Intent.createChooser(i, "Share"));


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Reapplies the views after the listeners are set; no field has changed since the first
        // call, so the result is the same.
        this.refreshViews();
    }

    @Override
    public void onBackPressed() {
        // finish runs only when AdManager calls onComplete, so the screen stays open until then.
        AdManager.getInstance(self).showAdEveryInterval(self, new AdCallback() {
            @Override
            public final void onComplete() {
                finish();
            }
        }, AdManager.splashMode);
    }

    /**
     * Builds one slider item per gallery entry. A decrypt failure is not caught here: it leaves
     * the method before the assignment below, so the adapter's list is left unchanged.
     */
    public void renewItems(View view) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        ArrayList<FMModelSliderItem> sliderItems = new ArrayList<>();

        // Splits on a space followed by a comma, so "a.png ,b.png" gives two items while
        // "a.png,b.png" gives one.
        for (String item_gallery : gallery.split(" ,")) {
            FMModelSliderItem sliderItem = new FMModelSliderItem();
            sliderItem.setImageUrl(StringCipher.decrypt("02C0B0FB30C45275A629D28EC6A14E27E3F04E007C77431E16C7B04E65F33EB8B8158806DBB72B1E141382F052D0E4F5F9189C4B9BEF3C76C8E3A16772C1CFD58FA091118D4649747961C9EF545163E7") + item_gallery);
            sliderItems.add(sliderItem);
        }

        this.sliderAdapter.items = sliderItems;
        this.sliderAdapter.notifyDataSetChanged();
    }

}
