/*
 * Shows a single-choice list of industries supplied by the caller and returns the one that was
 * tapped. The caller passes the list under INDUSTRY_KEY and the current code under
 * INDUSTRY_SELECT_CODE. Entries matching that code are marked as checked before the adapter is
 * built. A tap puts the code and name into a result intent with RESULT_OK and then finishes.
 */
package com.belrevik.weblibrary.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.bean.FiltrateBean;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.adapter.IndustryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择行业点位
 *
 */
public class SelectIndustryActivity extends BaseActivity {

    public static final String INDUSTRY_SELECT_CODE = "industry_select_code";
    public static final String INDUSTRY_SELECT_NAME = "industry_select_name";
    /**
     * Extra key for the industry list, which is read back and cast to an ArrayList of
     * IndustryBean.
     */
    private static final String INDUSTRY_KEY = "industry_key";

    private RecyclerView recyclerView;

    private List<FiltrateBean.IndustryBean> mIndustryBeanList;
    private IndustryAdapter mAdapter;
    /**
     * Hold the picked code and name; each stays as an empty string until a tap sets it.
     */
    private String mIndustryCode = "";
    private String mIndustryName = "";

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_select_industry;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setDefaultTitle(getString(R.string.ssp_select_industry));
        mIndustryBeanList = (ArrayList<FiltrateBean.IndustryBean>) getIntent().getSerializableExtra(INDUSTRY_KEY);
        // The code is read as a Serializable and cast to String; a null code matches nothing,
        // because equals is called on each bean's code.
        mIndustryCode = (String) getIntent().getSerializableExtra(INDUSTRY_SELECT_CODE);
        for (FiltrateBean.IndustryBean industryBean: mIndustryBeanList) {
            // Marks every entry whose code equals the passed code, so the list opens with the
            // current choice shown.
            if (industryBean.getCode().equals(mIndustryCode)) industryBean.setChecked(true);
        }
        initRecuclerView();
    }

    @Override
    public void fetchData() {
    }

    /**
     * 初始化行业列表
     */
    private void initRecuclerView() {
        mAdapter = new IndustryAdapter(mIndustryBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Draws the ssp_list_devider drawable between the vertical rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ssp_list_devider));
        recyclerView.addItemDecoration(dividerItemDecoration);//添加分割线

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // 点击了行业，点击之后需要finish此页面，并把相关数据返回给intent
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FiltrateBean.IndustryBean industryBean = mAdapter.getData().get(position);
            // Finds the tapped bean by its code in the list and takes its code and name; if codes
            // repeat, the last match wins.
            for (FiltrateBean.IndustryBean industryBean1: mIndustryBeanList) {
                if (industryBean1.getCode().equals(industryBean.getCode())) {
                    industryBean1.setChecked(true);
                    mIndustryCode = industryBean1.getCode();
                    mIndustryName = industryBean1.getName();
                }
            }
            // The caller reads the result under INDUSTRY_SELECT_CODE and INDUSTRY_SELECT_NAME.
            Intent intent = new Intent();
            intent.putExtra(INDUSTRY_SELECT_CODE, mIndustryCode);
            intent.putExtra(INDUSTRY_SELECT_NAME, mIndustryName);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
