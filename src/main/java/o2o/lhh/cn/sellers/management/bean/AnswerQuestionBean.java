/*
 * Serializable pair of question and answer strings, set and read through plain accessors with no
 * validation; both stay null until their setters run.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class AnswerQuestionBean implements Serializable {
	private String tvQuestion;
	private String tvAnswer;

	public String getTvQuestion() {
		return tvQuestion;
	}

	public void setTvQuestion(String tvQuestion) {
		this.tvQuestion = tvQuestion;
	}

	public String getTvAnswer() {
		return tvAnswer;
	}

	public void setTvAnswer(String tvAnswer) {
		this.tvAnswer = tvAnswer;
	}

}
