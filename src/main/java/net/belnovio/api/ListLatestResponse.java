/*
 * Wraps the latest-wallpaper list; listLatest stays null unless a deserializer fills it.
 */
package net.belnovio.api;

import java.util.List;

import net.belnovio.model.ImageModel;

public class ListLatestResponse {

    private List<ImageModel> listLatest;

    public List<ImageModel> getListLatest() {
        return listLatest;
    }
}
