package com.velmemex.educationapp.utils;

/**
 * Holds only static constants. Every endpoint below is derived from IP when the class loads, so
 * changing IP moves all of them at once except H5_QUESTIONS_URL.
 */
public class HttpUrlConstant {

    /**
     * Base address for all API calls. It must keep its trailing slash, because each segment below
     * is appended without adding one; dropping it would give .../apiAccount/.
     */
    private static final String IP = "https://api.example/api/";

    /**
     * Absolute address on a separate host, not built from IP, so editing IP leaves this one
     * unchanged.
     */
    public static final String H5_QUESTIONS_URL = "https://exam.example/examTest";


    /**
     * Built directly from IP rather than from ACCOUNT, though it resolves to the same
     * Account/Login path. It has package access, so LoginUtil in this package can reach it.
     */
    static final String LOGIN = IP + "Account/Login";

    /**
     * Controller prefixes stay private; only the full endpoint constants built from them are
     * exposed.
     */
    private static final String ACCOUNT = IP + "Account/";
    /**
     * Lowercase segment, sent exactly as written; the same holds for VIDEO below, unlike the
     * capitalized segments around them.
     */
    private static final String ATTENDANCE = IP + "attendance/";
    /**
     * Course prefix, also used for endpoints listed under other headings, such as the video
     * progress submit.
     */
    private static final String COURSE = IP + "Course/";
    private static final String EVALUATION = IP + "Evaluation/";
    /**
     * The Exam segment is used by a single endpoint, the class exam arrangement list.
     */
    private static final String EXAM = IP + "Exam/";
    private static final String LECTURE = IP + "Lecture/";
    private static final String LIVE = IP + "Live/";
    private static final String MESSAGE = IP + "Message/";
    /**
     * The TestPaper segment carries the question, daily practice, wrong-answer and collection
     * endpoints; getDailyPractice under it starts with a lowercase letter.
     */
    private static final String PAPER = IP + "TestPaper/";
    /**
     * Only the two knowledge-point search endpoints use this prefix; the follow-up handout and
     * video lookups by point id sit under LECTURE and VIDEO.
     */
    private static final String POINT = IP + "Point/";
    /**
     * Used for the version, service phone, about-us and video definition lookups.
     */
    private static final String SYSTEM = IP + "System/";
    private static final String TRAINING = IP + "Training/";
    private static final String USER = IP + "User/";
    private static final String VIDEO = IP + "video/";
    /**
     * Setting holds the logged-in password update and the profile and feedback submissions, while
     * the phone-code reset flow below uses ACCOUNT.
     */
    private static final String SETTING = IP + "Setting/";

    //更新密码
    public static final String UPDATE_PASSWORD = SETTING + "UpdatePassword";
    //通过手机验证码修改密码
    public static final String UPDATE_PWD_1 = ACCOUNT + "GetPhoneIdentifyCode";
    /**
     * Second call of the phone-code password change, after UPDATE_PWD_1 in the order its numeric
     * suffix gives; all three steps live under ACCOUNT.
     */
    public static final String UPDATE_PWD_2 = ACCOUNT + "CheckPhoneIdentifyCode";
    /**
     * Final step of that sequence. It is a separate endpoint from UPDATE_PASSWORD, which lives
     * under SETTING.
     */
    public static final String UPDATE_PWD_3 = ACCOUNT + "UpdatePsw";


    //获取需要验证码的行业
    public static final String GET_INDUSTRY = COURSE + "GetTouristsCategory";
    //根据行业id获得对应的班级和科目信息
    public static final String GET_TOURISTS_COURSE_LIST = COURSE + "GetTouristsCourseList";
    //游客获取学习摸底测评课件
    public static final String GET_WARE_LIST_TOURIST = COURSE + "GetTouristsCourseWareList";
    //设置学习模式
    public static final String SUBMIT_USER_CLASS = ACCOUNT + "SubmitUserClass";
    //根据班级id获得对应的班级和科目信息
    public static final String GET_COURSE_HAS_LIVELIST = COURSE + "GetCourseHasLiveList";
    //提交游客所选择的科目和班级信息
    public static final String SUBMIT_CLASS_AND_COURSE = COURSE + "SubmitSelectedCourse";


