/*
 * Parcelable category holding a name and its wallpaper list, so a whole category travels by intent
 * into CategoryDetailActivity and its list on to the slide viewer. The Parcel constructor reads
 * the fields in the order writeToParcel writes them: the name, then the typed list.
 */
package net.belnovio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A category and its wallpapers, which the server sends inside each category.
 */
public class CategoryModel implements Parcelable {

    private String name;
    public ArrayList<ImageModel> listImages;

    public CategoryModel() {
    }

    protected CategoryModel(Parcel in) {
        name = in.readString();
        // A list written as null comes back from createTypedArrayList as null, so a category
        // without images arrives with listImages null.
        listImages = in.createTypedArrayList(ImageModel.CREATOR);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(listImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };
}
