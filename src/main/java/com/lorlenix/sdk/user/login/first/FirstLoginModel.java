/*
 * Reads and appends saved accounts, kept as a Gson-serialised list in the SDK's shared
 * preferences.
 */
package com.lorlenix.sdk.user.login.first;

import com.google.gson.reflect.TypeToken;
import com.lorlenix.sdk.api.info.UserInfo;
import com.lorlenix.sdk.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved account list, stored as JSON under "wyAccountList"
 */
public class FirstLoginModel {

    private static final String ACCOUNT_LIST_KEY = "wyAccountList";

    public List<UserInfo> getAccountList() {
        List<UserInfo> list = SharedPrefUtils.getInstance().getObject(ACCOUNT_LIST_KEY, new TypeToken<List<UserInfo>>() {
        }.getType());
        // When nothing is stored this returns a new empty list, so callers can add to it directly.
        return list == null ? new ArrayList<UserInfo>() : list;
    }

    public void addAccount(UserInfo info) {
        List<UserInfo> list = getAccountList();
        // Appends without checking for an existing entry, so saving one account twice keeps two
        // copies.
        list.add(info);
        SharedPrefUtils.getInstance().putObject(ACCOUNT_LIST_KEY, list);
    }
}
