/*
 * Search page for people: searchPath builds the user search request from the query and the
 * "obj_token" argument. label marks results already present in the "users" argument; newInstance
 * fills the arguments through searchArguments.
 */
package com.ss.android.lark

import android.net.Uri

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.share.export.UserInfo
import com.bytedance.ee.feishu.docs.R

/**
 * Searches people by name; those the document already has are marked.
 */
class UserSearchFragment : SearchPageFragment() {
    companion object {
        fun newInstance(users: ArrayList<UserInfo>, type: Int, token: String) = UserSearchFragment().apply {
            arguments = searchArguments(users, type, token)
        }
    }

    override fun searchPath(query: String): Uri.Builder = Uri.parse("/api/search/users/").buildUpon()
            .appendQueryParameter("query", query)
            .appendQueryParameter("obj_token", requireArguments().getString("obj_token"))

    override fun label(item: JSONObject): String {
        // Matches by id, and a missing list counts as empty; for example, users with ids a and b
        // and a result with id b gives share_search_added formatted with b's name.
        val added = requireArguments().getParcelableArrayList<UserInfo>("users").orEmpty().any { it.id == item.getString("id") }
        return if (added) getString(R.string.share_search_added, item.getString("name")) else item.getString("name")
    }
}
