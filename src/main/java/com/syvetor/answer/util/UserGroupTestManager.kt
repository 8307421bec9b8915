/*
 * Checks whether the current check value belongs to one of three configurable group lists, held as
 * mutable strings on a single lazily created instance. Each isXGroupMatch call passes its field to
 * isInGroup, which splits the list and compares every entry with the string form of
 * ChecksumUtils.getCheckValue(). While a field is null or empty, its check returns false.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.ChecksumUtils
import unnamed.StringDecoder

/**
 * 用户分组测试管理类
 * 负责管理用户分组测试相关的配置和逻辑
 */
class UserGroupTestManager private constructor() {


    /**
     * 第一组分组ID配置
     */
    var firstGroupId: String? = null
    /**
     * 第二组分组ID配置
     */
    var secondGroupId: String? = null
    /**
     * 第三组分组ID配置
     */
    var thirdGroupId: String? = null


    /**
     * 检查当前用户是否在第一组测试分组中
     * @return 是否匹配第一组
     */
    fun isFirstGroupMatch(): Boolean {
        return isInGroup(firstGroupId)
    }

    /**
     * 检查当前用户是否在第二组测试分组中
     * @return 是否匹配第二组
     */
    fun isSecondGroupMatch(): Boolean {
        return isInGroup(secondGroupId)
    }

    /**
     * 检查当前用户是否在第三组测试分组中
     * @return 是否匹配第三组
     */
    fun isThirdGroupMatch(): Boolean {
        return isInGroup(thirdGroupId)
    }

    /**
     * 检查当前用户是否在指定分组中
     * @param groupId 分组ID列表，按分隔符拼接
     * @return 是否在指定分组中
     */
    fun isInGroup(groupId: String?): Boolean {
        // 如果groupId为空或空字符串，返回false
        if (groupId == null || TextUtils.isEmpty(groupId)) {
            return false
        }

        // 获取用于比对的当前值
        val currentDeviceId = ChecksumUtils.getCheckValue().toString()

        // 分割分组ID
        return try {
            // 按分隔符分割，并去除末尾的空字符串
            val ids = groupId.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex())
                .dropLastWhile { it.isEmpty() }
            // 检查当前值是否在分组列表中
            for (deviceId in ids) {
                // Entries are not trimmed, so only an exact string match counts.
                if (currentDeviceId == deviceId) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            // A failure while building the pattern or splitting counts as not in the group; the
            // check value is read before the try, so its errors are not caught here.
            false
        }
    }

    companion object {
        /**
         * The lazy delegate builds the instance on the first getInstance call, and Kotlin's
         * default lazy mode is synchronized.
         */
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        /**
         * 获取单例实例
         */
        fun getInstance(): UserGroupTestManager {
            return userGroupTestManager
        }
    }
}
