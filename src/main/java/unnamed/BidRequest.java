/*
 * Describes a bid request body for fastjson, where each @JSONField name is the wire key of its
 * field. The root holds the request id, a list of impressions, and device, app and extension
 * blocks plus optional currencies. Nested static classes model each block, and Device nests its
 * own geo and extension blocks. Fields marked @Nullable, or typed as Integer or Boolean, may stay
 * null, which fastjson by default leaves out of the output. Plain int fields cannot be absent and
 * serialise as 0 when never set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    /**
     * id: 请求的ID
     */
    @JSONField(name = "id")
    public String id;
    /**
     * imp: 广告位信息
     */
    @JSONField(name = "imp")
    public List<Impression> imp;
    /**
     * device: 设备信息
     */
    @JSONField(name = "device")
    public Device device;
    /**
     * ext: 扩展信息
     */
    @JSONField(name = "ext")
    public RequestExt ext;
    /**
     * app：应用信息
     */
    @JSONField(name = "app")
    public App app;
    /**
     * 币种
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> cur;


    public static class Impression {
        /**
         * id: 广告位的ID
         */
        @JSONField(name = "id")
        public String id;
        /**
         * tagid: 广告位的标签ID
         */
        @JSONField(name = "tagid")
        public String tagId;
        /**
         * 底价币种。
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;
        /**
         * 视频广告位信息
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;


        /**
         * The duration limits are boxed Integers, so an unset limit stays null instead of becoming
         * 0. Width and height are plain ints, so an unset size is sent as 0x0.
         */
        public static class Video {

            /**
             * 视频广告位的最大播放时长
             */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            /**
             * 视频广告位的最小播放时长
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            /**
             * 视频广告位的高度
             */
            @JSONField(name = "h")
            public int height;

            /**
             * 视频广告位的宽度
             */
            @JSONField(name = "w")
            public int width;

        }
    }


    public static class Device {
        /**
         * w 设备的屏幕宽度
         */
        @JSONField(name = "w")
        public int width;

        /**
         * h 设备的屏幕高度
         */
        @JSONField(name = "h")
        public int height;

        /**
         * make: 设备的生产厂家
         */
        @Nullable
        @JSONField(name = "make")
        public String make;

        /**
         * model: 设备的型号
         */
        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * os: 设备操作系统
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * osv: 设备的操作系统版本
         */
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        /**
         * connectiontype: 设备联网状态
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        /**
         * devicetype: 设备类型
         */
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * language: 设备的设置语言
         */
        @JSONField(name = "language")
        @Nullable
        public String language;


        /**
         * ua: 用户代理
         */
        @JSONField(name = "ua")
        public String userAgent;


        /**
         * ip: IPv4地址
         */
        @JSONField(name = "ip")
        public String ip;

        /**
         * ipv6: IPv6地址
         */
        @JSONField(name = "ipv6")
        public String ipv6;


        /**
         * didmd5: 设备ID的MD5值
         */
        @JSONField(name = "didmd5")
        public String didMd5;

        /**
         * 经纬度信息。
         */
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        /**
         * ext 扩展字段
         */
        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * ifa: 广告标识符
         */
        @JSONField(name = "ifa")
        public String ifa;

        public static class Geo {
            /**
             * 纬度。
             */
            @JSONField(name = "lat")
            public String lat;

            /**
             * 经度
             */
            @JSONField(name = "long")
            public String lon;

            /**
             * 国家信息
             */
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            /**
             * 设备时区ID
             */
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;

            /**
             * android 系统对应android_id
             */
            @JSONField(name = "android_id")
            public String androidId;

            /**
             * oaid
             */
            @JSONField(name = "oaid")
            public String oaid;
        }
    }

    public static class App {
        /**
         * id：应用的ID
         */
        @JSONField(name = "id")
        public String id;

        /**
         * name：应用的名称
         */
        @Nullable
        @JSONField(name = "name")
        public String name;
        /**
         * bundle: 在android中为包名
         */
        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * The capability flags are boxed Booleans, so each can be absent (null) rather than defaulting
     * to false; buyerId and openSdkVersion are plain strings.
     */
    public static class RequestExt {
        /**
         * buyer_id: 买方ID
         */
        @JSONField(name = "buyer_id")
        public String buyerId;


        /**
         * wx_installed：是否安装了微信
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;


        /**
         * support_h265: 是否支持 h265 创意
         */
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;


        /**
         * support_splash_zoomout：是否支持开屏缩小
         */
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        /**
         * opensdk_ver 当前广告sdk的版本号。
         */
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;
    }
}
