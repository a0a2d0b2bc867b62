/*
 * Shows one commercial opportunity at a time from an ordered list of ids passed in as a JSON array
 * in the "id" extra, and steps through them with previous and next buttons. fetchData parses the
 * ids into mIdList and asks the presenter for the item at position. The presenter answers through
 * detailResult, which fills the text fields, loads the image with Glide and decides which
 * navigation buttons are usable. The navigation buttons change position before requesting and stay
 * unclickable until detailResult runs again. The contact number can be dialled directly after a
 * SIM check and a CALL_PHONE permission grant.
 */
package com.belrevik.acn.business.ui.page.commercial

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.evsalor.propertycrm.rebulidcommonutils.entity.CommericlaDetailEntity
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseActivity
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xc.xccomponent.widget.watcher.view.helper.WatcherHelper
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.CommercialDetailsActLayoutBinding
import com.belrevik.acn.business.ui.page.contract.CommercialDetailContract
import com.belrevik.acn.business.ui.page.presenter.CommercialDetailPresenter
import com.belrevik.common.utils.TimeUtils
import com.belrevik.common.utils.toJsonString

import timber.log.Timber

class CommercialDetailAct : MVPBaseActivity<CommercialDetailContract.IView, CommercialDetailPresenter>()
    , CommercialDetailContract.IView{

    override fun getLayoutView(): View {
        return mDataBinding.root
    }

    private val mDataBinding by lazy {
        CommercialDetailsActLayoutBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.mobilev).setOnClickListener {
            // A missing SIM ends the click with a toast before any permission request is made.
            if(!Utils.hasSimCard(this)){
                ToastUtils.show("未检测到SIM卡，无法拨打")
                return@setOnClickListener
            }
            val rxPermissions = RxPermissions(this)
            // ACTION_CALL places the call at once instead of opening the dialer, which is why
            // CALL_PHONE must be granted first; a denial or a null tag does nothing.
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe { granted ->
                // the phone number is stored as the view's tag
                val tag = it.tag
                if (granted && tag != null)
                    startActivity(
                        Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:$tag")
                        )
                    )
            }


        }
        findViewById<Button>(R.id.itemLastBtn).setOnClickListener {
            // Clickability stays off until detailResult turns it back on, so repeated taps while a
            // request is pending cannot move position more than one step; if no result ever
            // arrives, the button stays disabled.
            it.isClickable = false
            // position is not range-checked here; it relies on detailResult having greyed out and
            // disabled this button when position is already 0, and the Next button when it is the
            // last index.
            position--
            mPresenter.comercialDetail(mIdList.get(position))
        }
        findViewById<Button>(R.id.itemNextBtn).setOnClickListener {
            it.isClickable = false
            position++
            mPresenter.comercialDetail(mIdList.get(position))
        }
        findViewById<ImageView>(R.id.detailIv).setOnClickListener {
            WatcherHelper.startWatcher(this,
                "https://media.example/file/" + commericlaDetailEntity?.adsImage?.accessoryUrl
            )
        }
    }

    /**
     * Opportunity ids in viewing order; the list screen puts the tapped item first and wraps the
     * rest around, so index 0 is the item the user chose.
     */
    private val mIdList =mutableListOf<Int>()
    override fun fetchData() {
        // The extra must be a JSON array of ints; the TypeToken carries the generic element type
        // to Gson so the result is a list of Int.
        mIdList.addAll(
            Gson().fromJson<MutableList<Int>>(
                intent.getStringExtra("id"),
                object : TypeToken<MutableList<Int>>() {}.type
            )
        )
        mPresenter.comercialDetail(mIdList.get(position))
    }

    /**
     * Index into mIdList of the item currently requested or shown; it starts at 0, the tapped
     * item.
     */
    var position =0
    override fun detailResult(result: CommericlaDetailEntity) {
        Timber.d("commercialAct detailResult:${result.toJsonString()}")
        commericlaDetailEntity = result
        // Both buttons are reset to active first, so an edge state left by the previous item does
        // not linger.
        findViewById<Button>(R.id.itemLastBtn).setBackgroundResource(R.drawable.home_todo_round_bg4)
        findViewById<Button>(R.id.itemLastBtn).isClickable = true
        findViewById<Button>(R.id.itemNextBtn).setBackgroundResource(R.drawable.home_todo_round_bg4)
        findViewById<Button>(R.id.itemNextBtn).isClickable = true
        // Worked example: with three ids, position 0 greys only Last, position 1 leaves both
        // active and position 2 greys only Next; with a single id both are greyed.
        if (position == 0 && mIdList.size == 1) {
            findViewById<Button>(R.id.itemLastBtn).setBackgroundResource(R.drawable.all_grey_btn)
            findViewById<Button>(R.id.itemLastBtn).isClickable = false
            findViewById<Button>(R.id.itemNextBtn).setBackgroundResource(R.drawable.all_grey_btn)
            findViewById<Button>(R.id.itemNextBtn).isClickable = false
        } else if (position <= 0) {
            findViewById<Button>(R.id.itemLastBtn).setBackgroundResource(R.drawable.all_grey_btn)
            findViewById<Button>(R.id.itemLastBtn).isClickable = false
        } else if (position >= mIdList.size - 1) {
            findViewById<Button>(R.id.itemNextBtn).setBackgroundResource(R.drawable.all_grey_btn)
            findViewById<Button>(R.id.itemNextBtn).isClickable = false
        }
        var options = RequestOptions.circleCropTransform().transforms(RoundedCorners(8))
        // When adsImage is null nothing is loaded, so the ImageView keeps the image of the
        // previously shown item.
        result.adsImage?.let {
            Glide.with(this).load("https://media.example/file/" + it.accessoryUrl)
                .placeholder(R.drawable.default_load_glide).error(
                    R.drawable.default_load_glide
                ).apply(options).into(findViewById<ImageView>(R.id.detailIv))
        }
        findViewById<TextView>(R.id.brandNameTv).setText(result.brandName)
        findViewById<TextView>(R.id.industryTv).setText(result.brandIndustry)
        findViewById<TextView>(R.id.typeTv).setText("${result.adsType1}/${result.adsType2}")
        findViewById<TextView>(R.id.areaTv).setText(result.discoveryAreaName)
        findViewById<TextView>(R.id.addressTv).setText(result.storeAddress)
        findViewById<TextView>(R.id.mobilev).setText(result.contactPhone)
        findViewById<TextView>(R.id.mobilev).tag=result.contactPhone
        val time = TimeUtils.diffDaysWithNow(result.createTime)
        findViewById<TextView>(R.id.timeTv).setText(time)
        findViewById<Button>(R.id.itemNextBtn).tag = result.opportunityId
    }

    /**
     * Last item received by detailResult; it is null until the first result and is read by the
     * image click to build the full-size picture URL.
     */
    private var commericlaDetailEntity: CommericlaDetailEntity? = null
}
