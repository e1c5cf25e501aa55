package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.Product_Model;

import java.util.List;

public final class ProductModelListToken extends w9.a_2<List<Product_Model>> {
}
