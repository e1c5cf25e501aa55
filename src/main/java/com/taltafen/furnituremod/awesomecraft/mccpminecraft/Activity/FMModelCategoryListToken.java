package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMmodel_Category;

import java.util.List;

public final class FMModelCategoryListToken extends w9.a_2<List<FMmodel_Category>> {
}
