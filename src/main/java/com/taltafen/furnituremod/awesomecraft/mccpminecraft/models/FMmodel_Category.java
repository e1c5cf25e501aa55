/*
 * Holds one category record whose name is fixed when it is built. The id and image have getters
 * only and nothing in this class assigns them, so they start as null.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.models;

import java.io.Serializable;

public class FMmodel_Category implements Serializable
{
    private String category_id;
    private String category_image;
    /**
     * Final, so the name given to the constructor can never change.
     */
    private final String category_name;

    public String getCategory_id() {
        return this.category_id;
    }

    public String getCategory_image() {
        return this.category_image;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public FMmodel_Category(String category_name) {
        this.category_name = category_name;
    }
}
