/*
 * Holds one study-playback record as plain mutable fields, each with a getter and setter, and is
 * the element type of the list that LocalStatisticsManager fills, serializes to JSON with Gson and
 * stores in preferences. The constructor presets the time strings, the source type and the client
 * name. Every other field starts at Java's default of 0 or null until a setter runs.
 */
package com.velmemex.course.bean;

public class StatisticsBean {
    /**
     * Not set by LocalStatisticsManager.insertRecords, so records it builds keep 0 here and in id.
     */
    private int insideId;//记录主键id

    private int id;// ID
    /**
     * With default Gson settings, field names become the JSON keys, capital first letter included.
     * Renaming a field changes its key in the stored JSON, and earlier stored records would no
     * longer fill it.
     */
    private int UserId;// 用户Id
    private String UserName;// 用户名称
    private String Phone;// 学员手机号
    private int ClassId;// 班级ID
    private String ClassName;// 班级名称
    private int CourseId;// 课程ID
    private String CourseName;// 课程名称
    private int CourseSectionId;// 课节ID
    private String CourseSectionName;// 课节名称
    private int VideoId;// 视频ID
    private String CreateTime;// 创建时间
    private String StartTime;// 学习开始时间
    private String EndTime;// 学习结束时间
    /**
     * Left at 0 by insertRecords, which sets neither a start time nor a play position.
     */
    private int TimeView;// 开始时间对应的播放进度
    private int RecordTime;// 累计学习时长
    /**
     * Kept as an int flag: insertRecords writes 1 for a finished section and 0 otherwise.
     */
    private int IsFinished;// 是否学习完毕
    private int IpAddress;//Ip地址
    private int SourceType;//来源类型:0:pc，1:m,2:android,3:ios
    private int ViewWay;//观看方式，0：在线，1：下载
    /**
     * Not set by the constructor. insertRecords fills it from the app's version name, and fills
     * DeviceType and DeviceSystemEdition from Build.MODEL and Build.VERSION.RELEASE.
     */
    private String Client;//客户端名称：android
    private String Edition;   //app当前版本
    private String DeviceType;//设备类型：手机型号
    private String DeviceSystemEdition;   //操作系统版本
    /**
     * Presets the three time strings to empty text instead of null, so Gson, which skips null
     * fields by default, still writes them. SourceType 2 and Client "android" are set together and
     * agree with the code list on SourceType.
     */
    public StatisticsBean() {
        CreateTime = "";
        StartTime = "";
        EndTime = "";
        SourceType =2;
        Client ="android";
    }

    public int getInsideId() {
        return insideId;
    }

    public void setInsideId(int insideId) {
        this.insideId = insideId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return UserId;
    }

    /**
     * Setters take a lower-case parameter and assign the capitalised field directly, so no this.
     * qualifier is needed; the same holds for the setters below.
     */
    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getCourseSectionId() {
        return CourseSectionId;
    }

    public void setCourseSectionId(int courseSectionId) {
        CourseSectionId = courseSectionId;
    }

    public String getCourseSectionName() {
        return CourseSectionName;
    }

    public void setCourseSectionName(String courseSectionName) {
        CourseSectionName = courseSectionName;
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getTimeView() {
        return TimeView;
    }

    public void setTimeView(int timeView) {
        TimeView = timeView;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    public int getIsFinished() {
        return IsFinished;
    }

    public void setIsFinished(int isFinished) {
        IsFinished = isFinished;
    }

    public int getIpAddress() {
        return IpAddress;
    }

    public void setIpAddress(int ipAddress) {
        IpAddress = ipAddress;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public int getViewWay() {
        return ViewWay;
    }

    public void setViewWay(int viewWay) {
        ViewWay = viewWay;
    }

    public String getClient() {
        return Client;
    }

    public void setClient(String client) {
        Client = client;
    }

    public String getEdition() {
        return Edition;
    }

    public void setEdition(String edition) {
        Edition = edition;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceSystemEdition() {
        return DeviceSystemEdition;
    }

    public void setDeviceSystemEdition(String deviceSystemEdition) {
        DeviceSystemEdition = deviceSystemEdition;
    }
}
