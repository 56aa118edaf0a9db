/*
 * Pairs a category id with a score and judges a pass against a fixed threshold.
 */
package com.talnemex.yibaifen.model.vo;

public class FreeMinutesExerciseCategory {
	long categoryId;
	float score;
	
	public long getCategoryId() {
		return categoryId;
	}
	
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
	
	public float getScore() {
		return score;
	}
	
	public void setScore(float score) {
		this.score = score;
	}
	
	/**
	 * The threshold is inclusive at 90: a score of 90.0 passes and 89.9 fails.
	 */
	public boolean passed() {
		return score >= 90;
	}
	
	@Override
	public String toString() {
		return "FreeMinutesExerciseCategory{" +
				"categoryId=" + categoryId +
				", score=" + score +
				'}';
	}
}
