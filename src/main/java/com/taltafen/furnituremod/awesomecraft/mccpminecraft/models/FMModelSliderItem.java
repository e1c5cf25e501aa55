package com.taltafen.furnituremod.awesomecraft.mccpminecraft.models;

/**
 * One page of a product's gallery slider: its image address and caption.
 */
public class FMModelSliderItem {
    private String description;
    private String imageUrl;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Only the image address has a setter. The description has none in this class.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
