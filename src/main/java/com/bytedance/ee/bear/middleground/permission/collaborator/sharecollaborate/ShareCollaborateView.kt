/*
 * Shows a document's or folder's collaborators as a horizontal strip of avatars with a count
 * label. On construction it inflates the layout, attaches CollaboratorAvatarAdapter to the list,
 * and covers the title and list with skeleton placeholders. setDocument must be called next: it
 * creates the presenter, picking the folder or document variant by docType, and setPermissionInfo
 * and onDetachedFromWindow both use it. The view passes itself to that presenter and implements
 * the CollaborateViewContract callbacks that hide the skeletons, fill the avatars, toggle
 * interaction and report load failure.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.sharecollaborate

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.PermSetInfo
import com.bytedance.ee.bear.share.export.UserInfo
import com.bytedance.ee.feishu.docs.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.lark.CollaborateDelegate
import com.ss.android.lark.CollaborateViewContract
import com.ss.android.lark.CollaboratorAvatarAdapter
import com.ss.android.lark.CollaboratorItemClickListener
import com.ss.android.lark.CollaboratorItemDecoration
import com.ss.android.lark.CollaboratorPresenter
import com.ss.android.lark.DocCollaboratorPresenter
import com.ss.android.lark.DocumentType
import com.ss.android.lark.FolderCollaboratorPresenter
import com.ss.android.lark.ListSkeleton
import com.ss.android.lark.Logger
import com.ss.android.lark.ManageEntranceClickListener
import com.ss.android.lark.PermissionModule
import com.ss.android.lark.SkeletonBinder
import com.ss.android.lark.StringFormatter
import com.ss.android.lark.ViewSkeleton

class ShareCollaborateView : LinearLayout, CollaborateViewContract {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is assigned only in setDocument. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var collPresenter: CollaboratorPresenter
    private lateinit var collAvatarAdapter: CollaboratorAvatarAdapter
    /**
     * Both skeletons are set to null after hiding, so later hideSkeleton calls have nothing left
     * to hide.
     */
    private var titleSkeleton: ViewSkeleton? = null
    private var listSkeleton: ListSkeleton? = null

    /**
     * docName 是文件名或文件夹名
     */
    private var docName = ""
    /**
     * Read by isFolder to choose the presenter and to decide whether showNeedPermissionToast shows
     * anything.
     */
    private var docType = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The two shorter constructors chain here, so initView runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    // 初始化数据
    private fun initView(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 22865).isSupported) {
            return
        }
        LayoutInflater.from(context).inflate(R.layout.permission_share_collaborate_view, this)
        findViewById<RecyclerView>(R.id.shareCollList).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        // The decoration is added in initView, which runs once per instance, so it is not stacked
        // on the list.
        findViewById<RecyclerView>(R.id.shareCollList).addItemDecoration(CollaboratorItemDecoration())
        collAvatarAdapter = CollaboratorAvatarAdapter()
        findViewById<RecyclerView>(R.id.shareCollList).adapter = collAvatarAdapter
        initSkeleton()
    }

    fun setDocument(
            docType: Int,
            token: String,
            docName: String,
            spaceId: String,
            module: String,
            permission: Int,
            leaderApprove: Boolean,
            delegate: CollaborateDelegate
    ) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf(docType, token, docName, spaceId, module, permission,
                        (if (leaderApprove) 1 else 0).toByte(), delegate), this, patchRedirect, false, 22866).isSupported) {
            return
        }
        // docType must be stored before isFolder is called on the next line, because isFolder
        // reads the field.
        this.docType = docType
        this.docName = docName
        collPresenter = if (isFolder()) {
            // Only the folder presenter receives spaceId, permission and leaderApprove. The
            // document presenter receives just type, token, module, view and delegate.
            FolderCollaboratorPresenter(docType, token, spaceId, permission, leaderApprove, module, this, delegate)
        } else {
            DocCollaboratorPresenter(docType, token, module, this, delegate)
        }
    }

    /**
     * 当前是否是文件夹
     */
    private fun isFolder(): Boolean {
        val patchRet = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 22875)
        return if (patchRet.isSupported) {
            // When the proxy reports isSupported, its result replaces the computed answer.
            patchRet.result as Boolean
        } else {
            // Both FOLDER and SHARE_FOLDERS count as folders.
            return docType == DocumentType.FOLDER.value || docType == DocumentType.SHARE_FOLDERS.value
        }
    }

    override fun setCollaborateEnable(enable: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (enable) 1 else 0).toByte()), this, patchRedirect, false, 22872).isSupported) {
            return
        }
        val container = findViewById<ConstraintLayout>(R.id.shareCollGroup)
        // Disabled collaboration dims the group to 30% opacity. Click listeners are still
        // attached, but each is constructed with the enable flag.
        container.alpha = if (enable) 1f else 0.3f

        // One listener instance serves both manager entrances.
        val addListener = ManageEntranceClickListener(this, enable)
        findViewById<View>(R.id.shareCollManagerEntrance1).setOnClickListener(addListener)
        findViewById<View>(R.id.shareCollManagerEntrance2).setOnClickListener(addListener)
        // 点击 item
        collAvatarAdapter.setOnItemClickListener(CollaboratorItemClickListener(this, enable))
    }

    // 设置分享面板信息
    fun setPermissionInfo(permSetInfo: PermSetInfo, permission: Int, roleType: Int, leaderApprove: Boolean) {
        if (PatchProxy.proxy(arrayOf(permSetInfo, permission, roleType, (if (leaderApprove) 1 else 0).toByte()),
                        this, patchRedirect, false, 22867).isSupported) {
            return
        }
        Logger.info("ShareCollaborateView", "setPermissionInfo()...userPermission = $permission, roleType = $roleType, " +
                "canInvite = $leaderApprove")
        // If setDocument has not been called yet, this throws because collPresenter is
        // uninitialized.
        collPresenter.setPermissionInfo(permSetInfo, permission, roleType, leaderApprove)
    }

    // 初始化skeleton
    private fun initSkeleton() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22869).isSupported) {
            return
        }
        titleSkeleton = SkeletonBinder.bind(findViewById<TextView>(R.id.shareCollTitle)).apply {
            load(R.layout.share_skeleton_collaborator_text)
        }.show()

        listSkeleton = SkeletonBinder.bind(findViewById<RecyclerView>(R.id.shareCollList)).apply {
            adapter(collAvatarAdapter)
            // The list skeleton shows four placeholder avatars until hideSkeleton runs.
            count(4)
            load(R.layout.share_skeleton_collaborator_icon)
        }.show()
    }

    // 隐藏skeleton
    override fun hideSkeleton() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22870).isSupported) {
            return
        }
        // The count label is made visible only when the skeletons are removed.
        findViewById<TextView>(R.id.shareCollCount).visibility = View.VISIBLE
        titleSkeleton?.hide()
        listSkeleton?.hide()

        titleSkeleton = null
        listSkeleton = null
    }

    // 展示协作者
    override fun showCollaborators(userInfos: ArrayList<UserInfo>, count: Int) {
        if (PatchProxy.proxy(arrayOf(userInfos, count), this, patchRedirect, false, 22871).isSupported) {
            return
        }
        findViewById<TextView>(R.id.shareCollCount).apply {
            // A positive count from the caller wins over the list size. For example, count 12 with
            // 5 avatars shows "12", while count 0 with 3 avatars shows "3".
            text = if (count > 0) {
                "$count"
            } else {
                "${userInfos.size}"
            }
        }
        collAvatarAdapter.setData(userInfos)
    }

    // 加载失败提示
    override fun showLoadFailed() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22874).isSupported) {
            return
        }
        Toast.showFailureText(context, context.getString(R.string.Doc_Share_LoadFailed))
    }

    fun showNeedPermissionToast() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22873).isSupported) {
            return
        }
        // For folders this returns without showing any toast.
        if (isFolder()) {
            return
        }
        val currentDepend = PermissionModule.getDependency()
        val dependName = currentDepend.getDocumentNameProvider()
        // An empty docName falls back to the type name that the document name provider gives for
        // docType.
        val name = if (TextUtils.isEmpty(docName)) dependName.getDocumentTypeName(context, docType) else docName
        // The name fills the "file_name" placeholder in the string resource.
        val toastMessage = StringFormatter.format(context, R.string.Doc_Share_NeedAcquirePermission, "file_name", name)
        Toast.showText(context, toastMessage)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22868).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // The presenter is released and the skeletons hidden. This also throws if setDocument
        // never ran.
        collPresenter.release()
        hideSkeleton()
    }
}
