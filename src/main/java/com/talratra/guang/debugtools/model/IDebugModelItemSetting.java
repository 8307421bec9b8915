package com.talratra.guang.debugtools.model;

/**
 * The setting an item of the debug menu shows and edits.
 */
public interface IDebugModelItemSetting {
}
