/*
 * Wraps the recommended-app list; listRecommended stays null unless a deserializer fills it.
 */
package net.belnovio.api;

import java.util.List;

import net.belnovio.model.RecommendedModel;

public class RecommendedResponse {

    private List<RecommendedModel> listRecommended;

    public List<RecommendedModel> getListRecommended() {
        return listRecommended;
    }
}
