/*
 * Home screen that first makes sure five runtime permissions are held, then builds a map area and
 * a slide-out left menu. onCreate calls requestPermissions, which either asks for the missing
 * permissions through EasyPermissions (request code 1000) or checks the stored privacy-consent
 * flag and then runs initViews. EasyPermissions reports results through
 * onPermissionsGranted/onPermissionsDenied and, once all are granted, calls the annotated
 * requestPermissions again. initViews starts two ViewModel fetches whose LiveData results are
 * cached in mLinkUs and mMyMotos, and the menu click handlers read those cached fields when
 * tapped.
 */
package com.app.base.ui.business.customer

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.amap.api.maps.MapsInitializer
import com.app.base.BaseActivity
import com.app.base.BaseConstants.SP_BOOLEAN_PRIVACY_AGREE
import com.app.base.BaseConstants.SP_STRING_DISPLAY_NAME
import com.app.base.BaseConstants.SP_STRING_ROLE_INFO
import com.app.base.BaseConstants.SP_STRING_USER_PHONE
import com.app.base.BaseConstants.URL_USER_YSTK
import com.app.base.R
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.data.bean.user.RoleInfo
import com.app.base.databinding.ActivityPublicHomeBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.SPUtils
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class PublicHomeActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    private lateinit var mViewModel: MotoCarViewModel
    private lateinit var mBinding: ActivityPublicHomeBinding
    /**
     * Kept so that a second run of initViews shows the existing fragment instead of adding another
     * one into R.id.map_fragment.
     */
    private var mMapFragment: GaodeMapFragment? = null
    /**
     * Stays null until the linkUs LiveData delivers, so tapping "contact us" before then does
     * nothing.
     */
    private var mLinkUs: NewsInfo? = null
    /**
     * Latest bike list from myMotos; it is read at click time, so a tap before the data arrives
     * behaves as if there are no bikes.
     */
    private var mMyMotos: Array<MotoCarInfo>? = null

    /**
     * All five must be held before initViews runs; the array is spread as varargs into both
     * hasPermissions and requestPermissions.
     */
    private val perms =
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPublicHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        requestPermissions()
    }

    /**
     * The value 1000 must match the request code passed below, so that EasyPermissions calls this
     * method again once every permission for that code is granted.
     */
    @AfterPermissionGranted(1000)
    fun requestPermissions() {
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // The flag defaults to false, so on a first run, or after the user disagreed, the
            // consent dialog is shown instead of telling the map SDK that consent was given.
            if (SPUtils.getInstance()
                .getBoolean(SP_BOOLEAN_PRIVACY_AGREE, false)
            ) {
                MapsInitializer.updatePrivacyShow(this, true, true)
                MapsInitializer.updatePrivacyAgree(this, true)
            } else {
                privacyCompliance()
            }
            initViews()
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.text_permission_st),
                1000, *perms
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the raw result is what lets EasyPermissions dispatch to
        // onPermissionsGranted/onPermissionsDenied and re-run the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        // This checks the denied subset. If any of it is permanently denied, the user is sent to
        // system settings instead of the activity closing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            finish()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Once every permission is granted, the @AfterPermissionGranted method runs initViews.
        if (!EasyPermissions.hasPermissions(this, *this.perms)) initViews()
    }

    private fun initViews() {
        // The ViewModel is scoped to this activity, so the observers below are tied to its
        // lifecycle.
        mViewModel = ViewModelProvider(this)[MotoCarViewModel::class.java]
        mViewModel.linkUs.observe(this) {
            mLinkUs = it.data
        }
        mViewModel.myMotos.observe(this) {
            mMyMotos = it.data
        }
        mViewModel.getLinkUs()
        val tel = SPUtils.getInstance().getString(SP_STRING_USER_PHONE, "")
        // The saved user phone number is the lookup key for the user's bikes.
        mViewModel.getMotoBikesByTel(tel)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (null == mMapFragment) {
            mMapFragment = GaodeMapFragment()
            transaction.add(R.id.map_fragment, mMapFragment!!)
        } else {
            transaction.show(mMapFragment!!)
        }
        // commitAllowingStateLoss lets the transaction go through even if the activity has already
        // saved its state, at the cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss()

        mBinding.menuMine.setOnClickListener {
            toggleLeftPanel()
        }
        mBinding.menuMsg.setOnClickListener {
            startActivity(
                Intent(it.context, MessageActivity::class.java)
            )
        }
        mBinding.leftPanel.iconBack.setOnClickListener {
            toggleLeftPanel()
        }

        val userName = SPUtils.getInstance().getString(SP_STRING_DISPLAY_NAME, "")
        mBinding.leftPanel.myName.text = userName

        val roleInfoJson = SPUtils.getInstance().getString(SP_STRING_ROLE_INFO, "")
        // The TypeToken here is Guava's, not Gson's; only its reflected List<RoleInfo> type is
        // handed to Gson.
        val type = object : TypeToken<List<RoleInfo?>?>() {}.type
        // Gson returns null for an empty string, which is why the result is only used through a
        // null-safe let.
        val roleList = Gson().fromJson<List<RoleInfo>>(roleInfoJson, type)
        roleList?.let {
            // The loop breaks after its first pass, so only the first role's name is shown; for a
            // list of two roles, the second is ignored.
            if (it.isNotEmpty()) {
                for (info in it) {
                    mBinding.leftPanel.myRole.text = info.roleName
                    break
                }
            }
        }

        mBinding.leftPanel.iconSettings.setOnClickListener {
            startActivity(
                Intent(
                    it.context,
                    SettingsActivity::class.java
                )
            )
        }

        mBinding.leftPanel.aboutUs.setOnClickListener {
            startActivity(
                Intent(
                    it.context,
                    AboutUsActivity::class.java
                )
            )
        }

        mBinding.leftPanel.contactUs.setOnClickListener { view ->
            mLinkUs?.let {
                val intent = MessageDetailActivity.getStartUpIntent(it, view.context)
                startActivity(intent)
            }
        }

        mBinding.leftPanel.registerInfo.setOnClickListener {
            // A plain let is used, so the value may be null here; isNullOrEmpty covers both null
            // and an empty list before the size checks.
            mMyMotos.let {
                //没有摩托车提示
                if (it.isNullOrEmpty()) {
                    Toast.makeText(this, getString(R.string.no_bike_found), Toast.LENGTH_LONG).show()
                }
                //一辆车直接进入摩托车详情页
                else if (it.size == 1) {
                    val intent = MotoDetailActivity.getStartUpIntent(it[0], this)
                    startActivity(intent)
                }
                //多辆车需要选择进入哪个
                else {
                    showMyMotoDialog()
                }
            }
        }

        mBinding.leftPanel.smartService.setOnClickListener {
            startActivity(
                Intent(
                    it.context,
                    FeedBackActivity::class.java
                )
            )
        }
    }

    private fun showMyMotoDialog() {
        mMyMotos?.let {
            if (it.isNotEmpty()) {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle(getString(R.string.select_motos))
                val items = arrayListOf<String>()
                for (info in it) {
                    // Each label is the bike's mbNumber, falling back to its id when mbNumber is
                    // null or empty; labels are added in list order, so a dialog index maps
                    // straight back into mMyMotos.
                    items.add(if (info.mbNumber.isNullOrEmpty()) info.id else info.mbNumber!!)
                }
                // Item 0 starts checked, and tapping any item opens that bike at once and closes
                // the dialog.
                dialog.setSingleChoiceItems(
                    items.toTypedArray(),
                    0
                ) { di, which ->
                    val intent = MotoDetailActivity.getStartUpIntent(mMyMotos!![which], this)
                    startActivity(intent)
                    di.dismiss()
                }

                // The confirm button always opens the first bike, because the checked item is not
                // stored anywhere.
                dialog.setPositiveButton(R.string.text_sure) { di, which ->
                    val intent = MotoDetailActivity.getStartUpIntent(mMyMotos!![0], this)
                    startActivity(intent)
                    di.dismiss()
                }

                dialog.setNegativeButton(R.string.text_cancel) { di, which ->
                    di.dismiss()
                }
                val alert = dialog.create()
                alert.show()
            }
        }
    }

    private fun toggleLeftPanel() {
        val menuWidth = resources.getDimension(R.dimen.left_menu_width)
        // Visibility decides the direction: a visible panel slides out to the left, a hidden one
        // slides in.
        if (mBinding.leftPanel.root.visibility == View.VISIBLE) {
            // The panel moves from 0 to -menuWidth over 400 ms, and is only set to GONE in
            // onAnimationEnd, so it stays visible while it slides.
            val animator = ObjectAnimator.ofFloat(
                mBinding.leftPanel.root, "translationX",
                0f, -menuWidth
            )
            animator.duration = 400
            animator.start()
            // Adding the listener after start() still catches the end, because the animation runs
            // over the following frames.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    mBinding.leftPanel.root.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        } else {
            // The panel is made visible before its animation starts, so the slide from -menuWidth
            // to 0 can be seen.
            mBinding.leftPanel.root.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(
                mBinding.leftPanel.root, "translationX",
                -menuWidth, 0f
            )
            animator.duration = 400
            animator.start()
        }
    }

    //隐私合规弹窗
    private fun privacyCompliance() {
        //隐私合规要求
        MapsInitializer.updatePrivacyShow(this, true, true)
        // privacy_map must contain text_privacy_2; otherwise indexOf returns -1 and setSpan
        // throws. For example, with the text "Read the Policy now" and the link text "Policy",
        // both spans cover indices 9 to 15.
        val linkText = getString(R.string.text_privacy_2)
        val privacyStr: CharSequence = getString(R.string.privacy_map)
        val spannedString = SpannableStringBuilder(privacyStr)
        spannedString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary, null)),
            privacyStr.indexOf(linkText), privacyStr.indexOf(linkText) + linkText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannedString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opening the policy URL can fail when no app handles ACTION_VIEW; the
                    // exception is only printed, and the dialog stays open.
                    try {
                        val uri = Uri.parse(URL_USER_YSTK)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // The link is drawn in colorPrimary with no underline, so it matches the colour
                // span set on the same range.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.colorPrimary, null)
                    ds.isUnderlineText = false
                }
            },
            privacyStr.indexOf(linkText), privacyStr.indexOf(linkText) + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Agreeing stores true, so later launches skip this dialog. Disagreeing stores false, so
        // the dialog comes back on the next launch. Each choice also reports the answer to the map
        // SDK.
        BaseUtils.showDialog(getString(R.string.privacy_title),
            spannedString, getString(R.string.agree), getString(R.string.disagree),
            { dialog, which ->
                dialog.dismiss()
                MapsInitializer.updatePrivacyAgree(this@PublicHomeActivity, true)
                SPUtils.getInstance().put(SP_BOOLEAN_PRIVACY_AGREE, true)
            },
            { dialog, which ->
                dialog.dismiss()
                MapsInitializer.updatePrivacyAgree(this@PublicHomeActivity, false)
                SPUtils.getInstance().put(SP_BOOLEAN_PRIVACY_AGREE, false)
            }, false, this
        )
    }
}
