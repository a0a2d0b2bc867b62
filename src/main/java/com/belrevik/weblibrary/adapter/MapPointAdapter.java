/*
 * Shows map point summaries in the fixed ssp_item_mappoint layout and opens MapPointDetailActivity
 * when a row is tapped. convert fills in the name, four count lines, the property type and a
 * distance with a unit suffix, then loads the thumbnail with Glide. The click listener set in the
 * constructor reads the tapped bean back from getData() by position and passes its pid as the only
 * extra.
 */
package com.belrevik.weblibrary.adapter;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evsalor.propertycrm.rebulidcommonutils.bean.MapMakersBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrevik.weblibrary.R;
import com.belrevik.weblibrary.activity.MapPointDetailActivity;

import java.util.List;

public class MapPointAdapter extends BaseQuickAdapter<MapMakersBean.BuildMakerBean, BaseViewHolder> {
    public MapPointAdapter(List<MapMakersBean.BuildMakerBean> data) {
        super(R.layout.ssp_item_mappoint, data);
        // Registered once here, so every row shares this listener. The position indexes getData(),
        // so it must match the list currently shown.
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, MapPointDetailActivity.class);
            intent.putExtra(MapPointDetailActivity.KEY_POINT_DETAIL, getData().get(position).getPid());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MapMakersBean.BuildMakerBean item) {
        helper.setText(R.id.tv_name, item.getpName());
        // Each count line is a fixed label followed by the number inside a font tag, so
        // Html.fromHtml renders only the number in red (#ee4844).
        helper.setText(R.id.tv_loudong, Html.fromHtml("楼栋数    <font color=\"#ee4844\">" + item.getBuildNum() + "</font>"));
        helper.setText(R.id.tv_danyuan, Html.fromHtml("单元数     <font color=\"#ee4844\">" + item.getUnitNum() + "</font>"));
        helper.setText(R.id.tv_dianti, Html.fromHtml("可售梯内设备数    <font color=\"#ee4844\">" + item.getSaleInsideNum() + "</font>"));
        helper.setText(R.id.tv_salenumber, Html.fromHtml("可售梯外设备数    <font color=\"#ee4844\">" + item.getSaleOutsideNum() + "</font>"));
        helper.setText(R.id.tv_type, item.getPropertyType());
        // The distance is the raw number with the unit suffix appended; no rounding or formatting
        // happens here.
        helper.setText(R.id.tv_distance, item.getDistanceNum() + "千米");
        // The same image serves as placeholder, error and fallback, and centerCrop fills the view.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ssp_bg_point).error(R.mipmap.ssp_bg_point).fallback(R.mipmap.ssp_bg_point);
        // A resize query is appended to the image URL so the host returns a scaled image.
        Glide.with(mContext)
                .load(item.getSkupic() + "?x-oss-process=image/resize,p_80")
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_maplist));
    }
}
