/*
 * Adapts a DriveMoreEntry into an IMoreItem that can be sent through a Parcel. The entry
 * constructor copies the entry's id, title and icon resources, visibility, enabled state and
 * unable tips into plain fields, turning booleans into 1 or 0. The IMoreItem getters answer from
 * those copies. writeToParcel and the Parcel constructor carry the same seven fields in the same
 * order, but not the entry itself, so only an item built from an entry can forward clicks.
 */
package com.bytedance.ee.bear.drive.business.more;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.bytedance.ee.bear.more.export.IMoreItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.DriveMoreEntry;
import com.ss.android.lark.Logger;
import com.ss.android.lark.MoreContext;
import com.ss.android.lark.MoreItemCallback;
import com.ss.android.lark.ProxyItemCreator;

public class ProxyItem implements IMoreItem, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up CREATOR to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<ProxyItem> CREATOR = new ProxyItemCreator();
    public String mId;
    public int mIconRes;
    public DriveMoreEntry mIMoreEntry;
    /**
     * mIsEnable, mIsNew and mIsVisible hold 1 for true and 0 for false. Each getter tests for
     * exactly 1, so any other value reads as false.
     */
    public int mIsEnable;
    public int mIsNew;
    public int mIsVisible;
    public int mTitleRes;
    public String mTipsId;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public MoreItemCallback getCallback() {
        // Forwards clicks to the wrapped entry; an item restored from a parcel has no entry.
        return (moreContext, clickInfo) -> {
            if (!PatchProxy.proxy(new Object[]{moreContext, clickInfo}, this, changeQuickRedirect, false, 11241).isSupported) {
                // A missing entry and an entry without a callback are both logged, and the click
                // is dropped.
                if (this.mIMoreEntry == null || this.mIMoreEntry.getCallback() == null) {
                    Logger.logError("DRIVE_PREVIEW_FLOW", "mIMoreEntry wrong, mIMoreEntry=" + this.mIMoreEntry);
                    return;
                }
                this.mIMoreEntry.getCallback().onMenuClicked(moreContext, clickInfo);
            }
        };
    }

    public DriveMoreEntry getContentItem() {
        return this.mIMoreEntry;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public int getIcon(MoreContext moreContext) {
        return this.mIconRes;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public String getId() {
        return this.mId;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public int getTitle(MoreContext moreContext) {
        return this.mTitleRes;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public String getUnableTips() {
        return this.mTipsId;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public boolean isEnable(@Nullable MoreContext moreContext) {
        // The MoreContext argument is ignored here and in the other getters. Answers come from
        // values copied at construction, so later changes to the entry are not seen.
        return this.mIsEnable == 1;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public boolean isNew(MoreContext moreContext) {
        return this.mIsNew == 1;
    }

    @Override // com.bytedance.ee.bear.more.export.IMoreItem
    public boolean isVisible(MoreContext moreContext) {
        return this.mIsVisible == 1;
    }

    public void setIsNew(boolean isNew) {
        this.mIsNew = isNew ? 1 : 0;
    }

    public ProxyItem(DriveMoreEntry entry) {
        this.mIMoreEntry = entry;
        this.mId = entry.getId();
        this.mTitleRes = entry.getTitleRes();
        this.mIconRes = entry.getIconRes();
        this.mIsVisible = entry.isVisible() ? 1 : 0;
        // mIsNew starts at 0 whatever the entry says; only setIsNew changes it.
        this.mIsNew = 0;
        this.mIsEnable = entry.isEnable() ? 1 : 0;
        this.mTipsId = entry.getUnableTips();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 11240).isSupported) {
            // The Parcel constructor must read in exactly this order: id, title, icon, visible,
            // new, enable, tips. Swapping any two of the ints would silently mix up the flags.
            parcel.writeString(this.mId);
            parcel.writeInt(this.mTitleRes);
            parcel.writeInt(this.mIconRes);
            parcel.writeInt(this.mIsVisible);
            parcel.writeInt(this.mIsNew);
            parcel.writeInt(this.mIsEnable);
            parcel.writeString(this.mTipsId);
        }
    }

    public ProxyItem(Parcel parcel) {
        // mIMoreEntry stays null on this path, so getContentItem returns null for a restored item.
        this.mId = parcel.readString();
        this.mTitleRes = parcel.readInt();
        this.mIconRes = parcel.readInt();
        this.mIsVisible = parcel.readInt();
        this.mIsNew = parcel.readInt();
        this.mIsEnable = parcel.readInt();
        this.mTipsId = parcel.readString();
    }
}
