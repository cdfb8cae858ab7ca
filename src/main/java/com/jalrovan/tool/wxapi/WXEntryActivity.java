package com.jalrovan.tool.wxapi;

import com.lhl.wx.Handel;

/**
 * 微信回调的类
 */

public class WXEntryActivity extends Handel {
}
