package com.raldavel.padorder.db.dbmodel;

/**
 * 规格的旧名称，规格用 FoodSizeSpecs
 */
public class FoodSpecialtaste extends FoodSizeSpecs {
}
