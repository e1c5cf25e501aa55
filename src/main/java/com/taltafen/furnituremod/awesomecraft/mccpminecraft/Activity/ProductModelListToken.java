/*
 * Captures the generic type List of Product_Model so Gson can deserialize a JSON array into that
 * list.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.google.gson.reflect.TypeToken;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.Product_Model;

import java.util.List;

public final class ProductModelListToken extends TypeToken<List<Product_Model>> {
}
