package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * What the quiz page sends back after an answer (pageSelect): the running totals and the next exams.
 */
@Keep
public class AnswerWebCallbackBean {

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    @JSONField(name = "correctTotal")
    public int correctTotal;

    @JSONField(name = "currChallengeCorrect")
    public int currChallengeCorrect;

    @JSONField(name = "isTheLastExam")
    public boolean isTheLastExam;

    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    @JSONField(name = "exams")
    public List<ExamGroupDto.ExamItem> exams;
}
