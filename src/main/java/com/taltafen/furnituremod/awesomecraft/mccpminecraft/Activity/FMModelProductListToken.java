/*
 * Captures the generic type List of FMModelProduct so Gson can deserialize a JSON array into that
 * list.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.google.gson.reflect.TypeToken;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import java.util.List;

public final class FMModelProductListToken extends TypeToken<List<FMModelProduct>> {
}
