/*
 * Hosts the flow for searching people or permission sets to add as collaborators on a document. On
 * create it copies the document type, token, permission, space id, PermSetInfo and existing
 * collaborators from the intent into fields, then puts SearchEntranceFragment into
 * share_search_content_frame. As a SearchUserNavigator, showUserSearch and showPermSetSearch stack
 * further pages on that same frame, each with slide animations and a back-stack entry.
 * onBackPressed pops those pages before the activity itself handles back. Each fragment is built
 * from the parsed fields, so parseIntent must run before any of them is created.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.search.newsearch

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import com.bytedance.ee.bear.facade.common.BaseActivity
import com.bytedance.ee.bear.middleground_permission_export.model.permissionset.PermSetInfo
import com.bytedance.ee.bear.share.export.UserInfo
import com.bytedance.ee.feishu.docs.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.lark.CollectionUtils
import com.ss.android.lark.ConfigurationContextHelper
import com.ss.android.lark.DocumentType
import com.ss.android.lark.FragmentStackHelper
import com.ss.android.lark.PermSetSearchFragment
import com.ss.android.lark.PermissionUtils
import com.ss.android.lark.SearchEntranceFragment
import com.ss.android.lark.SearchUserNavigator
import com.ss.android.lark.UserSearchFragment

class NewSearchUserActivity : BaseActivity(), SearchUserNavigator {
    companion object {
        /**
         * Every method below first passes its arguments, this field and a per-method number to
         * PatchProxy.proxy, and returns at once without running its body when the result reports
         * isSupported.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    // 文档的type
    private var documentType = 0
    // 文档的token
    private var objToken: String = ""
    // 文档的permission
    private var permission = 0
    // 文档的spaceid
    private var spaceId: String = ""
    // 文档权限要求
    private var permSetInfo: PermSetInfo = PermSetInfo()
    // 文档[已经]拥有的协作者
    private val users: ArrayList<UserInfo> = ArrayList()

    /**
     * The layout must be set before the entrance fragment is added into its content frame, and the
     * intent parsed before that fragment reads the fields. A recreated activity gets its pages back
     * from the fragment manager, so the entrance fragment is added on a first create only.
     */
    override fun onCreateInternal(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 22672).isSupported) {
            return
        }
        super.onCreateInternal(savedInstanceState)
        setContentView(R.layout.activity_search_user)
        parseIntent()
        if (savedInstanceState == null) {
            addSearchFragment()
        }
    }

    /**
     * Delegates to ConfigurationContextHelper, which receives this activity along with the
     * requested configuration.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return ConfigurationContextHelper.createConfigurationContext(this, overrideConfiguration)
    }

    /**
     * Calls the inherited createConfigurationContext directly, bypassing the override above.
     */
    fun createBaseConfigurationContext(overrideConfiguration: Configuration): Context {
        return super.createConfigurationContext(overrideConfiguration)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22675).isSupported) {
            return
        }
        // Only showUserSearch and showPermSetSearch add back-stack entries, so a count of at least
        // one means a pushed page is on top. With a count of zero only the entrance page remains,
        // and back goes to the activity.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            FragmentStackHelper.beforePopBackStack(supportFragmentManager)
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * @MethodInfo 解析意图所带的数据
     */
    private fun parseIntent() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22673).isSupported) {
            return
        }
        // With no intent, every field keeps its default: type 0, empty token and space id, an
        // empty PermSetInfo and no users.
        val intent = intent ?: return
        documentType = intent.getIntExtra("type", DocumentType.DOC.value)
        objToken = intent.getStringExtra("obj_token") ?: ""
        permission = intent.getIntExtra("permission", PermissionUtils.getDefaultPermission())
        spaceId = intent.getStringExtra("space_id") ?: ""
        // The fallback PermSetInfo is built from documentType and objToken, so both must be parsed
        // before this line.
        permSetInfo = intent.getParcelableExtra<PermSetInfo>("doc")
                ?: PermSetInfo(documentType, objToken = objToken)
        // Existing collaborators are appended to the users list. That same list instance is then
        // handed to SearchEntranceFragment and UserSearchFragment.
        val userList = intent.getParcelableArrayListExtra<UserInfo>("users")
        if (!CollectionUtils.isEmpty(userList)) {
            users.addAll(userList!!)
        }
    }

    /**
     * @MethodInfo 添加好友搜索页面
     */
    private fun addSearchFragment() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22674).isSupported) {
            return
        }
        // This fragment is added without addToBackStack, so it is the base page that back never
        // pops.
        val fragment = SearchEntranceFragment.newInstance(
                users,
                documentType,
                objToken
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.share_search_content_frame, fragment)
        transaction.commit()
    }

    override fun showPermSetSearch() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22677).isSupported) {
            return
        }
        // Unlike the other pages, this fragment receives the activity itself, together with
        // permSetInfo and permission, rather than users and type.
        val fragment = PermSetSearchFragment.newInstance(
                this,
                permSetInfo,
                permission
        )
        val transaction = supportFragmentManager.beginTransaction()
        // In FragmentTransaction order, the first two animations run when the page is pushed and
        // the last two when it is popped. It slides in from the right and back out to the right.
        transaction.setCustomAnimations(
                R.anim.facade_slide_right_in, R.anim.facade_slide_left_out,
                R.anim.facade_slide_left_in, R.anim.facade_slide_right_out
        )
        // add rather than replace keeps the entrance page underneath, so popping reveals it
        // unchanged.
        transaction.add(R.id.share_search_content_frame, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun showUserSearch() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 22676).isSupported) {
            return
        }
        val fragment = UserSearchFragment.newInstance(
                users,
                documentType,
                objToken
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.facade_slide_right_in, R.anim.facade_slide_left_out,
                R.anim.facade_slide_left_in, R.anim.facade_slide_right_out
        )
        transaction.add(R.id.share_search_content_frame, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
