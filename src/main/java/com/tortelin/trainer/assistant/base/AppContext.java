package com.tortelin.trainer.assistant.base;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.tortelin.trainer.assistant.db.dao.LocalTagDao;
import com.tortelin.trainer.assistant.domain.OssAKConfig;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.manager.ShakeListenerManager;

/**
 * 应用程序的 Application（清单中的 android:name）。保存全局的 Context、OSS 客户端和几个
 * 跨页面的状态。
 */
public class AppContext extends Application {

    /**
     * 全局 Context，onCreate 中赋值
     */
    public static Context mCtx;

    /**
     * 阿里云 OSS 客户端，由 initOssIfNeeded 按团队设置中的 AccessKey 创建；没有配置时为 null
     */
    public static OSS oss;

    /**
     * 从 SaaS 跳转进来时带的教练手机号和场馆 id，Utils.checkAccount 用它们核对当前登录的账号和团队
     */
    public static String sassTrainerPhone = "";
    public static long sassCenterId = 0;

    /**
     * Utils.logout 置为 true，进入首页后置回 false
     */
    public static boolean isLogout = false;

    /**
     * 悬浮窗是否需要运行
     */
    public static boolean isNeedRun = false;

    private static LocalTagDao localTagDao;

    /**
     * The key pair and club the current oss client was built for.
     */
    private static String ossAccessKey;
    private static String ossAccessKeySecret;
    private static long ossClubId = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        mCtx = this;
        FileDownloader.setup(this);
        ShakeListenerManager.getInstance().initGlobalShakeListener(this);
    }

    /**
     * 本地标签表的 Dao，第一次使用时创建
     */
    public static synchronized LocalTagDao getLocalTagDao() {
        if (localTagDao == null) {
            localTagDao = new LocalTagDao();
        }
        return localTagDao;
    }

    /**
     * 用团队设置中的 OSS AccessKey 创建 OSS 客户端，endpoint 取设置中给出的（没有时用
     * Constants.OSS_ENDPOINT）。配置为空或缺少 key 时保持原来的客户端；key、endpoint 和团队都与
     * 上次相同且客户端已存在时不重复创建。
     */
    public static synchronized void initOssIfNeeded(OssAKConfig config, long clubId) {
        if (config == null || TextUtils.isEmpty(config.getAccessKey())
                || TextUtils.isEmpty(config.getAccessKeySecret())) {
            return;
        }
        String endpoint = TextUtils.isEmpty(config.getEndpoint()) ? Constants.OSS_ENDPOINT : config.getEndpoint();
        if (oss != null && clubId == ossClubId && endpoint.equals(Constants.OSS_ENDPOINT)
                && config.getAccessKey().equals(ossAccessKey)
                && config.getAccessKeySecret().equals(ossAccessKeySecret)) {
            return;
        }
        try {
            OSSCredentialProvider credentialProvider =
                    new OSSPlainTextAKSKCredentialProvider(config.getAccessKey(), config.getAccessKeySecret());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(60 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            // HTTPDNS would resolve the endpoint through Aliyun's own DNS servers; plain DNS is used.
            conf.setHttpDnsEnable(false);
            // The SDK reaches an endpoint given by IP address by path and sends ipWithHeader as its Host.
            String host = Uri.parse(endpoint).getHost();
            if (host != null && Patterns.IP_ADDRESS.matcher(host).matches()) {
                conf.setIpWithHeader(Uri.parse(endpoint).getEncodedAuthority());
            }
            oss = new OSSClient(mCtx, endpoint, credentialProvider, conf);
            // The uploaded files' addresses (OssService) start with the endpoint the client uses.
            Constants.OSS_ENDPOINT = endpoint;
            ossAccessKey = config.getAccessKey();
            ossAccessKeySecret = config.getAccessKeySecret();
            ossClubId = clubId;
        } catch (Exception e) {
            KJLoger.debug("initOss failed: " + e.getMessage());
        }
    }
}
