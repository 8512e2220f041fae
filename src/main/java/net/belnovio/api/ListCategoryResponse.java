/*
 * Nothing in this class sets listCategory, so it stays null unless a deserializer fills it.
 */
package net.belnovio.api;

import java.util.List;

import net.belnovio.model.CategoryModel;

public class ListCategoryResponse {

    private List<CategoryModel> listCategory;

    public List<CategoryModel> getListCategory() {
        return listCategory;
    }
}
