/*
 * Carries a space id and a wiki token across a Parcel; both are fixed once the object is built.
 * writeToParcel writes spaceId then wikiToken, and CREATOR reads two strings in the same order
 * into the constructor. The two sides must change together, because reordering only one of them
 * would swap the values.
 */
package com.bytedance.ee.bear.wiki.wikitree.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The home node of a wiki space.
 */
public class HomePage implements Parcelable {
    public static final Creator<HomePage> CREATOR = new Creator<HomePage>() {
        @Override
        public HomePage createFromParcel(Parcel parcel) {
            return new HomePage(parcel.readString(), parcel.readString());
        }

        @Override
        public HomePage[] newArray(int size) {
            return new HomePage[size];
        }
    };
    private final String spaceId;
    private final String wikiToken;

    public HomePage(String spaceId, String wikiToken) {
        this.spaceId = spaceId;
        this.wikiToken = wikiToken;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getWikiToken() {
        return wikiToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(spaceId);
        parcel.writeString(wikiToken);
    }
}
