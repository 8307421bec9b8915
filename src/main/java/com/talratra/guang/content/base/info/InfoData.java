/*
 * Lets a feed item report its kind and its content source.
 */
package com.talratra.guang.content.base.info;

import com.talratra.guang.content.base.ContentType;

/**
 * 资讯列表的一条数据
 */
public interface InfoData {

    InfoType getInfoType();

    ContentType getType();
}
