/*
 * Exposes the shared base entry activity under this app's package, adding nothing.
 */
package com.aldenex.hqzj.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
