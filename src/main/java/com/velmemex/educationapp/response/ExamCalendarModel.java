/*
 * Adds no members; it carries all of ExamCalendarResponse's fields and can be used wherever that
 * type is expected.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class ExamCalendarModel extends ExamCalendarResponse implements Serializable {
}
