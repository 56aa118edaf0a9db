/*
 * Wraps a TExerciseCategory with a flag saying whether it is open under free minutes and,
 * optionally, the matching free-minutes record that holds a score.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TExerciseCategory;

public class ExerciseCategoryVo extends TExerciseCategory {
	/**
	 * False until set. It is not derived from freeMinutesExerciseCategory; the two are set
	 * separately.
	 */
	private boolean openForFreeMinutes;
	private FreeMinutesExerciseCategory freeMinutesExerciseCategory;

	/**
	 * Hands the category to TExerciseCategory's constructor; the two added fields keep their
	 * defaults.
	 */
	public ExerciseCategoryVo(TExerciseCategory exerciseCategory) {
		super(exerciseCategory);
	}

	public boolean isOpenForFreeMinutes() {
		return openForFreeMinutes;
	}

	public void setOpenForFreeMinutes(boolean openForFreeMinutes) {
		this.openForFreeMinutes = openForFreeMinutes;
	}
	
	public FreeMinutesExerciseCategory getFreeMinutesExerciseCategory() {
		return freeMinutesExerciseCategory;
	}
	
	public void setFreeMinutesExerciseCategory(FreeMinutesExerciseCategory freeMinutesExerciseCategory) {
		this.freeMinutesExerciseCategory = freeMinutesExerciseCategory;
	}
}
