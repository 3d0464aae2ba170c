/*
 * A saved account's login type, account name and token, which the account list stores through Gson
 * and which can pass between Android components as a Parcelable.
 */
package com.lorlenix.sdk.api.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved account
 */
public class UserInfo implements Parcelable {

    private String loginType;
    private String account;
    private String token;

    public UserInfo(String loginType, String account, String token) {
        this.loginType = loginType;
        this.account = account;
        this.token = token;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in the order loginType, account, token, and createFromParcel reads them back
     * in that same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginType);
        dest.writeString(account);
        dest.writeString(token);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in the constructor's
            // loginType, account and token slots.
            return new UserInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
