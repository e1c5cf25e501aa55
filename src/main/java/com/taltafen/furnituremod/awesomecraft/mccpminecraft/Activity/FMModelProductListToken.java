package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import java.util.List;

public final class FMModelProductListToken extends w9.a_2<List<FMModelProduct>> {
}
