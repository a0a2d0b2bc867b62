/*
 * Shows the name of a remote file whose path arrives as an intent extra, downloads it into a local
 * folder on tap, and then lets the user share the saved copy through the system share sheet.
 * initView must run first, because it reads the path and derives the file name that both the label
 * and the download use. The download callback moves the screen from a progress state to either a
 * share state or a retry state. Only the success branch stores mSuccessPath, and the share click
 * checks that field before it builds a Uri.
 */
package com.belrevik.weblibrary.activity;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evsalor.propertycrm.rebulidcommonutils.base.BaseActivity;
import com.evsalor.propertycrm.rebulidcommonutils.bean.TitleSetting;
import com.evsalor.propertycrm.rebulidcommonutils.download.DownloadManager;
import com.evsalor.propertycrm.rebulidcommonutils.download.FileCallback;
import com.belrevik.common.utils.CommonUnitUtils;
import com.belrevik.common.utils.share.ShareLocal;
import com.belrevik.weblibrary.R;

import java.io.File;

/**
 * 导出位置点
 *
 */
public class MapPointExportActivity extends BaseActivity {

    TextView mExportPointName;
    TextView mDownloadArea;
    ProgressBar mDownloadPb;
    TextView mDownloadProcessTv;
    TextView mShareAreaTv;
    /**
     * Intent extra key for the remote path of the file to export; initView reads and splits this
     * value right away, so callers must always supply it.
     */
    public static final String KEY_EXPORT_POINTS = "export_points";
    public static final String TAG = "ExportPointActivity";

    private String filePath;//文件路径
    private String filename;//文件名
    /**
     * Set only in onSuccess, so the share click does nothing until a download has finished.
     */
    private String mSuccessPath;//下载成功的本地路径
    /**
     * Request code handed to ShareLocal for the result of the system share screen.
     */
    private static final int REQUEST_SHARE_FILE_CODE = 0x78;

    @Override
    public int getLayoutResourceId() {
        return R.layout.ssp_activity_export_point;
    }

    @Override
    public void initView() {
        mExportPointName = findViewById(R.id.name_export_point);
        mDownloadArea = findViewById(R.id.download_area);
        mDownloadPb = findViewById(R.id.download_point_pb);
        mDownloadProcessTv = findViewById(R.id.download_tv);
        mShareAreaTv = findViewById(R.id.shared_area);
        setTitle(new TitleSetting.Builder()
                .showMiddleIcon(false)
                .showRightIcon(false)
                .setMiddleText(getString(R.string.ssp_point_export))
                .create());
        filePath = getIntent().getStringExtra(KEY_EXPORT_POINTS);
        // Takes everything after the last slash as the file name, e.g. "a/b/c.txt" gives "c.txt";
        // with no slash lastIndexOf returns -1, so the whole string is used.
        filename = filePath.substring(filePath.lastIndexOf("/")+1, filePath.length());
        mExportPointName.setText(filename);
        // The activity itself is the listener, so both views reach onClick and are told apart by
        // view id.
        mDownloadArea.setOnClickListener(this);
        mShareAreaTv.setOnClickListener(this);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.download_area) {
            //下载文件
            mDownloadArea.setVisibility(View.GONE);
            mDownloadPb.setVisibility(View.VISIBLE);

            // Saves into the folder that CommonUnitUtils.getFilePath returns for "d-crm", under
            // the derived file name.
            new DownloadManager().download(filePath, CommonUnitUtils.getFilePath("d-crm"), filename, new FileCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float total, float current, boolean done, String msg) {
                    // Converts to a whole percentage, e.g. current 512 and total 2048 give 25; the
                    // int cast truncates any fraction.
                    int process = (int) (current * 100.0f / total);
                    // Exceptions from updating the views are only logged, so they do not escape
                    // into the downloader's callback.
                    try {
                        mDownloadPb.setProgress(process);
                        mDownloadProcessTv.setText(getString(R.string.ssp_export_point_download, process));
                    } catch (Exception e) {
                        Log.e(TAG, "下载中错误， error: " + e);
                    }
                }

                @Override
                public void onSuccess(File file) {
                    mSuccessPath = file.getAbsolutePath();
                    CommonUnitUtils.refreshFile(MapPointExportActivity.this, mSuccessPath);
                    mDownloadPb.setVisibility(View.GONE);
                    mShareAreaTv.setVisibility(View.VISIBLE);
                    mDownloadProcessTv.setText(R.string.ssp_export_point_share);
                }

                @Override
                public void onError(Throwable e) {
                    mDownloadProcessTv.setText(R.string.ssp_export_point_download_retry);
                    mDownloadArea.setVisibility(View.VISIBLE);
                    mDownloadPb.setVisibility(View.GONE);
                }
            });
        } else if (id == R.id.shared_area) {
            // An empty path means no download has succeeded yet, and the click is ignored.
            if (!TextUtils.isEmpty(mSuccessPath)) {
                // 分享本地文件
                Uri uri = CommonUnitUtils.getLocalFileUri(this, mSuccessPath);
                sendShareAction(this, uri, getString(R.string.ssp_export_point_share_to));
                Log.d(TAG, "点击分享转发， uri: " + uri);
            }
        }
    }

    public void sendShareAction(Activity activity, Uri filePath, String title) {
        new ShareLocal.Builder(activity)
                .setContentType("*/*")
                .setShareFileUri(filePath)
                .setTitle(title)
                .setOnActivityResult(REQUEST_SHARE_FILE_CODE)
                .build()
                .shareBySystem();
    }

}
