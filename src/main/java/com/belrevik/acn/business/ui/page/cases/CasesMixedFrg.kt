/*
 * Hosts three nested list fragments (products, cases and videos), each placed into its own
 * container through the child fragment manager when the view is set up. The two "more" buttons
 * post a CasesTabJumpEvent on the default EventBus: 2 from the case section and 3 from the video
 * section. Whichever subscriber handles that event decides what happens next, and this fragment
 * loads no data itself.
 */
package com.belrevik.acn.business.ui.page.cases

import android.view.View
import androidx.fragment.app.Fragment
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BasePresenterImpl
import com.evsalor.propertycrm.rebulidcommonutils.mvp.BaseView
import com.evsalor.propertycrm.rebulidcommonutils.mvp.MVPBaseFragment
import com.belrevik.acn.business.R
import com.belrevik.acn.business.databinding.CasesMixedFrgBinding
import com.belrevik.acn.business.event.CasesTabJumpEvent
import com.belrevik.acn.business.utils.ViewEvent
import org.greenrobot.eventbus.EventBus

/**
 * Instances are created through newInstance; the public no-argument constructor lets the
 * fragment manager re-create the fragment.
 */
class CasesMixedFrg : MVPBaseFragment<BaseView, BasePresenterImpl<BaseView>>() {

    private val layout by lazy { CasesMixedFrgBinding.inflate(layoutInflater) }

    companion object {

        fun newInstance(searchPage: Boolean = true): CasesMixedFrg {
            return CasesMixedFrg()
        }

    }

    private val viewEvent = object : ViewEvent {

        override fun onClick(view: View?) {
            when(view?.id){
                R.id.case_more ->{
                    EventBus.getDefault().post(CasesTabJumpEvent(2))
                }
                R.id.video_more ->{
                    EventBus.getDefault().post(CasesTabJumpEvent(3))
                }
            }
        }
    }

    override fun fetchData() {

    }

    override fun getLayoutView(): View {
        return layout.root
    }

    override fun initView(view: View) {
        // Each child is created with both flags set, unlike the single false argument CasesListAct
        // passes to the same factories.
        fragmentReplace(R.id.product_pager,CasesProductFrg.newInstance(false,true))
        fragmentReplace(R.id.case_pager,CasesCaseFrg.newInstance(false,true))
        fragmentReplace(R.id.video_pager,CasesVideoFrg.newInstance(false,true))
        layout.caseMore.setOnClickListener(viewEvent)
        layout.videoMore.setOnClickListener(viewEvent)
    }

    private fun fragmentReplace(resId:Int, fragment: Fragment){
        // Using childFragmentManager ties the nested fragments to this fragment, so they go away
        // with it. State loss is tolerated just as in CasesListAct.
        val ftb = childFragmentManager.beginTransaction()
        ftb.replace(resId, fragment)
        ftb.commitAllowingStateLoss()
    }

}
