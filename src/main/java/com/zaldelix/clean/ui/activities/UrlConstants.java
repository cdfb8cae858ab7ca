/*
 * Holds the web page addresses the app opens, each formed by appending a path to one shared base
 * URL.
 */
package com.zaldelix.clean.ui.activities;

public interface UrlConstants
{
    String baseUrl="https://cleaner.example";
    String privacyPolicy=baseUrl+"/隐私政策.html";
    String userAgreement=baseUrl+"/用户协议.html";
    String imageText=baseUrl+"/imageText";
    String articleSix=baseUrl+"/imageText/article/six";
    String articleSeven = baseUrl+"/imageText/article/seven";
}
