package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图片展示方式 0 按满  1 普通
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
