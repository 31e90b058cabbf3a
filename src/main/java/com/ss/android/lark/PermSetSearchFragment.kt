/*
 * Supplies the search page's request for permission-set search. newInstance stores the document's
 * PermSetInfo and a permission value in the arguments, and searchPath builds the query from the
 * stored info. Each result row is labelled with the item's name field.
 */
package com.ss.android.lark

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.PermSetInfo

/**
 * Searches the permission sets of the document by name.
 */
class PermSetSearchFragment : SearchPageFragment() {
    companion object {
        fun newInstance(context: Context, permSetInfo: PermSetInfo, permission: Int) = PermSetSearchFragment().apply {
            arguments = Bundle().apply {
                putParcelable("doc", permSetInfo)
                putInt("permission", permission)
            }
        }
    }

    override fun searchPath(query: String): Uri.Builder {
        // Throws if the fragment was created without the "doc" argument, so it must be created
        // through newInstance.
        val permSetInfo = requireArguments().getParcelable<PermSetInfo>("doc")!!
        // For the query "ab", this builds
        // /api/permission/sets/?query=ab&obj_token=<objToken>&type=<type>, with type written as
        // its decimal string.
        return Uri.parse("/api/permission/sets/").buildUpon()
                .appendQueryParameter("query", query)
                .appendQueryParameter("obj_token", permSetInfo.objToken)
                .appendQueryParameter("type", permSetInfo.type.toString())
    }

    override fun label(item: JSONObject): String = item.getString("name")
}
