package com.syvetor.answer.bean

import androidx.annotation.Keep

/**
 * 实体测试类
 */
@Keep
data class AnswerTestBean constructor(val name: String = "", val age: Int = 0)
