/*
 * Captures the generic type List of FMmodel_Category so Gson can deserialize a JSON array into
 * that list.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.google.gson.reflect.TypeToken;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMmodel_Category;

import java.util.List;

public final class FMModelCategoryListToken extends TypeToken<List<FMmodel_Category>> {
}
