/*
 * Settings for the answering screen, filled by fastjson from server JSON through the key named in
 * each @JSONField. It groups counters that place reward-video and treasure-box ads by question
 * number, layout heights, icon URLs, timeouts and a nested ExamGroupDto that holds the questions.
 * The GAME_TYPE constants name the values that the gameType field can hold. Any key missing from
 * the payload leaves the Java default, so readers must handle 0 counts, false flags and null
 * strings.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

@Keep
public class VideoInitBean {

    /**
     * 激励视频
     */
    public static final int GAME_TYPE_EXCITATION = 0;

    /**
     * 宝箱
     */
    public static final int GAME_TYPE_TREASURE_BOX = 1;

    /**
     * 激励视频宝箱
     */
    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;


    /**
     * 挑战答题
     */
    public static final int GAME_TYPE_CHALLENGE = 3;
    /**
     * gameType为0时，2次广告之间需要回答的题数
     */
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;

    /**
     * Bound from the adVideoIntervalTime key and kept apart from adVideoInterval, which counts
     * questions; its value reads 0 when the server omits the key.
     */
    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;
    /**
     * 自适应高
     */
    @JSONField(name = "height")
    public int height;
    /**
     * 挑战成功的总数
     */
    @JSONField(name = "correctTotal")
    public int correctTotal;
    /**
     * 答题总数
     */
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
    /**
     * 首次广告出现的题数
     */
    @JSONField(name = "adVideoStart")
    public int adVideoStart;
    /**
     * 广告icon图片url
     */
    @JSONField(name = "adIconUrl")
    public String adIconUrl;
    /**
     * 宝箱icon图片url
     */
    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    /**
     * Bound from the active key, and false when the key is absent.
     */
    @JSONField(name = "active")
    public boolean active;
    /**
     * 答题结束的动图底部的高度
     */
    @JSONField(name = "answerBottom")
    public int answerBottom;
    /**
     * 答题广告间隔秒数
     */
    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;

    /**
     * 答题中后台切换前台后的超时时间
     */
    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;

    /**
     * Bound from the challengeExamTotal key. Like the other int counters, it stays 0 if the server
     * leaves the key out.
     */
    @JSONField(name = "challengeExamTotal")
    public int challengeExamTotal;

    //试题组信息
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    //游戏类型 0:激励视频 1:宝箱 2:宝箱+激励视频 3:挑战答题
    @JSONField(name = "gameType")
    public int gameType;

    /**
     * 2次宝箱广告之间需要回答的题数
     */
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;

    /**
     * 首次宝箱出现的题数
     */
    @JSONField(name = "adBoxStart")
    public int adBoxStart;

    /**
     * 首次点击宝箱后将调用跳过激励视频广告的接口，继续领取奖励继续
     */
    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;

    /**
     * 领取红包引导
     */
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;

    /**
     * 题目说明桢的展示文案
     */
    @JSONField(name = "questionViewTip")
    public String questionViewTip;


    /**
     * toString joins decoded labels with the field values in an order that differs from the order
     * of declaration, so reorder both together when editing.
     */
    @Override
    public String toString() {
        // examGroupInfo expands through ExamGroupDto.toString, so the printed string includes
        // every question and answer. String fields are followed by a closing single quote, and a
        // null object prints as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerTimeoutSec +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + challengeExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawGuide +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + questionViewTip + "'" +
                "}";
    }
}
