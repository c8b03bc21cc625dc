/*
 * Base activity that forces portrait, inflates the subclass layout into the flBaseRoot frame of
 * acivity_base, and runs hooks in a fixed order: preInit, initView, initData, registration in
 * BaseApp's activity set, initToolbar, initListeners, then requestData. While the activity is
 * resumed it installs a permission delegate that lists the requested permission names in a tips
 * RecyclerView, which is hidden again when any result arrives. A counter makes nested showLoading
 * and hideLoading calls keep the loading view up until the last hide. Touches outside a focused
 * EditText hide the soft keyboard.
 */
package com.talravel.aidata.common.frame.base

import com.chad.library.adapter.base.BaseQuickAdapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.activity.ActivityBackListener

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.talravel.aidata.common.BaseApp
import com.talravel.aidata.common.R
import com.talravel.aidata.common.widget.LoadingRootView

import androidx.core.app.ActivityCompat
import android.content.Intent

import java.util.ArrayList

/**
 * activity 基类
 */
@SuppressLint("CheckResult")
abstract class CommonActivity : RxAppCompatActivity() {

    interface ConfigChangeListener {
        fun onConfigChanged()
    }

    /**
     * Number of outstanding showLoading calls; the loading view is visible exactly while this is
     * above 0.
     */
    var loadingCount = 0
    protected var context: Context? = null

    protected var loadingView: View? =
        null // 该对象为 acivity_base 中的 loading 视图
    protected var toolbar: ConstraintLayout? = null // 该对象就是 ToolBar


    companion object {
        const val DEFAULT_VALUE = 0
    }


    // 抽象属性：所有 Activity 子类必须实现该方法，以便返回【界面布局】的 LayoutId
    abstract fun getLayoutId(): Int

    // 抽象属性：所有 Activity 子类必须实现该方法，以便实现对【ToolBar】视图的加载
    abstract fun initToolbar()

    //当前布局的属性监听的集合
    protected var configListeners: ArrayList<ConfigChangeListener> =
        ArrayList()


    /**
     * 对齐屏幕屏幕方向 + 加载 acivity_base 界面布局
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //🔥 强制锁定界面纵向 【设置 App 屏幕为：竖屏】
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        //🔥 【重点】：设置 acivity_base.xml 加载，里面包含了 ToolBar 和 FrameLayout【资源】
        setContentView(R.layout.acivity_base)



        /** 将初始化得到的【子类】activity中的 界面布局 - xxx.xml 文件加载到【父类】 activity 界面布局基类的 FrameLayout  --【resource】*/
        layoutInflater.inflate(getLayoutId(), findViewById<FrameLayout>(R.id.flBaseRoot))
        loadingView =
            findViewById<LoadingRootView>(R.id.viewLoading) // 加载项目资源 资源【loadingView】=【父类】 activity 界面的基类 中的 loading 控件
        toolbar = findViewById<ConstraintLayout>(R.id.toolbar) // 加载项目资源 资源【toolbar】=【父类】 activity 界面的基类 中的 toolbar 控件
        context = this // 加载项目资源 资源【activity】=【子类】 activity对象

        // 初始化方法
        preInit()
        // initView and initData run before the toolbar and listeners are set up, so they must not
        // rely on initToolbar or initListeners having run.
        initView()



