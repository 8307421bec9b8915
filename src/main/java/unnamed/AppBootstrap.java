package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    
    /**
     * 延迟加载的单例实例
     * Bill Pugh 风格的单例模式实现类加载器延迟初始化
     */
    public static class SingletonHolder {
        
        /**
        * 单例实例
        * 仅在首次访问 SingletonHolder 类时初始化
        */
        private static final AppBootstrap instance = new AppBootstrap();

        /**
         * 私有构造函数
         */
        private SingletonHolder() {
        }

        /**
         * 获取单例实例
         *
         * @return AppBootstrap 单例实例
         */
        public static AppBootstrap getInstance() {
            return instance;
        }
    }

    /**
     * 单例实例引用
     */
    private static final AppBootstrap instance = SingletonHolder.getInstance();

    /**
     * 应用程序上下文
     */
    private final Application application;

    /**
     * 广告参数配置对象（启动配置）
     * 由 onPrivacyAgreed() 传入
     */
    private AdParams launchConfig;

    /**
     * 是否已执行 initAnalytics()
     * 防止 enableDataCollection() 重复初始化
     */
    private static boolean initialized = false;

    /**
     * 私有构造函数
     * 初始化应用程序上下文
     */
    private AppBootstrap() {
        this.application = AppHelper.getApplication();
    }

    /**
     * Stage 1: 友盟 SDK 预初始化
     * 配置日志开关、AppKey 与渠道号，并设置页面采集模式
     */
    private void initUmengSdk() {
        UMConfigure.setLogEnabled(DebugFlags.isDebug());
        String appKey = MetaDataUtils.getMetaDataInApp( StringDecoder.decode(new byte[]{}, new byte[]{}) );
        String channel = String.valueOf(ChannelManager.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 获取单例实例的公共访问方法
     *
     * @return AppBootstrap 单例实例
     */
    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * Section 3: 设置路由配置
     * 若为调试版本，则先写入已保存的令牌
     * 将主页面设置为MainActivity
     */
    private void setupRouting() {
        if (DebugFlags.isDebug()) {
            String token = DeviceInfoHelper.getStoredToken();
            if (!TextUtils.isEmpty(token)) {
                ComponentManager.Companion.getInstance().getAdService().setToken(token);
            }
        }
        ComponentManager.Companion.getInstance().getAdService().configure(application, true);
        new ToggleState2().activate();
        launchConfig.mainActivityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdService().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getPushService().register(application);
    }

    /**
     * Section 2: 初始化分析系统
     * 记录启动事件、初始化友盟并配置用户识别
     * 上传设备资料信息（含制造商）
     */
    private void initAnalytics() {
        trackAppLaunch();
        initUmengCore();
        ComponentManager.Companion manager = ComponentManager.Companion;
        boolean shouldInit = !TextUtils.isEmpty(manager.getInstance( ).getAccountService( ).getUserId()) && !SettingsStore2.getInstance().isMmkvFlagSet();
        if (shouldInit) {
            manager.getInstance( ).getStatService().reportLogin();
        }
        manager.getInstance( ).getStatService().openApp();
        manager.getInstance( ).getConfigService().fetch();
        String imei = DeviceInfoHelper.getImei(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance()
                .identify(ConfigConstants2.ID_PREFIX+StringDecoder.decode(new byte[]{}, new byte[]{})+imei);
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(imei)) {
                char lastCharc = imei.charAt(imei.length() - 1);
                char lastChar = Character.toLowerCase(lastCharc);
                int imeiLastNum = ChecksumUtils.charToValue8(lastChar);
                int segmentTotal = ChecksumUtils.computeSegment(imei);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imeiLastNum);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), segmentTotal);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            AnalyticsTracker.uploadProfile(jsonObject, true);
        } catch (Exception e) {
        }

        ComponentManager.Companion.getInstance().getUpdateService().init(application);

        // 预先构造一个 OverScroller 实例
        new OverScroller(AppHelper.getApplication());
    }

    /**
     * Stage 2: 构建输出配置并注册回调
     * 回调仅在调试模式下返回 true
     */
    private void initWithConfig() {
        RequestBuilder2 build = RequestBuilder2.newBuilder().showThreadInfo(false).methodCount(0)
                .methodOffset(7).tag( StringDecoder.decode(new byte[]{}, new byte[]{}) )
                .build();
        LogPrinter.register(new LogOutput(build){
            @Override
            public boolean isLoggable(int priority, @Nullable String details) { return DebugFlags.isDebug();
            }
        });
    }

    /**
     * 初始化功能模块
     */
    private void initComponents() {
        ComponentManager.Companion.getInstance().getModuleService().initAll();
    }

    /**
     * Stage 3: 通过友盟进行核心分析初始化
     * 配置友盟 SDK 渠道、版本信息及崩溃回调
     */
    private void initUmengCore() {
        String channel = String.valueOf(ChannelManager.getChannel(AppHelper.getApplication()));
        // 获取版本号
        String versionCode = Integer.toString(AppUtils3.getVersionCode(AppHelper.getApplication(),AppHelper.getApplication().getPackageName()));
        // 获取版本名
        String versionName = AppUtils3.getVersionName(AppHelper.getApplication(),AppHelper.getApplication().getPackageName());
        // 调试时取设置中的版本，否则取常量
        String gameVersion = Integer.toString(DebugFlags.isDebug() ? SettingsStore2.getInstance().getStoredInt() : ConfigConstants2.configInt1);

        String appKey = MetaDataUtils.getMetaDataInApp( StringDecoder.decode(new byte[]{}, new byte[]{}) );
        UMConfigure.init(AppHelper.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, ConfigConstants2.PUSH_SECRET);
        UMCrash.setAppVersion(versionName, gameVersion, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                final String rumTags = StringDecoder.decode(new byte[]{}, new byte[]{})+gameVersion;
                return rumTags;
            }
        });
        LogWriter.getInstance().logEvent(channel, versionName, gameVersion);
    }

    /**
     * 追踪应用启动事件
     * 通过广告ID或渠道记录应用启动事件
     * 随后完成组件初始化并调用 initPushService()
     */
    private void trackAppLaunch() {
        String adId = ComponentManager.Companion.getInstance().getAccountService().getAdId();
        if(TextUtils.isEmpty(adId)){
            adId = ChannelManager.getChannel(AppHelper.getApplication());
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getAdService().configure(application, false);
        launchConfig.mainActivityClass = MainActivity.class;

        ComponentManager.Companion.getInstance().getAdService().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getReportService().init(AppHelper.getApplication());
        initPushService( );
    }

    /**
     * 保存启动配置并初始化应用组件与分析跟踪
     * 配置路由并注册公共属性
     * 若已开启数据采集，则继续初始化分析系统
     *
     * @param config 广告参数配置对象
     */
    public void onPrivacyAgreed(AdParams config) {
        this.launchConfig = config;

        // Section 1: 通知打开应用
        ComponentManager.Companion.getInstance( ).getStatService().openApp();

        ScreenUtils2.initIfNeeded(application);

        AnalyticsTracker.initAnalytics(application);

        ThreadHelper.runOnMain(() -> {
            ThreadHelper.postToMain(() -> {
                ComponentManager.Companion.getInstance( ).getAccountService().refresh();
            });
            SharedPrefs.clearAllStores();
        });

        setupRouting();
        try {
        //注册公共属性
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance( ).getAdService().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance( ).getAdService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException ignored) {
        }

        if ( SettingsStore2.getInstance().isFlagSet() ) {
            initialized = true;
            initAnalytics();
        }
        initComponents();
    }

    /**
     * 开启数据采集
     * 仅执行一次：保存设置、初始化分析系统并开启神策数据采集
     */
    public void enableDataCollection() {
        if ( initialized ) {
            return;
        }
        initialized = true;
        SettingsStore2.getInstance().markFlagTrue();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(ConfigConstants2.ID_PREFIX+StringDecoder.decode(new byte[]{}, new byte[]{})+ DeviceInfoHelper.getImei(AppHelper.getApplication()));
    }

    /**
     * 初始化推送服务
     */
    public void initPushService() {
        ComponentManager.Companion.getInstance( ).getPushService().start();
    }

    /**
     * Stage 1: 初始化基础应用系统
     * 初始化MMKV存储
     * 配置友盟 SDK 和输出回调
     * 设置用于应用生命周期管理的活动跟踪
     */
    public void initialize() {
        MMKVManager.getInstance().init();
        initUmengSdk();
        initWithConfig();
        ActivityLifecycleHelper.getInstance().registerLifecycleCallbacks(application);
    }

}
