/*
 * Parcelable wallpaper whose only state is the image url, which the grids and the slide viewer
 * hand to Picasso; it is parcelled as a single string.
 */
package net.belnovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel implements Parcelable {

    public String url;

    public ImageModel() {
    }

    protected ImageModel(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CategoryModel passes this CREATOR to createTypedArrayList to rebuild each image.
     */
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