    //游客提交报名信息
    public static final String SUBMIT_INFO = ACCOUNT + "TouristsSubscribe";
    //获取游客最新首页信息
    public static final String GET_MAIN_INFO_FOR_TOURIST = ACCOUNT + "IndexInfoForTourists";
    //获取最新首页信息
    public static final String GET_MAIN_INFO = ACCOUNT + "IndexInfo";
    //获取游客附近学校
    public static final String GET_NEAR_SCHOOL = ACCOUNT + "GetTouristsSchools";
    //获取游客学校详情
    public static final String SCHOOL_DESC = ACCOUNT + "GetSchoolDetail";
    //获取老师程序使用状态
    public static final String GET_TEACHER_STATUS = ACCOUNT + "GetTeacherStatus";




    //查询用户签到状态
    public static final String GET_SIGN_DATE = ATTENDANCE + "GetUserSignDate";




    //课程详情
    public static final String GET_COURSE_DESC = COURSE + "GetCourseInfo";
    //获取课程的课件列表 已遗弃
    public static final String GET_WARE_LIST = COURSE + "GetCourseWareList";
    //直播课列表
    public static final String GET_LIVE_COURSE_LIST = COURSE + "GetLiveCourseList";
    //按日期获取课程
    public static final String Get_COURSE_BY_DATE = COURSE + "GetCourseByDate";
    //获取视频节点 章节 已遗弃
    public static final String GET_CHAPTER_LIST = COURSE + "GetAppIndexChapterList";
    //获取视频节点 第三章    对应app首页节点
    public static final String GET_PRACTICE_LIST = COURSE + "GetAppIndexPracticeList";
    //获取每天练习的数目
    public static final String GET_LEARN_INFO = COURSE + "GetIndexIconAndPracticePerDay";
    //获取课程评价列表
    public static final String GET_EVALUATION_LIST = EVALUATION + "GetCourseEvaluationList";
    //提交课程评价内容
    public static final String SUBMIT_EVALUATION = EVALUATION + "CommitCourseEvaluation";
    //点击获取大纲信息
    public static final String GET_HANDOUTS = LECTURE + "GetLecture";
    //获取目录的列表
    public static final String GET_LECTURE_LIST = LECTURE + "GetAppIndexLectureList";

    //获取登录用户从常见考试中选择关注的信息课程
    public static final String GET_MYCOURSE = USER + "GetMyCourseList";


    //视频直播部分
    //进入直播
    public static final String ENTER_VIDEOLIVE = LIVE + "EnterVideoLive";

    //退出直播
    public static final String EXIT_VIDEOLIVE = LIVE + "ExitVideoLive";

    //检查视频状态
    public static final String CHECK_VIDEO_STATE = LIVE + "CheckVideoState";

    //获取视频列表
    public static final String GET_LIVE_LIST = LIVE + "GetVideos";

    //获取直播回放
    public static final String GET_REPLAY_LIST = LIVE + "GetReplay";


    //进入播放
    public static final String ENTER_VIDEO = VIDEO + "EnterVideo";
    //退出播放
    public static final String EXIT_VIDEO = VIDEO + "ExitVideo";
    //提交视频播放的位置
    public static final String SUBMIT_VIDEO_PROGRESS = COURSE + "SubmitUserVideoProgress";
    //获取视频的下载地址
    public static final String DOWNLOAD_VIDEO = VIDEO + "DownLoadVideo";


