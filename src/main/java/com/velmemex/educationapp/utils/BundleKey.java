/*
 * String constants used as keys for values passed between screens, one key per kind of value.
 * Every member is a public static final String with no behavior. A value stored under one of these
 * keys can only be read back by the same exact string, letter case included. Using the constant on
 * both sides keeps the sender and the receiver in agreement.
 */
package com.velmemex.educationapp.utils;

/**
 * 传递数据Key
 */

public class BundleKey {
    /**type**/
    public static final String TYPE = "Type";

    public static final String TITLE = "Title";

    public static final String WARE_MODEL = "WareModel";

    public static final String MESSAGEID = "MessageId";

    public static final String MESSAGETYPE = "MessageType";

    public static final String TITLE_CONTENT = "TitleContent";

    public static final  String CATEGORY_IDS = "CategoryIds";

    public static final  String WARE_ID = "WareId";

    public static final  String FAILMESSAGE = "FailMessage";

    public static final  String QUESTION_INDEX = "QuestionIndex";

    /**
     * PICLIST and PICURL store strings that begin "QU" with a capital U, so a hand-typed
     * "QuestionPicList" or "QuestionPicUrl" would be a different key; always pass the constant.
     */
    public static final  String PICLIST = "QUestionPicList";

    public static final  String PICURL = "QUestionPicUrl";

    public static final  String KEY = "Key";

    public static final  String COURSEID = "CourseId";

    public static final  String IMAGEPOSITION = "ImagePosition";

    public static final  String MESSAGEPOSITION = "MessagePosition";

    public static final  String MESSAGEREAD = "MessageRead";

    public static final  String MESSAGECONFIRMED = "MessageConfirmed";

    /**
     * FLAG ("Flag"), BROADFROMFLAG ("FromFlag") and CHANGECLASSFLAG ("ChangeClassFlag") are three
     * separate keys, so a value put under one cannot be read under another.
     */
    public static final  String FLAG = "Flag";

    public static final  String LIVEPATH = "LivePath";

    public static final  String CHANGECLASSFLAG = "ChangeClassFlag";

    public static final  String FROM_MSG_ATY = "FromMsgAty";

    // 是否需要查看作答解析
    public static final String IS_ANALYSIS = "IsAnalysis";

    public static final  String NOREAD_COUNT = "NoReadMessageCount";

    // H5 activity URL
    public static final String H5_ACTIVITY_URL = "H5ActivityUrl";

    // 随堂测试跳转到H5参数
    public static final String H5_TEST_TYPE = "TYPE";
    /**
     * These keys and H5_TEST_TYPE use upper-case strings. H5_TEST_TYPE ("TYPE") and TYPE ("Type")
     * differ only in case, and string keys compare case-sensitively, so they never collide.
     */
    public static final String H5_TEST_COURSE_ID = "COURSE_ID";
    public static final String H5_TEST_PAPER_ID = "PAPER_ID";
    public static final String H5_TEST_SHOW_TYPE = "SHOW_TYPE";
    public static final String H5_TEST_QUESTION_TYPE = "QUESTION_TYPE";
    public static final String H5_TEST_SHOW_ANSWER = "SHOW_ANSWER";

    //配置信息key
    public static final String SETTING_TYPE = "SettingType";

    /**
     * 选中点ID
     */
    public static final String POINT_ID = "PointId";

    /**作答的题目的**/
    public static final String QUESTION_ENTITY = "QUESTION_ENTITY";
    /**
     * 作答类型
     **/
    public static final String QUESTION_ACTIVITY_TYPE = "QuestionActivityType";

    /**
     * 课程收藏形式
     **/
    public static final String COLLECTION_ACTIVITY_TYPE = "CollectionActivityType";

    /** 作答请求类型 **/
    public static final String QUESTION_REQUEST_TYPE = "QuestionRequestType";

    /**作答课程ID**/
    public static final String QUESTION_REQUEST_ID = "QuestionRequestId";

    /**
     * 知识点收藏题目列表
     **/
    public static final  String QUESTION_LIST = "QuestionList";

    /**是否是直播联播**/
    public static final  String IS_UNION_LIVE = "IsUnionLive";

    /**是否试听**/
    public static final  String IS_AUDITION = "IsAudition";

    /**
     * PHONE and PWD store lower-case strings ("phone", "pwd"), unlike most keys here, so the exact
     * case matters when they are read.
     */
    public static final  String PHONE = "phone";

    public static final  String PWD = "pwd";

    public static final  String LIVE_ID = "LiveId";

    public static final  String LIVE_NAME = "LiveName";

    public static final  String LIVE_TIME = "LiveTime";

    public static final String CODETYPE = "Codetype";

    //聊天的Id
    public static final String EASEMOBCHATID = "EasemobChatId";

    //jpush拿出的String，json
    public static final String JPUSH_RESPONSE = "JPushResponse";

    public static final  String HAS_CREATE = "hasCreate";

    /**
     * 学校ID
     **/
    public static final String SCHOOLID = "SchoolId";

    public static final String IS_SHOW_COURSE_YEAR = "IsShowCourseYear";

    /**
     * FROM_JPUSH and CONTENT_JPUSH store strings that begin in lower case and do not match their
     * constant names ("isFromJPush", "pushContent"). Search by the string value when tracing their
     * use.
     */
    public static final String FROM_JPUSH = "isFromJPush";
    public static final String CONTENT_JPUSH = "pushContent";

    public static final  String STARS_COUNT = "StarsCount";

    public static final String CLASSPOSITION = "ClassPosition";

    public static final String RESULT_H5 = "ResultH5";
    public static final String TOP_MESSAGE = "TopMessage";
    public static final String TOP_TEACHER_IMG = "TopTeacherImg";
    public static final String TOP_TEACHER_NAME = "TopTeacherName";
    /**
     * 直播状态
     **/
    public static final String LIVE_STATUS = "LiveStatus";

    public static final String SEARCH_INFO = "SearchInfo";

    public static final String TRAINING_INSTITUTIONID = "TrainingInstitutionId";

    public static final String SECTION_ID = "SectionId";
    /**
     * The stored strings share little text with the constant names ("FromFlag",
     * "BaseYactivityFlag"), so searching by value will not lead back to these names.
     */
    public static final String BROADFROMFLAG = "FromFlag";
    public static final String BASEFLAG = "BaseYactivityFlag";

    public static final String SHARE_CONTENT = "ShareContent";
    /** LocalPath **/
    public static final String LOCAL_PATH = "LocalPath";

    // 分享标题
    public static final String SHARE_TITLE = "ShareTitle";

    // 分享链接
    public static final String SHARE_LINK = "ShareLink";
}
