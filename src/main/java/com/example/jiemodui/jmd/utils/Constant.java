/*
 * Shared compile-time constants: request base addresses, an app identifier, a connect timeout, the
 * expected success status code, string keys, the introductory text shown to users, and integer
 * request codes for starting activities. As fields of an interface, each one is implicitly public,
 * static and final, so classes can read them directly or by implementing the interface.
 */
package com.example.jiemodui.jmd.utils;

/**
 * 常量存放位置
 */

public interface Constant {
    String ITEM_URL = "http://www.newsportal.example";
    String JPUSH = "jpush";//极光推送
    String LOAD_URL = "load_url";
    String FILE = "file";

    String TEXT = "新知汇(www.newsportal.example)是面向教育行业的专业新媒体平台，观察国内外教育行业产业链的动态发展，发现行业内具备创新与潜力的公司与产品，提供中国及海外新锐前沿的观点和信息，为国内教育企业提供对决策、拓展、教育技术及互联网方向的服务。此外在拥有专业行研编辑的同时，新知汇网也欢迎对教育行业有所研究的从业者或观察者在此投稿或开设专栏，与行业一起分享探讨。";

    String LoginState = "LoginState";
    /**
     * http请求的基础部分
     */
    String BASE_URL = "http://www.newsportal.example/Api/";
    String APP_ID = "YOUR_APP_ID";
    /**
     * 请求超时时间
     */
    int HTTP_CONNECT_TIMEOUT = 16 * 1000;

    int SUCCESS_CODE = 200;//返回的正确状态码

    String TOKEN = "token";

    String ORG = "org";
    String REAL_NAME = "real_name";
    String NAME = "name";
    String POSITION = "position";
    String PICTURE = "picture";
    String PHONE = "phone";//手机号

    String REFRESH = "refresh";
    String USERID = "user_id";
    String ID = "id";
    String USER_PIC = "user_pic";
    String ITEMID = "itemId";
    String TITLE = "title";// 标题
    String TITLE_SHARE = "title_share";// 分享标题
    String CATID = "catid";
    String BRIEF = "brief";//简介
    String WEB_URL = "web_url";
    /**
     * 启动activity请求code
     */
    int CAMERA_CODE = 0;//相机
    int PHOTO_CODE = 1;//相册
    int REVISE_CODE = 100;
}
