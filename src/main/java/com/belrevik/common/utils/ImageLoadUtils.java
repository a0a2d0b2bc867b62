package com.belrevik.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.belrevik.common.R;

import java.io.ByteArrayOutputStream;

public class ImageLoadUtils {
    /**
     * Uses the module's default placeholder and failure drawables.
     */
    public static void load(Context context, ImageView imgView, String url) {
        load(context, imgView, url,R.drawable.common_load_pic_default, R.drawable.common_load_pic_fail);
    }



    /**
     * DiskCacheStrategy.NONE means nothing is written to disk, so every call fetches the url
     * again. centerCrop fills the view and trims the overflow.
     */
    public static void load(Context context, ImageView imgView, String url, int placeholder, int error) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();//若要禁花Glide的缓存功能，可调用diskCacheStrategy(DiskCacheStrategy.NONE)

        Glide.with(context)
                .load(url).apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imgView);
    }

    /**
     * Boxing the id to Integer selects Glide's resource-id load. RESOURCE keeps the decoded,
     * cropped result on disk.
     */
    public static void loadImgId(Context context, ImageView imgView, int id, int placeholder, int error, int maxwidth) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();

        Glide.with(context)
                .load(Integer.valueOf(id))
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imgView);
    }


    /**
     * 按大小压缩
     *
     * @param bitmap
     * @return
     */
    public static Bitmap imageZoom(Bitmap bitmap) {
        //图片允许最大空间   单位：KB
        double maxSize = 128.00;
        //获取bitmao大小
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Size is measured as a JPEG at quality 100, in KB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] b = baos.toByteArray();
        double mid = b.length / 1024.0;
        // Dividing each side by sqrt(i) divides the pixel count by i. A 512 KB result gives i = 4,
        // so the width is halved. At 128 KB or less, i is at most 1 and the image stays as it is.
        double i = mid / maxSize;

        //缩放图片 此处用到平方根 将宽带和高度压缩掉对应的平方根倍 （1.保持刻度和高度和原图一致 2.图片打小一冒泡的形式减少）
        if (i > 1) {
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(i), bitmap.getHeight() / Math.sqrt(i));
        }
        return bitmap;
    }

    /***
     * 图片的缩放方法
     *
     * @param bgimage   ：源图片资源
     * @param newWidth  ：缩放后宽度
     * @param newHeight ：缩放后高度
     * @return
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();

        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Scale factors are relative to the full source, e.g. 1000 px wide scaled to 500 gives
        // 0.5. Passing true smooths the resize.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * 监测bitmap是否超过指定大小 超过则返回true
     *
     * @param bit
     * @param maxSize
     * @return
     */
    public static boolean isOverSize(Bitmap bit, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. The size compared is in whole
        // KB, so 1500 bytes counts as 1.
        bit.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int length = baos.toByteArray().length / 1024;
        return length > maxSize;
    }
}
