/*
 * Hosts the app's five-tab main screen and its in-app update flow. initView fills a pager with the
 * tab fragments and keeps it in step with a radio group, while initData asks the server for app
 * info and, when the first entry's version is newer than the installed one, shows a non-cancelable
 * update dialog. That dialog's buttons start an APK download into a folder on external storage,
 * and the download callbacks drive the same dialog's progress bar and retry button. On completion
 * the file is installed only if its package name and signing certificates match this app. The
 * activity also handles double-back-to-exit, one-time guide overlays flagged in shared
 * preferences, and forwards permission results to the first tab.
 */
package com.ixrabex.gym.ui.ac;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ixrabex.gym.R;
import com.ixrabex.gym.request.RequestBaseBean;
import com.ixrabex.gym.request.RequestManager;
import com.ixrabex.gym.request.RequestSubscribe;
import com.ixrabex.gym.request.RxThreadUtlis;
import com.ixrabex.gym.request.modle.AppMsgBean;
import com.ixrabex.gym.request.modle.UserInfoBean;
import com.ixrabex.gym.ui.adapter.fr.FrAdapter;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.ui.base.BaseFr;
import com.ixrabex.gym.ui.custom.IxraBexViewPager;
import com.ixrabex.gym.ui.fr.CourseFr;
import com.ixrabex.gym.ui.fr.FindFr;
import com.ixrabex.gym.ui.fr.IndexFr;
import com.ixrabex.gym.ui.fr.MineFr;
import com.ixrabex.gym.ui.fr.QRCodeFr;
import com.ixrabex.gym.utlis.NumberProgressBar;
import com.ixrabex.gym.utlis.ToastUtils;
import com.ixrabex.gym.utlis.eventbus.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class IndexAc extends BaseAc {

    /**
     * Log tag shared by every download callback.
     */
    private static final String DOWNLOAD_TAG = "下载APK";
    @BindView(R.id.index_view_pager)
    IxraBexViewPager indexViewPager;
    @BindView(R.id.index_rg)
    RadioGroup indexRg;
    @BindView(R.id.btn_find_gui)
    Button btnFindGui;
    @BindView(R.id.btn_index_gui)
    Button btnIndexGui;
    /**
     * Tab fragments in pager order; positions 0 to 4 here must match the radio-button cases in
     * initView and onPageSelected.
     */
    private List<BaseFr> frs = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private long exitTime;
    /**
     * The dialog and the views below are assigned only by showUpdateDailog; the download listener
     * reaches into them, so they are set only once that dialog has been built.
     */
    private Dialog dialog;
    private NumberProgressBar numberProgressBar;
    private Button btn_update_app;
    /**
     * Replaced by a new instance on each downloadAPK call; the retry button pauses all tasks
     * through the current instance before starting again.
     */
    private FileDownloader fileDownloader = null;
    private Button btn_update_app_2;

    // 获取系统存储路径
    private String apkPath() {
        // Returns the app's folder on external storage, creating it if absent and otherwise
        // deleting every plain file inside so each download starts from an empty folder;
        // subdirectories are left alone. Returns null when external storage is not mounted.
        File dir = null;
        String dirpath=null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "纯氧健身");
            if (dir.exists() && dir.isDirectory()) {
                // 遍历目录的所有文件
                for (File file : dir.listFiles()) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            } else {
                dir.mkdir();
            }
            dirpath = dir.getAbsolutePath();
        }
        return dirpath;
    }

    /**
     * Downloads from the URL in the system property gym.apk.url, or the built-in default when
     * unset, to gym.apk inside apkPath(). Because apkPath clears the folder first, any earlier
     * gym.apk is deleted before each start. Progress and outcome go to
     * fileDownloadLargeFileListener.
     */
    private void downloadAPK() {
        fileDownloader = new FileDownloader();
         fileDownloader.getImpl()
                .create(System.getProperty("gym.apk.url", "http://apk-updates.example/apk_update/gym_official.apk"))
                .setPath(apkPath()+ File.separator + "gym.apk")
                .setListener(fileDownloadLargeFileListener)
                .start();
    }

    /**
     * Fetches the user's profile with the user and token numbers saved in shared preferences and,
     * on success with non-null data, caches it as a JSON string under user_info; errors are
     * ignored. Runs each time the find tab, pager position 3, is selected.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userNumber", SPUtils.getInstance().getString("user_number"));
        map.put("tokenNumber", SPUtils.getInstance().getString("token_number"));
        RequestManager.getInstance().getApi.getUserInfo(map).compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected Activity onActicty() {
                return IndexAc.this;
            }

            @Override
            protected void onRequestErro(RequestBaseBean bean) {

            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                // The instanceof check skips responses of any other type instead of failing on the
                // cast.
                if (bean instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) bean;
                    if (userInfoBean.getData() != null) {
                        SPUtils.getInstance().put("user_info", JSON.toJSONString(userInfoBean.getData()));
                    }
                }
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

        });
    }

    /**
     * Download callbacks; they update the dialog views built by showUpdateDailog.
     */
    private FileDownloadLargeFileListener fileDownloadLargeFileListener = new FileDownloadLargeFileListener() {

        @Override
        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            Log.e(DOWNLOAD_TAG, "pending");

        }

        @Override
        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            // Whole percent, multiplied before dividing so integer division keeps precision: 30 MB
            // of 60 MB is 31457280 * 100 / 62914560 = 50. The log shows megabytes truncated the
            // same way.
            long value = soFarBytes * 100 / totalBytes;
            Log.e(DOWNLOAD_TAG, "progress----" + value + "-------剩余：" + soFarBytes / 1024 / 1024 + "M------一共：" + totalBytes / 1024 / 1024);
            numberProgressBar.setProgress((int) value);
        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            Log.e(DOWNLOAD_TAG, "paused");
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Log.e(DOWNLOAD_TAG, "completed----------" + task.getPath());
            // Fills the bar, closes the dialog, then hands the downloaded file to installAPK for
            // its checks.
            numberProgressBar.setProgress(100);
            if (dialog != null){
                dialog.dismiss();
            }
            installAPK(task.getPath());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.e(DOWNLOAD_TAG, "error----------" + e.getMessage());
            // On failure the bar is hidden and the retry button shown; its handler restarts the
            // download from scratch.
            numberProgressBar.setVisibility(View.GONE);
            btn_update_app_2.setVisibility(View.VISIBLE);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Reported when a task with the same URL and path is already queued or running; only
            // logged.
            Log.e(DOWNLOAD_TAG, "warn--:在下载队列中(正在等待/正在下载)已经存在相同下载连接与相同存储路径的任务");
        }
    };

    /**
     * Opens the system package installer for the file. It shows a failure toast and stops if the
     * file is missing, and also deletes the file first if its signature check fails.
     */
    private void installAPK(String filePath) {
        File apkFile = new File(filePath);
        if (!apkFile.exists()) {
            Toast.makeText(IndexAc.this, "纯氧健身更新失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
            Toast.makeText(IndexAc.this, "纯氧健身更新失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK makes the installer open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(this, "com.ixrabex.gym.provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Passes only when both package infos load, the archive's package name equals this app's, and
     * the archive's non-empty signature array matches the installed one as a set. A package lookup
     * failure yields false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates are ignored: archive {A} against installed
            // {A, B} is false, {A, B} against {B, A} is true.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds and shows the update dialog for the given entry and wires its close, download and
     * retry controls; the fields assigned here are what the download listener later updates.
     */
    private void showUpdateDailog(AppMsgBean.DataBean dataBean) {
        dialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout comment_dialog = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_update_app_detalis, null);
        comment_dialog.findViewById(R.id.item_update_detalis_dis).setOnClickListener(v -> dialog.dismiss());
        numberProgressBar = (NumberProgressBar) comment_dialog.findViewById(R.id.item_update_pg);
        btn_update_app = (Button) comment_dialog.findViewById(R.id.btn_update_app);
        btn_update_app_2 = (Button) comment_dialog.findViewById(R.id.btn_update_app_2);
        // First download: swaps the button for the progress bar before starting.
        btn_update_app.setOnClickListener(view -> {
            btn_update_app.setVisibility(View.GONE);
            numberProgressBar.setVisibility(View.VISIBLE);
            downloadAPK();
        });
        // Retry: pauses every task of the previous downloader, then starts a new download, which
        // also clears the folder.
        btn_update_app_2.setOnClickListener(view -> {
            btn_update_app_2.setVisibility(View.GONE);
            numberProgressBar.setVisibility(View.VISIBLE);
            fileDownloader.pauseAll();
            downloadAPK();
         });
        TextView textView = (TextView) comment_dialog.findViewById(R.id.tv_update_v);
        textView.setText("发现纯氧健身有新版本"+dataBean.getAppMsgVersion());
        // 将布局设置给Dialog
        dialog.setContentView(comment_dialog);
        // Not cancelable, so back presses and outside taps do not close it; only the close view or
        // a completed download do.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full screen width; the height comes from measuring with unspecified constraints, which
        // gives the layout's natural height.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        comment_dialog.measure(0, 0);
        lp.height = comment_dialog.getMeasuredHeight();
        lp.alpha = 9f; //设置本身透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Compares dot-separated version names numerically part by part, treating missing trailing
     * parts as 0, and returns -1, 0 or 1. For example "1.10" against "1.9" gives 1, and "2.0"
     * against "2" gives 0. A part that is not a decimal number throws NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? Long.parseLong(pa[i]) : 0;
            long y = i < pb.length ? Long.parseLong(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Requests app info and shows the update dialog when the server's version is newer; request
     * errors are ignored.
     */
    private void update() {
        RequestManager.getInstance().getApi.getAppMsg().compose(RxThreadUtlis.rxSchedulerHelper()).subscribe(new RequestSubscribe() {
            @Override
            protected BaseAc onActicty() {
                return IndexAc.this;
            }

            @Override
            protected boolean onRequestCancel() {
                return false;
            }

            @Override
            protected void onRequestErro(RequestBaseBean bean) {

            }

            @Override
            protected void onRequestScceed(RequestBaseBean bean) {
                AppMsgBean appMsgBean = (AppMsgBean) bean;
                if (appMsgBean != null) {
                    // Only the first entry is compared, and both version names must be
                    // dot-separated numbers, compared part by part. For example, server 1.3
                    // against installed 1.2 shows the dialog.
                    if (compareVersions(((AppMsgBean.DataBean) appMsgBean.getData().get(0)).getAppMsgVersion(), AppUtils.getAppVersionName()) > 0) {
                        showUpdateDailog((AppMsgBean.DataBean) appMsgBean.getData().get(0));
                    }
                }
            }
        });

    }


    @Override
    protected void initData() {
         // Data loading here is only the update check.
         update();
    }

    @Override
    protected int setLayout() {

        return R.layout.ac_index;
    }

    @Override
    protected void initView() {
        // The index guide overlay stays visible until its button is pressed once, which stores 1
        // under intent_gui_or_index_fist.
        if (SPUtils.getInstance().getInt("intent_gui_or_index_fist", 0) == 0) {
            btnIndexGui.setVisibility(View.VISIBLE);
        } else {
            btnIndexGui.setVisibility(View.GONE);
        }
        IndexFr indexFr1 = new IndexFr();
        CourseFr courseFr2 = new CourseFr();
        QRCodeFr courseFr3 = new QRCodeFr();
        FindFr mineFr4 = new FindFr();
        MineFr mineFr5 = new MineFr();
        frs.add(indexFr1);
        frs.add(courseFr2);
        frs.add(courseFr3);
        frs.add(mineFr4);
        frs.add(mineFr5);
        FrAdapter frAdapter = new FrAdapter(getSupportFragmentManager(), frs);
        indexViewPager.setAdapter(frAdapter);
        indexViewPager.setCurrentItem(0);
        indexViewPager.setScanScroll(false);
        // A limit of size - 1, here 4, keeps every tab's fragment alive once created, so switching
        // tabs does not rebuild them.
        indexViewPager.setOffscreenPageLimit(frs.size() - 1);
        // Checking a button moves the pager without animation. Every tab stores 1 under qrcode
        // except the QR tab, which stores 111118, and the find tab also shows its guide overlay
        // until it has been dismissed.
        indexRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.index_rb_item_index:
                    SPUtils.getInstance().put("qrcode", 1);
                    indexViewPager.setCurrentItem(0, false);
                    break;
                case R.id.index_rb_item_course:
                    SPUtils.getInstance().put("qrcode", 1);
                    indexViewPager.setCurrentItem(1, false);
                    break;
                case R.id.index_rb_item_qrcode:
                    SPUtils.getInstance().put("qrcode", 111118);
                    indexViewPager.setCurrentItem(2, false);
                    break;
                case R.id.index_rb_item_find:
                    SPUtils.getInstance().put("qrcode", 1);
                    if (SPUtils.getInstance().getInt("intent_gui_or_find_fist", 0) == 0) {
                        btnFindGui.setVisibility(View.VISIBLE);
                    } else {
                        btnFindGui.setVisibility(View.GONE);
                    }
                    indexViewPager.setCurrentItem(3, false);
                    break;
                case R.id.index_rb_item_mine:
                    SPUtils.getInstance().put("qrcode", 1);
                    indexViewPager.setCurrentItem(4, false);
                    break;
            }
        });
        // Selecting a page checks the matching button. RadioGroup ignores a check of the button
        // already checked, so this listener and the one above do not trigger each other endlessly.
        indexViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        indexRg.check(R.id.index_rb_item_index);
                        break;
                    case 1:
                        indexRg.check(R.id.index_rb_item_course);
                        break;
                    case 2:
                        indexRg.check(R.id.index_rb_item_qrcode);
                        break;
                    case 3:
                        // Refreshes the cached user info every time the find tab is entered.
                        getUserInfo();
                        indexRg.check(R.id.index_rb_item_find);
                        break;
                    case 4:
                        indexRg.check(R.id.index_rb_item_mine);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back to exit: a press more than 2000 ms after the last hint shows the hint again
        // and records the time, and a press within that window finishes. exitTime starts at 0, so
        // the first press always hints; a second at +1500 ms exits, at +2500 ms it hints again.
        // Back key-downs are always consumed, and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result also reaches the first tab. Code 1 then starts the APK download when the
        // first permission was granted.
        frs.get(0).onRequestPermissionsResult(requestCode, permissions, grantResults); // IndexFr asks with this activity as host
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadAPK();
                }
        }
    }


    /**
     * Hides the tapped guide overlay and stores 1 under its key, so initView and the find-tab
     * handler keep it hidden from then on.
     */
    @OnClick({R.id.btn_find_gui, R.id.btn_index_gui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_find_gui:
                SPUtils.getInstance().put("intent_gui_or_find_fist", 1);
                btnFindGui.setVisibility(View.GONE);
                break;
            case R.id.btn_index_gui:
                SPUtils.getInstance().put("intent_gui_or_index_fist", 1);
                btnIndexGui.setVisibility(View.GONE);
                break;
        }
    }
}
