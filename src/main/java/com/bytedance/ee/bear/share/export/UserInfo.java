/*
 * Carries a person's id and name across a Parcel. writeToParcel writes id then name, and CREATOR
 * reads them in that order into the two-argument constructor. The fields are public and mutable,
 * and the empty constructor leaves both null.
 */
package com.bytedance.ee.bear.share.export;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person a document can be shared with.
 */
public class UserInfo implements Parcelable {
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel parcel) {
            return new UserInfo(parcel.readString(), parcel.readString());
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
    public String id;
    public String name;

    public UserInfo() {
    }

    public UserInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
    }
}
