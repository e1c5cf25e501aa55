/*
 * Holds one product record with the same fields as FMModelProduct, except that size_archive_file
 * is final and must be passed to the constructor. The other fields have getters only and this
 * class never assigns them, so they start null, or 0 for product_id. Because it is Serializable, a
 * record can be written out and read back as one object.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.models;

import java.io.Serializable;

public class Product_Model implements Serializable {
    private String category_id;
    private String item_archive_file;
    private String item_gallery;
    private String product_description;
    private long product_id;
    private String product_image;
    private String product_name;
    private String product_status;
    private final String size_archive_file;

    public Product_Model(String size_archive_file) {
        this.size_archive_file = size_archive_file;
    }

    public String getCategory_id(){

        return this.category_id;
    }

    public String getItem_archive_file() {
        return this.item_archive_file;
    }

    public String getItem_gallery() {
        return this.item_gallery;
    }

    public String getProduct_description() {
        return this.product_description;
    }

    public long getProduct_id() {
        return this.product_id;
    }

    public String getProduct_image() {
        return this.product_image;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public String getProduct_status() {
        return this.product_status;
    }

    public String getSize_archive_file() {
        return this.size_archive_file;
    }
}
