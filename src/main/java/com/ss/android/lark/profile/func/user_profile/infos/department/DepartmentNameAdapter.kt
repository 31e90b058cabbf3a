/*
 * Shows a list of department names that stays collapsed to maxVisibleCount name rows plus one
 * "more" row until it is expanded. getItemCount and getItemViewType decide the rows from the
 * shared expanded flag and maxVisibleCount. onBindViewHolder sends each position to
 * bindDepartmentItem or bindMoreItem, which use one layout and switch which child view is visible.
 * setExpanded changes the flag and redraws all rows. Every method first calls PatchProxy with its
 * own number and returns the proxied result when that call reports it is supported.
 */
package com.ss.android.lark.profile.func.user_profile.infos.department

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.ee.feishu.docs.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.lark.BaseItemAdapter
import com.ss.android.lark.DepartmentInfo
import com.ss.android.lark.DepartmentViewHolder
import com.ss.android.lark.ExpandStateChangeListener
import com.ss.android.lark.MoreClickListener

class DepartmentNameAdapter(@JvmField val mContext: Context) : BaseItemAdapter<DepartmentViewHolder, DepartmentInfo>() {
    companion object {
        /**
         * This field is passed to every PatchProxy.proxy call in the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class ViewType

    @JvmField
    var expanded: Boolean = false
    @JvmField
    var maxVisibleCount: Int = 5

    // When collapsed and there are more items than fit, one extra "more" row is shown.
    override fun getItemCount(): Int {
        val patchProxyResult =             PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 57496)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // For example, 8 items with a limit of 5 while collapsed give 6 rows: positions 0 to 4 are
        // names and 5 is "more". When expanded, there are 8 rows.
        return if (items.size > maxVisibleCount && !expanded) maxVisibleCount + 1 else items.size
    }

    override fun getItemViewType(position: Int) =
            if (position < maxVisibleCount || expanded) {
                0
            } else {
                1
            }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    @ViewType viewType: Int): DepartmentViewHolder {
        val patchProxyResult =             PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 57491)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DepartmentViewHolder
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.department_name_item,
                parent, false)
        return DepartmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 57492).isSupported) {
            return
        }
        val type = getItemViewType(position)
        if (type == 0) bindDepartmentItem(holder, position) else bindMoreItem(holder)
    }

    override fun getItemId(position: Int): Long {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 57497)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Long
        }
        val type = getItemViewType(position)
        return if (type == 0) {
            // A name row's id is the hash of its department id, or 0 when the item or id is null,
            // so two departments with equal ids share an id.
            getItem(position)?.id?.hashCode()?.toLong() ?: 0
        } else {
            // The "more" row's id is a constant string resource id, so its id does not change
            // between rebinds.
            R.string.Lark_Legacy_ProfileDetailDepartmentsMore.toLong()
        }
    }

    fun bindDepartmentItem(holder: DepartmentViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 57493).isSupported) {
            return
        }
        // Both visibilities are set because holders are reused across the two row types, and a
        // holder last bound as "more" would otherwise keep moreView shown.
        holder.nameView.setVisibility(View.VISIBLE)
        holder.nameView.setOnExpandStateChangeListener(ExpandStateChangeListener(this, position))
        holder.moreView.setVisibility(View.GONE)

        // Unlike getItemId, which falls back to 0, this line throws if the item at the position is
        // null.
        holder.nameView.text = getItem(position)!!.name
    }

    fun bindMoreItem(holder: DepartmentViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any>(holder), this, changeQuickRedirect, false, 57494).isSupported) {
            return
        }
        holder.nameView.setVisibility(View.GONE)
        holder.moreView.setVisibility(View.VISIBLE)
        holder.moreTextView.setText(R.string.Lark_Legacy_ProfileDetailDepartmentsMore)

        holder.itemView.setOnClickListener(MoreClickListener(this))
    }

    fun setExpanded(expanded: Boolean) {
        // The Boolean is passed to the proxy as byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any>(if (expanded) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 57495).isSupported) {
            return
        }
        this.expanded = expanded
        // A full refresh is needed because expanding changes both the row count and the type of
        // position maxVisibleCount.
        notifyDataSetChanged()
    }
}
