/*
 * Provides the share search's entrance page and its argument bundle. The page inflates its layout
 * and wires two entries to the host activity's SearchUserNavigator: one opens people search and
 * the other opens permission-set search. searchArguments builds the users, type and obj_token
 * bundle that newInstance attaches.
 */
package com.ss.android.lark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.ee.bear.share.export.UserInfo
import com.bytedance.ee.feishu.docs.R

/**
 * The first page of the share search: leads to the people search and the permission-set search.
 */
class SearchEntranceFragment : Fragment() {
    companion object {
        fun newInstance(users: ArrayList<UserInfo>, type: Int, token: String) = SearchEntranceFragment().apply {
            arguments = searchArguments(users, type, token)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.share_search_entrance, container, false)
        // The host activity must implement SearchUserNavigator, or this cast throws
        // ClassCastException when the view is created.
        val navigator = requireActivity() as SearchUserNavigator
        view.findViewById<View>(R.id.entrance_user_search).setOnClickListener { navigator.showUserSearch() }
        view.findViewById<View>(R.id.entrance_perm_set_search).setOnClickListener { navigator.showPermSetSearch() }
        return view
    }
}

/**
 * This is top-level, so other search pages can build the same keys without going through this
 * fragment.
 */
fun searchArguments(users: ArrayList<UserInfo>, type: Int, token: String) = Bundle().apply {
    putParcelableArrayList("users", users)
    putInt("type", type)
    putString("obj_token", token)
}
