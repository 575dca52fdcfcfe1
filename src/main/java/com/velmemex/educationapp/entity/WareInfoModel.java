package com.velmemex.educationapp.entity;

/** A courseware practice in the collected/wrong lists: the same row (KeyId, Name, QuestionCount) as a paper. */
public class WareInfoModel extends ExamInfoModel {
}