        initData()
        val baseApp = BaseApp.getInstance()
        // Whichever activity is created first builds the shared set; re-adding the same activity
        // has no effect because it is a set.
        if (baseApp.activities == null)
            baseApp.activities = LinkedHashSet()
        baseApp.activities?.add(this) // 将当前加载的 Activity 加入到 该集合中
        // initToolbar runs only when acivity_base yields a toolbar view.
        if (toolbar != null) {
            initToolbar()
        }
        // Returning false from the delegate lets ActivityCompat go on with the normal permission
        // request after the tips are shown.
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                showAuthTips(permissions)
                return false
            }

            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
        initListeners()
        // Runs last, after every view, toolbar and listener hook.
        requestData()
    }


    open fun initListeners() {
    }

    private val clickListener: View.OnClickListener = ActivityBackListener(this)

    fun onBackClick() = onBackPressed()


    /**
     * 请求数据
     */
    @CallSuper
    open fun requestData() {
        // Subclasses put the fetch in onRequestData; an override of requestData must call super,
        // or onRequestData is skipped.
        onRequestData()
    }

    /**
     * 开始请求数据
     */
    open fun onRequestData() {

    }

    /**
     * activity 监听【销毁】回调方法
     */
    override fun onDestroy() {
        super.onDestroy()
        // Keeps destroyed activities out of the shared set that finishAll and getLastActivity
        // walk.
        BaseApp.getInstance().removeActivity(this) // 从活动集合里面移除当前 Activity 组件
    }

    open fun preInit() {

    }

    open fun initData() {}
    open fun initView() {

    }


    /**
     * 配置发生变化时，通知所有属性监听
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Listeners get no Configuration, so each must read the current state itself; they are
        // called in insertion order.
        configListeners.forEach {
            it.onConfigChanged()
        }
    }

    fun showAuthTips(permissionsList: Array<out String>) {
        val mRvAuthTips = findViewById<RecyclerView>(R.id.mRvAuthTips)
        // The adapter comes from createAdapter only on the first call; later calls reuse it.
        if (mRvAuthTips.adapter == null) {
            mRvAuthTips.layoutManager = LinearLayoutManager(this)
            val newAdapter = createAdapter()
            if (newAdapter != null) {
                mRvAuthTips.adapter = newAdapter
            }
        }
        // Returns without showing anything when createAdapter gave null; the cast checks only the
        // adapter class, not its item type.
        val tipsAdapter = mRvAuthTips.adapter as? BaseQuickAdapter<String, *> ?: return
        // Each requested permission name becomes one row, so a request for two permissions shows
        // two rows.
        tipsAdapter.setNewData(ArrayList(permissionsList.toList()))
        mRvAuthTips.visibility = View.VISIBLE
    }

    /**
     * Returning null turns the permission tips list off.
     */
    abstract fun createAdapter(): BaseQuickAdapter<*, *>?

    @CallSuper
    override fun onResume() {
        super.onResume()
        // The delegate slot is global, so each activity puts its own delegate back whenever it
        // returns to the foreground.
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                showAuthTips(permissions)
                return false
            }

            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
    }

    /**
     * Empties the static slot while paused, so it never holds an activity that is gone; onResume
     * fills it again.
     */
    @CallSuper
    override fun onPause() {
        super.onPause()
        ActivityCompat.setPermissionCompatDelegate(null)
    }

    @CallSuper
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults:
        IntArray
    ) {
        Log.d("hideAuthTips", "1")
        // Hides the tips for any result, whatever was granted.
        findViewById<RecyclerView>(R.id.mRvAuthTips).visibility = View.GONE
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 点击空白处自动隐藏键盘，但是如果单击输入框不起作用
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = currentFocus
        if (v is EditText) {
            var topleft: IntArray = IntArray(2)
            v.getLocationInWindow(topleft)
            // Field at window position (100,400) sized 300x80: a touch at raw (450,420) is past
            // the right edge at 400, so the keyboard hides; edges count as outside because the
            // bounds are strict.
            var hideInput = !(ev.rawX > topleft[0] && ev.rawX < v.width + topleft[0] &&
                    ev.rawY > topleft[1] && ev.rawY < v.height + topleft[1])
            if (hideInput) {
                var imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // An exception thrown while dispatching is swallowed and the event is reported as
        // consumed.
        try {
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            return true
        }
    }

    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        return super.dispatchGenericMotionEvent(ev)
    }

    open fun refreshLoadingView() {
        // Visibility is written only when it differs from the target state.
        if (loadingCount > 0) {
            if (loadingView?.visibility != View.VISIBLE)
                loadingView?.visibility = View.VISIBLE
        } else {
            if (loadingView?.visibility != View.GONE)
                loadingView?.visibility = View.GONE
        }
    }

    open fun showLoading() {
        loadingCount++
        refreshLoadingView()
    }

    open fun hideLoading() {
        // The guard keeps the count from going negative; show, hide, hide, show leaves the count
        // at 1 and the view visible.
        if (loadingCount > 0)
            loadingCount--
        refreshLoadingView()
    }

}