    //获取用户收藏题和错题列表
    public static final String GET_COLLECTION_MISTAKE_LIST = USER + "GetUserCollectAndWrongList";
    //获取学习曲线信息
    public static final String GET_LEARNCURVE_INFO = USER + "GetLearnCurves";
    //获取排名信息
    public static final String RANKING_CONTENT = USER + "GetRankingContent";


    //获取练习题列表
    public static final String GET_QUESTION_LIST = PAPER + "GetPaperDetail";
    //获取每日一测
    public static final String GET_DAILY_LIST = PAPER + "getDailyPractice";
    //获取题库
    public static final String TEST_PAPER = PAPER + "GetTestPaperList";
    //搜索题目
    public static final String TITLE_SEARCH = PAPER + "SearchQuestion";
    //提交答题试题
    public static final String SUBMIT_PAGER = PAPER + "SubmitPaper";
    //删除某条错题
    public static final String DELECT_MISTAKE = PAPER + "RemoveWrongQuestion";
    //添加收藏或取消收藏
    public static final String SUBMIT_COLLECTION = PAPER + "CollectedOrRemoveCollectedQuestion";
    //搜索引用题
    public static final String GET_QUESTION_FROM_SEARCH = PAPER + "GetMoreQuestionByPointId";


    //获取version
    public static final String GET_ANDROID_VERSION = SYSTEM + "GetAndroidVersion";
    //服务电话
    public static final String GET_SERVICE_PHONE = SYSTEM + "GetServicePhone";
    //关于我们
    public static final String GET_ABOUT_US = SYSTEM + "GetAboutUs";
    //获取视频清晰度信息
    public static final String GET_DEFINITION = SYSTEM + "GetVideoDefinition";


    //签到
    public static final String SIGN = ATTENDANCE + "UserSign";
    //扫描需要显示的信息
    public static final String SCAN_MESSAGE = ATTENDANCE + "GetCheckInInfo";
    //扫描结果返回
    public static final String SCAN_MESSAGE_SUBMIT = ATTENDANCE + "SubmitCheckInInfo";


    //获取自己班级的考试安排
    public static final String GET_EXAM_ARRANGMENT_LIST = EXAM + "GetExamArrangmentList";


    //获取消息列表
    public static final String GET_MESSAGE_LIST = MESSAGE + "GetMessageList";
    //获取消息详情
    public static final String GET_MESSAGE_DETAIL = MESSAGE + "GetMessageDetail";
    //提交消息处理状态
    public static final String SUBMIT_STATUS = MESSAGE + "SubmitStatus";
    //删除某条消息
    public static final String DELECT_MESSAGE = MESSAGE + "DeleteMessage";


    //查找知识点
    public static final String KNOWLEDGE_SEARCH = POINT + "SearchPoint";
    //知识点搜索结果
    public static final String KNOWLEDGE_SEARCH_RESULT = POINT + "PointSearchResult";
    //根据知识点来获取对应的讲义列表
    public static final String KNOWLEDGE_SEARCH_MORE_HANDOUTS = LECTURE + "GetMoreLectureByPointId";
    //根据知识点来获取对应的视频列表
    public static final String KNOWLEDGE_SEARCH_MORE_VIDEO = VIDEO + "GetMoreVideoByPointId";


    //提交讲义浏览进度
    public static final String SUBMIT_HANDOUTS = LECTURE + "SubmitLectureProgress";


    //获取所有的培训机构信息
    public static final String GET_ALL_INSTITUTION = TRAINING + "GetUserTrainingInstitution";
    //检查有效期
    public static final String CHECK_PASS_DATE = TRAINING + "CheckPassDate";
    //用户选取对应的培训机构
    public static final String SUBMIT_USER_INSTITUTION = TRAINING + "SubmitUserChoosedInstitution";


    //更新用户信息
    public static final String UPDATE_USER_INFO = SETTING + "UpdateUserInfo";
    //提交意见反馈
    public static final String INSERT_FEED_BACK = SETTING + "InsertFeedBack";

}
