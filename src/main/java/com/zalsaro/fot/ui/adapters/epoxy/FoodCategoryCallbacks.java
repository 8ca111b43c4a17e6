/*
 * Declares the four callbacks a food category list uses to report category and outlet taps, search
 * text changes and retry requests.
 */
package com.zalsaro.fot.ui.adapters.epoxy;

import com.zalsaro.fot.model.response.BrandStationOutlet;
import com.zalsaro.fot.model.response.FoodCategory;

public interface FoodCategoryCallbacks {

    void onCategoryClicked(FoodCategory category);

    void onSearchChanged(String query);

    void onRetry();

    void onOutletClicked(BrandStationOutlet outlet);
}
