/*
 * Loads images into ImageViews with Glide, passing the context returned by Utils.getContext() to
 * each request. One lazily created instance holds the square placeholder and avatar drawables, and
 * each load method builds its own RequestOptions and hands the target view to into().
 */
package com.evsalor.propertycrm.rebulidcommonutils.util;

import android.widget.ImageView;

import com.evsalor.propertycrm.rebulidcommonutils.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 功能描述 Glide 获取图片工具类
 */

public class GlideUtil {

    private static GlideUtil imageLoadUtil;
    private int defaultIconRes = R.mipmap.icon_placeholder_square;
    private int defaultAvatarRes = R.mipmap.icon_avatar_default_big;

    private GlideUtil(){};

    /**
     * The first null test runs without the lock, so the lock is taken only until the instance
     * exists.
     */
    public static GlideUtil getInstance(){
        if (imageLoadUtil == null){
            synchronized(GlideUtil.class){
                if (imageLoadUtil == null){
                    imageLoadUtil = new GlideUtil();
                }
                return imageLoadUtil;
            }
        }
        return imageLoadUtil;
    }

    /**
     * 加载头像 默认大图
     */
    public void loadAvatarUrl(ImageView target,String avatarUrl){
        // The avatar drawable serves both as the placeholder while loading and as the image shown
        // on failure.
        Glide.with(Utils.getContext())
                .load(avatarUrl)
                .apply(new RequestOptions().placeholder(defaultAvatarRes).error(defaultAvatarRes).centerCrop())
                .into(target);
    }

    /**
     * 加载图片url
     */
    public void loadUrl(ImageView target,String url){
        // No placeholder is set here; only a failed load shows defaultIconRes.
        Glide.with(Utils.getContext())
                .load(url)
                .apply(new RequestOptions().error(defaultIconRes).centerCrop())
                .into(target);
    }

    /**
     * 加载Gif
     */
    public void loadGifUrl(ImageView target,int resId){
        // The source is a drawable resource id, not a URL; RESOURCE caches the decoded result on
        // disk.
        Glide.with(Utils.getContext())
                .asGif()
                .load(resId)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                .into(target);
    }

    /**
     * 加载显示圆形的图片
     */
    public void loadRoundUrl(ImageView target, String url){
        // These options carry only the circle transform, so no placeholder or error drawable
        // applies.
        Glide.with(Utils.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(target);
    }
}
